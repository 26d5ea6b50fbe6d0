/*
 * Binds the views of one inflated layout into a single object of typed references. inflate builds
 * the tree from the activity_history_audio_detail layout and hands its root to bind. bind looks up
 * each required child by id, wraps the include child with StatusBarBinding, and either returns a
 * filled binding or throws naming the first child it could not find. bind may also be called on a
 * tree inflated elsewhere, and on either route the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPlayer;

  /**
   * Holds a StatusBarBinding built over the include child rather than the child view itself, so
   * that layout's views are reached through it.
   */
  @NonNull
  public final StatusBarBinding include;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDownloadAudio;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTotalTime;

  public AudioDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgPlayer, @NonNull StatusBarBinding include, @NonNull LinearLayout main,
      @NonNull SeekBar seekBar, @NonNull TextView tvDownloadAudio, @NonNull TextView tvNowTime,
      @NonNull TextView tvTargetText, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgPlayer = imgPlayer;
    this.include = include;
    this.main = main;
    this.seekBar = seekBar;
    this.tvDownloadAudio = tvDownloadAudio;
    this.tvNowTime = tvNowTime;
    this.tvTargetText = tvTargetText;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that parent's layout params, while false
    // keeps it unattached so attaching is done below only on request.
    View root = inflater.inflate(AppResources.layout.activity_history_audio_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = AppResources.id.include;
      // Looked up as a plain View because StatusBarBinding.bind takes the view and builds the
      // nested binding from it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs before
      // the seek bar lookup, so a wrong root type fails ahead of any later missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_download_audio;
      TextView tvDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAudio == null) {
        break missingId;
      }

      id = AppResources.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new AudioDetailBinding((LinearLayout) rootView, imgHeader, imgPlayer, binding_include,
          main, seekBar, tvDownloadAudio, tvNowTime, tvTargetText, tvTotalTime);
    }
    // Lookups run in declaration order, so if both tv_now_time and tv_total_time are absent the
    // search stops at tv_now_time and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
