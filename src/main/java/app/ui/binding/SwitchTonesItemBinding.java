/*
 * Binds the item_switch_tones layout: a LinearLayout root holding two ImageViews and one TextView.
 * inflate builds the view tree and defers to bind. bind resolves the three children in order and
 * either returns the finished binding or throws naming the first absent id.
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

public final class SwitchTonesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvName;

  public SwitchTonesItemBinding(@NonNull LinearLayout root, @NonNull ImageView imgHeader,
      @NonNull ImageView imgSelect, @NonNull TextView tvName) {
    this.root = root;
    this.imgHeader = imgHeader;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchTonesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchTonesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the inflated root itself; attaching
    // to the parent is done by hand when asked.
    View root = inflater.inflate(AppResources.layout.item_switch_tones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchTonesItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after the labeled block can report it once
    // a lookup breaks out.
    int id;
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // If img_header and img_select exist but tv_name does not, id ends as tv_name and only that
      // name appears in the exception.
      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SwitchTonesItemBinding((LinearLayout) rootView, imgHeader, imgSelect,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
