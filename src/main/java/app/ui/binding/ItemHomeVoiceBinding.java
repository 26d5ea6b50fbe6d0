/*
 * Binds the home voice item layout, whose root is a ConstraintLayout, exposing two ImageViews and
 * two TextViews found by id. bind checks each view in turn and throws on the first absent one, so
 * a returned binding has every field set. inflate is the path from the layout resource to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ItemHomeVoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTable;

  /**
   * Stores the views as given with no checks; only bind verifies that they exist before calling
   * this.
   */
  public ItemHomeVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgPlayer, @NonNull TextView tvName, @NonNull TextView tvTable) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgPlayer = imgPlayer;
    this.tvName = tvName;
    this.tvTable = tvTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout
    // parameters of the parent's type, while the decision to attach stays with the caller.
    View root = inflater.inflate(AppResources.layout.item_home_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks here with id holding the id just tried; with all four found, the
    // block returns and the throw below is skipped.
    missingId: {
      id = AppResources.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = AppResources.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than found by id; a layout with another root
      // type fails here with ClassCastException.
      return new ItemHomeVoiceBinding((ConstraintLayout) rootView, imgPhoto, imgPlayer, tvName,
          tvTable);
    }
    // Converts the numeric id into its resource name so the message points at the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
