/*
 * One stat triggered by a match event, parsed from the content JSON of MatchTriggerEventEntity.
 * Its own ranking is an int, while each rank_list row is a TriggerRank.
 */
package com.galrifen.qtfootball.bean.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 比赛事件触发的一项数据：名称、总数、排名，以及这项数据的排行
 */
public class TriggerEvent {
    private String name;
    private int ranking;
    private int total;
    @SerializedName("rank_list")
    private List<TriggerRank> rankList;

    public String getName() {
        return name;
    }

    public int getRanking() {
        return ranking;
    }

    public int getTotal() {
        return total;
    }

    public List<TriggerRank> getRankList() {
        return rankList;
    }
}
