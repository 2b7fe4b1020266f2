/*
 * Tackle and interception figures: an interception ranking, total and float average, plus tackle5
 * and intercept5 lists of BaseRankEntity rows, all bound by field name.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamTackleStatInfoEntity  extends BaseTeamPerStatInfoEntity{
    /**
     * The _intercept suffix gives these their own JSON keys, so ranking_intercept stays distinct
     * from any unsuffixed ranking key.
     */
    private int ranking_intercept;
    private int total_intercept;
    /**
     * Read as sent, not computed from total_intercept.
     */
    private float avg_times_intercept;
    /**
     * Either list stays null when its key is absent.
     */
    private List<BaseRankEntity> tackle5;
    private List<BaseRankEntity> intercept5;

    public int getRanking_intercept() {
        return ranking_intercept;
    }

    public void setRanking_intercept(int ranking_intercept) {
        this.ranking_intercept = ranking_intercept;
    }

    public int getTotal_intercept() {
        return total_intercept;
    }

    public void setTotal_intercept(int total_intercept) {
        this.total_intercept = total_intercept;
    }

    public float getAvg_times_intercept() {
        return avg_times_intercept;
    }

    public void setAvg_times_intercept(float avg_times_intercept) {
        this.avg_times_intercept = avg_times_intercept;
    }

    public List<BaseRankEntity> getTackle5() {
        return tackle5;
    }

    public void setTackle5(List<BaseRankEntity> tackle5) {
        this.tackle5 = tackle5;
    }

    public List<BaseRankEntity> getIntercept5() {
        return intercept5;
    }

    public void setIntercept5(List<BaseRankEntity> intercept5) {
        this.intercept5 = intercept5;
    }
}
