/*
 * Shows answer choices in a RecyclerView, one TextView per TrainQuestionAnswerBean, with a
 * background that marks whether that bean is checked. The adapter never changes a bean's checked
 * state itself. Each tap only hands the row's current position to the listener given at
 * construction. A new selection shows only after the caller updates the list and notifies the
 * adapter so the row is rebound.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.TrainQuestionAnswerBean;

import java.util.List;

public class TrainQuestionAnswerAdapter extends RecyclerView.Adapter<TrainQuestionAnswerAdapter.ViewHolder> {

    private Context context;
    private List<TrainQuestionAnswerBean> list;
    /**
     * Receives every answer tap and must not be null, because onClick calls it without a check.
     */
    private TrainQuestionAnswerClickListener answerClickListener;

    public TrainQuestionAnswerAdapter(Context context, List<TrainQuestionAnswerBean> list, TrainQuestionAnswerClickListener answerClickListener) {
        this.context = context;
        this.list = list;
        this.answerClickListener = answerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.train_question_answer_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemAnswer.setText(list.get(position).getAnswer());
        // Both branches set a background so that a recycled holder which last showed a checked
        // answer does not keep that look.
        if (list.get(position).isCheck()) {
            // 选中
            holder.itemAnswer.setBackgroundResource(R.drawable.train_question_answer_item_bg_2);
        } else {
            // 未选中
            holder.itemAnswer.setBackgroundResource(R.drawable.train_question_answer_item_bg_1);
        }

        holder.itemAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right after inserts or removals; it is RecyclerView.NO_POSITION (-1)
                // while the holder has no current position.
                answerClickListener.trainQuestionAnswerClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemAnswer;

        public ViewHolder(View view) {
            super(view);
            itemAnswer = view.findViewById(R.id.itemAnswer);
        }
    }

    public interface TrainQuestionAnswerClickListener {
        // 点击答案
        void trainQuestionAnswerClick(int position);
    }
}
