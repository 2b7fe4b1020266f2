/*
 * Cross figures for a team: success and fail counts, a float success average, an average length
 * and a cross5 list of BaseRankEntity rows, all bound by field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamCrossStatInfoEntity  extends BaseTeamPerStatInfoEntity {
    private int total_pass_success;
    private int total_pass_fail;
    /**
     * Taken from the JSON, not computed; with 30 successes and 10 failures the class still returns
     * whatever value was sent.
     */
    private float total_success_avg;
    private float average_length;

    /**
     * Stays null if the JSON has no cross5 key.
     */
    private List<BaseRankEntity> cross5;

    public int getTotal_pass_success() {
        return total_pass_success;
    }

    public void setTotal_pass_success(int total_pass_success) {
        this.total_pass_success = total_pass_success;
    }

    public int getTotal_pass_fail() {
        return total_pass_fail;
    }

    public void setTotal_pass_fail(int total_pass_fail) {
        this.total_pass_fail = total_pass_fail;
    }

    public float getTotal_success_avg() {
        return total_success_avg;
    }

    public void setTotal_success_avg(float total_success_avg) {
        this.total_success_avg = total_success_avg;
    }

    public float getAverage_length() {
        return average_length;
    }

    public void setAverage_length(float average_length) {
        this.average_length = average_length;
    }

    public List<BaseRankEntity> getCross5() {
        return cross5;
    }

    public void setCross5(List<BaseRankEntity> cross5) {
        this.cross5 = cross5;
    }
}
