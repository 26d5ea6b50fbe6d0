/*
 * Binds the new-version dialog layout: a close icon, two version images (one per language), and
 * three text views for the description, the download action and the version name. bind requires
 * both language images, so the layout must keep both, and nothing here chooses which one is shown.
 * Inflating and binding run in a fixed order, and the first missing id aborts with an exception.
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

/**
 * Holds the views of dialog_update_version, the new-version dialog.
 */
public final class UpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgNewVersionEn;

  @NonNull
  public final ImageView imgNewVersionZh;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private; the fields are final and set once, so the binding always points at the views of one
   * inflation.
   */
  private UpdateVersionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView imgNewVersionEn, @NonNull ImageView imgNewVersionZh, @NonNull TextView tvDesc, @NonNull TextView tvDownload, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgNewVersionEn = imgNewVersionEn;
    this.imgNewVersionZh = imgNewVersionZh;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot keeps the dialog root as the returned view; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // view that was not found, e.g. tv_desc if the two images and the close icon exist but it does
    // not.
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_new_version_en;
      ImageView imgNewVersionEn = ViewBindings.findChildViewById(rootView, id);
      if (imgNewVersionEn == null) {
        break missingId;
      }

      id = AppResources.id.img_new_version_zh;
      ImageView imgNewVersionZh = ViewBindings.findChildViewById(rootView, id);
      if (imgNewVersionZh == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = AppResources.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException.
      return new UpdateVersionDialogBinding((LinearLayout) rootView, imgClose, imgNewVersionEn, imgNewVersionZh, tvDesc, tvDownload, tvVersionName);
    }
    // The message carries the resource name, not the raw int, so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
