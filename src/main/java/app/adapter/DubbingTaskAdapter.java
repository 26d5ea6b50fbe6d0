/*
 * Binds an editable list of dubbing tasks into rows and turns each row's taps into calls on an
 * OnDubbingTaskListener. Each row shows its number, the character whose id matches the task's
 * characterId (or a default avatar and prompt), the task text or a hint, and a player area. The
 * player area follows two flags on each task: a flickering task runs a PlaybackAnimator, and
 * otherwise synthesisStatus picks which of two icons is visible. Binding iterates the character
 * list, so setCharacterList has to be called before rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogManager;
import app.util.ImageLoader;
import app.util.PlaybackAnimator;
import app.util.ToastUtils;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.DubbingTaskEntity;
import com.jalverex.ai.entity.ScriptDubbingCharacterListEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class DubbingTaskAdapter extends RecyclerView.Adapter<DubbingTaskAdapter.DubbingTaskViewHolder> {

    public Context context;
    public List<DubbingTaskEntity> tasks;
    /**
     * Looked up by id on every bind. It stays null until setCharacterList is called.
     */
    public List<ScriptDubbingCharacterListEntity.Data> characters;
    /**
     * Receives every row action. Each call site checks it for null, so taps do nothing while it is
     * unset.
     */
    public OnDubbingTaskListener listener;

    public DubbingTaskAdapter(Context context, List<DubbingTaskEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks!=null ? tasks.size() : 0;
    }

    /**
     * Forwards the task id and the source text stored on the entity, not what the TextView
     * currently shows.
     */
    public final void onInputTextClick2(int position, DubbingTaskEntity task, View view) {
        if (listener!=null) listener.onInputTextClick(position, task.getId(), task.getSourceText());
    }

    public final void onCharacterTagClick(int position, DubbingTaskEntity task, View view) {
        if (listener!=null) listener.onCharacterClick(position, task.getId(), task.getCharacterId());
    }

    public final void showMoreMenu(DubbingTaskViewHolder holder, int position, DubbingTaskEntity task, View view) {
        // Anchors the popup under this row's more button and passes the current task count. The
        // delete callback is then registered on the single DialogManager instance, so it targets
        // the row whose menu was opened last.
        DialogManager.getInstance().popupDubbingTaskMoreOperations(context, tasks.size())
                .showAsDropDown(holder.moreButton, 0, 0);
        DialogManager.getInstance().setDubbingTaskMoreOperationsListener(() -> onDeleteTask(position, task));
    }

    public final void onDeleteTask(int position, DubbingTaskEntity task) {
        if (listener!=null) listener.onDeleteClick(position, task.getId());
    }

    /**
     * Handles a tap in three cases. An already synthesized task hands its target audio URL to the
     * listener. An unsynthesized task with empty text shows a toast. Otherwise the task is marked
     * flickering once, its row is rebound, and the listener gets onSynthesisBeforeClick with the
     * task id.
     */
    public final void onSynthesisClick(DubbingTaskEntity task, DubbingTaskViewHolder holder, View view) {
        if (task.isSynthesisStatus()) {
            if (listener!=null) listener.onSynthesisAfterClick(task.getTargetAudioUrl());
        } else {
            // Emptiness is judged from the TextView's current text, not from the entity.
            String content = holder.inputText.getText().toString();
            if (content.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.dubbing_input_text_empty_tips));
            } else {
                // The flag blocks repeat requests: tapping again while it is set sends nothing
                // until something else clears it.
                if (!task.isFlickering()) {
                    task.setFlickering(true);
                    // Rebinding is what starts the animator, because onBindViewHolder checks
                    // isFlickering.
                    notifyItemChanged(holder.getAdapterPosition());
                    if (listener!=null) listener.onSynthesisBeforeClick(task.getId());
                }
            }
        }
    }

    /**
     * Replaces the lookup list without notifying, so rows already on screen keep their old
     * character until they are rebound.
     */
    public void setCharacterList(List<ScriptDubbingCharacterListEntity.Data> characters) {
        this.characters = characters;
    }

    public void setDubbingTaskListener(OnDubbingTaskListener listener) {
        this.listener = listener;
    }
    /**
     * Position arguments are the values captured when the row was last bound.
     */
    public interface OnDubbingTaskListener {
        void onSynthesisAfterClick(String soundUrl);
        void onSynthesisBeforeClick(int taskId);
        void onDeleteClick(int position, int taskId);
        void onInputTextClick(int position, int taskId, String sourceText);
        void onCharacterClick(int position, int taskId, int characterId);
    }

    public class DubbingTaskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout characterLayout;
        public ImageView speakerHeader;
        public TextView speakerName;
        public TextView positionView;
        public TextView inputText;
        public ImageView moreButton;
        public RelativeLayout playerLayout;
        public ImageView srcView;
        public ImageView tgtView;

        /**
         * Replaced on every bind. The old animator is stopped before replacement and again on
         * recycle, so an earlier animation does not keep running on a reused row.
         */
        public PlaybackAnimator playerAnim;

        public DubbingTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            characterLayout = itemView.findViewById(R.id.layout_character);
            speakerHeader = itemView.findViewById(R.id.img_speaker_header);
            speakerName = itemView.findViewById(R.id.tv_speaker_name);
            positionView = itemView.findViewById(R.id.tv_position);
            inputText = itemView.findViewById(R.id.tv_input_text);
            moreButton = itemView.findViewById(R.id.img_more);
            playerLayout = itemView.findViewById(R.id.layout_player);
            srcView = itemView.findViewById(R.id.img_src);
            tgtView = itemView.findViewById(R.id.img_tgt);
        }

        public void stopAnim() {
            if (playerAnim != null) playerAnim.stop();
        }
    }

    @NonNull
    @Override
    public DubbingTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DubbingTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dubbing_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DubbingTaskViewHolder holder, int position) {
        DubbingTaskEntity item = tasks.get(position);
        // The shown number is 1-based: position 0 displays "1".
        holder.positionView.setText((position + 1) + "");
        // Defaults are reset first because holders are reused. The loop overrides them only when a
        // character id equals the task's characterId, and if several match, the last one wins.
        holder.speakerHeader.setImageResource(R.mipmap.icon_default_timbre_header);
        holder.speakerName.setText(R.string.choose_character);
        for (ScriptDubbingCharacterListEntity.Data character : characters) {
            if (character.getId()==item.getCharacterId()) {
                ImageLoader.getInstance().setImageCircle(context, character.getAvatarUrl(), holder.speakerHeader);
                holder.speakerName.setText(character.getCharacterName());
            }
        }
        // Forces the height back to wrap_content on each bind, so a reused row sized for earlier
        // text resizes. The posted requestLayout below re-measures after the new text is set.
        ViewGroup.LayoutParams params = holder.inputText.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.inputText.setLayoutParams(params);
        // Clearing first keeps a recycled row from showing the previous task's text when this task
        // has none.
        holder.inputText.setText(null);
        if (!TextUtils.isEmpty(item.getSourceText())) {
            holder.inputText.setText(item.getSourceText());
            holder.inputText.setHint("");
        } else {
            // The first row gets a different hint from all later rows.
            holder.inputText.setHint((position==0) ? R.string.character_dubbing_hint : R.string.dubbing_input_text_hint);
        }
        holder.inputText.post(holder.inputText::requestLayout);
        // The listeners capture this bind's position and item, so they are reattached on every
        // bind.
        holder.inputText.setOnClickListener(view -> onInputTextClick2(position, item, view));
        holder.characterLayout.setOnClickListener(v -> onCharacterTagClick(position, item, v));
        holder.moreButton.setOnClickListener(view -> showMoreMenu(holder, position, item, view));

        holder.stopAnim();
        holder.playerAnim = new PlaybackAnimator(holder.srcView, holder.tgtView);
        // A flickering task runs the animator with fixed timings. Any other task shows the target
        // icon if synthesized and the source icon if not, with both alphas set back to 1 so a
        // reused row starts opaque.
        if (item.isFlickering()) {
            holder.playerAnim.start(200, 500, 500);
        } else {
            if (item.isSynthesisStatus()) {
                holder.srcView.setVisibility(View.GONE);
                holder.tgtView.setVisibility(View.VISIBLE);
            } else {
                holder.srcView.setVisibility(View.VISIBLE);
                holder.tgtView.setVisibility(View.GONE);
            }
            holder.srcView.setAlpha(1f);
            holder.tgtView.setAlpha(1f);
            holder.stopAnim();
        }
        holder.playerLayout.setOnClickListener(view -> onSynthesisClick(item, holder, view));
    }

    @Override
    public void onViewRecycled(@NonNull DubbingTaskViewHolder holder) {
        // Stops any running animation before the holder returns to the pool.
        holder.stopAnim();
        super.onViewRecycled(holder);
    }
}
