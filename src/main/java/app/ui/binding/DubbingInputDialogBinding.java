/*
 * Wraps the dialog_dubbing_input_text layout so callers reach its text field, two image views and
 * two text views through typed final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by id and
 * builds the instance only when all five are found. A missing child ends in a NullPointerException
 * naming its resource, and getRoot returns the LinearLayout that holds every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DubbingInputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditClear;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvNumber;

  /**
   * Stores the views as given, with no checks; only bind guarantees that each one is non-null and
   * sits inside rootView's tree.
   */
  public DubbingInputDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imgBack, @NonNull ImageView imgEditClear, @NonNull TextView tvApply,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgBack = imgBack;
    this.imgEditClear = imgEditClear;
    this.tvApply = tvApply;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubbingInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubbingInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // the parent's type without adding it; attaching happens below only when asked, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.dialog_dubbing_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubbingInputDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id of the first child not found, in the order listed below.
    int id;
    missingId: {
      id = AppResources.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_edit_clear;
      ImageView imgEditClear = ViewBindings.findChildViewById(rootView, id);
      if (imgEditClear == null) {
        break missingId;
      }

      id = AppResources.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DubbingInputDialogBinding((LinearLayout) rootView, editText, imgBack,
          imgEditClear, tvApply, tvNumber);
    }
    // Turns the numeric id into its full resource name, so a missing tv_apply, for example, is
    // reported by package, type and entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
