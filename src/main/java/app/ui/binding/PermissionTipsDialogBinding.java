/*
 * Binds the dialog_permission_tips layout, a LinearLayout root with two TextViews under tv_tips
 * and tv_title. bind looks them up in that order and exits the labelled block at the first absent
 * one. It then throws a NullPointerException carrying that id's resource name. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, and finish in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class PermissionTipsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public PermissionTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionTipsDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.tv_tips;
      // tv_tips is checked before tv_title, so a layout lacking both reports tv_tips.
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      // The lookup searches below the root only, so a root view that itself carried tv_title would
      // not satisfy it.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children are non-null at this point. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new PermissionTipsDialogBinding((LinearLayout) rootView, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
