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

import i.O_2;
import i.Q_2;
import x1.b_2;
import x1.c_2;

/**
 * Binding for the point detail screen. include is wrapped as its own StatusBarBinding rather than
 * kept as a plain view.
 */
public final class ActivityPointDetailBinding implements b_2 {
  @O_2
  public final LinearLayout rootLayout;

  @O_2
  public final StatusBarBinding include;

  @O_2
  public final LinearLayout layoutNoRecordYet;

  @O_2
  public final LinearLayout layoutRules;

  @O_2
  public final LinearLayout main;

  @O_2
  public final NestedScrollView nestedScrollView;

  @O_2
  public final RecyclerView recyclerPoint;

  @O_2
  public final RefreshLayout refreshLayout;

  @O_2
  public final TextView tvPoints;

  /**
   * Arguments are positional and four are LinearLayouts (root, layoutNoRecordYet, layoutRules,
   * main), so a swapped order compiles and binds the wrong layout.
   */
  public ActivityPointDetailBinding(@O_2 LinearLayout rootLayout,
      @O_2 StatusBarBinding include, @O_2 LinearLayout layoutNoRecordYet,
      @O_2 LinearLayout layoutRules, @O_2 LinearLayout main,
      @O_2 NestedScrollView nestedScrollView, @O_2 RecyclerView recyclerPoint,
      @O_2 RefreshLayout refreshLayout, @O_2 TextView tvPoints) {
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
  @O_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @O_2
  public static ActivityPointDetailBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static ActivityPointDetailBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(AppResources.layout.activity_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ActivityPointDetailBinding bind(@O_2 View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.id.include;
      View include = c_2.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // include is null-checked before StatusBarBinding.bind, so a missing include is reported
      // under its own id.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = c_2.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = AppResources.id.layout_rules;
      LinearLayout layoutRules = c_2.findChildViewById(rootView, id);
      if (layoutRules == null) {
        break missingId;
      }

      // main is the root cast, not a lookup. It is always the same object as rootLayout, and a
      // non-LinearLayout root fails here with a cast error.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.nested_scroll_view;
      NestedScrollView nestedScrollView = c_2.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_point;
      RecyclerView recyclerPoint = c_2.findChildViewById(rootView, id);
      if (recyclerPoint == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      RefreshLayout refreshLayout = c_2.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_points;
      TextView tvPoints = c_2.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ActivityPointDetailBinding((LinearLayout) rootView, binding_include,
          layoutNoRecordYet, layoutRules, main, nestedScrollView, recyclerPoint, refreshLayout,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
