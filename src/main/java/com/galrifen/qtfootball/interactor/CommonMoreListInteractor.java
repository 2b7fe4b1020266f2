/*
 * List contract that adds a second request method taking an explicit page.
 */
package com.galrifen.qtfootball.interactor;

public interface CommonMoreListInteractor extends CommonListInteractor {
    void getCommonListDataByPage(String requestTag, int event_tag, String str, int page);
}
