/*
 * Binds the item_voice_library_filter_label layout: an image, a nested LinearLayout and a label
 * text view under a LinearLayout root. inflate reads the layout and calls bind. bind requires all
 * three children, searched in the order img_sex, layout, tv_label, before building the binding.
 * Otherwise it throws a NullPointerException with the resource name of the first one missing.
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

public final class VoiceLibraryFilterLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSex;

  /**
   * layout is a child LinearLayout found by id, so it is a different object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvLabel;

  public VoiceLibraryFilterLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSex,
      @NonNull LinearLayout layout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgSex = imgSex;
    this.layout = layout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLibraryFilterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibraryFilterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; it receives the root through addView
    // after inflation.
    View root = inflater.inflate(AppResources.layout.item_voice_library_filter_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibraryFilterLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path below can name it, for example tv_label when
    // only that view is absent.
    missingId: {
      id = AppResources.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = AppResources.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached once all three children are found; the root cast fails with ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new VoiceLibraryFilterLabelBinding((LinearLayout) rootView, imgSex, layout, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
