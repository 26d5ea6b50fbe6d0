/*
 * Gives typed access to the views of the history video detail layout: a nested binding for an
 * included layout, a card, two text views, a JzvdStd player view, and the root exposed a second
 * time as main. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each child by id and creates the binding only when every lookup succeeds; otherwise it throws
 * with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jalverex.ai.AppResources;

public final class HistoryVideoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CardView layoutVideo;

  @NonNull
  public final TextView tvDownloadVideo;

  @NonNull
  public final TextView tvExportSubtitles;

  @NonNull
  public final JzvdStd videoView;

  /**
   * The parameters put layoutVideo before main, which differs from the field order, so a direct
   * caller must follow this signature and not the field layout.
   */
  public HistoryVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include,
      @NonNull CardView layoutVideo, @NonNull LinearLayout main,
      @NonNull TextView tvDownloadVideo, @NonNull TextView tvExportSubtitles,
      @NonNull JzvdStd videoView) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.layoutVideo = layoutVideo;
    this.tvDownloadVideo = tvDownloadVideo;
    this.tvExportSubtitles = tvExportSubtitles;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot stays false, so
    // the view is attached only by the addView below, and attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_history_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root is passed to StatusBarBinding.bind, so its own children are
      // resolved there and not in this class.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_video;
      CardView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // main needs no lookup because it is rootView itself, so both fields refer to the same view.
      // A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.tv_download_video;
      TextView tvDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_export_subtitles;
      TextView tvExportSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (tvExportSubtitles == null) {
        break missingId;
      }

      id = AppResources.id.video_view;
      JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new HistoryVideoDetailBinding((LinearLayout) rootView, binding_include, layoutVideo,
          main, tvDownloadVideo, tvExportSubtitles, videoView);
    }
    // Lookups run in alphabetical id order. If tv_download_video and video_view are both absent,
    // id still holds tv_download_video when the break lands here, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
