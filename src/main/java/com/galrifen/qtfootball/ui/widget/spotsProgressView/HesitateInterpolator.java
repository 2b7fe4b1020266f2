/*
 * Eases animation progress along two square-root curves: it rushes out, slows to reach 0.5 at the
 * midpoint, then speeds up again into 1.
 */
package com.galrifen.qtfootball.ui.widget.spotsProgressView;

import android.view.animation.Interpolator;

class HesitateInterpolator implements Interpolator {
    //抛物线
    private static double POW = 0.5;

    @Override
    public float getInterpolation(float input) {
        return input < 0.5
                ? (float) Math.pow(input * 2, POW) * 0.5f
                : (float) Math.pow((1 - input) * 2, POW) * (-0.5f) + 1f;
    }
}
