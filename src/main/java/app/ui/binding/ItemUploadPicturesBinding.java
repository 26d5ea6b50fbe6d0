/*
 * Binds an uploaded-picture item: an image and a removal view under a RelativeLayout root. inflate
 * builds the item and calls bind, which finds img_photo and then view_delete. It returns an
 * instance only when both exist; otherwise it throws a NullPointerException naming the first id
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ItemUploadPicturesBinding implements ViewBinding {
  /**
   * A RelativeLayout root, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Plain View: any view class under view_delete passes the lookup.
   */
  @NonNull
  public final View viewDelete;

  public ItemUploadPicturesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull View viewDelete) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent layout params apply but adding the view depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_upload_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPicturesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item root is not a RelativeLayout.
      return new ItemUploadPicturesBinding((RelativeLayout) rootView, imgPhoto, viewDelete);
    }
    // With both ids missing, only img_photo is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
