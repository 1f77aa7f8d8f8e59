/*
 * Shows goods collection records as list rows through the same holder-recycling pattern as the
 * other list adapters here. getView picks the requester text by record type, joins the good's
 * name, spec and unit from the nested beans, colours the status, and converts the creation time
 * from seconds. The row button hands the position to the listener supplied in the constructor.
 */
package com.alridex.yunxun.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.GoodReceiveListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GoodReceiveListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodReceiveListBean> list;

    public GoodReceiveListAdapter(Context context, List<GoodReceiveListBean> list, GoodReceiveListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodReceiveListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id names a slot in the list, not a particular
        // record.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.good_receive_list_item, viewGroup, false);
            mHolder.itemType = view.findViewById(R.id.itemType);
            mHolder.itemPerson = view.findViewById(R.id.itemPerson);
            mHolder.itemName = view.findViewById(R.id.itemName);
            mHolder.itemSpec = view.findViewById(R.id.itemSpec);
            mHolder.itemNumber = view.findViewById(R.id.itemNumber);
            mHolder.itemStatus = view.findViewById(R.id.itemStatus);
            mHolder.itemCreatetime = view.findViewById(R.id.itemCreatetime);
            mHolder.itemButton = view.findViewById(R.id.itemButton);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Type 1 fills the person line from the receiving housing name. Every other type reads the
        // name from the nested person bean, which must then be non-null.
        if (list.get(position).getType() == 1) {
            mHolder.itemType.setText("项目领取");
            mHolder.itemPerson.setText(list.get(position).getReceiveHousingName());
        } else {
            mHolder.itemType.setText("个人领取");
            mHolder.itemPerson.setText(list.get(position).getPersonBean().getName());
        }

        mHolder.itemName.setText(list.get(position).getGoodBean().getName());

        mHolder.itemSpec.setText(list.get(position).getGoodSpecBean().getName());

        // Number and unit are joined with no separator, so number 3 with unit "box" renders as the
        // label followed by "3box".
        mHolder.itemNumber.setText("数量：" + list.get(position).getNumber() + list.get(position).getGoodBean().getUnit());

        // Status 1 gets the applied label in black, and any other value gets the approved label in
        // the theme colour. The colour is set in both branches because a recycled row would
        // otherwise keep the previous row's colour.
        if (list.get(position).getStatus() == 1) {
            mHolder.itemStatus.setText("已申请");
            mHolder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            mHolder.itemStatus.setText("已批准");
            mHolder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
        }

        int createtime = list.get(position).getCreatetime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are widened to milliseconds in long arithmetic before building the Date.
        // SimpleDateFormat then formats the value in the device's default time zone.
        String currTime = sdf.format(new Date(createtime * 1000L));
        mHolder.itemCreatetime.setText(currTime);

        // The listener is replaced on every bind, so a recycled row's button reports the position
        // it now shows rather than the one it was first built for.
        mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.goodReceiveListButtonClick(position);
            }
        });

        return view;
    }

    /**
     * Assigned only in the constructor and read only by the row buttons' click handlers.
     */
    private GoodReceiveListButtonClickListener buttonClickListener;

    public interface GoodReceiveListButtonClickListener {
        void goodReceiveListButtonClick(int position);
    }

    class ViewHolder {
        TextView itemType, itemPerson, itemName, itemSpec, itemNumber, itemStatus, itemCreatetime, itemButton;
    }
}
