/*
 * Binds dialog_voice_library_label_filter: a LinearLayout root with a close ImageView, a
 * RecyclerView, and apply and reset TextViews. inflate creates the tree and calls bind, which
 * looks up the four children in order inside a labeled block. The first null lookup breaks out,
 * and the code after the block throws with that id's resource name.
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

public final class VoiceLabelFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerTagGroup;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvReset;

  public VoiceLabelFilterBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerTagGroup, @NonNull TextView tvApply, @NonNull TextView tvReset) {
    this.root = root;
    this.imgClose = imgClose;
    this.recyclerTagGroup = recyclerTagGroup;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceLabelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLabelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_voice_library_label_filter, parent, false);
    // With attachToParent true the caller must supply a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLabelFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.recycler_tag_group;
      // The generic lookup infers RecyclerView from this assignment. A view with this id of
      // another type therefore fails with ClassCastException here rather than taking the
      // missing-view path.
      RecyclerView recyclerTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagGroup == null) {
        break missingId;
      }

      id = AppResources.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = AppResources.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new VoiceLabelFilterBinding((LinearLayout) rootView, imgClose, recyclerTagGroup, tvApply,
          tvReset);
    }
    // For example, a layout lacking tv_apply stops after the RecyclerView check and reports
    // tv_apply; tv_reset is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
