/*
 * Match list contract that adds requests by turn, or by turn and team ID, each with a page.
 */
package com.galrifen.qtfootball.interactor;

public interface MatchListInteractor extends CommonListInteractor {
    void getMatchListDataByTurn(String requestTag,int event_tag,int turn,int page);
    void getMatchListDataByTeam(String requestTag,int event_tag,int turn,String teamId,int page);
}
