/*
 * Holds one match entity in a lazily created, process-wide singleton. Any code that calls
 * getInstance reads the match last passed to setMatchEntity, or null before the first set.
 */
package com.galrifen.qtfootball.data;

import com.galrifen.qtfootball.bean.MatchEntity;

/**
 * 当前需要操作的比赛信息
 * @packageName:com.galrifen.qtfootball.data
 */
public class CurrentMatchData {
    private static volatile CurrentMatchData instance = null;
    private MatchEntity matchEntity;

    /**
     * 单例模式
     */
    private CurrentMatchData() {
    }

    public static CurrentMatchData getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the instance is built, while the locked recheck stops two threads from creating two
        // instances.
        if (instance == null) {
            synchronized (CurrentMatchData.class) {
                if (instance == null) {
                    instance = new CurrentMatchData();
                }
            }
        }
        return instance;
    }

    public MatchEntity getMatchEntity() {
        return matchEntity;
    }

    public void setMatchEntity(MatchEntity matchEntity) {
        this.matchEntity = matchEntity;
    }
}
