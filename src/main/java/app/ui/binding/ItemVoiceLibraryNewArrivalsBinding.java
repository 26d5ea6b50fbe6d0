/*
 * Gives typed access to a list item built from the item_voice_library_new_arrivals layout: two
 * ImageViews and a TextView under a LinearLayout root. inflate creates the item, optionally adding
 * it to parent, and bind looks up the three children in order, throwing with the ID of the first
 * one missing.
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

public final class ItemVoiceLibraryNewArrivalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final TextView tvVoiceName;

  public ItemVoiceLibraryNewArrivalsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeader, @NonNull ImageView imgPlayer, @NonNull TextView tvVoiceName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgPlayer = imgPlayer;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceLibraryNewArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout parameters from parent without
   * adding it; the inner inflate call never attaches, so the returned view is always the item
   * root.
   */
  @NonNull
  public static ItemVoiceLibraryNewArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_library_new_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceLibraryNewArrivalsBinding bind(@NonNull View rootView) {
    // A break out of the labelled block skips the return and leaves id at the last ID tried, which
    // the throw below turns into a name.
    int id;
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      return new ItemVoiceLibraryNewArrivalsBinding((LinearLayout) rootView, imgHeader, imgPlayer,
          tvVoiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
