package com.galrifen.qtfootball.interactor;

import android.content.Context;
import android.view.animation.Animation;

/**
 * Supplies the splash screen's background, its animation, and its text.
 */
public interface SplashInteractor {
    public int getBackgroundImageResID();
    public Animation getBackgroundImageAnimation(Context context);
    public String getCopyright(Context context);
    public String getVersionName(Context context);
}
