/*
 * Binds the AI-generated input-text dialog layout, a RelativeLayout root holding an EditText, two
 * ImageViews, a RotateGradientView and two TextViews. inflate creates the tree from the layout
 * resource and passes its root to bind, which looks up the six children by id in a fixed order and
 * hands them to the constructor. The result exposes each child as a public final field. If any
 * child is absent, bind throws a NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.view.RotateGradientView;

public final class DialogAiGeneratedInputTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditClear;

  @NonNull
  public final RotateGradientView rotateView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvNumber;

  public DialogAiGeneratedInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imgBack, @NonNull ImageView imgEditClear,
      @NonNull RotateGradientView rotateView, @NonNull TextView tvApply,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgBack = imgBack;
    this.imgEditClear = imgEditClear;
    this.rotateView = rotateView;
    this.tvApply = tvApply;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiGeneratedInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiGeneratedInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given; a non-null parent only supplies
    // layout params, and attachToParent true adds the root afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(AppResources.layout.dialog_ai_generated_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiGeneratedInputTextBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block while id still holds the id just tried; for
    // instance, with edit_text and img_back present but img_edit_clear missing, the error names
    // img_edit_clear and rotate_view is never looked up.
    missingId: {
      id = AppResources.id.edit_text;
      EditText editText = ((EditText) ViewBindings.findChildViewById(rootView, id));
      if (editText == null) {
        break missingId;
      }

      id = AppResources.id.img_back;
      ImageView imgBack = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_edit_clear;
      ImageView imgEditClear = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (imgEditClear == null) {
        break missingId;
      }

      id = AppResources.id.rotate_view;
      // The cast to RotateGradientView throws ClassCastException if the view found under this id
      // has another type.
      RotateGradientView rotateView = ((RotateGradientView) ViewBindings.findChildViewById(rootView, id));
      if (rotateView == null) {
        break missingId;
      }

      id = AppResources.id.tv_apply;
      TextView tvApply = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvApply == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, the type that getRoot returns for this binding.
      return new DialogAiGeneratedInputTextBinding((RelativeLayout) rootView, editText, imgBack,
          imgEditClear, rotateView, tvApply, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
