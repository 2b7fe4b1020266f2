/*
 * Contract for requesting data by request tag, event tag and keyword string.
 */
package com.galrifen.qtfootball.interactor;

public interface CommonInteractor<T> {

    void getCommonData(String requestTag,int event_tag, String keywords);
}
