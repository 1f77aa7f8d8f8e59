/*
 * Lists ReimburseGoodBean rows that either show a chosen good or a placeholder still waiting for
 * one. isGood decides the case: a chosen good shows the good's name and its spec's name, quantity
 * and unit price in the theme colour, while an unchosen row shows fixed grey labels. Each row has
 * set, add and remove controls whose taps go to three separate listener interfaces with the row's
 * current adapter position. The adapter never changes the list itself, so the caller edits it and
 * then notifies the adapter.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.ReimburseGoodBean;

import java.util.List;

public class ReimburseGoodAdapter extends RecyclerView.Adapter<ReimburseGoodAdapter.ViewHolder> {
    private Context context;
    private List<ReimburseGoodBean> list;
    /**
     * All three listeners are shared by every row and are called without a null check, so each one
     * must be supplied.
     */
    private ReimburseGoodSetClickListener setClickListener;
    private ReimburseGoodAddClickListener addClickListener;
    private ReimburseGoodRemoveClickListener removeClickListener;

    public ReimburseGoodAdapter(Context context,
                                List<ReimburseGoodBean> list,
                                ReimburseGoodSetClickListener setClickListener,
                                ReimburseGoodAddClickListener addClickListener,
                                ReimburseGoodRemoveClickListener removeClickListener) {
        this.context = context;
        this.list = list;
        this.setClickListener = setClickListener;
        this.addClickListener = addClickListener;
        this.removeClickListener = removeClickListener;
    }

    @Override
    public ReimburseGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.reimburse_good_item, parent,false);
        return new ReimburseGoodAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReimburseGoodAdapter.ViewHolder holder, int position) {
        // A row with isGood true needs both its good bean and its spec bean set, since all four
        // texts read from them.
        if (list.get(position).isGood()) {
            holder.itemName.setText(list.get(position).getGoodBean().getName());
            holder.itemSpec.setText(list.get(position).getGoodSpecBean().getName());
            // Quantity and price come from the spec bean and are concatenated as they are after
            // fixed label prefixes, with no number formatting.
            holder.itemNumber.setText("数量:" + list.get(position).getGoodSpecBean().getNumber());
            holder.itemPrice.setText("单价:" + list.get(position).getGoodSpecBean().getPrice());

            // Colours are set in both branches, since a recycled view would otherwise keep the
            // other state's colour.
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemSpec.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemNumber.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemPrice.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            // Fixed placeholder labels, not data; they also overwrite any good shown earlier in a
            // recycled view.
            holder.itemName.setText("物品名称");
            holder.itemSpec.setText("规格");
            holder.itemNumber.setText("数量");
            holder.itemPrice.setText("单价");

            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_ff999999));
            holder.itemSpec.setTextColor(context.getResources().getColor(R.color.color_ff999999));
            holder.itemNumber.setTextColor(context.getResources().getColor(R.color.color_ff999999));
            holder.itemPrice.setTextColor(context.getResources().getColor(R.color.color_ff999999));
        }

        // Listeners are replaced on each bind and read getAdapterPosition at tap time, so a row
        // shifted by an insert above it still reports its current index.
        holder.itemSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickListener.reimburseGoodSetClick(holder.getAdapterPosition());
            }
        });

        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickListener.reimburseGoodAddClick(holder.getAdapterPosition());
            }
        });

        holder.itemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeClickListener.reimburseGoodRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView itemSpec;
        TextView itemNumber;
        TextView itemPrice;
        TextView itemSet;
        ImageView itemAdd;
        ImageView itemRemove;

        public ViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.itemName);
            itemSpec = view.findViewById(R.id.itemSpec);
            itemNumber = view.findViewById(R.id.itemNumber);
            itemPrice = view.findViewById(R.id.itemPrice);
            itemSet = view.findViewById(R.id.itemSet);
            itemAdd = view.findViewById(R.id.itemAdd);
            itemRemove = view.findViewById(R.id.itemRemove);
        }
    }

    /**
     * Receives the row position when that row's set text is tapped.
     */
    public interface ReimburseGoodSetClickListener {
        public void reimburseGoodSetClick(int position);
    }

    /**
     * Receives the row position when that row's add image is tapped.
     */
    public interface ReimburseGoodAddClickListener {
        public void reimburseGoodAddClick(int position);
    }

    /**
     * Receives the row position when that row's remove image is tapped; taking the entry out of
     * the list is left to the implementer.
     */
    public interface ReimburseGoodRemoveClickListener {
        public void reimburseGoodRemoveClick(int position);
    }
}
