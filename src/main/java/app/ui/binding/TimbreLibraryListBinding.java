/*
 * Holds typed references to the views of the activity_timbre_library_list layout, from its
 * status-bar include to its two RecyclerViews and the refresh layout. inflate builds the tree and
 * hands it to bind, which resolves each required id in a fixed order and stops at the first that
 * is absent. The include is wrapped in its own StatusBarBinding, so callers reach the status bar's
 * views through that nested holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.R;

public final class TimbreLibraryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested holder built from the view with id include, not a raw view.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutScreen;

  /**
   * The same object as rootView: bind assigns it by casting the root rather than by an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final RecyclerView recyclerTimbre;

  @NonNull
  public final RefreshLayout refreshLayout;

  public TimbreLibraryListBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutScreen,
      @NonNull LinearLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerLabel, @NonNull RecyclerView recyclerTimbre,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.include = include;
    this.layoutLanguage = layoutLanguage;
    this.layoutScreen = layoutScreen;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerLabel = recyclerLabel;
    this.recyclerTimbre = recyclerTimbre;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimbreLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimbreLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timbre_library_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimbreLibraryListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in this order: include, layout_language, layout_screen, nested_scroll_view,
    // recycler_label, recycler_timbre, refresh_layout, and id holds the one last tried. For
    // example, if both recycler_label and refresh_layout are absent, the break leaves id at
    // recycler_label and only that name appears in the message.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is handed to StatusBarBinding.bind before the remaining lookups, so that
      // nested bind runs even when a later id turns out to be missing.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout_language;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_screen;
      LinearLayout layoutScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreen == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      RecyclerView recyclerLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabel == null) {
        break missingId;
      }

      id = R.id.recycler_timbre;
      RecyclerView recyclerTimbre = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimbre == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new TimbreLibraryListBinding((LinearLayout) rootView, binding_include, layoutLanguage,
          layoutScreen, main, nestedScrollView, recyclerLabel, recyclerTimbre, refreshLayout);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
