package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;

import i.O_2;
import i.Q_2;
import x1.b_2;
import x1.c_2;

/**
 * Binding for the language selection dialog. bind returns an instance only when all three views
 * are found.
 */
public final class DialogSelectLanguageBinding implements b_2 {
  @O_2
  public final LinearLayout rootLayout;

  @O_2
  public final ImageView imgClose;

  @O_2
  public final RecyclerView recyclerLanguage;

  @O_2
  public final TextView tvTitle;

  public DialogSelectLanguageBinding(@O_2 LinearLayout rootLayout,
      @O_2 ImageView imgClose, @O_2 RecyclerView recyclerLanguage,
      @O_2 TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.imgClose = imgClose;
    this.recyclerLanguage = recyclerLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @O_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @O_2
  public static DialogSelectLanguageBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static DialogSelectLanguageBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static DialogSelectLanguageBinding bind(@O_2 View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.id.img_close;
      ImageView imgClose = c_2.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.recycler_language;
      RecyclerView recyclerLanguage = c_2.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = c_2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws a cast error
      // instead of the missing-view exception.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, imgClose, recyclerLanguage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
