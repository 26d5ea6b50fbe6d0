/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor ViewGroup's coordinates
 * by building one Matrix from each level's position, parent scroll and view transform.
 * getDescendantRect seeds the rectangle with the descendant's own bounds and calls mapRectToGroup.
 * mapRectToGroup reuses a per-thread Matrix and RectF, fills the matrix through the recursive
 * concatDescendantMatrix, maps the rectangle and rounds it back to ints.
 */
package R;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

/**
 * Offsets between {@link View}s.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ViewCoordinates {
    public static final ThreadLocal<Matrix> LOCAL_MATRIX = new ThreadLocal<>();
    public static final ThreadLocal<RectF> LOCAL_RECT_F = new ThreadLocal<>();

    /**
     * Recurses up to the ancestor first, so each later preTranslate and preConcat applies closer
     * to the descendant's own points; recursion stops at the ancestor or at a parent that is not a
     * View.
     */
    public static void concatDescendantMatrix(ViewParent ancestor, View descendant, Matrix matrix) {
        ViewParent parent = descendant.getParent();
        if (parent instanceof View && parent != ancestor) {
            View p = (View) parent;
            concatDescendantMatrix(ancestor, p, matrix);
            matrix.preTranslate(-p.getScrollX(), -p.getScrollY());
        }
        matrix.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            matrix.preConcat(descendant.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup group, View view, Rect rect) {
        Matrix matrix = LOCAL_MATRIX.get();
        if (matrix == null) {
            matrix = new Matrix();
            LOCAL_MATRIX.set(matrix);
        } else {
            // The reused per-thread matrix still holds the previous call's transform, so it must
            // be reset before concatenating.
            matrix.reset();
        }
        concatDescendantMatrix(group, view, matrix);
        RectF rectF = LOCAL_RECT_F.get();
        if (rectF == null) {
            rectF = new RectF();
            LOCAL_RECT_F.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating, e.g. 10.6 becomes 11 and 10.4 becomes 10; negative values
        // truncate toward zero, so -0.7 becomes 0.
        rect.set((int) (rectF.left + 0.5F), (int) (rectF.top + 0.5F),
                (int) (rectF.right + 0.5F), (int) (rectF.bottom + 0.5F));
    }

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        mapRectToGroup(parent, descendant, out);
    }
}
