/*
 * Lists the specifications of one good as rows with a check icon, name, price and quantity, and
 * reports a tap as a pair of indices. The first index is the good's position, fixed when the
 * adapter is built, and the second is the tapped spec's adapter position at tap time. The pair
 * lets one listener find which spec of which good was chosen, while the check icons only change
 * once the beans are updated and the rows are bound again.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.GoodListBean;

import java.util.List;

/**
 * 类描述：商品规格
 */
public class GoodListSpecAdapter extends RecyclerView.Adapter<GoodListSpecAdapter.ViewHolder> {
    private Context context;
    /**
     * Index of the owning good; it is passed unchanged with every spec click from this adapter.
     */
    private int goodPosition;
    private List<GoodListBean.GoodspecBean> list;
    private GoodListSpecClickListener specClickListener;

    public GoodListSpecAdapter(Context context, int goodPosition, List<GoodListBean.GoodspecBean> list, GoodListSpecClickListener specClickListener) {
        this.context = context;
        this.goodPosition = goodPosition;
        this.list = list;
        this.specClickListener = specClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_list_spec_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both icons are set explicitly so a reused holder does not keep the check state of the
        // spec it showed before.
        if (list.get(position).isCheck()) {
            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        } else {
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }
        holder.itemName.setText(list.get(position).getName());
        // The price gets a leading yuan sign, e.g. a price of 12.5 shows as ￥12.5.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());
        // The quantity is prefixed with a label, e.g. 3 shows as 数量：3.
        holder.itemNumber.setText("数量：" + list.get(position).getNumber());
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the third spec of the good at index 1 reports (1, 2): the good index
                // comes from the constructor, the spec index from getAdapterPosition.
                specClickListener.goodListSpecClick(goodPosition, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemCheck;
        TextView itemName;
        TextView itemPrice;
        TextView itemNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemCheck = itemView.findViewById(R.id.itemCheck);
            itemName = itemView.findViewById(R.id.itemName);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemNumber = itemView.findViewById(R.id.itemNumber);
        }
    }

    /**
     * Receives both the good index and the spec index so a single listener can serve several spec
     * lists.
     */
    public interface GoodListSpecClickListener {
        /**
         * 选择规格
         */
        void goodListSpecClick(int goodPosition, int specPosition);
    }
}
