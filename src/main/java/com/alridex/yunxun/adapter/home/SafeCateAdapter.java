/*
 * Lists SafeCateBean entries by name and reports which one was tapped. Each bind sets the name and
 * replaces the click listener on the row's LinearLayout, and the listener passes the adapter
 * position read at tap time to the SafeCateClickListener given at construction, so the caller maps
 * it back to its own list.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.SafeCateBean;

import java.util.List;

public class SafeCateAdapter extends RecyclerView.Adapter<SafeCateAdapter.ViewHolder> {
    private Context context;
    private List<SafeCateBean> list;
    private SafeCateClickListener clickListener;


    public SafeCateAdapter(Context context, List<SafeCateBean> list, SafeCateClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public SafeCateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.safe_cate_item, parent,false);
        return new SafeCateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());
        // A new listener per bind replaces the one left from the previous position this holder
        // showed.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.safeCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemName = view.findViewById(R.id.itemName);
        }
    }

    /**
     * The position indexes the list the adapter was built with, so it is valid only while the
     * caller keeps that list in step with adapter notifications.
     */
    public interface SafeCateClickListener {
        public void safeCateClick(int position);
    }
}
