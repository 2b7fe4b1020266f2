/*
 * Contract for requesting one page of list data, tagged by request and by event.
 */
package com.galrifen.qtfootball.interactor;

public interface CommonListInteractor {
    void getCommonListData(String requestTag,int event_tag, String keywords,int page);
}
