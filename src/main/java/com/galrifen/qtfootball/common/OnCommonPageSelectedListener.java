package com.galrifen.qtfootball.common;

/**
 * Interface definition for a callback to be invoked when a view pagaer selected.
 * @packageName:com.galrifen.qtfootball.common
 */
public interface OnCommonPageSelectedListener {
    /**
     * Receives the selected page index together with that page's title.
     */
    void onPageSelected(int position,String title);

}
