/*
 * Shows feedback questions as a multi-select list. Each tap flips the select flag on the tapped
 * question entity, so any number can be selected and the state lives in the list the caller passed
 * in. After flipping, every row is redrawn and the listener receives the tapped position; the
 * caller reads the flags back from its own list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.ai.R;
import com.jalverex.ai.entity.TaskFeedBackQuestionEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class TaskFeedbackQuestionAdapter extends RecyclerView.Adapter<TaskFeedbackQuestionAdapter.QuestionViewHolder> {

    public Context context;
    public List<TaskFeedBackQuestionEntity> questions;
    public OnQuestionClickListener listener;

    public TaskFeedbackQuestionAdapter(Context context, List<TaskFeedBackQuestionEntity> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Toggles instead of setting, so a second tap on the same row deselects it. The position
     * passed on is the one captured at bind time.
     */
    public final void toggleQuestion(TaskFeedBackQuestionEntity question, int position, View view) {
        question.setSelect(!question.isSelect());
        notifyDataSetChanged();
        if (listener!=null) listener.onQuestionItemClick(position);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setTaskFeedBackQuestionListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }
    public interface OnQuestionClickListener {
        void onQuestionItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return questions!=null ? questions.size() : 0;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        TaskFeedBackQuestionEntity item = questions.get(position);
        holder.titleView.setText(item.getTitle());
        // Selected and unselected rows each get their own background and text color. Both branches
        // set both properties, so a reused row never keeps the other state.
        if (item.isSelect()) {
            holder.titleView.setBackground(context.getDrawable(R.drawable.shape_ffffff_all_12));
            holder.titleView.setTextColor(Color.parseColor("#0F0E11"));
        } else {
            holder.titleView.setBackground(context.getDrawable(R.drawable.shape_191920_12));
            holder.titleView.setTextColor(Color.parseColor("#B6B1CB"));
        }
        holder.itemView.setOnClickListener(view -> toggleQuestion(item, position, view));
    }
}
