/*
 * Gives typed access to the views of the speech synthesis screen layout: an app bar, a text input,
 * image views, configuration and generate containers, three RecyclerViews, a nested scroll view, a
 * refresh layout and several text views. inflate inflates the layout and hands the root to bind.
 * bind looks up every required child by ID in a fixed order, binds the included status bar as a
 * StatusBarBinding, and throws on the first one missing. The fields are final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivitySpeechSynthesisBinding implements ViewBinding {
  /**
   * Root of the inflated tree returned by getRoot; bind passes the same object as main.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgEditClear;

  @NonNull
  public final ImageView imgNational;

  @NonNull
  public final ImageView imgSelectTimbreHeader;

  /**
   * Nested binding for the included status bar, so its children are reached through this object
   * rather than looked up here.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutConfig;

  /**
   * Typed as RelativeLayout, unlike the other layout containers; the lookup result is cast to this
   * type, so the XML element must match or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutConfigOpen;

  @NonNull
  public final LinearLayout layoutGenerate;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three RecyclerViews are only found by bind, which sets nothing on them; adapters and any
   * other setup are left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerExample;

  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final RecyclerView recyclerVoice;

  /**
   * Container from the SmartRefreshLayout library; like the other fields it must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvConfigEmotion;

  @NonNull
  public final TextView tvConfigTriple;

  @NonNull
  public final TextView tvConfigVolume;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelectTimbreName;

  @NonNull
  public final TextView tvUsagePoints;

  /**
   * Stores the views without checking them; bind is the path that guarantees each argument was
   * actually found.
   */
  public ActivitySpeechSynthesisBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText editText, @NonNull ImageView imgEditClear,
      @NonNull ImageView imgNational, @NonNull ImageView imgSelectTimbreHeader,
      @NonNull StatusBarBinding include, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutConfig, @NonNull RelativeLayout layoutConfigOpen,
      @NonNull LinearLayout layoutGenerate, @NonNull LinearLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerExample,
      @NonNull RecyclerView recyclerScreen, @NonNull RecyclerView recyclerVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvConfigEmotion,
      @NonNull TextView tvConfigTriple, @NonNull TextView tvConfigVolume,
      @NonNull TextView tvGenerate, @NonNull TextView tvLanguage, @NonNull TextView tvMore,
      @NonNull TextView tvNumber, @NonNull TextView tvSelectTimbreName,
      @NonNull TextView tvUsagePoints) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.imgEditClear = imgEditClear;
    this.imgNational = imgNational;
    this.imgSelectTimbreHeader = imgSelectTimbreHeader;
    this.include = include;
    this.layout = layout;
    this.layoutConfig = layoutConfig;
    this.layoutConfigOpen = layoutConfigOpen;
    this.layoutGenerate = layoutGenerate;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerExample = recyclerExample;
    this.recyclerScreen = recyclerScreen;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
    this.tvConfigEmotion = tvConfigEmotion;
    this.tvConfigTriple = tvConfigTriple;
    this.tvConfigVolume = tvConfigVolume;
    this.tvGenerate = tvGenerate;
    this.tvLanguage = tvLanguage;
    this.tvMore = tvMore;
    this.tvNumber = tvNumber;
    this.tvSelectTimbreName = tvSelectTimbreName;
    this.tvUsagePoints = tvUsagePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, so a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.activity_speech_synthesis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechSynthesisBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the shared throw at the end can name whichever view was
    // missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first gap wins: if both app_bar and tv_more are
      // absent, the message names app_bar.
      id = AppResources.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each step has the same shape: set id, look up, break on null. Adding a view means adding
      // one such step plus a matching constructor argument and field.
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

      id = AppResources.id.img_national;
      ImageView imgNational = ViewBindings.findChildViewById(rootView, id);
      if (imgNational == null) {
        break missingId;
      }

      id = AppResources.id.img_select_timbre_header;
      ImageView imgSelectTimbreHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectTimbreHeader == null) {
        break missingId;
      }

      id = AppResources.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      // A missing include skips every later lookup and falls straight to the throw with id still
      // equal to the include ID.
      if (include != null) {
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

        // Taken from the root instead of by ID. This cast leaves id unchanged, and a root that is
        // not a LinearLayout throws ClassCastException here before the remaining lookups run.
        LinearLayout main = (LinearLayout) rootView;

        id = AppResources.id.nested_scroll_view;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollView == null) {
          break missingId;
        }

        id = AppResources.id.recycler_example;
        RecyclerView recyclerExample = ViewBindings.findChildViewById(rootView, id);
        if (recyclerExample == null) {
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

        id = AppResources.id.tv_language;
        TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguage == null) {
          break missingId;
        }

        id = AppResources.id.tv_more;
        TextView tvMore = ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
          break missingId;
        }

        id = AppResources.id.tv_number;
        TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvNumber == null) {
          break missingId;
        }

        id = AppResources.id.tv_select_timbre_name;
        TextView tvSelectTimbreName = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectTimbreName == null) {
          break missingId;
        }

        // Last required child; the constructor runs only after it is found, so no partially bound
        // object is ever created.
        id = AppResources.id.tv_usage_points;
        TextView tvUsagePoints = ViewBindings.findChildViewById(rootView, id);
        if (tvUsagePoints == null) {
          break missingId;
        }

        // The root is cast again for the rootView argument, making rootView and main the same
        // object.
        return new ActivitySpeechSynthesisBinding((LinearLayout) rootView, appBar, editText,
            imgEditClear, imgNational, imgSelectTimbreHeader, binding_include, layout, layoutConfig,
            layoutConfigOpen, layoutGenerate, main, nestedScrollView, recyclerExample, recyclerScreen,
            recyclerVoice, refreshLayout, tvConfigEmotion, tvConfigTriple, tvConfigVolume,
            tvGenerate, tvLanguage, tvMore, tvNumber, tvSelectTimbreName, tvUsagePoints);
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. a missing
    // tv_number yields a name ending in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so nothing forces callers of inflate or bind to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
