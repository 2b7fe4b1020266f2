/*
 * Contract for container screens: one initialization call that sets up their pages.
 */
package com.galrifen.qtfootball.presenter;

/**
 * 容器页面的presenter
 */
public interface Presenter {

    public void initialized();

}
