/*
 * Maps animation progress to an elastic ease-out: it overshoots 1, swings back and forth with
 * shrinking swings, and settles at 1.
 */
package com.garleria.flyrefresh.internal;

import android.view.animation.Interpolator;

public class ElasticOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float out = 0f;
        if (input == 0) {
            out = 0;
        } else if (input >= 1) {
            out =  1;
        } else {
            float p = .3f;
            float s = p / 4;

            // Shifting the sine by s makes it -1 at input 0, so the curve starts near 0; at input
            // s = 0.075 the sine is 0 and the output is exactly 1.
            out = (float) Math.pow(2.0, -10.0f * input) * (float) Math.sin((input - s) * (2 * (float) Math.PI) / p) + 1.0f;
        }
        return  out;
    }
}
