/*
 * Binds fragment_voice_library_cloned, which holds a RefreshLayout, a NestedScrollView, a voice
 * RecyclerView, and LinearLayout groups for data, an empty state and a clone prompt. inflate
 * builds the tree and calls bind. bind looks up seven children by ID in a fixed order and
 * constructs the binding only when all are present. A missing view ends bind with an exception
 * that names its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.AppResources;

public final class VoiceLibraryClonedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutGoClone;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGoClone;

  public VoiceLibraryClonedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutGoClone,
      @NonNull LinearLayout layoutNoRecordYet, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerVoice, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView tvGoClone) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutGoClone = layoutGoClone;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.nestedScrollView = nestedScrollView;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
    this.tvGoClone = tvGoClone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLibraryClonedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibraryClonedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view to parent on request, so bind always works on the
    // fragment layout's own root.
    View root = inflater.inflate(AppResources.layout.fragment_voice_library_cloned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibraryClonedBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw, with id still holding the ID just
    // searched. If recycler_voice and tv_go_clone are both absent, the message names
    // recycler_voice.
    missingId: {
      id = AppResources.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = AppResources.id.layout_go_clone;
      LinearLayout layoutGoClone = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoClone == null) {
        break missingId;
      }

      id = AppResources.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = AppResources.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_voice;
      RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      // findChildViewById is generic, so the cast to RefreshLayout happens at this assignment. A
      // view carrying this ID but of another class fails here with ClassCastException instead of
      // reaching the null check.
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_go_clone;
      TextView tvGoClone = ViewBindings.findChildViewById(rootView, id);
      if (tvGoClone == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a non-LinearLayout root raises
      // ClassCastException only after every child was found.
      return new VoiceLibraryClonedBinding((LinearLayout) rootView, layoutData, layoutGoClone,
          layoutNoRecordYet, nestedScrollView, recyclerVoice, refreshLayout, tvGoClone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
