/*
 * Binds one share menu item layout: a LinearLayout root holding an image view of a type from an
 * imported library and a TextView. The inflate overloads route to bind, which looks up both
 * children in order inside a labeled block, throws with the resource name of the first one
 * missing, and otherwise builds the binding.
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

import com.umeng.socialize.shareboard.SocializeImageView;
import com.jalverex.ai.R;

public final class SocializeShareMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SocializeImageView socializeImageView;

  @NonNull
  public final TextView socializeTextView;

  public SocializeShareMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView socializeImageView, @NonNull TextView socializeTextView) {
    this.rootView = rootView;
    this.socializeImageView = socializeImageView;
    this.socializeTextView = socializeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocializeShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take layout params from parent;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocializeShareMenuItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the exception below.
    int id;
    missingId: {
      id = R.id.socialize_image_view;
      SocializeImageView socializeImageView = ViewBindings.findChildViewById(rootView, id);
      if (socializeImageView == null) {
        break missingId;
      }

      // Checked only after socialize_image_view is found, so if both views are missing the message
      // names the image view, not this one.
      id = R.id.socialize_text_view;
      TextView socializeTextView = ViewBindings.findChildViewById(rootView, id);
      if (socializeTextView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root type throws ClassCastException
      // here.
      return new SocializeShareMenuItemBinding((LinearLayout) rootView, socializeImageView,
          socializeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
