/*
 * Binds the fragment_video_sub layout to final fields: language pickers with their images and
 * labels, upload and generate areas, three SwitchCompat toggles with their labels, counters such
 * as remaining and usage-point text, and a JzvdStd player inside a card. inflate builds the tree
 * and passes it to bind. bind resolves 23 child ids in alphabetical order and returns a binding
 * only if all are found. The first missing id ends the search and is reported in a
 * NullPointerException, so a caller never receives a partly filled binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jalverex.ai.AppResources;

public final class VideoSubBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is also what getRoot returns. It
   * is not found by id like the other fields.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * imgSourceNational and imgTargetNational are two separate ImageViews with their own ids. Each
   * is required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imgSourceNational;

  @NonNull
  public final ImageView imgTargetNational;

  @NonNull
  public final LinearLayout layoutGenerate;

  @NonNull
  public final LinearLayout layoutProgressBar;

  @NonNull
  public final LinearLayout layoutSourceLanguage;

  @NonNull
  public final LinearLayout layoutTargetLanguage;

  @NonNull
  public final LinearLayout layoutUploadTips;

  @NonNull
  public final RelativeLayout layoutUploadVideo;

  /**
   * layoutVideo and videoView use the same ids, layout_video and video_view, as the history detail
   * binding. Each binding searches only under the root it is given, so the two layouts do not
   * interfere.
   */
  @NonNull
  public final CardView layoutVideo;

  /**
   * The three switch fields must be SwitchCompat. Any other view class under switch_erase,
   * switch_lip_sync or switch_timing fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchErase;

  @NonNull
  public final SwitchCompat switchLipSync;

  @NonNull
  public final SwitchCompat switchTiming;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvLipSync;

  @NonNull
  public final TextView tvReUpload;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvSourceLanguage;

  /**
   * tvSubtitle is bound to the id tv_subtitle_, which ends in an underscore. Renaming the id in
   * the layout requires the AppResources reference in bind to change with it.
   */
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvUsagePoints;

  @NonNull
  public final JzvdStd videoView;

  /**
   * The arguments follow the field order, root first and videoView last. Like the other
   * constructors here, it only assigns and relies on bind or the caller for non-null views.
   */
  public VideoSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSourceNational,
      @NonNull ImageView imgTargetNational, @NonNull LinearLayout layoutGenerate,
      @NonNull LinearLayout layoutProgressBar, @NonNull LinearLayout layoutSourceLanguage,
      @NonNull LinearLayout layoutTargetLanguage, @NonNull LinearLayout layoutUploadTips,
      @NonNull RelativeLayout layoutUploadVideo, @NonNull CardView layoutVideo,
      @NonNull SwitchCompat switchErase, @NonNull SwitchCompat switchLipSync,
      @NonNull SwitchCompat switchTiming, @NonNull TextView tvErase, @NonNull TextView tvGenerate,
      @NonNull TextView tvLipSync, @NonNull TextView tvReUpload, @NonNull TextView tvRemaining,
      @NonNull TextView tvSourceLanguage, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTargetLanguage, @NonNull TextView tvTiming, @NonNull TextView tvUsagePoints,
      @NonNull JzvdStd videoView) {
    this.rootView = rootView;
    this.imgSourceNational = imgSourceNational;
    this.imgTargetNational = imgTargetNational;
    this.layoutGenerate = layoutGenerate;
    this.layoutProgressBar = layoutProgressBar;
    this.layoutSourceLanguage = layoutSourceLanguage;
    this.layoutTargetLanguage = layoutTargetLanguage;
    this.layoutUploadTips = layoutUploadTips;
    this.layoutUploadVideo = layoutUploadVideo;
    this.layoutVideo = layoutVideo;
    this.switchErase = switchErase;
    this.switchLipSync = switchLipSync;
    this.switchTiming = switchTiming;
    this.tvErase = tvErase;
    this.tvGenerate = tvGenerate;
    this.tvLipSync = tvLipSync;
    this.tvReUpload = tvReUpload;
    this.tvRemaining = tvRemaining;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvSubtitle = tvSubtitle;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTiming = tvTiming;
    this.tvUsagePoints = tvUsagePoints;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into container LayoutParams,
    // and the result is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so attaching happens only through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_video_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSubBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The order here decides which id a failure reports. Because the ids run alphabetically from
      // img_source_national to video_view, the alphabetically first absent one is named.
      id = AppResources.id.img_source_national;
      ImageView imgSourceNational = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceNational == null) {
        break missingId;
      }

      id = AppResources.id.img_target_national;
      ImageView imgTargetNational = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetNational == null) {
        break missingId;
      }

      id = AppResources.id.layout_generate;
      LinearLayout layoutGenerate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerate == null) {
        break missingId;
      }

      id = AppResources.id.layout_progress_bar;
      LinearLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.layout_source_language;
      LinearLayout layoutSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSourceLanguage == null) {
        break missingId;
      }

      id = AppResources.id.layout_target_language;
      LinearLayout layoutTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetLanguage == null) {
        break missingId;
      }

      id = AppResources.id.layout_upload_tips;
      LinearLayout layoutUploadTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadTips == null) {
        break missingId;
      }

      id = AppResources.id.layout_upload_video;
      RelativeLayout layoutUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadVideo == null) {
        break missingId;
      }

      id = AppResources.id.layout_video;
      CardView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = AppResources.id.switch_erase;
      SwitchCompat switchErase = ViewBindings.findChildViewById(rootView, id);
      if (switchErase == null) {
        break missingId;
      }

      id = AppResources.id.switch_lip_sync;
      SwitchCompat switchLipSync = ViewBindings.findChildViewById(rootView, id);
      if (switchLipSync == null) {
        break missingId;
      }

      id = AppResources.id.switch_timing;
      SwitchCompat switchTiming = ViewBindings.findChildViewById(rootView, id);
      if (switchTiming == null) {
        break missingId;
      }

      id = AppResources.id.tv_erase;
      TextView tvErase = ViewBindings.findChildViewById(rootView, id);
      if (tvErase == null) {
        break missingId;
      }

      id = AppResources.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = AppResources.id.tv_lip_sync;
      TextView tvLipSync = ViewBindings.findChildViewById(rootView, id);
      if (tvLipSync == null) {
        break missingId;
      }

      id = AppResources.id.tv_re_upload;
      TextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = AppResources.id.tv_remaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = AppResources.id.tv_source_language;
      TextView tvSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLanguage == null) {
        break missingId;
      }

      // This is the only id in this lookup chain whose name does not map directly to its field
      // name.
      id = AppResources.id.tv_subtitle_;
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

      id = AppResources.id.tv_usage_points;
      TextView tvUsagePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePoints == null) {
        break missingId;
      }

      id = AppResources.id.video_view;
      JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new VideoSubBinding((LinearLayout) rootView, imgSourceNational, imgTargetNational,
          layoutGenerate, layoutProgressBar, layoutSourceLanguage, layoutTargetLanguage,
          layoutUploadTips, layoutUploadVideo, layoutVideo, switchErase, switchLipSync, switchTiming,
          tvErase, tvGenerate, tvLipSync, tvReUpload, tvRemaining, tvSourceLanguage, tvSubtitle,
          tvTargetLanguage, tvTiming, tvUsagePoints, videoView);
    }
    // Reached only through a break, with id still holding the failed lookup. If tv_erase and
    // tv_timing were both missing, the message names only tv_erase, because the search stopped
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
