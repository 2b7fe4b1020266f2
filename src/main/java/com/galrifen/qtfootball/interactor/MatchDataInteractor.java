/*
 * Contract for requesting one data type for a given match ID.
 */
package com.galrifen.qtfootball.interactor;

public interface MatchDataInteractor<T> {
    void getMatchData(String requestTag, int event_tag,String matchId ,int dataType);
}
