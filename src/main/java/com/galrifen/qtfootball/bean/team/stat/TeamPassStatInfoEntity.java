/*
 * Passing figures for a team: success and fail counts, a float success average, front, behind and
 * transverse counts, an average length and a pass5 list of BaseRankEntity rows, all bound by field
 * name.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamPassStatInfoEntity extends BaseTeamPerStatInfoEntity {
    private int total_pass_success;
    private int total_pass_fail;
    /**
     * Read from JSON rather than computed from the two counts above, so changing those counts does
     * not update it.
     */
    private float total_success_avg;
    /**
     * front, behind and transverse are independent ints; nothing checks that they sum to the
     * success or fail counts.
     */
    private int front;
    private int behind;
    private int transverse;
    private float average_length;

    /**
     * Null when the JSON has no pass5 key.
     */
    private List<BaseRankEntity> pass5;

    public float getAverage_length() {
        return average_length;
    }

    public void setAverage_length(float average_length) {
        this.average_length = average_length;
    }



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

    public int getFront() {
        return front;
    }

    public void setFront(int front) {
        this.front = front;
    }

    public int getBehind() {
        return behind;
    }

    public void setBehind(int behind) {
        this.behind = behind;
    }

    public int getTransverse() {
        return transverse;
    }

    public void setTransverse(int transverse) {
        this.transverse = transverse;
    }

    public List<BaseRankEntity> getPass5() {
        return pass5;
    }

    public void setPass5(List<BaseRankEntity> pass5) {
        this.pass5 = pass5;
    }
}
