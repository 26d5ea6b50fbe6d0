/*
 * Holds typed references to the three TextViews of the dialog_voice_cloned_rule_tips layout under
 * its LinearLayout root. bind finds tv_agree_continue, tv_decline and tv_policy in that order and
 * builds the holder only if all three exist. inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class VoiceClonedRuleTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreeContinue;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvPolicy;

  public VoiceClonedRuleTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgreeContinue, @NonNull TextView tvDecline, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.tvAgreeContinue = tvAgreeContinue;
    this.tvDecline = tvDecline;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceClonedRuleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceClonedRuleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout params; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_cloned_rule_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceClonedRuleTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_agree_continue;
      TextView tvAgreeContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeContinue == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so a failure leaves id on the view just tried.
      // With tv_agree_continue present and tv_decline absent, the break happens here and tv_policy
      // is never searched.
      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field of the holder is non-null; the cast still
      // requires a LinearLayout root.
      return new VoiceClonedRuleTipsBinding((LinearLayout) rootView, tvAgreeContinue, tvDecline,
          tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
