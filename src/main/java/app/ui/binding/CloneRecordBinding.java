/*
 * Holds typed references to the views of the activity_clone_record layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id, builds the nested StatusBarBinding from the include view
 * and passes everything to the constructor. Callers that already have an inflated tree call bind
 * directly. A missing child ends bind with a NullPointerException naming its id, so an instance
 * exists only when every view was found.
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

public final class CloneRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvNotSay;

  @NonNull
  public final TextView tvRecordTime;

  public CloneRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRecordAudio,
      @NonNull StatusBarBinding include, @NonNull LinearLayout main,
      @NonNull TextView tvChange, @NonNull TextView tvNotSay,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.imgRecordAudio = imgRecordAudio;
    this.include = include;
    this.main = main;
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
  public static CloneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false, so the parent only supplies layout parameters
    // and attaching happens separately below. With attachToParent true the parent must be
    // non-null, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_clone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloneRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break out of this block leaves id holding
    // the view that was not found. The later lookups are skipped, which means the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.img_record_audio;
      ImageView imgRecordAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the include's own id is checked in this block. Checks on the views inside it belong
      // to StatusBarBinding.bind.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // The root itself serves as main, so main and rootView end up as the same object. A root
      // that is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_not_say;
      TextView tvNotSay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotSay == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new CloneRecordBinding((LinearLayout) rootView, imgRecordAudio, binding_include, main,
          tvChange, tvNotSay, tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
