/*
 * Holds typed references to the views of the item_timbre_library_linear layout: two images, three
 * text views, a plain view and the root. inflate creates the tree, and bind fills the fields from
 * any tree of that shape. bind checks each required id in turn and throws a NullPointerException
 * naming the first one it cannot find. It reuses the root as the layout field instead of searching
 * for it.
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

public final class TimbreLibraryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTimbreName;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final View viewLike;

  public TimbreLibraryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader,
      @NonNull ImageView imgPause, @NonNull LinearLayout layout, @NonNull TextView tvNumber,
      @NonNull TextView tvTimbreName, @NonNull TextView tvUse, @NonNull View viewLike) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgPause = imgPause;
    this.layout = layout;
    this.tvNumber = tvNumber;
    this.tvTimbreName = tvTimbreName;
    this.tvUse = tvUse;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimbreLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the new view, so attaching is left to the explicit addView call
    // below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_timbre_library_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLibraryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_header;
      ImageView imgHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      // layout is the root itself, not a looked-up child, so layout and rootView are the same
      // object. A non-LinearLayout root fails here with a ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_timbre_name;
      TextView tvTimbreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimbreName == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.view_like;
      // viewLike is kept as a plain View with no cast, so whatever view type carries view_like is
      // accepted. Only its absence stops bind.
      View viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layout, so changes through either field affect
      // the same view.
      return new TimbreLibraryItemBinding((LinearLayout) rootView, imgHeader, imgPause, layout,
          tvNumber, tvTimbreName, tvUse, viewLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
