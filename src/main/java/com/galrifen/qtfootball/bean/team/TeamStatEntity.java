/*
 * Adds to team info a map from statistic type ID to integer value.
 */
package com.galrifen.qtfootball.bean.team;

import com.galrifen.qtfootball.bean.TeamBaseInfoEntity;

import java.util.HashMap;

public class TeamStatEntity extends TeamBaseInfoEntity{

    HashMap<Integer,Integer> mStatMap;

    public TeamStatEntity(){
        mStatMap=new HashMap<>();
    }

    public TeamStatEntity(HashMap<Integer,Integer> map){
        mStatMap=map;
    }

    /**
     * Returns -1 when the map is null or lacks the ID; with map {5=12}, id 5 gives 12 and id 7
     * gives -1.
     */
    public int getValueByTypeId(int id){
        if(mStatMap==null){
            return -1;
        }
        Integer value=mStatMap.get(id);
        return value==null?-1:value;
    }

}
