/*
 * Holds three separate lists of Event2Point items named hit, miss and goal. Nothing here checks
 * that an item appears in only one list, and each list stays null until its setter runs.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import java.util.List;

public class MatchShot {
    private List<Event2Point> hit;
    private List<Event2Point> miss;
    private List<Event2Point> goal;

    public List<Event2Point> getHit() {
        return hit;
    }

    public void setHit(List<Event2Point> hit) {
        this.hit = hit;
    }

    public List<Event2Point> getMiss() {
        return miss;
    }

    public void setMiss(List<Event2Point> miss) {
        this.miss = miss;
    }

    public List<Event2Point> getGoal() {
        return goal;
    }

    public void setGoal(List<Event2Point> goal) {
        this.goal = goal;
    }

}
