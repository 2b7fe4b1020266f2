/*
 * Save figures for a team: success and fail counts, zero and noZero counts, and a save5 list of
 * BaseRankEntity rows, each bound by field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamSaveStatInfoEntity extends BaseTeamPerStatInfoEntity {

    private int total_save_success;
    private int total_save_fail;
    /**
     * zero and noZero are separate JSON values; neither is derived from the other or from the save
     * counts.
     */
    private int zero;
    private int noZero;


    /**
     * Null when the JSON lacks save5.
     */
    private List<BaseRankEntity> save5;

    public int getTotal_save_success() {
        return total_save_success;
    }

    public void setTotal_save_success(int total_save_success) {
        this.total_save_success = total_save_success;
    }

    public int getTotal_save_fail() {
        return total_save_fail;
    }

    public void setTotal_save_fail(int total_save_fail) {
        this.total_save_fail = total_save_fail;
    }

    public int getZero() {
        return zero;
    }

    public void setZero(int zero) {
        this.zero = zero;
    }

    public int getNoZero() {
        return noZero;
    }

    public void setNoZero(int noZero) {
        this.noZero = noZero;
    }

    public List<BaseRankEntity> getSave5() {
        return save5;
    }

    public void setSave5(List<BaseRankEntity> save5) {
        this.save5 = save5;
    }
}
