package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalverex.ai.AppResources;

import i.O_2;
import i.Q_2;
import x1.b_2;
import x1.c_2;

/**
 * Binding for one example TTS item. The root and a single title are the only views it holds.
 */
public final class ItemExampleTtsBinding implements b_2 {
  @O_2
  public final LinearLayout rootLayout;

  @O_2
  public final TextView tvTitle;

  public ItemExampleTtsBinding(@O_2 LinearLayout rootLayout, @O_2 TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @O_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @O_2
  public static ItemExampleTtsBinding inflate(@O_2 LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its layout attributes. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @O_2
  public static ItemExampleTtsBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_example_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static ItemExampleTtsBinding bind(@O_2 View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.id.tv_title;
      TextView tvTitle = c_2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExampleTtsBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
