/*
 * Holds typed references to the activity_history_video_translate layout, including a JzvdStd
 * player inside a card and a nested status-bar binding. inflate builds the tree and calls bind,
 * which checks fourteen child IDs in a fixed order and hands the included status bar to
 * StatusBarBinding.bind along the way. The binding is constructed only after every check passes.
 * Any missing ID ends bind with an exception naming that ID, so no half-bound instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jalverex.ai.AppResources;

public final class HistoryVideoTranslateBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  /**
   * Holds the nested binding for the included status bar rather than a raw View. It is created
   * inside bind from the include's root, so the status bar's own views are reached through this
   * object.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final RelativeLayout layoutEnhance;

  @NonNull
  public final CardView layoutVideo;

  /**
   * Refers to the same object as rootView: bind casts the root a second time instead of looking up
   * a child, so both fields point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDownloadSrt;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvLipSync;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final JzvdStd videoView;

  public HistoryVideoTranslateBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDownload, @NonNull StatusBarBinding include,
      @NonNull RelativeLayout layoutEnhance, @NonNull CardView layoutVideo,
      @NonNull LinearLayout main, @NonNull TextView tvDownloadSrt, @NonNull TextView tvErase,
      @NonNull TextView tvLipSync, @NonNull TextView tvProjectName, @NonNull TextView tvShare,
      @NonNull TextView tvSourceLanguage, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTargetLanguage, @NonNull TextView tvTiming, @NonNull JzvdStd videoView) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.include = include;
    this.layoutEnhance = layoutEnhance;
    this.layoutVideo = layoutVideo;
    this.main = main;
    this.tvDownloadSrt = tvDownloadSrt;
    this.tvErase = tvErase;
    this.tvLipSync = tvLipSync;
    this.tvProjectName = tvProjectName;
    this.tvShare = tvShare;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvSubtitle = tvSubtitle;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTiming = tvTiming;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVideoTranslateBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVideoTranslateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below, so bind receives the
    // layout's root; passing true to inflate would have returned the parent instead.
    View root = inflater.inflate(AppResources.layout.activity_history_video_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVideoTranslateBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the throw after it, and id is
    // assigned before each search so it still holds the failing ID there. Checks stop at the first
    // miss: with tv_share and video_view both absent, only tv_share is reported.
    missingId: {
      id = AppResources.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = AppResources.id.include;
      // Looked up as a plain View because its children are bound by StatusBarBinding, not
      // here. If the include is absent, this fails before the nested bind runs.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view itself was found, and before any later ID in this method
      // is checked, so the status-bar binding's own work happens at this point in the sequence.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_enhance;
      RelativeLayout layoutEnhance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnhance == null) {
        break missingId;
      }

      id = AppResources.id.layout_video;
      CardView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. The cast here throws ClassCastException for a
      // non-LinearLayout root before the remaining text views are searched.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.tv_download_srt;
      TextView tvDownloadSrt = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSrt == null) {
        break missingId;
      }

      id = AppResources.id.tv_erase;
      TextView tvErase = ViewBindings.findChildViewById(rootView, id);
      if (tvErase == null) {
        break missingId;
      }

      id = AppResources.id.tv_lip_sync;
      TextView tvLipSync = ViewBindings.findChildViewById(rootView, id);
      if (tvLipSync == null) {
        break missingId;
      }

      id = AppResources.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = AppResources.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.id.tv_source_language;
      TextView tvSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_target_language;
      TextView tvTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = AppResources.id.video_view;
      JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Argument order must match the constructor: thirteen child views plus the status-bar
      // binding, with the root passed twice, as rootView and as main.
      return new HistoryVideoTranslateBinding2((LinearLayout) rootView, imgDownload, binding_include, layoutEnhance, layoutVideo, main, tvDownloadSrt, tvErase, tvLipSync, tvProjectName, tvShare, tvSourceLanguage, tvSubtitle, tvTargetLanguage, tvTiming, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
