/*
 * Wraps a team statistics response where "teamInfo" fills teamInfo and "data" fills statList; Gson
 * needs the full generic type, e.g. via a TypeToken, to build the elements as T.
 */
package com.galrifen.qtfootball.bean.team;

import com.google.gson.annotations.SerializedName;
import com.galrifen.qtfootball.bean.BaseInfoEntity;

import java.util.List;

public class ResponseTeamStatEntity<T> {

    @SerializedName("teamInfo")
    private BaseInfoEntity teamInfo;

    @SerializedName("data")
    private List<T> statList;

    public BaseInfoEntity getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(BaseInfoEntity teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<T> getStatList() {
        return statList;
    }

    public void setStatList(List<T> statList) {
        this.statList = statList;
    }
}
