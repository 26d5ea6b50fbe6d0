/*
 * Holds typed references to the back image, voice RecyclerView and three text views of the
 * dialog_dubbing_character_config layout. inflate creates the tree and delegates to bind, which
 * looks up each view by id under the root and passes them to the constructor. A missing view makes
 * bind throw a NullPointerException naming it, so no partly filled instance is ever returned.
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

import com.jalverex.ai.R;

public final class DubbingCharacterConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCharacterName;

  @NonNull
  public final TextView tvTitle;

  public DubbingCharacterConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerVoice,
      @NonNull TextView tvApply, @NonNull TextView tvCharacterName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerVoice = recyclerVoice;
    this.tvApply = tvApply;
    this.tvCharacterName = tvCharacterName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubbingCharacterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubbingCharacterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dubbing_character_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubbingCharacterConfigBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: img_back, recycler_voice, tv_apply, tv_character_name,
    // tv_title. Because id is set before each one, if both tv_apply and tv_title are missing, the
    // break happens at tv_apply and only tv_apply is named in the exception.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_voice;
      RecyclerView recyclerVoice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_character_name;
      TextView tvCharacterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This binding has no main field, so the root appears only once, cast to LinearLayout. A
      // root of another type throws a ClassCastException here, after all five lookups have
      // succeeded.
      return new DubbingCharacterConfigBinding((LinearLayout) rootView, imgBack, recyclerVoice,
          tvApply, tvCharacterName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
