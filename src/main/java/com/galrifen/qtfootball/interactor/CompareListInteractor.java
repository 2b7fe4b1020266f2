/*
 * Contract for requesting comparison data for two IDs under a comparison type.
 */
package com.galrifen.qtfootball.interactor;

public interface CompareListInteractor {
    void getCommonListData(String requestTag, int event_tag, int compareType, String compareId1, String compareId2);
}
