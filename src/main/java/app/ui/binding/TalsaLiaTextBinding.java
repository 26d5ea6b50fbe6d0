/*
 * Gives typed access to the layout activity_photo_talk_text. The layout has a text field with a
 * clear icon, an included status bar, a scroll view, two lists, a refresh container, and two text
 * views. inflate builds the tree and hands it to bind. bind finds each child by id in a fixed
 * order and wraps the status bar in a StatusBarBinding. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalsaLiaTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgEditClear;

  @NonNull
  public final StatusBarBinding include;

  /**
   * Same object as rootLayout, because bind casts rootView once for each field.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final RecyclerView recyclerVoice;

  /**
   * Typed as SmartRefreshLayout. In ActivityPointDetailBinding, the same refresh_layout id is
   * bound as a RefreshLayout instead, so code shared between the two screens cannot treat the
   * field as one type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvNumber;

  public TalsaLiaTextBinding(@NonNull LinearLayout rootLayout, @NonNull EditText editText,
      @NonNull ImageView imgEditClear, @NonNull StatusBarBinding include,
      @NonNull LinearLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerScreen, @NonNull RecyclerView recyclerVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvGenerate,
      @NonNull TextView tvNumber) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.imgEditClear = imgEditClear;
    this.include = include;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerScreen = recyclerScreen;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
    this.tvGenerate = tvGenerate;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TalsaLiaTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalsaLiaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree from the layout activity_photo_talk_text without attaching. The root is
    // added to parent by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.activity_photo_talk_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalsaLiaTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, so the text field is checked first. It is the one reported
      // when other children are missing as well.
      id = AppResources.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.id.img_edit_clear;
      ImageView imgEditClear = ViewBindings.findChildViewById(rootView, id);
      if (imgEditClear == null) {
        break missingId;
      }

      // The status bar include is found as a plain View. StatusBarBinding.bind then builds the
      // nested binding from it before the remaining lookups run.
      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // Needs no lookup because main is the root view itself. A root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_screen;
      RecyclerView recyclerScreen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScreen == null) {
        break missingId;
      }

      id = AppResources.id.recycler_voice;
      RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      // If refresh_layout in this layout is not a SmartRefreshLayout, this assignment throws a
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root goes in twice, as rootLayout and as
      // main.
      return new TalsaLiaTextBinding((LinearLayout) rootView, editText, imgEditClear,
          binding_include, main, nestedScrollView, recyclerScreen, recyclerVoice, refreshLayout,
          tvGenerate, tvNumber);
    }
    // id still holds the last id assigned, which is the lookup that returned null. For example, a
    // missing tv_number yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
