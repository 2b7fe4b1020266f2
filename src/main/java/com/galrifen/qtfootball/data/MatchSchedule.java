/*
 * Caches match lists in memory, keyed by integer, in a lazily created singleton backed by a Paper
 * book whose name joins the season and competition IDs. The constructor calls recovery, so stored
 * data is loaded first. addList and setMap change only memory and stamp the update time, and save
 * must be called to persist them. isExpire reports the data as stale when it is empty, has no
 * timestamp, or is older than 48 by DateUtil.hourDiff.
 */
package com.galrifen.qtfootball.data;

import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.utils.DateUtil;

import io.paperdb.Paper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 整个赛季的赛程
 * @packageName:com.galrifen.qtfootball.data
 */
public class MatchSchedule {
    final private String SEASON_ID ="2015";    //当前赛季ＩＤ
    final private String COMPETITION_ID ="8";    //当前赛季某个联赛ＩＤ
    final private String MATCHSCHEDULE_DATA ="MatchSchedule";
    final private String DATA_LAST_UPDATE ="LastUpdate";
    private static volatile MatchSchedule instance = null;
    private Map<Integer, List<MatchEntity>> mMatchSchedule = null;
    private Date mLastUpdate = null;
    /**
     * 单例模式
     */
    private MatchSchedule() {
        mMatchSchedule =new HashMap<>();
        // Replaces the map just created with the stored map, or with a fresh empty map when
        // nothing was stored.
        recovery();
    }

    public static MatchSchedule getInstance() {
        if (instance == null) {
            synchronized (MatchSchedule.class) {
                if (instance == null) {
                    instance = new MatchSchedule();
                }
            }
        }
        return instance;
    }

    public void addList(Integer key,List<MatchEntity> value){
        // The first list stored for a key wins; a later call with the same key is ignored and
        // leaves the timestamp unchanged.
        if (mMatchSchedule.containsKey(key)){
            return;
        }
        mMatchSchedule.put(key,value);
        mLastUpdate = new Date();
    }

    public void setMap(Map<Integer, List<MatchEntity>> map){
        if(mMatchSchedule !=null && mMatchSchedule.size()>0) {
            mMatchSchedule.clear();
        }
        // The caller's map is kept by reference rather than copied into the cleared one, so the
        // caller's later changes show up here.
        mMatchSchedule = map;
        mLastUpdate = new Date();
    }

    public List<MatchEntity> getList(Integer key){
        if(mMatchSchedule.containsKey(key)){
            return mMatchSchedule.get(key);
        }
        return null;
    }

    public void clear(){
        mMatchSchedule.clear();
        // Destroying the book removes both the saved map and the timestamp, so a later recovery
        // yields an empty schedule and isExpire returns true.
        Paper.book(SEASON_ID+"_"+COMPETITION_ID+"_"+MATCHSCHEDULE_DATA).destroy();
        mLastUpdate = null;
    }

    public void save(){
        // An empty schedule is never written, so it cannot overwrite data saved earlier.
        if(mMatchSchedule ==null || mMatchSchedule.size() == 0){
            return;
        }
        Paper.book(SEASON_ID+"_"+COMPETITION_ID+"_"+MATCHSCHEDULE_DATA).write(MATCHSCHEDULE_DATA, mMatchSchedule);
        Paper.book(SEASON_ID+"_"+COMPETITION_ID+"_"+MATCHSCHEDULE_DATA).write(DATA_LAST_UPDATE, mLastUpdate);
    }

    public void recovery(){
        Map<Integer, List<MatchEntity>> saved = Paper.book(SEASON_ID+"_"+COMPETITION_ID+"_"+MATCHSCHEDULE_DATA).read(MATCHSCHEDULE_DATA);
        // nothing stored yet: keep an empty schedule
        mMatchSchedule = saved != null ? saved : new HashMap<Integer, List<MatchEntity>>();
        mLastUpdate = Paper.book(SEASON_ID+"_"+COMPETITION_ID+"_"+MATCHSCHEDULE_DATA).read(DATA_LAST_UPDATE);
    }

    public Date getLastUpdateTime(){
        return mLastUpdate;
    }
    public boolean isExpire(){
        boolean bReturn = false;
        if(mMatchSchedule.size()==0 || mLastUpdate == null){
            bReturn =true;
        }else{
            // Example: a non-empty schedule with an hourDiff of 49 is expired, while 48 is still
            // fresh, because the test is strictly greater than 48.
            if(DateUtil.hourDiff(new Date(),mLastUpdate) > 48L){
                bReturn = true;
            }
        }
        return bReturn;
    }
}
