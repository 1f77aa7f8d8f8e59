/*
 * Fills a ListView with elevator records, one row per ElevatorrecordListBean. Each row shows the
 * housing name with the elevator number in brackets, the content text and a formatted creation
 * time. Every row's button forwards its position to the ElevatorrecordListButtonClickListener
 * given at construction. Rows are recycled through convertView, with their four TextViews cached
 * in a ViewHolder held as the tag.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.ElevatorrecordListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ElevatorrecordListAdapter extends BaseAdapter {

    private Context context;
    private List<ElevatorrecordListBean> list;
    private ElevatorrecordListButtonClickListener buttonClickListener;

    public ElevatorrecordListAdapter(Context context, List<ElevatorrecordListBean> list, ElevatorrecordListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * This returns Object rather than the element type, so callers must cast the result to
     * ElevatorrecordListBean.
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and findViewById run only for a new row; a reused row takes its holder from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.elevatorrecord_list_item, parent, false);
            holder = new ViewHolder();

            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both getHousingBean and getElevatornumberBean must be non-null, as their getters are
        // called directly. Housing "A" with elevator number "3" shows as "A[3]".
        String itemHousingName = list.get(position).getHousingBean().getName();
        String itemElevatornumberName = list.get(position).getElevatornumberBean().getNumber();
        holder.itemHousing.setText(itemHousingName + "[" + itemElevatornumberName + "]");
        String itemContent = list.get(position).getContent();
        holder.itemContent.setText("内容：" + itemContent);

        int createtime = list.get(position).getCreatetime();
        // The formatter follows the device's default time zone and locale and uses a 24-hour
        // clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 1000L literal makes the multiplication long; in int, any createtime above 2,147,483
        // seconds would wrap to a wrong or negative time.
        Date date = new Date(createtime * 1000L);
        String time = sdf.format(date);
        holder.itemCreatetime.setText(time);

        // The listener is replaced on every bind so that a reused button reports this row's
        // position rather than a stale one.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.elevatorrecordListButtonClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView itemHousing;
        TextView itemContent;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface ElevatorrecordListButtonClickListener {
        void elevatorrecordListButtonClick(int position);
    }
}
