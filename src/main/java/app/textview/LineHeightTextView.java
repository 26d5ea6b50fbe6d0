/*
 * Applies a line height taken from the view's text appearance when the view's own attributes and
 * style don't set one. Each constructor wraps the context in a Material theme overlay, lets the
 * superclass build the view, then calls applyLineHeightFromAttributes; later setTextAppearance
 * calls also apply the new appearance's line height. Both paths are skipped when the theme's
 * textAppearanceLineHeightEnabled resolves to false, and both read values through
 * getLineHeightDimension, where -1 means not set.
 */
package app.textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A {@link AppCompatTextView} that applies the line height given by its attributes or its text appearance.
 *
 * @see AppCompatTextView
 */
public class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(@NonNull Context context) {
    this(context, /* attrs= */ null);
  }

  public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
    applyLineHeightFromAttributes(attrs, defStyleAttr, 0);
  }

  @Deprecated
  public LineHeightTextView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Only the overlay and the line-height lookup receive defStyleRes; the superclass gets the
    // three-argument form.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
    applyLineHeightFromAttributes(attrs, defStyleAttr, defStyleRes);
  }

  public static int getTextAppearanceResId(
      @NonNull Resources.Theme theme,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    // -1 marks a view with no textAppearance attribute.
    int textAppearanceResId = a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
    a.recycle();
    return textAppearanceResId;
  }

  public static boolean isLineHeightEnabled(Context context) {
    // Defaults to true when the theme does not define the attribute.
    return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
  }

  @Override
  public void setTextAppearance(@NonNull Context context, int resId) {
    // Runs after the superclass call, so this line height is applied last.
    super.setTextAppearance(context, resId);

    if (isLineHeightEnabled(context)) {
      Resources.Theme theme = context.getTheme();
      applyLineHeightFromAppearance(theme, resId);
    }
  }

  public final void applyLineHeightFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context context = getContext();

    if (!isLineHeightEnabled(context)) {
      return;
    }

    Resources.Theme theme = context.getTheme();

    boolean hasLineHeightAttr = hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes);

    // A line height set directly on the view or its default style takes precedence, so the
    // appearance is consulted only when none is found.
    if (!hasLineHeightAttr) {
      int textAppearanceResId = getTextAppearanceResId(theme, attrs, defStyleAttr, defStyleRes);

      if (textAppearanceResId != -1) {
        applyLineHeightFromAppearance(theme, textAppearanceResId);
      }
    }
  }

  public static boolean hasLineHeightAttribute(
      @NonNull Context context,
      @NonNull Resources.Theme theme,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {

    TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);

    int lineHeight = getLineHeightDimension(
        context, a,
        R.styleable.MaterialTextView_android_lineHeight,
        R.styleable.MaterialTextView_lineHeight
    );

    a.recycle();

    // Zero counts as present; only the -1 sentinel means absent.
    return (lineHeight != -1);
  }

  public final void applyLineHeightFromAppearance(@NonNull Resources.Theme theme, int textAppearanceResId) {
    TypedArray a = theme.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);

    int lineHeight = getLineHeightDimension(
        getContext(),
        a,
        R.styleable.MaterialTextAppearance_android_lineHeight,
        R.styleable.MaterialTextAppearance_lineHeight
    );

    a.recycle();

    // A negative result, including -1, leaves the current line height untouched.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  public static int getLineHeightDimension(
      @NonNull Context context, @NonNull TypedArray a, @NonNull @StyleableRes int... indices) {

    int lineHeight = -1;

    // Indices are tried in order and the loop stops at the first non-negative size; e.g. no
    // android:lineHeight but a lineHeight of 20 px returns 20.
    for (int i = 0; i < indices.length && lineHeight < 0; i++) {
      // -1 is the fallback for an index the array does not hold.
      lineHeight = MaterialResources.getDimensionPixelSize(context, a, indices[i], -1);
    }

    return lineHeight;
  }
}
