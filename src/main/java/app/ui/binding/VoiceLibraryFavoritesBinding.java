/*
 * Binds the favourite-voices list screen: a LinearLayout root holding an empty-state layout, the
 * RecyclerView of voices and the pull-to-refresh container from the com.donkingliang refresh
 * library. bind requires all three, in that order, so the layout always carries the empty-state
 * view alongside the list, and nothing here decides which one is visible.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.AppResources;

/**
 * Holds the views of fragment_voice_library_favorites, the favourite voices list.
 */
public final class VoiceLibraryFavoritesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Private, so a binding exists only after bind has found all three children non-null.
   */
  private VoiceLibraryFavoritesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNoRecordYet, @NonNull RecyclerView recyclerVoice, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLibraryFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibraryFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent then adds the root to parent, which must not be null in
    // that case.
    View root = inflater.inflate(AppResources.layout.fragment_voice_library_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibraryFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view, e.g. refresh_layout
    // if the first two were found.
    missingId: {
      id = AppResources.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = AppResources.id.recycler_voice;
      RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      // The target type comes from the assignment, so a view under this id that is not this
      // RefreshLayout class fails with a cast error rather than a null.
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root other than a LinearLayout throws
      // ClassCastException.
      return new VoiceLibraryFavoritesBinding((LinearLayout) rootView, layoutNoRecordYet, recyclerVoice, refreshLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
