/*
 * Binds the subtitle dialog layout, a LinearLayout root with an ImageView, a RecyclerView and a
 * title TextView, so callers get the three views as fields. Both inflate overloads end in bind,
 * which finds each child in a fixed order inside a labeled block; only a complete set reaches the
 * constructor, and otherwise the first absent id is named in a NullPointerException.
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

public final class SynthesisSubtitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerSubtitle;

  @NonNull
  public final TextView tvTitle;

  public SynthesisSubtitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerSubtitle = recyclerSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynthesisSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynthesisSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload lands here with a null parent and no attach, so the root gets
    // no parent layout params and stays detached.
    View root = inflater.inflate(R.layout.dialog_synthesis_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynthesisSubtitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the exception below.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Reached only once img_close was found; the RecyclerView is only referenced here, with
      // nothing set on it.
      id = R.id.recycler_subtitle;
      RecyclerView recyclerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout's root is not a
      // LinearLayout.
      return new SynthesisSubtitleBinding((LinearLayout) rootView, imgClose, recyclerSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
