/*
 * Shot figures for a team: in_forbidden and out_forbidden counts, shoot_success and shoot_fail
 * counts, and a shoot5 list of BaseRankEntity rows, all bound by field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamShotStatInfoEntity extends BaseTeamPerStatInfoEntity {

    /**
     * The in/out pair and the success/fail pair are two independent splits; no method checks that
     * they match.
     */
    private int in_forbidden;
    private int out_forbidden;
    private int shoot_success;
    private int shoot_fail;
    /**
     * Null rather than empty when shoot5 is absent from the JSON.
     */
    private List<BaseRankEntity> shoot5;

    public int getIn_forbidden() {
        return in_forbidden;
    }

    public void setIn_forbidden(int in_forbidden) {
        this.in_forbidden = in_forbidden;
    }

    public int getOut_forbidden() {
        return out_forbidden;
    }

    public void setOut_forbidden(int out_forbidden) {
        this.out_forbidden = out_forbidden;
    }

    public int getShoot_success() {
        return shoot_success;
    }

    public void setShoot_success(int shoot_success) {
        this.shoot_success = shoot_success;
    }

    public int getShoot_fail() {
        return shoot_fail;
    }

    public void setShoot_fail(int shoot_fail) {
        this.shoot_fail = shoot_fail;
    }

    public List<BaseRankEntity> getShoot5() {
        return shoot5;
    }

    public void setShoot5(List<BaseRankEntity> shoot5) {
        this.shoot5 = shoot5;
    }
}
