/*
 * Binds the activity_timbre_library_home layout, whose LinearLayout root holds an included status
 * bar, eight LinearLayout sections, seven RecyclerViews and an empty-state text view. inflate
 * builds the tree and passes it to bind, which resolves every child in a fixed order, wraps the
 * included view in a StatusBarBinding and fills main by casting the root. One missing child stops
 * the chain and raises an exception that names it, so the layout and this class must keep the same
 * set of ids.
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

public final class TimbreLibraryHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the child with id include; its own views are reached through this object.
     */
    @NonNull
    public final StatusBarBinding include;

    /**
     * Section containers; bind requires each of the eight to be present in the layout, whatever a
     * screen later does with their visibility.
     */
    @NonNull
    public final LinearLayout layoutBrandPromotion;

    @NonNull
    public final LinearLayout layoutCloneTimbre;

    @NonNull
    public final LinearLayout layoutEmotionalVoiceOver;

    @NonNull
    public final LinearLayout layoutGag;

    @NonNull
    public final LinearLayout layoutLiveBroadcasting;

    /**
     * Filled from the view with id layout_private_1; the field name drops the underscore.
     */
    @NonNull
    public final LinearLayout layoutPrivate1;

    @NonNull
    public final LinearLayout layoutVideoNarration;

    @NonNull
    public final LinearLayout layoutVirtualCharacter;

    /**
     * Same object as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final LinearLayout main;

    /**
     * Lists held by the layout; each of the seven must exist for bind to succeed.
     */
    @NonNull
    public final RecyclerView recyclerBrandPromotion;

    @NonNull
    public final RecyclerView recyclerEmotionalVoiceOver;

    @NonNull
    public final RecyclerView recyclerGag;

    @NonNull
    public final RecyclerView recyclerLiveBroadcasting;

    @NonNull
    public final RecyclerView recyclerPrivateTimbre;

    @NonNull
    public final RecyclerView recyclerVideoNarration;

    @NonNull
    public final RecyclerView recyclerVirtualCharacter;

    /**
     * Text view from the tv_no_record_yet id, the final child that bind resolves.
     */
    @NonNull
    public final TextView tvNoRecordYet;

    /**
     * Takes every view as already resolved and performs no checks itself; bind is the path that
     * verifies each argument is non-null first.
     */
    public TimbreLibraryHomeBinding(@NonNull LinearLayout rootView, @NonNull StatusBarBinding include, @NonNull LinearLayout layoutBrandPromotion, @NonNull LinearLayout layoutCloneTimbre, @NonNull LinearLayout layoutEmotionalVoiceOver, @NonNull LinearLayout layoutGag, @NonNull LinearLayout layoutLiveBroadcasting, @NonNull LinearLayout layoutPrivate1, @NonNull LinearLayout layoutVideoNarration, @NonNull LinearLayout layoutVirtualCharacter, @NonNull LinearLayout main, @NonNull RecyclerView recyclerBrandPromotion, @NonNull RecyclerView recyclerEmotionalVoiceOver, @NonNull RecyclerView recyclerGag, @NonNull RecyclerView recyclerLiveBroadcasting, @NonNull RecyclerView recyclerPrivateTimbre, @NonNull RecyclerView recyclerVideoNarration, @NonNull RecyclerView recyclerVirtualCharacter, @NonNull TextView tvNoRecordYet) {
        this.rootView = rootView;
        this.include = include;
        this.layoutBrandPromotion = layoutBrandPromotion;
        this.layoutCloneTimbre = layoutCloneTimbre;
        this.layoutEmotionalVoiceOver = layoutEmotionalVoiceOver;
        this.layoutGag = layoutGag;
        this.layoutLiveBroadcasting = layoutLiveBroadcasting;
        this.layoutPrivate1 = layoutPrivate1;
        this.layoutVideoNarration = layoutVideoNarration;
        this.layoutVirtualCharacter = layoutVirtualCharacter;
        this.main = main;
        this.recyclerBrandPromotion = recyclerBrandPromotion;
        this.recyclerEmotionalVoiceOver = recyclerEmotionalVoiceOver;
        this.recyclerGag = recyclerGag;
        this.recyclerLiveBroadcasting = recyclerLiveBroadcasting;
        this.recyclerPrivateTimbre = recyclerPrivateTimbre;
        this.recyclerVideoNarration = recyclerVideoNarration;
        this.recyclerVirtualCharacter = recyclerVirtualCharacter;
        this.tvNoRecordYet = tvNoRecordYet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a fully populated binding or throws NullPointerException; it never returns a partly
     * filled one.
     */
    @NonNull
    public static TimbreLibraryHomeBinding bind(@NonNull View rootView) {
        int id;
        // The nineteen-argument construction is reached only after all seventeen lookups succeed;
        // the labeled block gives every failed check a single exit to the error path below.
        missingId:
        {
            id = R.id.include;
            // First lookup. It also decides whether the StatusBarBinding is created at all, since
            // a missing include skips straight to the error path.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include != null) {
                // The nested binding is built as soon as include is found, before this layout's
                // own sections are checked.
                StatusBarBinding binding_include = StatusBarBinding.bind(include);
                id = R.id.layout_brand_promotion;
                LinearLayout layoutBrandPromotion = ViewBindings.findChildViewById(rootView, id);
                if (layoutBrandPromotion != null) {
                    // Each lookup repeats the same step: reassign id, search, and nest the rest
                    // inside the null check, so id always names the current view.
                    id = R.id.layout_clone_timbre;
                    LinearLayout layoutCloneTimbre = ViewBindings.findChildViewById(rootView, id);
                    if (layoutCloneTimbre != null) {
                        id = R.id.layout_emotional_voice_over;
                        LinearLayout layoutEmotionalVoiceOver = ViewBindings.findChildViewById(rootView, id);
                        if (layoutEmotionalVoiceOver != null) {
                            id = R.id.layout_gag;
                            LinearLayout layoutGag = ViewBindings.findChildViewById(rootView, id);
                            if (layoutGag != null) {
                                id = R.id.layout_live_broadcasting;
                                LinearLayout layoutLiveBroadcasting = ViewBindings.findChildViewById(rootView, id);
                                if (layoutLiveBroadcasting != null) {
                                    id = R.id.layout_private_1;
                                    LinearLayout layoutPrivate_1 = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutPrivate_1 != null) {
                                        id = R.id.layout_video_narration;
                                        LinearLayout layoutVideoNarration = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutVideoNarration != null) {
                                            id = R.id.layout_virtual_character;
                                            LinearLayout layoutVirtualCharacter = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutVirtualCharacter != null) {
                                                // findChildViewById only searches beneath rootView,
                                                // so main is the root itself, cast rather than
                                                // looked up; the cast needs a LinearLayout root.
                                                LinearLayout main = (LinearLayout) rootView;
                                                // RecyclerView lookups start only after every
                                                // section layout is found, following the
                                                // constructor's parameter order.
                                                id = R.id.recycler_brand_promotion;
                                                RecyclerView recyclerBrandPromotion = ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerBrandPromotion != null) {
                                                    id = R.id.recycler_emotional_voice_over;
                                                    RecyclerView recyclerEmotionalVoiceOver = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerEmotionalVoiceOver != null) {
                                                        id = R.id.recycler_gag;
                                                        RecyclerView recyclerGag = ViewBindings.findChildViewById(rootView, id);
                                                        if (recyclerGag != null) {
                                                            id = R.id.recycler_live_broadcasting;
                                                            RecyclerView recyclerLiveBroadcasting = ViewBindings.findChildViewById(rootView, id);
                                                            if (recyclerLiveBroadcasting != null) {
                                                                id = R.id.recycler_private_timbre;
                                                                RecyclerView recyclerPrivateTimbre = ViewBindings.findChildViewById(rootView, id);
                                                                if (recyclerPrivateTimbre != null) {
                                                                    id = R.id.recycler_video_narration;
                                                                    RecyclerView recyclerVideoNarration = ViewBindings.findChildViewById(rootView, id);
                                                                    if (recyclerVideoNarration != null) {
                                                                        id = R.id.recycler_virtual_character;
                                                                        RecyclerView recyclerVirtualCharacter = ViewBindings.findChildViewById(rootView, id);
                                                                        if (recyclerVirtualCharacter != null) {
                                                                            // The last lookup; if it succeeds, every required
                                                                            // view exists and the binding is returned.
                                                                            id = R.id.tv_no_record_yet;
                                                                            TextView tvNoRecordYet = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvNoRecordYet != null) {
                                                                                // Argument order must follow the constructor
                                                                                // signature exactly, because many parameters share a
                                                                                // type and a swap would still compile.
                                                                                return new TimbreLibraryHomeBinding((LinearLayout) rootView, binding_include, layoutBrandPromotion, layoutCloneTimbre, layoutEmotionalVoiceOver, layoutGag, layoutLiveBroadcasting, layoutPrivate_1, layoutVideoNarration, layoutVirtualCharacter, main, recyclerBrandPromotion, recyclerEmotionalVoiceOver, recyclerGag, recyclerLiveBroadcasting, recyclerPrivateTimbre, recyclerVideoNarration, recyclerVirtualCharacter, tvNoRecordYet);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached from any failed check. With id last set to R.id.layout_gag, for example, the
            // earlier views were found and the later ones were never searched.
            break missingId;
        }
        // The message appends the full resource name, e.g. one ending in id/recycler_gag, so a log
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimbreLibraryHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: layout params from a parent are not applied, and the root stays
        // detached.
        return TimbreLibraryHomeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static TimbreLibraryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root, which bind must receive;
        // attaching happens afterwards only on request.
        View root = inflater.inflate(R.layout.activity_timbre_library_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }

        return TimbreLibraryHomeBinding.bind(root);
    }
}
