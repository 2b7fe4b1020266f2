/*
 * Contract for requesting a statistics list by sort field, string and page ID.
 */
package com.galrifen.qtfootball.interactor;

public interface PerStatInteractor<T> {

    void getStatListData(String requestTag, int event_tag,int sortField ,String str, int pageId);
}
