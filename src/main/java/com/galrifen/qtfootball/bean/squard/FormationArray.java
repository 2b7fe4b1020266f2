/*
 * Holds the list of FormationPoint entries that FormationMap reads from formation.json for one
 * formation ID.
 */
package com.galrifen.qtfootball.bean.squard;

import java.util.List;

public class FormationArray {
    private List<FormationPoint> list;

    public void setList(List<FormationPoint> list) {
        this.list = list;
    }

    public List<FormationPoint> getList() {
        return list;
    }
}
