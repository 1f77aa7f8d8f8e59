/*
 * Shows payment types as tappable items whose background reflects each bean's check flag. A tap
 * only reports the row position to the listener. The adapter does not change the flag, so the
 * owner has to update the beans and notify the adapter for the highlight to move.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyAllPaytypeBean;

import java.util.List;

public class PropertyAllPaytypeAdapter extends RecyclerView.Adapter<PropertyAllPaytypeAdapter.ViewHolder> {

    private Context context;

    //列表集合
    private List<PropertyAllPaytypeBean> list;

    //点击
    private PropertyAllPaytypeClickListener clickListener;

    /**
     * Holds the list by reference, so changes to check flags are seen on the next bind.
     */
    public PropertyAllPaytypeAdapter(Context context, List<PropertyAllPaytypeBean> list, PropertyAllPaytypeClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_all_paytype_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());

        // A checked bean gets bg_2 and others get bg_1. Both branches set it, so a recycled holder
        // drops the previous row's background.
        if (list.get(position).isCheck()) {
            holder.itemParent.setBackgroundResource(R.drawable.property_all_paytype_item_bg_2);
        } else {
            holder.itemParent.setBackgroundResource(R.drawable.property_all_paytype_item_bg_1);

        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows rows moved since this bind.
                clickListener.propertyAllPaytypeClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface PropertyAllPaytypeClickListener {
        void propertyAllPaytypeClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The layout that takes both the state background and the click.
         */
        LinearLayout itemParent;

        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }
}
