/*
 * Binds the dialog_dubbing_switch_tones layout: a back image, a RecyclerView and an apply text
 * view under a LinearLayout root. Both inflate overloads lead into bind, which checks the three
 * children in order. It either returns a filled instance or throws a NullPointerException that
 * names the first absent id. The RecyclerView is only located here; nothing in this class sets its
 * adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DubbingSwitchTonesDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerCharacter;

  @NonNull
  public final TextView tvApply;

  public DubbingSwitchTonesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerCharacter,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerCharacter = recyclerCharacter;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubbingSwitchTonesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached root that gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubbingSwitchTonesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding the root to it is a separate step, taken
    // only when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_dubbing_switch_tones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubbingSwitchTonesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so the error below reports img_back,
    // recycler_character or tv_apply, whichever is missing earliest in that order.
    missingId: {
      id = AppResources.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.recycler_character;
      RecyclerView recyclerCharacter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCharacter == null) {
        break missingId;
      }

      id = AppResources.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new DubbingSwitchTonesDialogBinding((LinearLayout) rootView, imgBack,
          recyclerCharacter, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
