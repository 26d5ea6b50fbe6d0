/*
 * Builds the sweep gradient around the view's centre each time the size changes. Each onDraw sets
 * the gradient's local matrix to the current angle, draws the rounded rectangle, and then advances
 * the angle and schedules the next frame while the view is shown.
 */
package com.jalverex.ai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded rectangle filled with a sweep gradient that turns while the view is shown, used as
 * the glowing border behind the AI input boxes.
 */
public class RotateGradientView extends View {
    /**
     * The last colour repeats the first, so the sweep has no seam where 360 degrees meets 0.
     */
    private static final int[] COLORS = {0xFF875BF8, 0xFFB973FF, 0xFF7D1FFF, 0xFF875BF8};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private SweepGradient gradient;
    private float cornerRadius;
    private float speed = 1f;
    private float angle;

    public RotateGradientView(Context context) {
        super(context);
    }

    public RotateGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int px) {
        cornerRadius = px;
        invalidate();
    }

    /** Degrees turned per frame. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        gradient = new SweepGradient(w / 2f, h / 2f, COLORS, null);
        paint.setShader(gradient);
        rect.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient == null) {
            // Before the first size change there is no shader, and the transparent colour keeps
            // that first draw invisible.
            paint.setColor(Color.TRANSPARENT);
        } else {
            matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
            gradient.setLocalMatrix(matrix);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Frames stop being scheduled while the view is hidden, and the turning resumes only when
        // something invalidates it again.
        if (isShown()) {
            // The modulo keeps the angle within 0 to 360, so at speed 1 a full turn takes 360
            // frames.
            angle = (angle + speed) % 360;
            postInvalidateOnAnimation();
        }
    }
}
