/*
 * Inflates the activity_audio_sts layout and gathers its views, plus a binding for an included
 * status bar, into final fields so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which searches for each required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout because
 * bind casts it, and that same root object fills both rootView and main.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalverex.ai.R;

public final class AudioStsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPlayer;

  /**
   * Holds the binding built from the view with id include, not the raw view, so the status bar's
   * own views are reached through it.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutSubtitle;

  /**
   * Never looked up: bind casts the root itself, so this field and rootView always reference the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTotalTime;

  public AudioStsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDownload,
                         @NonNull ImageView imgHeader, @NonNull ImageView imgPlayer,
                         @NonNull StatusBarBinding include, @NonNull LinearLayout layoutSubtitle,
                         @NonNull LinearLayout main, @NonNull RecyclerView recyclerScreen,
                         @NonNull RecyclerView recyclerVoice,
                         @NonNull SmartRefreshLayout refreshLayout, @NonNull SeekBar seekBar,
                         @NonNull TextView tvGenerate, @NonNull TextView tvLanguage,
                         @NonNull TextView tvNowTime, @NonNull TextView tvTargetText,
                         @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgHeader = imgHeader;
    this.imgPlayer = imgPlayer;
    this.include = include;
    this.layoutSubtitle = layoutSubtitle;
    this.main = main;
    this.recyclerScreen = recyclerScreen;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.tvGenerate = tvGenerate;
    this.tvLanguage = tvLanguage;
    this.tvNowTime = tvNowTime;
    this.tvTargetText = tvTargetText;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioStsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioStsBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even for a true attachToParent; the parent only shapes layout
    // params, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_sts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static AudioStsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failed one; with
    // img_download found and img_header absent, id ends as R.id.img_header.
    missingId: {
      id = R.id.img_download;
      // findChildViewById searches beneath the root, not the root itself, and returns null for an
      // absent id or for a root that is not a ViewGroup.
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // StatusBarBinding.bind runs on the included view before the remaining lookups, so anything
      // it throws surfaces ahead of later missing views.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = R.id.layout_subtitle;
      LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitle == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById never matches the root's own id;
      // a root of another type throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_screen;
      RecyclerView recyclerScreen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScreen == null) {
        break missingId;
      }

      id = R.id.recycler_voice;
      RecyclerView recyclerVoice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoice == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_target_text;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new AudioStsBinding((LinearLayout) rootView, imgDownload, imgHeader, imgPlayer,
              binding_include, layoutSubtitle, main, recyclerScreen, recyclerVoice, refreshLayout,
              seekBar, tvGenerate, tvLanguage, tvNowTime, tvTargetText, tvTotalTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message and throws
    // Resources.NotFoundException if these resources lack that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
