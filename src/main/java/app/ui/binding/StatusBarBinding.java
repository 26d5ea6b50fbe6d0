/*
 * Binds the status-bar layout shared by many screens into its LinearLayout root plus ten required
 * children. The inflate overloads delegate to bind, which checks all ten ids in a fixed order and
 * throws on the first absent one. Because every lookup is required, any layout inflated through
 * this binding must contain all ten ids, even if a screen never shows some of the icons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.R;

/**
 * Holds the views of layout_status_bar, the status bar shared by most screens: back, title, points and action icons.
 */
public final class StatusBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgPointsTips;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final ImageView imgShare;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View layout_2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPts;

  /**
   * Only bind calls this, after each of the ten lookups has returned non-null.
   */
  private StatusBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgDelete, @NonNull ImageView imgFeedback, @NonNull ImageView imgHistory, @NonNull ImageView imgPointsTips, @NonNull ImageView imgSelectAll, @NonNull ImageView imgShare, @NonNull View layout_2, @NonNull TextView tvTitle, @NonNull TextView tvUserPts) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgFeedback = imgFeedback;
    this.imgHistory = imgHistory;
    this.imgPointsTips = imgPointsTips;
    this.imgSelectAll = imgSelectAll;
    this.imgShare = imgShare;
    this.layout_2 = layout_2;
    this.tvTitle = tvTitle;
    this.tvUserPts = tvUserPts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because false is passed; attachToParent then adds it by hand,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(AppResources.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call; id keeps
    // the last id tried, so the error names the view that was missing.
    missingId: {
      id = AppResources.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = AppResources.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = AppResources.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = AppResources.id.img_points_tips;
      ImageView imgPointsTips = ViewBindings.findChildViewById(rootView, id);
      if (imgPointsTips == null) {
        break missingId;
      }

      id = AppResources.id.img_select_all;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = AppResources.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // This lookup takes its id from R.id while the others use AppResources.id; both are plain
      // int ids and are checked the same way.
      id = R.id.layout_2;
      View layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_pts;
      TextView tvUserPts = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPts == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new StatusBarBinding((LinearLayout) rootView, imgBack, imgDelete, imgFeedback, imgHistory, imgPointsTips, imgSelectAll, imgShare, layout_2, tvTitle, tvUserPts);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message;
    // an id that resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
