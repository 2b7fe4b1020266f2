/*
 * Pairs a list of MatchCard records with a list of CompareDataEntity items; each list is stored
 * and returned by reference, so edits to a returned list change this object's state.
 */
package com.galrifen.qtfootball.bean.match.matchdata;

import com.galrifen.qtfootball.bean.CompareDataEntity;

import java.util.List;

public class MatchCardEntity {

    private List<MatchCard> card;
    private List<CompareDataEntity> compare;

    public List<MatchCard> getCard() {
        return card;
    }

    public void setCard(List<MatchCard> card) {
        this.card = card;
    }

    public List<CompareDataEntity> getCompare() {
        return compare;
    }

    public void setCompare(List<CompareDataEntity> compare) {
        this.compare = compare;
    }
}
