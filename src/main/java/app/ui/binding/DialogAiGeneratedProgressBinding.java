/*
 * Binds the AI-generated progress dialog layout, a RelativeLayout root with an ImageView, a
 * GradientProgressView and two TextViews. inflate builds the view tree and calls bind, which
 * resolves the four children by id in order and stores them, together with the root, in public
 * final fields. A child that cannot be found makes bind throw a NullPointerException naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.AppResources;
import com.jalverex.ai.view.GradientProgressView;

public final class DialogAiGeneratedProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final GradientProgressView progressView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTips;

  public DialogAiGeneratedProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull GradientProgressView progressView,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTips) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.progressView = progressView;
    this.tvStatus = tvStatus;
    this.tvStatusTips = tvStatusTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiGeneratedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiGeneratedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the root is added below only when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(AppResources.layout.dialog_ai_generated_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiGeneratedProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.img_back;
      ImageView imgBack = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (imgBack == null) {
        break missingId;
      }

      // The id progressView is used as it stands; if no child carries it, the lookup returns null
      // and the message names progressView.
      id = AppResources.id.progressView;
      GradientProgressView progressView = ((GradientProgressView) ViewBindings.findChildViewById(rootView, id));
      if (progressView == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_status_tips;
      TextView tvStatusTips = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvStatusTips == null) {
        break missingId;
      }

      return new DialogAiGeneratedProgressBinding((RelativeLayout) rootView, imgBack, progressView,
          tvStatus, tvStatusTips);
    }
    // Only reached by a break, so id is the first one whose lookup returned null, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
