/*
 * Gives typed access to the views of the activity_dubbing_character layout, so callers look each
 * one up only once. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id in a fixed order and wraps the included status bar subtree in its own
 * binding. If any id is absent, it throws a NullPointerException that names the first one.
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

import com.jalverex.ai.R;

public final class ActivityDubbingCharacterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding for the included subtree, not the raw view, so callers reach that subtree's
   * children through this object's own fields.
   */
  @NonNull
  public final DubbingStatusBarBinding include;

  @NonNull
  public final LinearLayout layoutAdd;

  /**
   * Always the same object as rootView, because bind takes both from the single root it receives.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerCharacter;

  public ActivityDubbingCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull DubbingStatusBarBinding include, @NonNull LinearLayout layoutAdd,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerCharacter) {
    this.rootView = rootView;
    this.include = include;
    this.layoutAdd = layoutAdd;
    this.main = main;
    this.recyclerCharacter = recyclerCharacter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubbingCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, while attaching is left to
    // the addView below. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dubbing_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubbingCharacterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      DubbingStatusBarBinding binding_include = DubbingStatusBarBinding.bind(include);

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // This cast comes before the recycler lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when recycler_character is missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_character;
      RecyclerView recyclerCharacter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCharacter == null) {
        break missingId;
      }

      return new ActivityDubbingCharacterBinding((LinearLayout) rootView, binding_include, layoutAdd,
          main, recyclerCharacter);
    }
    // Reached only through a break. For example, a layout that has include but lacks layout_add
    // reports layout_add, because include was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
