/*
 * Renders question-type strings as tappable chips and highlights the one equal to
 * selectedQuestion. A tap only reports the string to QuestionTypeItemListener. The highlight moves
 * when the caller passes a value to setSelectQuestion, which stores it and rebinds every row.
 * Matching uses string equality, so duplicate strings in the list are highlighted together.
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

import androidx.annotation.NonNull;

import java.util.List;

public class QuestionTypeAdapter extends RecyclerView.Adapter<QuestionTypeAdapter.QuestionTypeViewHolder> {

    public Context context;
    public List<String> questions;
    /**
     * Starts empty, so no row is highlighted before setSelectQuestion is called unless the list
     * itself contains an empty string.
     */
    public String selectedQuestion = "";

    public QuestionTypeItemListener listener;

    public QuestionTypeAdapter(Context context, List<String> questions) {
        this.context = context;
        this.questions = questions;
    }

    public final void onItemClick(String question, View v) {
        if (this.listener != null) {
            this.listener.onQuestionTypeItemClick(question);
        }
    }

    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    public void setQuestionTypeItemListener(QuestionTypeItemListener listener) {
        this.listener = listener;
    }

    public void setSelectQuestion(String selectedQuestion) {
        this.selectedQuestion = selectedQuestion;
        // A full rebind is used because the previously highlighted row's position is not tracked,
        // so both the old and the new row must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionTypeViewHolder holder, int position) {

        final String question = questions.get(position);
        holder.titleView.setText(question);

        // selectedQuestion must not be null here, since equals is called on it; both branches set
        // background and text color so a recycled row never keeps the other state.
        if (selectedQuestion.equals(question)) {
            holder.titleView.setBackground(context.getDrawable(R.drawable.shape_ffffff_all_10));
            holder.titleView.setTextColor(Color.parseColor("#0F0E11"));
        } else {
            holder.titleView.setBackground(context.getDrawable(R.drawable.shape_191920_12));
            holder.titleView.setTextColor(Color.parseColor("#B6B1CB"));
        }

        holder.itemView.setOnClickListener(v -> onItemClick(question, v));
    }

    @NonNull
    @Override
    public QuestionTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_type, parent, false));
    }

    public class QuestionTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public QuestionTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface QuestionTypeItemListener {
        void onQuestionTypeItemClick(final String question);
    }
}
