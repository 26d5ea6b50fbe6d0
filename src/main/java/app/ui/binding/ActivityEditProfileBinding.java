/*
 * Binds the activity_edit_profile layout. inflate creates the views and hands the root to bind,
 * which looks up the nickname field, header image, included status bar, upload area, header list
 * and save button in that order. The included view is wrapped in its own StatusBarBinding before
 * the remaining lookups run. The first id that is not found stops the sequence and is reported
 * through a NullPointerException, so a binding is returned only when every looked-up view was
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverex.ai.R;

public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText editNickName;
    @NonNull
    public final ImageView imgHeader;
    @NonNull
    public final StatusBarBinding include;
    @NonNull
    public final RelativeLayout layoutUploadPhoto;
    /**
     * main and root name the same LinearLayout, since both come from rootView.
     */
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView recyclerHeader;
    @NonNull
    public final TextView tvSave;

    public ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickName,
                                      @NonNull ImageView imgHeader, @NonNull StatusBarBinding include,
                                      @NonNull RelativeLayout layoutUploadPhoto, @NonNull LinearLayout main,
                                      @NonNull RecyclerView recyclerHeader, @NonNull TextView tvSave) {
        this.root = rootView;
        this.editNickName = editNickName;
        this.imgHeader = imgHeader;
        this.include = include;
        this.layoutUploadPhoto = layoutUploadPhoto;
        this.main = main;
        this.recyclerHeader = recyclerHeader;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps one path for both
        // cases; attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and each one overwrites id first, so the thrown message
        // names the earliest missing view; if both img_header and tv_save are absent, only
        // img_header is reported.
        missingId:
        {
            id = R.id.edit_nick_name;
            EditText editNickName = ViewBindings.findChildViewById(rootView, id);
            if (editNickName == null) {
                break missingId;
            }

            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            // When include is absent, control drops out of this if and out of the labeled block,
            // reaching the throw with id set to R.id.include; a present include is bound before
            // layout_upload_photo is searched.
            if (include != null) {
                StatusBarBinding binding_include = StatusBarBinding.bind(include);

                id = R.id.layout_upload_photo;
                RelativeLayout layoutUploadPhoto = ViewBindings.findChildViewById(rootView, id);
                if (layoutUploadPhoto == null) {
                    break missingId;
                }

                LinearLayout main = (LinearLayout) rootView;

                id = R.id.recycler_header;
                RecyclerView recyclerHeader = ViewBindings.findChildViewById(rootView, id);
                if (recyclerHeader == null) {
                    break missingId;
                }

                id = R.id.tv_save;
                TextView tvSave = ViewBindings.findChildViewById(rootView, id);
                if (tvSave == null) {
                    break missingId;
                }

                return new ActivityEditProfileBinding((LinearLayout) rootView, editNickName, imgHeader,
                        binding_include, layoutUploadPhoto, main, recyclerHeader, tvSave);
            }
        }
        // Reached only through a break or a missing include; a successful pass returns from inside
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
