/*
 * Gives typed access to the voice-picker dialog layout, holding its list view and cancel text.
 * inflate creates the tree and hands it to bind. bind requires list_view, then tv_cancel, and
 * throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvCancel;

  public DialogSelectVoiceBinding(@NonNull LinearLayout rootLayout, @NonNull ListView listView,
      @NonNull TextView tvCancel) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout params. Attaching happens by hand
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_select_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The root must be a LinearLayout, or the cast throws
      // a ClassCastException.
      return new DialogSelectVoiceBinding((LinearLayout) rootView, listView, tvCancel);
    }
    // id holds whichever of list_view or tv_cancel was checked last, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
