/*
 * Binds a layout's root LinearLayout and fifteen required children to final fields: five image
 * views, one SeekBar and nine text views. Both inflate overloads end in bind. bind looks up each
 * child in a fixed order and either builds the binding or throws a NullPointerException naming the
 * resource of the first child that is absent. The fields are final and set once in the
 * constructor, so a different view tree needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class TextToSpeechSuccessDialogBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; every other field is a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimbreName;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * Takes the views without checking them; bind calls this only once every lookup has returned
   * non-null, which backs the NonNull annotations.
   */
  public TextToSpeechSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDownload, @NonNull ImageView imgFeedback,
      @NonNull ImageView imgHeader, @NonNull ImageView imgPlayer, @NonNull SeekBar seekBar,
      @NonNull TextView tvEmotion, @NonNull TextView tvLanguage, @NonNull TextView tvNowTime,
      @NonNull TextView tvShare, @NonNull TextView tvSpeed, @NonNull TextView tvText,
      @NonNull TextView tvTimbreName, @NonNull TextView tvTotalTime, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDownload = imgDownload;
    this.imgFeedback = imgFeedback;
    this.imgHeader = imgHeader;
    this.imgPlayer = imgPlayer;
    this.seekBar = seekBar;
    this.tvEmotion = tvEmotion;
    this.tvLanguage = tvLanguage;
    this.tvNowTime = tvNowTime;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.tvText = tvText;
    this.tvTimbreName = tvTimbreName;
    this.tvTotalTime = tvTotalTime;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToSpeechSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextToSpeechSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts to
    // LinearLayout, rather than parent; parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.dialog_text_to_speech_success, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextToSpeechSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step sets id before searching, so at any break id holds the view just looked for, not
      // an earlier one.
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = AppResources.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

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

      id = AppResources.id.seek_bar;
      // The generic result is cast to SeekBar on assignment. A child with this ID that is of
      // another view type throws ClassCastException instead of being reported as missing.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = AppResources.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = AppResources.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = AppResources.id.tv_timbre_name;
      TextView tvTimbreName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimbreName == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TextToSpeechSuccessDialogBinding((LinearLayout) rootView, imgClose, imgDownload,
          imgFeedback, imgHeader, imgPlayer, seekBar, tvEmotion, tvLanguage, tvNowTime, tvShare,
          tvSpeed, tvText, tvTimbreName, tvTotalTime, tvVolume);
    }
    // Example: if tv_share is missing, the nine lookups before it succeeded and id holds the ID of
    // tv_share. getResourceName turns that number into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
