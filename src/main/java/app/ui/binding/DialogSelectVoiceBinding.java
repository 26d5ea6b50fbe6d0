package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import i.O_2;
import i.Q_2;
import x1.b_2;
import x1.c_2;

/**
 * Binding for the voice selection dialog: a ListView and a cancel text under a LinearLayout root.
 */
public final class DialogSelectVoiceBinding implements b_2 {
  @O_2
  public final LinearLayout rootLayout;

  @O_2
  public final ListView listView;

  @O_2
  public final TextView tvCancel;

  public DialogSelectVoiceBinding(@O_2 LinearLayout rootLayout, @O_2 ListView listView,
      @O_2 TextView tvCancel) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.tvCancel = tvCancel;
  }

  @Override
  @O_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @O_2
  public static DialogSelectVoiceBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static DialogSelectVoiceBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.layout.dialog_select_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static DialogSelectVoiceBinding bind(@O_2 View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.id.list_view;
      ListView listView = c_2.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = c_2.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws a cast error, not the missing-view
      // exception.
      return new DialogSelectVoiceBinding((LinearLayout) rootView, listView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
