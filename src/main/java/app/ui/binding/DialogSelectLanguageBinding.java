/*
 * Gives typed access to the language-picker dialog layout. inflate builds the tree and passes it
 * to bind. bind looks up the close icon, the language list and the title in that order and returns
 * them in a holder. It throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerLanguage;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectLanguageBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgClose, @NonNull RecyclerView recyclerLanguage,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.imgClose = imgClose;
    this.recyclerLanguage = recyclerLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since inflation never attaches. When attachToParent
    // is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first is
      // reported. The order is img_close, then recycler_language, then tv_title.
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.recycler_language;
      RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even though all
      // three children were found.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, imgClose, recyclerLanguage,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
