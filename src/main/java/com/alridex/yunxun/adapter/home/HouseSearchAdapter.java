/*
 * Shows house search results, each row with name, mobile, id card, user name and user mobile,
 * house number, area and remark, plus a button. The house number is built from two parts before
 * display. A button tap is reported to the listener as the row's adapter position at tap time; the
 * adapter itself only reads the beans.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.HouseSearchBean;

import java.util.List;

/**
 * 类描述：房屋查询adapter
 */
public class HouseSearchAdapter extends RecyclerView.Adapter<HouseSearchAdapter.ViewHolder> {
    private Context context;
    private List<HouseSearchBean> list;
    private HouseSearchButtonClickListener buttonClickListener;

    public HouseSearchAdapter(Context context, List<HouseSearchBean> list, HouseSearchButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.house_search_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The displayed house number joins both parts with a dash when the second part is
        // non-empty, e.g. 12 and 3 give 12-3.
        String numberOne = list.get(position).getHouseNumber();
        String numberTwo = list.get(position).getChildNumber();
        String number;
        // TextUtils.isEmpty treats null and "" alike, so a missing second part shows the first
        // part alone, e.g. just 12.
        if (!TextUtils.isEmpty(numberTwo)) {
            number = numberOne + "-" + numberTwo;
        } else {
            number = numberOne;
        }
        holder.itemName.setText(list.get(position).getName());
        holder.itemMobile.setText(list.get(position).getMobile());
        holder.itemIdcard.setText(list.get(position).getIdcard());
        holder.itemUsename.setText(list.get(position).getUsename());
        holder.itemUsemobile.setText(list.get(position).getUsemobile());
        // Every text field is rewritten on each bind, so a recycled holder never shows data left
        // over from another result.
        holder.itemHouseNumber.setText(number);
        // The area gets a square-metre suffix, e.g. 85.5 shows as 85.5 ㎡.
        holder.itemHouseArea.setText(list.get(position).getHouseArea() + " ㎡");
        holder.itemRemark.setText(list.get(position).getRemark());
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time through getAdapterPosition, so it follows
                // changes to the list after binding; it is NO_POSITION (-1) if the row is not in
                // the current layout.
                buttonClickListener.houseSearchButtonClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, itemMobile, itemIdcard, itemUsename, itemUsemobile, itemHouseNumber, itemHouseArea, itemRemark;
        Button itemButton;

        public ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            itemMobile = itemView.findViewById(R.id.itemMobile);
            itemIdcard = itemView.findViewById(R.id.itemIdcard);
            itemUsename = itemView.findViewById(R.id.itemUsename);
            itemUsemobile = itemView.findViewById(R.id.itemUsemobile);
            itemHouseNumber = itemView.findViewById(R.id.itemHouseNumber);
            itemHouseArea = itemView.findViewById(R.id.itemHouseArea);
            itemRemark = itemView.findViewById(R.id.itemRemark);
            itemButton = itemView.findViewById(R.id.itemButton);
        }
    }

    /**
     * Receives the adapter position of the row whose button was tapped, which indexes the list
     * given to the constructor.
     */
    public interface HouseSearchButtonClickListener {
        /**
         * 点击按钮
         */
        void houseSearchButtonClick(int position);
    }
}
