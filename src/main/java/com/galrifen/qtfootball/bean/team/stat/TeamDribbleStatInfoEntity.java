/*
 * Adds a dribble5 list of BaseRankEntity rows to the inherited figures.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamDribbleStatInfoEntity extends BaseTeamPerStatInfoEntity{

    private List<BaseRankEntity> dribble5;

    /**
     * getCross5 and setCross5 read and write dribble5; Gson binds by field, so the JSON key is
     * dribble5.
     */
    public List<BaseRankEntity> getCross5() {
        return dribble5;
    }

    public void setCross5(List<BaseRankEntity> cross5) {
        this.dribble5 = cross5;
    }
}
