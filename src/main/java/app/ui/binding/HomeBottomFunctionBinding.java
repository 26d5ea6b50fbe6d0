/*
 * Gives typed access to the dialog_home_bottom_function layout, a close icon and five LinearLayout
 * rows under a LinearLayout root. inflate creates the view tree and passes it to bind. bind finds
 * each required child by ID, throws on the first one missing, and otherwise builds the binding
 * with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class HomeBottomFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Named layoutTalsaLia but filled from the layout_photo_talk ID, so searching the layout for the
   * field name will not find its entry.
   */
  @NonNull
  public final LinearLayout layoutTalsaLia;

  @NonNull
  public final LinearLayout layoutSts;

  @NonNull
  public final LinearLayout layoutTimbreLibrary;

  @NonNull
  public final LinearLayout layoutTts;

  @NonNull
  public final LinearLayout layoutVideo;

  public HomeBottomFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutTalsaLia, @NonNull LinearLayout layoutSts,
      @NonNull LinearLayout layoutTimbreLibrary, @NonNull LinearLayout layoutTts,
      @NonNull LinearLayout layoutVideo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutTalsaLia = layoutTalsaLia;
    this.layoutSts = layoutSts;
    this.layoutTimbreLibrary = layoutTimbreLibrary;
    this.layoutTts = layoutTts;
    this.layoutVideo = layoutVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so bind always gets
    // the inflated root and never the parent.
    View root = inflater.inflate(AppResources.layout.dialog_home_bottom_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, and id is set before each one, so the error names the first
    // absent view: with layout_sts and layout_tts both absent, only layout_sts is reported.
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.layout_photo_talk;
      LinearLayout layoutTalsaLia = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalsaLia == null) {
        break missingId;
      }

      id = AppResources.id.layout_sts;
      LinearLayout layoutSts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSts == null) {
        break missingId;
      }

      id = AppResources.id.layout_timbre_library;
      LinearLayout layoutTimbreLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimbreLibrary == null) {
        break missingId;
      }

      id = AppResources.id.layout_tts;
      LinearLayout layoutTts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTts == null) {
        break missingId;
      }

      id = AppResources.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new HomeBottomFunctionBinding((LinearLayout) rootView, imgClose, layoutTalsaLia,
          layoutSts, layoutTimbreLibrary, layoutTts, layoutVideo);
    }
    // Built after the block, so one throw serves every lookup and only the failing ID's resource
    // name enters the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
