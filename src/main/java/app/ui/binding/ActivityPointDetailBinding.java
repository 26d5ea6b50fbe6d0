/*
 * Gives typed access to the views of the point-detail layout, so callers avoid repeated id
 * lookups. The inflate overloads build the view tree and pass it to bind. bind finds each required
 * child by id, wraps the included status bar in its own binding, and builds the holder. If any
 * required view is absent, bind throws a NullPointerException that names it. Every field is final
 * and set once in the constructor, so a binding always refers to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.refresh.RefreshLayout;
import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view of the layout, plus the outer LinearLayout returned by
 * getRoot.
 */
public final class ActivityPointDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final LinearLayout layoutRules;

  /**
   * Holds the same object as rootLayout, because bind casts rootView once for each of them. A
   * change made through either field affects the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerPoint;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPoints;

  public ActivityPointDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull StatusBarBinding include, @NonNull LinearLayout layoutNoRecordYet,
      @NonNull LinearLayout layoutRules, @NonNull LinearLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerPoint,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvPoints) {
    this.rootLayout = rootLayout;
    this.include = include;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.layoutRules = layoutRules;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerPoint = recyclerPoint;
    this.refreshLayout = refreshLayout;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a stand-alone tree. With no parent, the root gets no layout params from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a parent only supplies layout params here.
    // Attaching, when asked for, is done by hand below. When attachToParent is true, parent must
    // be non-null or the addView call throws.
    View root = inflater.inflate(AppResources.layout.activity_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree, so an inflate call that returns always holds every required view.
    return bind(root);
  }

  @NonNull
  public static ActivityPointDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The included status bar is looked up as a plain View. StatusBarBinding.bind then builds
      // the nested binding from it.
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = AppResources.id.layout_rules;
      LinearLayout layoutRules = ViewBindings.findChildViewById(rootView, id);
      if (layoutRules == null) {
        break missingId;
      }

      // Needs no lookup because main is the root view itself, cast to LinearLayout. A root of any
      // other type fails here with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_point;
      RecyclerView recyclerPoint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoint == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Reached only when all seven lookups above succeeded. The root is passed twice, once as
      // rootLayout and once as main.
      return new ActivityPointDetailBinding((LinearLayout) rootView, binding_include,
          layoutNoRecordYet, layoutRules, main, nestedScrollView, recyclerPoint, refreshLayout,
          tvPoints);
    }
    // id still holds the value set just before the failed lookup. For example, if only tv_points
    // is missing, id equals AppResources.id.tv_points and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
