/*
 * Adds only a clear5 list of BaseRankEntity rows, bound to the JSON key clear5, to the inherited
 * figures.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamRescueStatInfoEntity  extends BaseTeamPerStatInfoEntity{

    private List<BaseRankEntity> clear5;

    public List<BaseRankEntity> getClear5() {
        return clear5;
    }

    public void setClear5(List<BaseRankEntity> clear5) {
        this.clear5 = clear5;
    }
}
