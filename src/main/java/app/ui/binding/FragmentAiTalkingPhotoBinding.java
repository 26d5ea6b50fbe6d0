/*
 * Holds typed references to every required view of the talking-photo fragment layout, so callers
 * need no further lookups. inflate creates the view tree detached and optionally adds it to a
 * parent. bind then resolves twenty-eight child views by id in a fixed order, stops at the first
 * one that is absent and throws a NullPointerException carrying its resource name. The constructor
 * is reached only after every lookup succeeds, so each field is non-null. The root must be a
 * LinearLayout, and each view in the layout must match its declared field type.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalverex.ai.AppResources;

public final class FragmentAiTalkingPhotoBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * The five ImageView fields up to imgPlayer are declared in the same order that bind checks
   * their ids.
   */
  @NonNull
  public final ImageView imgDeleteAudio;

  @NonNull
  public final ImageView imgDownloadAudio;

  @NonNull
  public final ImageView imgEditClear;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPlayer;

  /**
   * Nine LinearLayout containers follow; each is a separate child found by its own id and is
   * distinct from rootView.
   */
  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutLanguageAudio;

  @NonNull
  public final LinearLayout layoutRecordAudio;

  @NonNull
  public final LinearLayout layoutResultAudio;

  @NonNull
  public final LinearLayout layoutSelectAudio;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final LinearLayout layoutUploadAudio;

  @NonNull
  public final LinearLayout layoutUploadPhoto;

  @NonNull
  public final LinearLayout layoutVoice;

  /**
   * Both RecyclerViews are only located; nothing in this class sets an adapter or layout manager
   * on them.
   */
  @NonNull
  public final RecyclerView recyclerScreen;

  @NonNull
  public final RecyclerView recyclerVoice;

  /**
   * A SmartRefreshLayout bound like any other child; no refresh listener is attached here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * seekBar and the tvNowTime and tvTotalTime text views come from separate lookups; nothing in
   * this class links their values.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The nine TextView fields are declared in alphabetical order of their ids, matching the tail of
   * the bind sequence.
   */
  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvLanguageAudio;

  @NonNull
  public final TextView tvLanguageText;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTypeAudio;

  @NonNull
  public final TextView tvTypeText;

  /**
   * Stores the references without checking them; only bind guarantees non-null arguments, so a
   * direct caller must supply all twenty-nine views itself.
   */
  public FragmentAiTalkingPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imgDeleteAudio,
      @NonNull ImageView imgDownloadAudio, @NonNull ImageView imgEditClear,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgPlayer, @NonNull LinearLayout layoutAudio,
      @NonNull LinearLayout layoutLanguageAudio, @NonNull LinearLayout layoutRecordAudio,
      @NonNull LinearLayout layoutResultAudio, @NonNull LinearLayout layoutSelectAudio,
      @NonNull LinearLayout layoutText, @NonNull LinearLayout layoutUploadAudio,
      @NonNull LinearLayout layoutUploadPhoto, @NonNull LinearLayout layoutVoice,
      @NonNull RecyclerView recyclerScreen, @NonNull RecyclerView recyclerVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SeekBar seekBar,
      @NonNull TextView tvGenerate, @NonNull TextView tvLanguageAudio,
      @NonNull TextView tvLanguageText, @NonNull TextView tvNowTime, @NonNull TextView tvNumber,
      @NonNull TextView tvTips, @NonNull TextView tvTotalTime, @NonNull TextView tvTypeAudio,
      @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgDeleteAudio = imgDeleteAudio;
    this.imgDownloadAudio = imgDownloadAudio;
    this.imgEditClear = imgEditClear;
    this.imgPhoto = imgPhoto;
    this.imgPlayer = imgPlayer;
    this.layoutAudio = layoutAudio;
    this.layoutLanguageAudio = layoutLanguageAudio;
    this.layoutRecordAudio = layoutRecordAudio;
    this.layoutResultAudio = layoutResultAudio;
    this.layoutSelectAudio = layoutSelectAudio;
    this.layoutText = layoutText;
    this.layoutUploadAudio = layoutUploadAudio;
    this.layoutUploadPhoto = layoutUploadPhoto;
    this.layoutVoice = layoutVoice;
    this.recyclerScreen = recyclerScreen;
    this.recyclerVoice = recyclerVoice;
    this.refreshLayout = refreshLayout;
    this.seekBar = seekBar;
    this.tvGenerate = tvGenerate;
    this.tvLanguageAudio = tvLanguageAudio;
    this.tvLanguageText = tvLanguageText;
    this.tvNowTime = tvNowTime;
    this.tvNumber = tvNumber;
    this.tvTips = tvTips;
    this.tvTotalTime = tvTotalTime;
    this.tvTypeAudio = tvTypeAudio;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiTalkingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_ai_talking_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiTalkingPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that just failed.
    // Checks run in alphabetical order of id name: if img_photo and seek_bar were both absent, the
    // message would name img_photo.
    missingId: {
      id = AppResources.id.edit_text;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to EditText at this assignment, so a view of another type under this id
      // throws ClassCastException.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = AppResources.id.img_delete_audio;
      ImageView imgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAudio == null) {
        break missingId;
      }

      id = AppResources.id.img_download_audio;
      ImageView imgDownloadAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadAudio == null) {
        break missingId;
      }

      id = AppResources.id.img_edit_clear;
      ImageView imgEditClear = ViewBindings.findChildViewById(rootView, id);
      if (imgEditClear == null) {
        break missingId;
      }

      id = AppResources.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = AppResources.id.img_player;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = AppResources.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_language_audio;
      LinearLayout layoutLanguageAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_record_audio;
      LinearLayout layoutRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_result_audio;
      LinearLayout layoutResultAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_select_audio;
      LinearLayout layoutSelectAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = AppResources.id.layout_upload_audio;
      LinearLayout layoutUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_upload_photo;
      LinearLayout layoutUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPhoto == null) {
        break missingId;
      }

      id = AppResources.id.layout_voice;
      LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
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

      // The same generic lookup applies here, so the view under refresh_layout must be a
      // SmartRefreshLayout or a subclass of it.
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

      id = AppResources.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = AppResources.id.tv_language_audio;
      TextView tvLanguageAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageAudio == null) {
        break missingId;
      }

      id = AppResources.id.tv_language_text;
      TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      id = AppResources.id.tv_now_time;
      TextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_type_audio;
      TextView tvTypeAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAudio == null) {
        break missingId;
      }

      id = AppResources.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, so a swap would still compile but bind the wrong views.
      return new FragmentAiTalkingPhotoBinding((LinearLayout) rootView, editText, imgDeleteAudio,
          imgDownloadAudio, imgEditClear, imgPhoto, imgPlayer, layoutAudio, layoutLanguageAudio,
          layoutRecordAudio, layoutResultAudio, layoutSelectAudio, layoutText, layoutUploadAudio,
          layoutUploadPhoto, layoutVoice, recyclerScreen, recyclerVoice, refreshLayout, seekBar,
          tvGenerate, tvLanguageAudio, tvLanguageText, tvNowTime, tvNumber, tvTips, tvTotalTime,
          tvTypeAudio, tvTypeText);
    }
    // getResourceName gives the package-qualified name, e.g. a string ending in id/tv_tips when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
