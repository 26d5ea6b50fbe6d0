/*
 * Holds typed references to the inner RecyclerView and two text views of the
 * item_timbre_library_screen_outside layout. inflate builds the tree and passes it to bind. bind
 * finds the three views by id under the root and constructs the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class TimbreLibraryScreenItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerWithin;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  public TimbreLibraryScreenItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerWithin, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerWithin = recyclerWithin;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimbreLibraryScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLibraryScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_timbre_library_screen_outside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLibraryScreenItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves the failing id in it. For example, if
    // recycler_within is found but tv_number is not, tv_title is never searched and tv_number is
    // reported.
    missingId: {
      id = R.id.recycler_within;
      RecyclerView recyclerWithin = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithin == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TimbreLibraryScreenItemBinding((LinearLayout) rootView, recyclerWithin, tvNumber,
          tvTitle);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
