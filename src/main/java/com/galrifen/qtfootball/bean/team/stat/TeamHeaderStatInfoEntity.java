package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamHeaderStatInfoEntity extends BaseTeamPerStatInfoEntity {

    private int total_success;
    private int total_fail;
    private float total_success_avg;
    private List<BaseRankEntity> aerial5;

    public int getTotal_success() {
        return total_success;
    }

    public int getTotal_fail() {
        return total_fail;
    }

    public float getTotal_success_avg() {
        return total_success_avg;
    }

    public List<BaseRankEntity> getAerial5() {
        return aerial5;
    }
}
