/*
 * Lists time slots in a RecyclerView, each row showing a start time and a duration whose wording
 * depends on the slot's time type. Rows have no click handling; binding only sets the two text
 * views.
 */
package com.alridex.yunxun.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EmploymentDateDurationBean;

import java.util.List;

public class EmploymentDateDurationAdapter extends RecyclerView.Adapter<EmploymentDateDurationAdapter.ViewHolder> {

    private Context context;
    private List<EmploymentDateDurationBean> list;

    /**
     * The list is held by reference, so changes need a notify call to show.
     */
    public EmploymentDateDurationAdapter(Context context, List<EmploymentDateDurationBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.employment_date_duration_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The suppression covers the concatenated duration text and the literal labels.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The start time text is shown as the bean returns it.
        holder.itemStarttime.setText(list.get(position).getStarttime());
        int timetype = list.get(position).getTimetype();
        // Type 1 shows a count of hours, e.g. timelong 3 gives "3小时". Type 2 shows half a day and
        // type 3 a whole day, and timelong is read only for type 1.
        if (timetype == 1) {
            //小时
            int timelong = list.get(position).getTimelong();
            holder.itemTimelong.setText(timelong + "小时");
        } else if (timetype == 2) {
            //半天
            holder.itemTimelong.setText("半天");
        } else if (timetype == 3) {
            //一天
            holder.itemTimelong.setText("一天");
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's size at call time.
        return list.size();
    }

    /**
     * Finds the two text views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemStarttime;
        TextView itemTimelong;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemStarttime = (TextView) itemView.findViewById(R.id.itemStarttime);
            itemTimelong = (TextView) itemView.findViewById(R.id.itemTimelong);
        }

    }

}
