/*
 * RecyclerView adapter for goods categories. Each item shows a category name, coloured with the
 * theme colour when its isCheck flag is set and black otherwise. Taps on the item's parent layout
 * are forwarded to the caller's category callback. Selection state lives in the beans, so the
 * caller must update the flags and notify the adapter for the colours to change.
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
import com.alridex.yunxun.bean.home.GoodListCateBean;

import java.util.List;

/**
 * 物品类别适配器
 */
public class GoodListCateAdapter extends RecyclerView.Adapter<GoodListCateAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored as the caller's own reference; getItemCount reads its size directly.
     */
    private List<GoodListCateBean> list;
    private GoodListCateClickListener cateClickListener;

    public GoodListCateAdapter(Context context, List<GoodListCateBean> list, GoodListCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_list_cate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());

        // The colour is set in both branches, so a recycled holder never keeps the previous item's
        // highlight.
        if (list.get(position).isCheck()) {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_black));
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than captured at bind, so the
                // index stays correct after items move without a rebind. It can be
                // RecyclerView.NO_POSITION (-1) while a layout update is pending, and the callback
                // receives that value unchanged.
                cateClickListener.goodListCateClick(holder.getAdapterPosition());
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

        /**
         * Looks up the two child views once per holder, so onBindViewHolder only sets the text,
         * the colour and the listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = (LinearLayout) itemView.findViewById(R.id.itemParent);
            itemName = (TextView) itemView.findViewById(R.id.itemName);
        }
    }

    /**
     * 类别点击事件
     */
    public interface GoodListCateClickListener {
        void goodListCateClick(int position);
    }
}
