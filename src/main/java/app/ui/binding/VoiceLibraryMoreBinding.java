/*
 * Binds dialog_voice_library_more: a LinearLayout root with two ImageViews, three LinearLayout
 * sections and four TextViews. bind resolves the nine children in a fixed order inside a labeled
 * block and breaks out on the first null. The code after the block converts the last tried id to
 * its resource name and throws a NullPointerException. Both inflate overloads end in bind, so a
 * layout lacking any of these ids fails inside the inflate call.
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

public final class VoiceLibraryMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgNationalFlag;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutNationalFlag;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final TextView tvNationalFlag;

  @NonNull
  public final TextView tvTable1;

  @NonNull
  public final TextView tvTable2;

  @NonNull
  public final TextView tvVoiceName;

  /**
   * Stores already-resolved views without checks. The null checks live in bind, so callers using
   * this constructor directly must pass non-null views themselves.
   */
  public VoiceLibraryMoreBinding(@NonNull LinearLayout root, @NonNull ImageView imgHeader,
      @NonNull ImageView imgNationalFlag, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutNationalFlag, @NonNull LinearLayout layoutRename,
      @NonNull TextView tvNationalFlag, @NonNull TextView tvTable1, @NonNull TextView tvTable2,
      @NonNull TextView tvVoiceName) {
    this.root = root;
    this.imgHeader = imgHeader;
    this.imgNationalFlag = imgNationalFlag;
    this.layoutDelete = layoutDelete;
    this.layoutNationalFlag = layoutNationalFlag;
    this.layoutRename = layoutRename;
    this.tvNationalFlag = tvNationalFlag;
    this.tvTable1 = tvTable1;
    this.tvTable2 = tvTable2;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceLibraryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibraryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_voice_library_more, parent, false);
    // parent is dereferenced without a null check, so attachToParent true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibraryMoreBinding bind(@NonNull View rootView) {
    // Set before every lookup and read only on the failure path, where it identifies the view that
    // was missing.
    int id;
    missingId: {
      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_national_flag;
      ImageView imgNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgNationalFlag == null) {
        break missingId;
      }

      id = AppResources.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = AppResources.id.layout_national_flag;
      LinearLayout layoutNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalFlag == null) {
        break missingId;
      }

      id = AppResources.id.layout_rename;
      LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = AppResources.id.tv_national_flag;
      TextView tvNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalFlag == null) {
        break missingId;
      }

      // tv_table_1 and tv_table_2 are checked as separate required ids; if either one is missing,
      // binding stops.
      id = AppResources.id.tv_table_1;
      TextView tvTable1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_table_2;
      TextView tvTable2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // The root cast runs only once all nine lookups pass, so a missing child is always reported
      // before a wrong root type.
      return new VoiceLibraryMoreBinding((LinearLayout) rootView, imgHeader, imgNationalFlag,
          layoutDelete, layoutNationalFlag, layoutRename, tvNationalFlag, tvTable1, tvTable2,
          tvVoiceName);
    }
    // For example, with all ids present except layout_rename, the first four lookups succeed and
    // id is left at layout_rename. The later text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
