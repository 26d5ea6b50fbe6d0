/*
 * Binds the item_voice_screen layout, a LinearLayout root with one TextView, checking that child
 * at bind time and exposing it as tvScreen.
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

public final class VoiceScreenItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvScreen;

  public VoiceScreenItemBinding(@NonNull LinearLayout root, @NonNull TextView tvScreen) {
    this.root = root;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView step below does so only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(com.jalverex.ai.R.layout.item_voice_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceScreenItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = com.jalverex.ai.R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      // tv_screen is the only lookup, so when this is null, id can only hold tv_screen in the
      // message below.
      if (tvScreen == null) {
        break missingId;
      }

      return new VoiceScreenItemBinding((LinearLayout) rootView, tvScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
