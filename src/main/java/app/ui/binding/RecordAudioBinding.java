/*
 * Binds the audio recording screen layout, whose LinearLayout root holds an ImageView, three
 * TextViews and an included status bar that gets its own nested binding. bind looks up the
 * required children in a fixed order inside a labeled block, so the exception names the first one
 * absent; otherwise it builds the binding. The main field is the root itself, not a child found by
 * lookup.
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

import com.jalverex.ai.R;

public final class RecordAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvClickTips;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTimeTips;

  public RecordAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRecordAudio,
      @NonNull StatusBarBinding include, @NonNull LinearLayout main, @NonNull TextView tvClickTips,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTimeTips) {
    this.rootView = rootView;
    this.imgRecordAudio = imgRecordAudio;
    this.include = include;
    this.main = main;
    this.tvClickTips = tvClickTips;
    this.tvRecordTime = tvRecordTime;
    this.tvTimeTips = tvTimeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the exception below.
    int id;
    missingId: {
      id = R.id.img_record_audio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here; StatusBarBinding.bind then
      // resolves the views inside it and can throw on its own before the later lookups run.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // main needs no lookup because it is the root cast again, so main and rootView always refer
      // to the same object and this step never leaves the block.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_click_tips;
      TextView tvClickTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTips == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; this cast and the one for main both assume a
      // LinearLayout root.
      return new RecordAudioBinding((LinearLayout) rootView, imgRecordAudio, binding_include, main,
          tvClickTips, tvRecordTime, tvTimeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
