/*
 * Shows a shimmer layout that onCreate configures with a 2000 ms duration, a repeat count of 3 and
 * restart-from-the-beginning repeats. toggleAnimation flips it between running and stopped.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;

public class ShimmerFacebookDemoActivity extends BaseDemoActivity {
    ShimmerFrameLayout shimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shimmer_facebook);
        shimmer = (ShimmerFrameLayout) this.findViewById(R.id.shimmer);
        shimmer.setDuration(2000);
        shimmer.setRepeatCount(3);
        shimmer.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public float getFabMarginVertical() {
        // Overrides the base class's vertical margin value with 0.2f for this screen.
        return 0.2f;
    }

    /**
     * Stops the shimmer when it is running and starts it otherwise, so calls alternate between the
     * two.
     */
    public void toggleAnimation(View target) {
        if (shimmer != null && shimmer.isAnimationStarted()) {
            shimmer.stopShimmerAnimation();
        } else {
            shimmer.startShimmerAnimation();
        }
    }
}
