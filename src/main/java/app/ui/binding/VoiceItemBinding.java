/*
 * Binds the item_voice layout: four image views and a name text view under a LinearLayout root.
 * Both inflate overloads send the inflated root through bind. bind checks img_delete, img_header,
 * img_pause, img_select and tv_name in that order and throws a NullPointerException naming the
 * first one absent. The three-argument inflate takes the container the root will go into, so the
 * root's LayoutParams come from that container.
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

public final class VoiceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvName;

  /**
   * All four ImageViews share a type, so swapped arguments still compile; the order must follow
   * imgDelete, imgHeader, imgPause, imgSelect.
   */
  public VoiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgHeader, @NonNull ImageView imgPause, @NonNull ImageView imgSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgHeader = imgHeader;
    this.imgPause = imgPause;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams; use the three-argument form
    // when the root's sizing should come from its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater; passing true
    // with a null parent throws in addView.
    View root = inflater.inflate(AppResources.layout.item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing it, so after a break id names the view that failed;
    // if img_pause is missing, for example, img_select and tv_name are never searched.
    missingId: {
      id = AppResources.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = AppResources.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new VoiceItemBinding((LinearLayout) rootView, imgDelete, imgHeader, imgPause,
          imgSelect, tvName);
    }
    // Throwing instead of returning null keeps every field non-null for callers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
