/*
 * Holds typed references to the dialog_voice_cloned_tips layout: a RelativeLayout root and the
 * tv_got_it TextView. inflate builds the tree and passes it to bind, which returns a holder only
 * when tv_got_it exists under the root and otherwise throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class VoiceClonedTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvGotIt;

  public VoiceClonedTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceClonedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the layout attributes on the root
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceClonedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_cloned_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceClonedTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field type; a layout with another root
      // type fails with ClassCastException rather than the missing-view message.
      return new VoiceClonedTipsBinding((RelativeLayout) rootView, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
