/*
 * Lists the inspection items of one address, each with its text and a pair of normal and abnormal
 * buttons whose backgrounds show the item's status. The list and the owning address's position are
 * handed in through setters rather than the constructor. One instance can therefore be pointed at
 * another address by calling setList and setAddressPosition and then notifying it. Button taps
 * only report the address position and the row position to their listeners; changing the status
 * and refreshing are left to the caller.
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
import com.alridex.yunxun.bean.home.AddressInspectBean;

import java.util.List;

public class AddressInspectAdapter extends RecyclerView.Adapter<AddressInspectAdapter.ViewHolder> {

    private Context context;
    private List<AddressInspectBean> list;
    /**
     * Stays 0 until setAddressPosition is called. Handlers read it when a tap happens, so a later
     * setter call also affects rows already bound.
     */
    private int addressPosition;
    private AddressInspectNormalClickListener normalClickListener;
    private AddressInspectAbnormalClickListener abnormalClickListener;

    /**
     * The list is not set here, so setList must be called before the adapter is attached or
     * counted, or getItemCount fails on a null list.
     */
    public AddressInspectAdapter(Context context, AddressInspectNormalClickListener normalClickListener, AddressInspectAbnormalClickListener abnormalClickListener) {
        this.context = context;
        this.normalClickListener = normalClickListener;
        this.abnormalClickListener = abnormalClickListener;
    }

    public interface AddressInspectNormalClickListener{
        void addressInspectNormalClick(int addressPosition, int position);
    }

    public interface AddressInspectAbnormalClickListener{
        void addressInspectAbnormalClick(int addressPosition, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemInspect, itemNormal, itemAbnormal;
        View itemSpace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemInspect = itemView.findViewById(R.id.itemInspect);
            itemNormal = itemView.findViewById(R.id.itemNormal);
            itemAbnormal = itemView.findViewById(R.id.itemAbnormal);
            itemSpace = itemView.findViewById(R.id.itemSpace);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.address_inspect_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemInspect.setText(list.get(position).getInspect());
        // Status 1 gives the normal button bg_2 and the abnormal button bg_1. Any other status
        // swaps them, so exactly one of the pair carries bg_2.
        if (list.get(position).getStatus() == 1){
            holder.itemNormal.setBackgroundResource(R.drawable.address_inspect_item_bg_2);
            holder.itemAbnormal.setBackgroundResource(R.drawable.address_inspect_item_bg_1);
        }else {
            holder.itemNormal.setBackgroundResource(R.drawable.address_inspect_item_bg_1);
            holder.itemAbnormal.setBackgroundResource(R.drawable.address_inspect_item_bg_2);
        }

        holder.itemNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addressPosition is read inside the handler, not at bind, so the value reported
                // is whatever the setter last stored.
                normalClickListener.addressInspectNormalClick(addressPosition, holder.getAdapterPosition());
            }
        });

        holder.itemAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abnormalClickListener.addressInspectAbnormalClick(addressPosition, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setAddressPosition(int addressPosition) {
        this.addressPosition = addressPosition;
    }

    /**
     * Stored by reference and without notifying the adapter, so the caller must refresh the view
     * after swapping lists.
     */
    public void setList(List<AddressInspectBean> list) {
        this.list = list;
    }

    public int getAddressPosition() {
        return addressPosition;
    }
}
