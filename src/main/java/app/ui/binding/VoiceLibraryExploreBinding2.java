/*
 * Binds fragment_voice_library_explore: a Banner, a NestedScrollView, three RecyclerViews and two
 * TextViews under a LinearLayout root. inflate turns the layout into views and hands the root to
 * bind. bind finds seven children by ID one after another and builds the binding only if none is
 * missing. The first missing child stops bind with an exception naming its ID, so later IDs are
 * not checked.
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

import com.jalverex.ai.AppResources;
import com.youth.banner.Banner;

public final class VoiceLibraryExploreBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerNewArrivals;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final RecyclerView recyclerUseCase;

  @NonNull
  public final TextView tvFeaturedAll;

  @NonNull
  public final TextView tvNewArrivalsAll;

  public VoiceLibraryExploreBinding2(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerNewArrivals,
      @NonNull RecyclerView recyclerRecommend, @NonNull RecyclerView recyclerUseCase,
      @NonNull TextView tvFeaturedAll, @NonNull TextView tvNewArrivalsAll) {
    this.rootView = rootView;
    this.banner = banner;
    this.nestedScrollView = nestedScrollView;
    this.recyclerNewArrivals = recyclerNewArrivals;
    this.recyclerRecommend = recyclerRecommend;
    this.recyclerUseCase = recyclerUseCase;
    this.tvFeaturedAll = tvFeaturedAll;
    this.tvNewArrivalsAll = tvNewArrivalsAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLibraryExploreBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without parent layout
    // params and left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLibraryExploreBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the addView below does, so the returned view is the layout root
    // that bind expects.
    View root = inflater.inflate(AppResources.layout.fragment_voice_library_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLibraryExploreBinding2 bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the throw after the block can name the one that failed.
    // If recycler_recommend and tv_featured_all are both missing, only recycler_recommend is
    // named.
    missingId: {
      id = AppResources.id.banner;
      // findChildViewById is generic, so the cast to Banner happens at this assignment. A view
      // with the banner ID but another class throws ClassCastException here rather than yielding
      // null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = AppResources.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_new_arrivals;
      RecyclerView recyclerNewArrivals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewArrivals == null) {
        break missingId;
      }

      id = AppResources.id.recycler_recommend;
      RecyclerView recyclerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      id = AppResources.id.recycler_use_case;
      RecyclerView recyclerUseCase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUseCase == null) {
        break missingId;
      }

      id = AppResources.id.tv_featured_all;
      TextView tvFeaturedAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_new_arrivals_all;
      TextView tvNewArrivalsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalsAll == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind also requires the passed view to be a
      // LinearLayout.
      return new VoiceLibraryExploreBinding2((LinearLayout) rootView, banner, nestedScrollView,
          recyclerNewArrivals, recyclerRecommend, recyclerUseCase, tvFeaturedAll, tvNewArrivalsAll);
    }
    // getResourceName expands the numeric ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
