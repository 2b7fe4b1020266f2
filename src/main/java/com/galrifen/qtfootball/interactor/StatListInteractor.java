/*
 * Contract for requesting a statistics list by sort field and keywords.
 */
package com.galrifen.qtfootball.interactor;

public interface StatListInteractor<T>{

    void getStatListData(String requestTag, int event_tag,int sortField ,String keywods);
}
