/*
 * Shows houses in a RecyclerView, each card with a name, mobile number, ID number, house number
 * and inspection status. onCreateViewHolder inflates a card and looks up its views once, and
 * onBindViewHolder fills them from the list entry at that position. The inspection button appears
 * only for houses not yet inspected. Each card's three buttons report its current adapter position
 * to three separate listeners for inspection, detail and decoration actions.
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
import com.alridex.yunxun.bean.home.DecorationHouseBean;

import java.util.List;

public class DecorationHouseAdapter extends RecyclerView.Adapter<DecorationHouseAdapter.ViewHolder> {

    private Context context;
    private List<DecorationHouseBean> list;
    private DecorationHouseInspectionClickListener inspectionClickListener;
    private DecorationHouseDetailClickListener detailClickListener;
    /**
     * All three listeners are called without null checks, so each must be non-null.
     */
    private DecorationHouseDecorateClickListener decorateClickListener;

    public DecorationHouseAdapter(Context context, List<DecorationHouseBean> list, DecorationHouseInspectionClickListener inspectionClickListener, DecorationHouseDetailClickListener detailClickListener, DecorationHouseDecorateClickListener decorateClickListener) {
        this.context = context;
        this.list = list;
        this.inspectionClickListener = inspectionClickListener;
        this.detailClickListener = detailClickListener;
        this.decorateClickListener = decorateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the item layout's own layout_width and layout_height are not applied
        // during inflation. RecyclerView gives the view its layout manager's default params when
        // adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.decoration_house_item, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is valid only during this call, which is why the click handlers below read
        // getAdapterPosition instead.
        holder.itemName.setText(list.get(position).getName());
        holder.itemMobile.setText(list.get(position).getMobile());
        holder.itemIdcard.setText(list.get(position).getIdcard());
        holder.itemHouseNumber.setText(list.get(position).getHouseNumber());
        //验房状态
        int verify_status = list.get(position).getVerifyStatus();
        // Status 1 (not inspected) shows the inspection button, and status 2 hides it with GONE so
        // it takes no space. Holders are reused, so each branch sets visibility explicitly.
        if (verify_status == 1) {
            holder.itemVerifyStatus.setText("未验房");
            holder.itemButton1.setVisibility(View.VISIBLE);
        } else if (verify_status == 2) {
            holder.itemVerifyStatus.setText("已验房");
            holder.itemButton1.setVisibility(View.GONE);
        }
        //验房
        holder.itemButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inspectionClickListener.decorationHouseInspectionClick(holder.getAdapterPosition());
            }
        });
        //详情
        holder.itemButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailClickListener.decorationHouseDetailClick(holder.getAdapterPosition());
            }
        });
        //装修
        holder.itemButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decorateClickListener.decorationHouseDecorateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's size at call time, so changes to the shared list must be
        // followed by a notify call.
        return list.size();
    }

    /**
     * Receives the position of the card whose inspection button was tapped.
     */
    public interface DecorationHouseInspectionClickListener {

        void decorationHouseInspectionClick(int position);

    }

    /**
     * Receives the position of the card whose detail button was tapped.
     */
    public interface DecorationHouseDetailClickListener {

        void decorationHouseDetailClick(int position);

    }

    /**
     * Receives the position of the card whose decoration button was tapped.
     */
    public interface DecorationHouseDecorateClickListener {

        void decorationHouseDecorateClick(int position);

    }

    /**
     * Static, so it holds no reference to the adapter; the constructor finds the card's eight
     * views once per inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        TextView itemMobile;
        TextView itemIdcard;
        TextView itemHouseNumber;
        TextView itemVerifyStatus;
        TextView itemButton1;
        TextView itemButton2;
        TextView itemButton3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.itemName);
            itemMobile = (TextView) itemView.findViewById(R.id.itemMobile);
            itemIdcard = (TextView) itemView.findViewById(R.id.itemIdcard);
            itemHouseNumber = (TextView) itemView.findViewById(R.id.itemHouseNumber);
            itemVerifyStatus = (TextView) itemView.findViewById(R.id.itemVerifyStatus);
            itemButton1 = (TextView) itemView.findViewById(R.id.itemButton1);
            itemButton2 = (TextView) itemView.findViewById(R.id.itemButton2);
            itemButton3 = (TextView) itemView.findViewById(R.id.itemButton3);
        }

    }

}
