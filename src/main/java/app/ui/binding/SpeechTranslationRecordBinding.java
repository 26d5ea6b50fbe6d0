/*
 * Inflates or wraps the speech translation recording layout and binds the record image, an
 * included status bar, and the change, not-say and record-time texts; the included bar gets its
 * own StatusBarBinding, so its views are reached through the include field.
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
 * Holds the views of activity_speech_translation_record, the speech translation recording screen.
 */
public final class SpeechTranslationRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvNotSay;

  @NonNull
  public final TextView tvRecordTime;

  private SpeechTranslationRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRecordAudio, @NonNull StatusBarBinding include, @NonNull TextView tvChange, @NonNull TextView tvNotSay, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.imgRecordAudio = imgRecordAudio;
    this.include = include;
    this.tvChange = tvChange;
    this.tvNotSay = tvNotSay;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechTranslationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returns detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechTranslationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's root; the parent, if any, only
    // supplies layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(AppResources.layout.activity_speech_translation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechTranslationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id records the current one, so the error names the first
    // missing view: with tv_not_say gone, tv_change passes and the message names tv_not_say.
    missingId: {
      id = AppResources.id.img_record_audio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = AppResources.id.include;
      // The included view is found as a plain View by its include id and then handed to
      // StatusBarBinding.bind, which builds the nested binding from it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before tv_change is looked up, so anything StatusBarBinding.bind throws surfaces
      // ahead of a missing text view.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = AppResources.id.tv_not_say;
      TextView tvNotSay = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSay == null) {
        break missingId;
      }

      id = AppResources.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new SpeechTranslationRecordBinding((LinearLayout) rootView, imgRecordAudio, binding_include, tvChange, tvNotSay, tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
