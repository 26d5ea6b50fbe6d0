/*
 * Ties the foreground width and the marker's position to one stored fraction. animateProgress only
 * changes that fraction, either at once or step by step through a ValueAnimator. Each change
 * requests layout, and onLayout turns the fraction into pixels from the background bar's measured
 * width.
 */
package com.jalverex.ai.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.binding.GradientProgressBinding;

/**
 * A progress bar (view_gradient_progress): the gradient bar fg_bar grows over bg_bar to the
 * progress fraction, and the character animation rides on its end.
 */
public class GradientProgressView extends FrameLayout {
    private final GradientProgressBinding binding;
    /**
     * Only one animator runs at a time, because each new call cancels the previous one first.
     */
    private ValueAnimator animator;
    private float progress;

    public GradientProgressView(Context context) {
        this(context, null);
    }

    public GradientProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GradientProgressBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Moves the bar to progress (0..1) over durationMs; 0 jumps there at once. */
    public void animateProgress(float progress, int durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        // A target of 1.4 becomes 1 and -0.2 becomes 0.
        float target = Math.max(0f, Math.min(1f, progress));
        if (durationMs <= 0) {
            setProgress(target);
            return;
        }
        // Starts from the value last shown, so a call during an animation continues from where the
        // bar stands.
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = value;
        // The width is applied in onLayout, so this needs a layout pass and not just a redraw.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For example, a 300 px background bar at 0.25 gives a width of 75.
        int width = Math.round(binding.bgBar.getWidth() * progress);
        ViewGroup.LayoutParams lp = binding.fgBar.getLayoutParams();
        // setLayoutParams requests layout, so setting it only on a change keeps each layout pass
        // from scheduling another.
        if (lp.width != width) {
            lp.width = width;
            binding.fgBar.setLayoutParams(lp);
        }
        // The translation is relative to the character's laid-out left edge. For example, bar left
        // 20, width 75, character left 0 and width 40 gives 20 + 75 - 0 - 20 = 75.
        binding.character.setTranslationX(binding.bgBar.getLeft() + width
                - binding.character.getLeft() - binding.character.getWidth() / 2f);
    }
}
