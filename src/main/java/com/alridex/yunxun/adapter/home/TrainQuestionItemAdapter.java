/*
 * Lists the options of a question in a RecyclerView, one String per row shown in itemTitle of
 * train_question_item_item. Rows have no click handling here. The list is held by reference, so
 * the count and the bound text always come from its current contents, and a notify call is needed
 * after it changes.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;

import java.util.List;

/**

 * 培训考题选项的适配器，每行显示一个选项

 */

public class TrainQuestionItemAdapter extends RecyclerView.Adapter<TrainQuestionItemAdapter.ViewHolder> {

    //声明
    private Context context;
    private List<String> list;

    //构造方法
    public TrainQuestionItemAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.train_question_item_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Text is reset on every bind, since a recycled holder still shows the option it had
        // before.
        holder.itemTitle.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per created view and reused on every later bind.
            itemTitle = view.findViewById(R.id.itemTitle);
        }
    }
}
