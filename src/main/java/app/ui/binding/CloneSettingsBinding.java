/*
 * Holds typed references to every view of the activity_clone_settings layout, including a nested
 * StatusBarBinding, a RecyclerView, a SeekBar and a pager2banner Banner. The two inflate overloads
 * create the tree and pass its root to bind. bind looks up each required child in a fixed order
 * and casts it to its field type, then hands all of them to the constructor. If any lookup comes
 * back empty, bind stops at once and throws a NullPointerException that names the missing id. As a
 * result, every field of a built instance refers to a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.to.aboomy.pager2banner.Banner;
import com.jalverex.ai.R;

public final class CloneSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editVoiceName;

  @NonNull
  public final ImageView imgNational;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutMale;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvStartCloning;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final Banner viewPager;

  public CloneSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editVoiceName, @NonNull ImageView imgNational,
      @NonNull ImageView imgPlayer, @NonNull StatusBarBinding include,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutFemale,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutMale,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerLabel,
      @NonNull SeekBar seekBar, @NonNull TextView tvFemale, @NonNull TextView tvLanguage,
      @NonNull TextView tvMale, @NonNull TextView tvNowTime,
      @NonNull TextView tvStartCloning, @NonNull TextView tvTotalTime,
      @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.editVoiceName = editVoiceName;
    this.imgNational = imgNational;
    this.imgPlayer = imgPlayer;
    this.include = include;
    this.layout = layout;
    this.layoutFemale = layoutFemale;
    this.layoutLanguage = layoutLanguage;
    this.layoutMale = layoutMale;
    this.main = main;
    this.recyclerLabel = recyclerLabel;
    this.seekBar = seekBar;
    this.tvFemale = tvFemale;
    this.tvLanguage = tvLanguage;
    this.tvMale = tvMale;
    this.tvNowTime = tvNowTime;
    this.tvStartCloning = tvStartCloning;
    this.tvTotalTime = tvTotalTime;
    this.viewPager = viewPager;
  }

  /**
   * This returns the same object that is stored in both rootView and main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so the parent only supplies layout
    // parameters; attaching is a separate addView call. Passing attachToParent true with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_clone_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloneSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the break leaves it holding the first view that
    // could not be found. For example, if seek_bar is absent but every view before it was found,
    // id ends as R.id.seek_bar and the lookups from tv_female onward never run.
    missingId: {
      id = R.id.edit_voice_name;
      EditText editVoiceName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editVoiceName == null) {
        break missingId;
      }

      id = R.id.img_national;
      ImageView imgNational = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNational == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found. Checks on the views inside it
      // happen in StatusBarBinding.bind, before the remaining lookups.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout;
      // This layout is a child found through R.id.layout, which makes it a different object from
      // main, the root itself.
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_female;
      LinearLayout layoutFemale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.layout_language;
      LinearLayout layoutLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layout_male;
      LinearLayout layoutMale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      // main is not looked up but taken from the root. If the root is not a LinearLayout, this
      // cast fails with a ClassCastException before any later lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_label;
      // Each cast assumes the view carrying the id has that type. A view of another type with the
      // same id raises a ClassCastException instead of the missing-view NullPointerException.
      RecyclerView recyclerLabel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabel == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_start_cloning;
      TextView tvStartCloning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartCloning == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager2banner Banner is found and cast the same way as the platform views; only its
      // class comes from that library.
      Banner viewPager = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and also passed as main, so both fields
      // point to one object.
      return new CloneSettingsBinding((LinearLayout) rootView, editVoiceName, imgNational,
          imgPlayer, binding_include, layout, layoutFemale, layoutLanguage, layoutMale, main,
          recyclerLabel, seekBar, tvFemale, tvLanguage, tvMale, tvNowTime, tvStartCloning,
          tvTotalTime, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
