/*
 * Holds one shared Paint, filled, anti-aliased and gray by default, through which subclasses draw;
 * the alpha, color filter and color setters all write into that Paint.
 */
package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Base class for Drawables drawn with a Paint.
 */
public abstract class AbstractPaintDrawable extends Drawable {
  public Paint paint;

  public AbstractPaintDrawable() {
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    this.paint.setColor(0xffaaaaaa);
  }

  @Override
  public int getOpacity() {
    // Reported as translucent regardless of the current alpha or color.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    this.paint.setColorFilter(cf);
  }

  public void setColor(int color) {
    this.paint.setColor(color);
  }
}
