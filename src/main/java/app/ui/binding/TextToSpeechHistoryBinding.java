/*
 * Binds the text-to-speech history layout: an included status bar, three ImageViews, a SeekBar and
 * ten TextViews under a LinearLayout root. bind resolves the fifteen child ids one by one in
 * alphabetical order, wraps the include in a nested StatusBarBinding and reuses the root as main.
 * The first lookup that returns null stops the chain, and its id is the one reported. Both inflate
 * overloads end in bind, so they return a binding only when all fifteen lookups succeed.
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

public final class TextToSpeechHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPlayer;

  /**
   * Holds the StatusBarBinding built from the include view, not the View returned by the lookup.
   */
  @NonNull
  public final StatusBarBinding include;

  /**
   * Same object as root: bind assigns the cast root view here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout main;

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
  public final TextView tvSourceText;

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
   * Stores the views it is given without checks; bind is the path that verifies each one is
   * present first, and it passes the same LinearLayout as both root and main.
   */
  public TextToSpeechHistoryBinding(@NonNull LinearLayout root, @NonNull ImageView imgDownload,
      @NonNull ImageView imgHeader, @NonNull ImageView imgPlayer, @NonNull StatusBarBinding include,
      @NonNull LinearLayout main, @NonNull SeekBar seekBar, @NonNull TextView tvEmotion,
      @NonNull TextView tvLanguage, @NonNull TextView tvNowTime, @NonNull TextView tvShare,
      @NonNull TextView tvSourceText, @NonNull TextView tvSpeed, @NonNull TextView tvText,
      @NonNull TextView tvTimbreName, @NonNull TextView tvTotalTime, @NonNull TextView tvVolume) {
    this.root = root;
    this.imgDownload = imgDownload;
    this.imgHeader = imgHeader;
    this.imgPlayer = imgPlayer;
    this.include = include;
    this.main = main;
    this.seekBar = seekBar;
    this.tvEmotion = tvEmotion;
    this.tvLanguage = tvLanguage;
    this.tvNowTime = tvNowTime;
    this.tvShare = tvShare;
    this.tvSourceText = tvSourceText;
    this.tvSpeed = tvSpeed;
    this.tvText = tvText;
    this.tvTimbreName = tvTimbreName;
    this.tvTotalTime = tvTotalTime;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextToSpeechHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextToSpeechHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; parent, when given, supplies layout parameters,
    // and the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(com.jalverex.ai.R.layout.activity_history_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextToSpeechHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.jalverex.ai.R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound right after the include is found and before seek_bar is looked up, so this nested
      // bind has already run even if seek_bar turns out to be missing.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // Needs no lookup or null check, so it never changes id; the same cast is repeated when
      // constructing the binding.
      LinearLayout main = (LinearLayout) rootView;

      id = com.jalverex.ai.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_source_text;
      TextView tvSourceText = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceText == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_timbre_name;
      TextView tvTimbreName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimbreName == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = com.jalverex.ai.R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the alphabetical lookup order except
      // that root comes first and main sits right after include.
      return new TextToSpeechHistoryBinding((LinearLayout) rootView, imgDownload, imgHeader,
          imgPlayer, binding_include, main, seekBar, tvEmotion, tvLanguage, tvNowTime, tvShare,
          tvSourceText, tvSpeed, tvText, tvTimbreName, tvTotalTime, tvVolume);
    }
    // Example: if tv_total_time is absent, the thirteen earlier lookups succeed and id holds
    // tv_total_time when the block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
