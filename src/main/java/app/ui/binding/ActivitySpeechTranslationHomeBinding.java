/*
 * Binds the speech translation home layout. inflate turns the layout resource into views, and bind
 * looks up the status bar include, three LinearLayout sections, the history RecyclerView and a
 * TextView by id, failing on the first one absent. A successful bind yields an object whose fields
 * are all non-null, with rootView and main pointing at the same root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;

public final class ActivitySpeechTranslationHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included status bar layout in its own StatusBarBinding rather than exposing the raw
   * included view.
   */
  @NonNull
  public final StatusBarBinding include;

  @NonNull
  public final LinearLayout layoutNoRecordYet;

  @NonNull
  public final LinearLayout layoutRecordAudio;

  @NonNull
  public final LinearLayout layoutUploadAudio;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView tvMore;

  /**
   * Stores the views as given; bind is the path that checks they exist, so direct callers must
   * supply matching non-null views.
   */
  public ActivitySpeechTranslationHomeBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarBinding include, @NonNull LinearLayout layoutNoRecordYet,
      @NonNull LinearLayout layoutRecordAudio, @NonNull LinearLayout layoutUploadAudio,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerHistory,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.include = include;
    this.layoutNoRecordYet = layoutNoRecordYet;
    this.layoutRecordAudio = layoutRecordAudio;
    this.layoutUploadAudio = layoutUploadAudio;
    this.main = main;
    this.recyclerHistory = recyclerHistory;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechTranslationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechTranslationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns this layout's root; a given parent still
    // decides the type of layout parameters, and attaching happens below.
    View root = inflater.inflate(AppResources.layout.activity_speech_translation_home, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechTranslationHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.id.include;
      // Found as a plain View and then handed to StatusBarBinding.bind, so the included layout's
      // children are reached through that binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      StatusBarBinding binding_include = StatusBarBinding.bind(include);

      id = AppResources.id.layout_no_record_yet;
      LinearLayout layoutNoRecordYet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordYet == null) {
        break missingId;
      }

      id = AppResources.id.layout_record_audio;
      LinearLayout layoutRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_upload_audio;
      LinearLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadAudio == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an id lookup; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = AppResources.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // main fills both the rootView and main parameters, so the two fields hold one object.
      return new ActivitySpeechTranslationHomeBinding(main, binding_include,
          layoutNoRecordYet, layoutRecordAudio, layoutUploadAudio, main, recyclerHistory, tvMore);
    }
    // Example: if only tv_more is absent, every earlier lookup passes, the break leaves id equal
    // to AppResources.id.tv_more, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
