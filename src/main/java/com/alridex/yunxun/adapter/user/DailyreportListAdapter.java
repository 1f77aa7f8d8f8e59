/*
 * Fills a ListView with daily report entries, each showing its create date as stored and its
 * create time formatted from a count of seconds since the epoch. Every row has a button whose tap
 * passes the row's position to the DailyreportListButtonClickListener supplied at construction;
 * the adapter does nothing else on a tap. Rows are recycled through convertView with a ViewHolder
 * kept as the tag.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.DailyreportListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyreportListAdapter extends BaseAdapter {

    private Context context;
    private List<DailyreportListBean> list;
    private DailyreportListButtonClickListener buttonClickListener;

    public DailyreportListAdapter(Context context, List<DailyreportListBean> list, DailyreportListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DailyreportListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the index as the id means ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dailyreport_list_item, parent, false);
            holder = new ViewHolder();

            holder.itemCreatedate = convertView.findViewById(R.id.itemCreatedate);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemCreatedate.setText("日期：" + list.get(position).getCreatedate());

        int createtime = list.get(position).getCreatetime();
        // A new formatter is built per call and uses the device's default time zone and locale, so
        // the same timestamp can show different clock times on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Multiplying by 1000L widens to long before the product is formed: 1,700,000,000 seconds
        // times 1000 is far past the int limit of 2,147,483,647 and would wrap if done in int.
        Date date = new Date(createtime * 1000L);
        String time = sdf.format(date);
        holder.itemCreatetime.setText(time);

        // The listener is set again on every call so that a recycled button reports this row's
        // position, not the position it was first created for.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.dailyreportListButtonClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView itemCreatedate;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface DailyreportListButtonClickListener {
        void dailyreportListButtonClick(int position);
    }
}
