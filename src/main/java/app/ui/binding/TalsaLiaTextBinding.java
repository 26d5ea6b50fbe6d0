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

import i.O_2;
import i.Q_2;
import x1.b_2;
import x1.c_2;

/**
 * Holds the views of the photo talk text layout, looked up once in bind so callers use fields
 * instead of repeated id searches.
 */
public final class TalsaLiaTextBinding implements b_2 {
  @O_2
  public final LinearLayout rootLayout;

  @O_2
  public final EditText editText;

  @O_2
  public final ImageView imgEditClear;

  @O_2
  public final StatusBarBinding include;

  @O_2
  public final LinearLayout main;

  @O_2
  public final NestedScrollView nestedScrollView;

  @O_2
  public final RecyclerView recyclerScreen;

  @O_2
  public final RecyclerView recyclerVoice;

  @O_2
  public final SmartRefreshLayout refreshLayout;

  @O_2
  public final TextView tvGenerate;

  @O_2
  public final TextView tvNumber;

  /**
   * Arguments are positional and several share a type (two RecyclerViews, two TextViews), so a
   * swapped order still compiles and wires the wrong view.
   */
  public TalsaLiaTextBinding(@O_2 LinearLayout rootLayout, @O_2 EditText editText,
      @O_2 ImageView imgEditClear, @O_2 StatusBarBinding include,
      @O_2 LinearLayout main, @O_2 NestedScrollView nestedScrollView,
      @O_2 RecyclerView recyclerScreen, @O_2 RecyclerView recyclerVoice,
      @O_2 SmartRefreshLayout refreshLayout, @O_2 TextView tvGenerate,
      @O_2 TextView tvNumber) {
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
  @O_2
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @O_2
  public static TalsaLiaTextBinding inflate(@O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O_2
  public static TalsaLiaTextBinding inflate(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets a non-null parent supply layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_photo_talk_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static TalsaLiaTextBinding bind(@O_2 View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Views are checked in this order, so when several are missing only the first one's id is
    // reported.
    missingId: {
      id = AppResources.id.edit_text;
      EditText editText = c_2.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.id.img_edit_clear;
      ImageView imgEditClear = c_2.findChildViewById(rootView, id);
      if (imgEditClear == null) {
        break missingId;
      }

      id = AppResources.id.include;
      View include = c_2.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is found before it is bound, so its own absence is reported under the
      // include id.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      // main is the root itself, not a lookup, so it is always the same object as rootLayout. A
      // root that is not a LinearLayout fails here with a cast error, not the missing-view
      // message.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.nested_scroll_view;
      NestedScrollView nestedScrollView = c_2.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_screen;
      RecyclerView recyclerScreen = c_2.findChildViewById(rootView, id);
      if (recyclerScreen == null) {
        break missingId;
      }

      id = AppResources.id.recycler_voice;
      RecyclerView recyclerVoice = c_2.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = AppResources.id.refresh_layout;
      SmartRefreshLayout refreshLayout = c_2.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_generate;
      TextView tvGenerate = c_2.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = c_2.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new TalsaLiaTextBinding((LinearLayout) rootView, editText, imgEditClear,
          binding_include, main, nestedScrollView, recyclerScreen, recyclerVoice, refreshLayout,
          tvGenerate, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
