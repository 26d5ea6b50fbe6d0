/*
 * Binds the activity_dubbing_task layout to typed fields. inflate builds the view tree, and bind
 * looks up each required child by id, wrapping the included status bar in its own binding. A
 * missing child ends binding with a NullPointerException that names its id, so callers get either
 * every looked-up view or no binding at all.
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

import com.jalverex.ai.R;

public final class ActivityDubbingTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final DubbingStatusBarBinding include;
    @NonNull
    public final LinearLayout layoutAdd;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView recyclerDubbingTask;
    @NonNull
    public final TextView tvCharacterConfig;

    public ActivityDubbingTaskBinding(@NonNull LinearLayout rootView, @NonNull DubbingStatusBarBinding include,
                                      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout main, @NonNull RecyclerView recyclerDubbingTask,
                                      @NonNull TextView tvCharacterConfig) {
        this.root = rootView;
        this.include = include;
        this.layoutAdd = layoutAdd;
        this.main = main;
        this.recyclerDubbingTask = recyclerDubbingTask;
        this.tvCharacterConfig = tvCharacterConfig;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDubbingTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubbingTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root, and false defers
        // attaching to the code below; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_dubbing_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubbingTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so when a break leaves this labeled block, id
        // holds the lookup that failed; for example, a missing layout_add exits with id equal to
        // R.id.layout_add.
        missingId:
        {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            // A missing include skips this whole nested block and falls straight to the throw,
            // with id still R.id.include.
            if (include != null) {
                DubbingStatusBarBinding binding_include = DubbingStatusBarBinding.bind(include);

                id = R.id.layout_add;
                LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
                if (layoutAdd == null) {
                    break missingId;
                }

                // The cast here, like the one in the constructor call, throws ClassCastException
                // if the layout's root is not a LinearLayout.
                LinearLayout main = (LinearLayout) rootView;

                id = R.id.recycler_dubbing_task;
                RecyclerView recyclerDubbingTask = ViewBindings.findChildViewById(rootView, id);
                if (recyclerDubbingTask == null) {
                    break missingId;
                }

                id = R.id.tv_character_config;
                TextView tvCharacterConfig = ViewBindings.findChildViewById(rootView, id);
                if (tvCharacterConfig == null) {
                    break missingId;
                }

                return new ActivityDubbingTaskBinding((LinearLayout) rootView, binding_include, layoutAdd, main,
                        recyclerDubbingTask, tvCharacterConfig);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
