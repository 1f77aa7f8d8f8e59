/*
 * Shows the report's unfinished items as editable rows, each with add and remove buttons. Each
 * holder keeps one TextWatcher that copies the typed text, trimmed, into the bean at its current
 * position, so the caller's list is always up to date without an explicit save. The buttons only
 * pass the row position to their listeners, which own inserting, deleting and notifying.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.DailyreportNofinishBean;

import java.util.List;

public class DailyreportNofinishAdapter extends RecyclerView.Adapter<DailyreportNofinishAdapter.ViewHolder> {

    private Context context;
    private List<DailyreportNofinishBean> list;
    private DailyreportNofinishAddClickListener addClickListener;
    private DailyreportNofinishRemoveClickListener removeClickListener;

    public DailyreportNofinishAdapter(Context context, List<DailyreportNofinishBean> list, DailyreportNofinishAddClickListener addClickListener, DailyreportNofinishRemoveClickListener removeClickListener) {
        this.context = context;
        // Kept by reference; the watchers below write into these beans.
        this.list = list;
        this.addClickListener = addClickListener;
        this.removeClickListener = removeClickListener;
    }

    public interface DailyreportNofinishAddClickListener{
        void dailyreportNofinishAddClick(int position);
    }

    public interface DailyreportNofinishRemoveClickListener{
        void dailyreportNofinishRemoveClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        EditText itemNofinish;
        ImageView itemAdd, itemRemove;
        /**
         * Null before the first bind; afterwards it holds the watcher from the latest bind so the
         * next bind can detach it.
         */
        TextWatcher nofinishWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemNofinish = itemView.findViewById(R.id.itemNofinish);
            itemAdd = itemView.findViewById(R.id.itemAdd);
            itemRemove = itemView.findViewById(R.id.itemRemove);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dailyreport_nofinish_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The watcher left by the previous bind of this recycled holder fires on this setText too.
        holder.itemNofinish.setText(list.get(position).getNofinish());
        // The previous bind's watcher is removed before a new one is added, so each holder keeps
        // one; it writes to the holder's current adapter position.
        holder.itemNofinish.removeTextChangedListener(holder.nofinishWatcher);
        holder.nofinishWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Leading and trailing spaces are dropped before storing, so "  x  " in the field
                // is stored as "x".
                String nofinish = s.toString().trim();
                // Resolving the position at change time keeps the write on the right bean after
                // rows above this one are inserted or removed.
                list.get(holder.getAdapterPosition()).setNofinish(nofinish);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.itemNofinish.addTextChangedListener(holder.nofinishWatcher);
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position goes to the listener. The list change and the
                // adapter notification both happen on the caller's side.
                addClickListener.dailyreportNofinishAddClick(holder.getAdapterPosition());
            }
        });
        holder.itemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeClickListener.dailyreportNofinishRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the live list on each call, so the count follows the caller's inserts and
        // removals once notified.
        return list.size();
    }


}
