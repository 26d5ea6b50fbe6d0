/*
 * Runs an endless linear cross-fade between two image views, using one alpha animator per view in
 * a shared AnimatorSet with matching keyframe times. start first calls stop, so calling start
 * again replaces the old run instead of stacking a second one. stop cancels the set and puts both
 * views back at full opacity. Both views stay visible afterwards.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Cross-fades two icons back and forth (src fades out while tgt fades in, then the reverse) while
 * a row is being synthesised.
 */
public class PlaybackAnimator {

    private final ImageView srcView;
    private final ImageView tgtView;
    /**
     * Holds the running set, or null when nothing runs. Only start creates it and only stop clears
     * it.
     */
    private AnimatorSet animator;

    public PlaybackAnimator(ImageView srcView, ImageView tgtView) {
        this.srcView = srcView;
        this.tgtView = tgtView;
    }

    /**
     * Starts after delay ms; each fade takes fadeOut ms one way and fadeIn ms back.
     */
    public void start(int delay, int fadeOut, int fadeIn) {
        // Cancels any previous run first, so two sets never drive the same alpha property at once.
        stop();
        srcView.setVisibility(View.VISIBLE);
        tgtView.setVisibility(View.VISIBLE);
        // Gives the point within one cycle where src is fully faded out and tgt fully in. For
        // example, fadeOut 600 and fadeIn 400 give 600 / 1000 = 0.6. A zero total would divide by
        // zero, so in that case the turn is placed at half.
        float mid = (fadeOut + fadeIn) == 0 ? 0.5f : (float) fadeOut / (fadeOut + fadeIn);
        ObjectAnimator src = ObjectAnimator.ofPropertyValuesHolder(srcView, PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(mid, 0f), Keyframe.ofFloat(1f, 1f)));
        // tgt's keyframes mirror src's at the same times, so along the linear path the two alphas
        // always add up to 1.
        ObjectAnimator tgt = ObjectAnimator.ofPropertyValuesHolder(tgtView, PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(mid, 1f), Keyframe.ofFloat(1f, 0f)));
        for (ObjectAnimator a : new ObjectAnimator[]{src, tgt}) {
            // One cycle lasts fadeOut + fadeIn ms and repeats until cancelled. The set's start
            // delay applies only before the first cycle.
            a.setDuration(fadeOut + fadeIn);
            a.setInterpolator(new LinearInterpolator());
            a.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator = new AnimatorSet();
        animator.playTogether(src, tgt);
        animator.setStartDelay(delay);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Cancelling freezes the alphas wherever they were, so both views are reset to fully
        // opaque.
        srcView.setAlpha(1f);
        tgtView.setAlpha(1f);
    }
}
