/*
 * A lazily created singleton that maps statistic type ID strings to display names. init fills only
 * the player map, from two index-paired string-array resources. Before init runs, or for an
 * unknown ID, both getters return null.
 */
package com.galrifen.qtfootball.utils;

import android.content.Context;

import com.galrifen.qtfootball.R;

import java.util.HashMap;

public class StatType2Name {

    private volatile static StatType2Name instance = null;

    HashMap<String ,String> mPlayerStatHash = new HashMap<>();
    HashMap<String ,String> mTeamStatHash   = new HashMap<>();

    private StatType2Name() {

    }

    public static StatType2Name getInstance() {

        if (instance == null) {
            synchronized (StatType2Name.class) {
                if (instance == null) {
                    instance = new StatType2Name();
                }
            }
        }
        return instance;
    }

    public void init(Context context){

        String[] sla_st_id = context.getResources().getStringArray(R.array.player_stat_typeid);
        String[] sla_st_name = context.getResources().getStringArray(R.array.player_stat_typename);

        // Clearing first lets a repeated init rebuild the map instead of mixing in old entries.
        mPlayerStatHash.clear();
        for (int n=0; n<sla_st_id.length; n++){
            // Names are paired to IDs by index, so the name array must be at least as long as the
            // ID array. When an ID repeats, the first name is kept.
            if(!mPlayerStatHash.containsKey(sla_st_id[n])){
                mPlayerStatHash.put(sla_st_id[n], sla_st_name[n]);
            }
        }
    }

    /**
     * Returns null for an ID that init did not load.
     */
    public String getPlayerStatTypeNameById(String strTypeID){

        if(mPlayerStatHash == null){
            return null;
        }
        return mPlayerStatHash.get(strTypeID);
    }

    public String getTeamStatTypeNameById(String strTypeID){

        if(mTeamStatHash == null){
            return null;
        }
        return mTeamStatHash.get(strTypeID);
    }
}
