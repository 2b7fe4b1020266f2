// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (not served by any registry).
package com.github.mikephil.charting.animation;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    public enum EasingOption {
        /** Accelerates over the first half and decelerates over the second. */
        EaseInOutQuad;

        /** Maps elapsed time 0..1 to animation progress 0..1. */
        public float getInterpolation(float t) {
            if (t < 0.5f) {
                return 2f * t * t;
            }
            float r = -2f * t + 2f;
            return 1f - r * r / 2f;
        }
    }
}
