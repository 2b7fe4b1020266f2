/*
 * Adds a total_befoul count and a foul5 list of BaseRankEntity rows to the inherited figures, each
 * bound by field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamFoulStatInfoEntity extends BaseTeamPerStatInfoEntity {
    private int total_befoul;

    /**
     * Null when the JSON omits foul5.
     */
    private List<BaseRankEntity> foul5;

    public int getTotal_befoul() {
        return total_befoul;
    }

    public void setTotal_befoul(int total_befoul) {
        this.total_befoul = total_befoul;
    }

    public List<BaseRankEntity> getFoul5() {
        return foul5;
    }

    public void setFoul5(List<BaseRankEntity> foul5) {
        this.foul5 = foul5;
    }
}
