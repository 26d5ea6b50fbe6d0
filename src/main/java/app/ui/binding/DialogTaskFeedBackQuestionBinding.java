/*
 * Gives typed access to the views of a feedback question dialog layout: a description input, a
 * close image, an edit container, a question RecyclerView and two text views. inflate inflates the
 * layout and delegates to bind. bind looks up each of the six children by ID and throws naming the
 * first one missing. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class DialogTaskFeedBackQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final RecyclerView recyclerQuestion;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  public DialogTaskFeedBackQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDesc, @NonNull ImageView imgClose, @NonNull LinearLayout layoutEdit,
      @NonNull RecyclerView recyclerQuestion, @NonNull TextView tvNumber,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editDesc = editDesc;
    this.imgClose = imgClose;
    this.layoutEdit = layoutEdit;
    this.recyclerQuestion = recyclerQuestion;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFeedBackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFeedBackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.dialog_task_feed_back_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFeedBackQuestionBinding bind(@NonNull View rootView) {
    int id;
    // There is no include and no nesting here: every lookup sits at one level, and the first null
    // breaks to the throw.
    missingId: {
      id = AppResources.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = AppResources.id.recycler_question;
      RecyclerView recyclerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view message.
      return new DialogTaskFeedBackQuestionBinding((LinearLayout) rootView, editDesc, imgClose,
          layoutEdit, recyclerQuestion, tvNumber, tvSubmit);
    }
    // id holds the last attempted lookup. If only tv_submit is missing, the five earlier lookups
    // pass and the message names the tv_submit resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
