/*
 * Draws twelve copies of one rounded bar spaced 30 degrees around the bounds' center, fading from
 * faint to opaque, and turns them in 30-degree steps; a looping ValueAnimator feeds
 * onAnimationUpdate, which stores the snapped angle and invalidates so draw uses it.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * An animated spinner drawn as twelve rotating spokes.
 */
public class SpinnerDrawable extends AbstractPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
  private static final int ANIMATION_DURATION = 10000;

  final int SPOKES    = 12;
  final int SPOKE_DEG = 360;

  final int DEG_DELTA    = SPOKE_DEG / SPOKES;

  public ValueAnimator animator;

  public int lastWidth = 0, lastHeight = 0, rotationAngle = 0;
  public Path spokePath = new Path();

  public SpinnerDrawable() {
    super();
    // Runs from 30 to 3600 degrees in 10000 ms, about one revolution per second.
    this.animator = ValueAnimator.ofInt(DEG_DELTA, SPOKE_DEG * 10);
    this.animator.setDuration(ANIMATION_DURATION);
    // A null interpolator makes the animator linear, so rotation speed stays constant.
    this.animator.setInterpolator(null);
    this.animator.setRepeatCount(ValueAnimator.INFINITE);
    this.animator.setRepeatMode(ValueAnimator.RESTART);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int width = bounds.width();
    int height = bounds.height();

    /* Create the spoke path (only when size changes) */
    float lineWidth = Math.max(1.0F, ((float) width) / 22.0F); // NOT integer or bad stuff
    // The bar spans from 5 line widths inside the right edge to 1 line width inside it, centered
    // vertically; e.g. width 44 gives lineWidth 2, end circles centered at x 34 and 42.
    if(this.lastWidth != width || this.lastHeight != height) {
      this.spokePath.reset();
      this.spokePath.addCircle((float) width - lineWidth, (float) height / 2.0F, lineWidth, Path.Direction.CW);
      this.spokePath.addRect((float) width - lineWidth * (float) 5, (float) height / 2.0F - lineWidth, (float) width - lineWidth, (float) height / 2.0F + lineWidth, Path.Direction.CW);
      this.spokePath.addCircle((float) width - lineWidth * (float) 5, (float) height / 2.0F, lineWidth, Path.Direction.CW);

      this.lastWidth = width;
      this.lastHeight = height;
    }

    /* Rotate around the center and draw the spokes */
    canvas.save();
    int baseAlpha = this.paint.getAlpha();
    canvas.rotate((float) this.rotationAngle, (float) width / 2.0F, (float) height / 2.0F);
    for(int i = 0; i < SPOKES; i++) {
      // With full base alpha the ramp runs 85, 102 and so on up to 255 for spokes 10 and 11, since
      // (i + 5) * 17 is capped at 255.
      this.paint.setAlpha(baseAlpha * Math.min((i + 5) * 17, 255) / 255);
      // Rotations accumulate, so spoke i lands at rotationAngle + 30 * (i + 1).
      canvas.rotate((float) DEG_DELTA, (float) width / 2.0F, (float) height / 2.0F);
      canvas.drawPath(this.spokePath, this.paint);
    }
    canvas.restore();
    this.paint.setAlpha(baseAlpha);
  }

  // Animatable implementation

  @Override
  public boolean isRunning() {
    return this.animator.isRunning();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Integer division snaps the value, e.g. 1234 becomes 41 * 30 = 1230.
    this.rotationAngle = ((Integer) animation.getAnimatedValue() / DEG_DELTA) * DEG_DELTA; // snap to multiples of DEG_DELTA
    invalidateSelf();
  }

  @Override
  public void start() {
    // The guard keeps this listener from being added twice.
    if (!this.animator.isRunning()) {
      this.animator.addUpdateListener(this);
      this.animator.start();
    }
  }

  @Override
  public void stop() {
    if (this.animator.isRunning()) {
      this.animator.removeAllListeners();
      this.animator.removeAllUpdateListeners();
      this.animator.cancel();
    }
  }
}
