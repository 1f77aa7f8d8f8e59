/*
 * Shows the daily report's content lines as editable rows, with add and remove buttons on each.
 * Typing is written straight back into the bean at the holder's position through a per-holder
 * TextWatcher. The caller's list therefore carries the current text without a save step. The add
 * and remove buttons only report the row position; inserting or deleting entries and notifying the
 * adapter are the caller's job.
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
import com.alridex.yunxun.bean.home.DailyreportContentBean;

import java.util.List;

public class DailyreportContentAdapter extends RecyclerView.Adapter<DailyreportContentAdapter.ViewHolder> {

    private Context context;
    private List<DailyreportContentBean> list;
    private DailyreportContentAddClickListener addClickListener;
    private DailyreportContentRemoveClickListener removeClickListener;

    public DailyreportContentAdapter(Context context, List<DailyreportContentBean> list, DailyreportContentAddClickListener addClickListener, DailyreportContentRemoveClickListener removeClickListener) {
        this.context = context;
        // Kept by reference, so the watchers edit the caller's beans directly.
        this.list = list;
        this.addClickListener = addClickListener;
        this.removeClickListener = removeClickListener;
    }

    public interface DailyreportContentAddClickListener{
        void dailyreportContentAddClick(int position);
    }

    public interface DailyreportContentRemoveClickListener{
        void dailyreportContentRemoveClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        EditText itemContent;
        ImageView itemAdd, itemRemove;
        /**
         * Null until the first bind, then the watcher added by the latest bind, so the next bind
         * can detach it.
         */
        TextWatcher contentWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemContent = itemView.findViewById(R.id.itemContent);
            itemAdd = itemView.findViewById(R.id.itemAdd);
            itemRemove = itemView.findViewById(R.id.itemRemove);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dailyreport_content_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setText runs before this bind's watcher is added, but the watcher the previous bind
        // left on a recycled holder is still attached and fires on it too.
        holder.itemContent.setText(list.get(position).getContent());
        // The previous bind's watcher is removed before a new one is added, so each EditText
        // keeps one, writing to the holder's current position.
        holder.itemContent.removeTextChangedListener(holder.contentWatcher);
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed before storing, so the bean can differ from the field: typing "  a "
                // stores "a" while the field keeps the spaces.
                String content = s.toString().trim();
                // The position is taken when the text changes, not at bind, so after rows above it
                // are removed the edit still lands on the bean this holder now shows.
                list.get(holder.getAdapterPosition()).setContent(content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.itemContent.addTextChangedListener(holder.contentWatcher);
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons pass the holder's current position. The rows only change once the
                // listener edits the list and notifies the adapter.
                addClickListener.dailyreportContentAddClick(holder.getAdapterPosition());
            }
        });
        holder.itemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeClickListener.dailyreportContentRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list live, so added or removed entries count as soon as the adapter
        // is notified.
        return list.size();
    }


}
