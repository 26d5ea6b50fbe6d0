/*
 * Holds typed references to the views the speech translation screen layout needs, so callers reach
 * them as fields instead of repeating id lookups. The inflate overloads turn the layout resource
 * into a view tree and hand it to bind. bind finds each required child by id, wraps the included
 * status bar in its own StatusBarBinding, and builds the instance only when every lookup succeeds.
 * If any id is absent, bind throws before an object exists, so every field of a constructed
 * binding is non-null. The root view is exposed both as rootView and as main, and both refer to
 * the same LinearLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalverex.ai.AppResources;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout;
 * getRoot here narrows the return type to LinearLayout.
 */
public final class ActivitySpeechTranslationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgSelectTimbreHeader;

  @NonNull
  public final ImageView imgSourceNational;

  @NonNull
  public final ImageView imgTargetNational;

  /**
   * Binding for the included status bar layout, built by StatusBarBinding.bind from the view with
   * id include, so that layout's children are reached through this object rather than as fields
   * here.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutConfig;

  @NonNull
  public final RelativeLayout layoutConfigOpen;

  @NonNull
  public final LinearLayout layoutGenerate;

  @NonNull
  public final LinearLayout layoutSeekBar;

  @NonNull
  public final LinearLayout layoutSourceLanguage;

  @NonNull
  public final LinearLayout layoutTargetLanguage;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final RecyclerView recyclerVoice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvConfigEmotion;

  @NonNull
  public final TextView tvConfigTriple;

  @NonNull
  public final TextView tvConfigVolume;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvSelectTimbreName;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvTargetLanguage;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUsagePoints;

  /**
   * Stores each view as given without any checks; bind is the path that makes sure the views
   * exist, so code calling this constructor directly must pass matching non-null views itself.
   */
  public ActivitySpeechTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView imgHeader, @NonNull ImageView imgPlayer,
      @NonNull ImageView imgSelectTimbreHeader, @NonNull ImageView imgSourceNational,
      @NonNull ImageView imgTargetNational, @NonNull StatusBarBinding include,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutConfig,
      @NonNull RelativeLayout layoutConfigOpen, @NonNull LinearLayout layoutGenerate,
      @NonNull LinearLayout layoutSeekBar, @NonNull LinearLayout layoutSourceLanguage,
      @NonNull LinearLayout layoutTargetLanguage, @NonNull LinearLayout main,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerScreen, @NonNull RecyclerView recyclerVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SeekBar seekBar,
      @NonNull TextView tvConfigEmotion, @NonNull TextView tvConfigTriple,
      @NonNull TextView tvConfigVolume, @NonNull TextView tvGenerate, @NonNull TextView tvMore,
      @NonNull TextView tvNowTime, @NonNull TextView tvSelectTimbreName,
      @NonNull TextView tvSourceLanguage, @NonNull TextView tvTargetLanguage,
      @NonNull TextView tvTotalTime, @NonNull TextView tvUsagePoints) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgHeader = imgHeader;
    this.imgPlayer = imgPlayer;
    this.imgSelectTimbreHeader = imgSelectTimbreHeader;
    this.imgSourceNational = imgSourceNational;
    this.imgTargetNational = imgTargetNational;
    this.include = include;
    this.layout = layout;
    this.layoutConfig = layoutConfig;
    this.layoutConfigOpen = layoutConfigOpen;
    this.layoutGenerate = layoutGenerate;
    this.layoutSeekBar = layoutSeekBar;
    this.layoutSourceLanguage = layoutSourceLanguage;
    this.layoutTargetLanguage = layoutTargetLanguage;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerScreen = recyclerScreen;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.tvConfigEmotion = tvConfigEmotion;
    this.tvConfigTriple = tvConfigTriple;
    this.tvConfigVolume = tvConfigVolume;
    this.tvGenerate = tvGenerate;
    this.tvMore = tvMore;
    this.tvNowTime = tvNowTime;
    this.tvSelectTimbreName = tvSelectTimbreName;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvTargetLanguage = tvTargetLanguage;
    this.tvTotalTime = tvTotalTime;
    this.tvUsagePoints = tvUsagePoints;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to the view hierarchy.
   */
  @NonNull
  public static ActivitySpeechTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent set to true needs a non-null parent, because
   * parent.addView is then called on it.
   */
  @NonNull
  public static ActivitySpeechTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own root rather than the
    // parent; a given parent still lets the inflater build layout parameters of the matching type
    // for that root.
    View root = inflater.inflate(AppResources.layout.activity_speech_translation, parent, false);
    // Attaching is done here, after inflation, so root still refers to the inflated view that bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required view beneath rootView and builds the binding; throws NullPointerException
   * naming the first absent id, in the order the lookups appear below.
   */
  @NonNull
  public static ActivitySpeechTranslationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block knows which view is missing; a full success returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Each step assigns id before searching so that a break reports the right name; reordering
      // the lookups changes which id is reported when several are absent.
      id = AppResources.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = AppResources.id.img_select_timbre_header;
      ImageView imgSelectTimbreHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectTimbreHeader == null) {
        break missingId;
      }

      id = AppResources.id.img_source_national;
      ImageView imgSourceNational = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceNational == null) {
        break missingId;
      }

      id = AppResources.id.img_target_national;
      ImageView imgTargetNational = ViewBindings.findChildViewById(rootView, id);
      if (imgTargetNational == null) {
        break missingId;
      }

      id = AppResources.id.include;
      // Looked up as a plain View because the included layout is represented by its own binding
      // class rather than by a widget type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wraps the included view so its children are reached through StatusBarBinding; this runs
      // only after the include view itself was found.
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.id.layout_config;
      LinearLayout layoutConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfig == null) {
        break missingId;
      }

      id = AppResources.id.layout_config_open;
      RelativeLayout layoutConfigOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigOpen == null) {
        break missingId;
      }

      id = AppResources.id.layout_generate;
      LinearLayout layoutGenerate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerate == null) {
        break missingId;
      }

      id = AppResources.id.layout_seek_bar;
      LinearLayout layoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      id = AppResources.id.layout_source_language;
      LinearLayout layoutSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSourceLanguage == null) {
        break missingId;
      }

      id = AppResources.id.layout_target_language;
      LinearLayout layoutTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetLanguage == null) {
        break missingId;
      }

      // The main view is the root itself, so it is taken by a cast rather than by an id lookup
      // beneath rootView; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_config_emotion;
      TextView tvConfigEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigEmotion == null) {
        break missingId;
      }

      id = AppResources.id.tv_config_triple;
      TextView tvConfigTriple = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTriple == null) {
        break missingId;
      }

      id = AppResources.id.tv_config_volume;
      TextView tvConfigVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigVolume == null) {
        break missingId;
      }

      id = AppResources.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = AppResources.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = AppResources.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_select_timbre_name;
      TextView tvSelectTimbreName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimbreName == null) {
        break missingId;
      }

      id = AppResources.id.tv_source_language;
      TextView tvSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_target_language;
      TextView tvTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLanguage == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_usage_points;
      TextView tvUsagePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePoints == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; main is passed twice, once as rootView and once
      // as the main field, so both fields refer to the same view.
      return new ActivitySpeechTranslationBinding(main, appBar, imgHeader,
          imgPlayer, imgSelectTimbreHeader, imgSourceNational, imgTargetNational, binding_include,
          layout, layoutConfig, layoutConfigOpen, layoutGenerate, layoutSeekBar,
          layoutSourceLanguage, layoutTargetLanguage, main, nestedScrollView, recyclerScreen,
          recyclerVoice, refreshLayout, seekBar, tvConfigEmotion, tvConfigTriple, tvConfigVolume,
          tvGenerate, tvMore, tvNowTime, tvSelectTimbreName, tvSourceLanguage, tvTargetLanguage,
          tvTotalTime, tvUsagePoints);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, since the binding's fields are all
    // declared non-null and cannot be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
