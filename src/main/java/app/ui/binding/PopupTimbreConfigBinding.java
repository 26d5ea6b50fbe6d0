/*
 * Gives typed access to the voice-settings popup layout. The layout has seek bars and texts for
 * speed and volume, a reset text, a close container, an emotion list, and three plain marker
 * views. inflate builds the tree and passes it to bind. bind looks up the ten children in a fixed
 * order and returns them in a holder. The first one missing ends the lookup with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupTimbreConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout layoutConfigClose;

  @NonNull
  public final RecyclerView recyclerEmotion;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVolume;

  /**
   * Typed as plain View, so only View methods are available on it and the two fields below without
   * a cast.
   */
  @NonNull
  public final View viewSpeed1;

  @NonNull
  public final View viewSpeed2;

  @NonNull
  public final View viewVolume1;

  public PopupTimbreConfigBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout layoutConfigClose, @NonNull RecyclerView recyclerEmotion,
      @NonNull SeekBar seekBarSpeed, @NonNull SeekBar seekBarVolume, @NonNull TextView tvReset,
      @NonNull TextView tvSpeed, @NonNull TextView tvVolume, @NonNull View viewSpeed1,
      @NonNull View viewSpeed2, @NonNull View viewVolume1) {
    this.rootLayout = rootLayout;
    this.layoutConfigClose = layoutConfigClose;
    this.recyclerEmotion = recyclerEmotion;
    this.seekBarSpeed = seekBarSpeed;
    this.seekBarVolume = seekBarVolume;
    this.tvReset = tvReset;
    this.tvSpeed = tvSpeed;
    this.tvVolume = tvVolume;
    this.viewSpeed1 = viewSpeed1;
    this.viewSpeed2 = viewSpeed2;
    this.viewVolume1 = viewVolume1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupTimbreConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimbreConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout params, because inflation never attaches. Adding the root by
    // hand needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.popup_timbre_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimbreConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ten lookups run in this order, from layout_config_close through view_volume_1. When
      // several are missing, the one nearest the top is named.
      id = AppResources.id.layout_config_close;
      RelativeLayout layoutConfigClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigClose == null) {
        break missingId;
      }

      id = AppResources.id.recycler_emotion;
      RecyclerView recyclerEmotion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmotion == null) {
        break missingId;
      }

      id = AppResources.id.seek_bar_speed;
      // A view under seek_bar_speed that is not a SeekBar throws a ClassCastException on this
      // assignment, before the null check runs.
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = AppResources.id.seek_bar_volume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = AppResources.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = AppResources.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = AppResources.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The target type here is View, so any view class found under this id is accepted. No
      // ClassCastException can come from this lookup or the two after it.
      id = AppResources.id.view_speed_1;
      View viewSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed1 == null) {
        break missingId;
      }

      id = AppResources.id.view_speed_2;
      View viewSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed2 == null) {
        break missingId;
      }

      id = AppResources.id.view_volume_1;
      View viewVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVolume1 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root must be a LinearLayout, or the cast
      // throws.
      return new PopupTimbreConfigBinding((LinearLayout) rootView, layoutConfigClose,
          recyclerEmotion, seekBarSpeed, seekBarVolume, tvReset, tvSpeed, tvVolume, viewSpeed1,
          viewSpeed2, viewVolume1);
    }
    // id holds the value assigned just before the failing lookup. For example, a missing tv_reset
    // leaves id at AppResources.id.tv_reset, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
