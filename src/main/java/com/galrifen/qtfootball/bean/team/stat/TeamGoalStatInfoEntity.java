/*
 * Goal breakdown for a team: counts by head, left and right, by move, direct and penalty, and by
 * home and away, plus a goal5 list of BaseRankEntity rows.
 */
package com.galrifen.qtfootball.bean.team.stat;

import com.galrifen.qtfootball.bean.BaseRankEntity;

import java.util.List;

public class TeamGoalStatInfoEntity extends BaseTeamPerStatInfoEntity {
    /**
     * Each count is a separate int filled from the key matching its field name; a missing key
     * leaves 0, so 0 cannot tell an absent figure from none.
     */
    private int head_goal;
    private int left_goal;
    private int right_goal;
    private int move_goal;
    private int direct_goal;
    private int penalty_goal;
    /**
     * The groupings are kept independently; nothing here checks, for example, that home_goal plus
     * away_goal equals the other sums.
     */
    private int home_goal;
    private int away_goal;

    /**
     * Null rather than empty when the JSON lacks goal5.
     */
    private List<BaseRankEntity> goal5;

    public int getHead_goal() {
        return head_goal;
    }

    public void setHead_goal(int head_goal) {
        this.head_goal = head_goal;
    }

    public int getLeft_goal() {
        return left_goal;
    }

    public void setLeft_goal(int left_goal) {
        this.left_goal = left_goal;
    }

    public int getRight_goal() {
        return right_goal;
    }

    public void setRight_goal(int right_goal) {
        this.right_goal = right_goal;
    }

    public int getMove_goal() {
        return move_goal;
    }

    public void setMove_goal(int move_goal) {
        this.move_goal = move_goal;
    }

    public int getDirect_goal() {
        return direct_goal;
    }

    public void setDirect_goal(int direct_goal) {
        this.direct_goal = direct_goal;
    }

    public int getPenalty_goal() {
        return penalty_goal;
    }

    public void setPenalty_goal(int penalty_goal) {
        this.penalty_goal = penalty_goal;
    }

    public int getHome_goal() {
        return home_goal;
    }

    public void setHome_goal(int home_goal) {
        this.home_goal = home_goal;
    }

    public int getAway_goal() {
        return away_goal;
    }

    public void setAway_goal(int away_goal) {
        this.away_goal = away_goal;
    }

    public List<BaseRankEntity> getGoal5() {
        return goal5;
    }

    public void setGoal5(List<BaseRankEntity> goal5) {
        this.goal5 = goal5;
    }
}
