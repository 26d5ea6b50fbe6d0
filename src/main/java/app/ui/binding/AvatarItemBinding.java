/*
 * Inflates or adopts the item_avatar layout and keeps typed references to its LinearLayout root
 * and its MyJzvdStd video child. Both inflate overloads end in bind, which looks up the child by
 * id and either builds the holder or throws a NullPointerException naming the id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.view.MyJzvdStd;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyJzvdStd videoView;

  public AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull MyJzvdStd videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive layout params from it without
    // adding the view. Attaching is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.video_view;
      MyJzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout, otherwise a ClassCastException
      // is thrown instead.
      return new AvatarItemBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
