/*
 * Holds typed references to the views of the activity_feed_back layout: two edit fields, two
 * RecyclerViews, three text views and the included status bar. inflate creates that layout and
 * passes its root to bind. bind finds each required child by ID in a fixed order, wraps the
 * include in a StatusBarBinding, and builds the instance once all are present; the first absent
 * view ends the lookup with an exception that names it. All fields are final and set only by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final StatusBarBinding include;

  /**
   * Same object as rootView, filled in bind by a cast of the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final RecyclerView recyclerQuestion;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPictureNumber;

  @NonNull
  public final TextView tvSubmit;

  public FeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText editContact,
      @NonNull EditText editDesc, @NonNull StatusBarBinding include,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerPicture,
      @NonNull RecyclerView recyclerQuestion, @NonNull TextView tvNumber,
      @NonNull TextView tvPictureNumber, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editContact = editContact;
    this.editDesc = editDesc;
    this.include = include;
    this.main = main;
    this.recyclerPicture = recyclerPicture;
    this.recyclerQuestion = recyclerQuestion;
    this.tvNumber = tvNumber;
    this.tvPictureNumber = tvPictureNumber;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root that bind expects rather
    // than the parent; attaching, when asked, is done by addView right after.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the ID that returned null;
    // for example, if recycler_picture is absent the block never reaches recycler_question and the
    // message names recycler_picture.
    int id;
    missingId: {
      id = R.id.edit_contact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A view missing inside the included layout makes StatusBarBinding.bind fail, not this
      // block.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // This is the root itself, not a child, so it is cast rather than looked up; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_picture;
      RecyclerView recyclerPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPicture == null) {
        break missingId;
      }

      id = R.id.recycler_question;
      RecyclerView recyclerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_picture_number;
      TextView tvPictureNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new FeedbackBinding((LinearLayout) rootView, editContact, editDesc, binding_include,
          main, recyclerPicture, recyclerQuestion, tvNumber, tvPictureNumber, tvSubmit);
    }
    // Only reached via break; the resource name in package:type/entry form makes the failing view
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
