/*
 * Shows subcategory names in a RecyclerView, colouring each name with the theme colour when its
 * bean is checked and black otherwise, and passes a tap on a row to the listener as that row's
 * current adapter position. The adapter never changes a bean's check flag itself, so the highlight
 * moves only after the list data is changed and the rows are bound again.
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
import com.alridex.yunxun.bean.home.GoodListChildcateBean;

import java.util.List;

/**
 * 类描述：商品子分类adapter
 */
public class GoodListChildcateAdapter extends RecyclerView.Adapter<GoodListChildcateAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so each bind reads whatever the caller's list holds at that moment.
     */
    private List<GoodListChildcateBean> list;
    private GoodListChildcateClickListener childcateClickListener;

    public GoodListChildcateAdapter(Context context, List<GoodListChildcateBean> list, GoodListChildcateClickListener childcateClickListener) {
        this.context = context;
        this.list = list;
        this.childcateClickListener = childcateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the item root's layout params apply
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.good_list_childcate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());
        // Both branches set a colour because holders are reused; without the else a recycled row
        // could keep the theme colour of an item that was checked before.
        if (list.get(position).isCheck()) {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read at tap time rather than captured at bind time, so it follows
                // later inserts or removals; RecyclerView returns NO_POSITION (-1) if the row is
                // not in the current layout.
                childcateClickListener.goodListChildcateClick(holder.getAdapterPosition());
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

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }

    /**
     * Receives the index of the tapped row within the list given to the constructor.
     */
    public interface GoodListChildcateClickListener {
        /**
         * 点击子分类
         */
        void goodListChildcateClick(int position);
    }
}
