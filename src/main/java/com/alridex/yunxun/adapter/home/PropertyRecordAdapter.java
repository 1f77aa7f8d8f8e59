/*
 * Fills a classic list of record rows from a list of PropertyRecordBean, one property_record_item
 * per entry. getView either inflates a new row and caches its five TextViews in a ViewHolder
 * stored as the view's tag, or reuses a recycled row and reads that holder back. It then turns the
 * numeric type, status and check-status codes into resource strings, shows the order number and
 * price, and formats the creation time from seconds into a date-time string. The list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertyRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PropertyRecordAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount, getItem and getView all index into it, so row order
     * is the list's order.
     */
    private List<PropertyRecordBean> list;
    private Context context;

    public PropertyRecordAdapter(Context context, List<PropertyRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PropertyRecordBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever a row is inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a null convertView is inflated; a recycled row already carries its holder in its
        // tag, which saves the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.property_record_item, parent, false);
            holder = new ViewHolder();
            holder.itemType = (TextView) convertView.findViewById(R.id.itemType);
            holder.itemStatus = (TextView) convertView.findViewById(R.id.itemStatus);
            holder.itemOrderno = (TextView) convertView.findViewById(R.id.itemOrderno);
            holder.itemPrice = (TextView) convertView.findViewById(R.id.itemPrice);
            holder.itemCreatetime = (TextView) convertView.findViewById(R.id.itemCreatetime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Codes 1 to 6 each map to their own string; any other code leaves the empty string, which
        // still overwrites text left by a recycled row.
        String typeStr = "";
        int type = list.get(position).getType();
        if (type == 1) {
            typeStr = context.getResources().getString(R.string.property_record_type_1);
        } else if (type == 2) {
            typeStr = context.getResources().getString(R.string.property_record_type_2);
        } else if (type == 3) {
            typeStr = context.getResources().getString(R.string.property_record_type_3);
        } else if (type == 4) {
            typeStr = context.getResources().getString(R.string.property_record_type_4);
        } else if (type == 5) {
            typeStr = context.getResources().getString(R.string.property_record_type_5);
        } else if (type == 6) {
            typeStr =context.getResources().getString(R.string.property_record_type_6);
        }

        holder.itemType.setText(typeStr);
        String statusStr = "";
        String checkStatusStr = "";
        int status = list.get(position).getStatus();
        int checkstatus = list.get(position).getCheckStatus();
        if (status == 1) {
            statusStr = context.getResources().getString(R.string.property_record_status_1);
        } else if (status == 2) {
            statusStr = context.getResources().getString(R.string.property_record_status_2);
        }
        if (checkstatus == 1) {
            checkStatusStr = context.getResources().getString(R.string.property_record_check_status_1);
        } else if (checkstatus == 2) {
            checkStatusStr = context.getResources().getString(R.string.property_record_check_status_2);
        } else if (checkstatus == 3) {
            checkStatusStr = context.getResources().getString(R.string.property_record_check_status_3);
        }
        // Both parts are joined even when one is empty; e.g. status 2 with check status 0 shows
        // the status-2 text followed by " / " and nothing.
        holder.itemStatus.setText(statusStr + " / " + checkStatusStr);
        holder.itemOrderno.setText(list.get(position).getOrderno());

        double money = list.get(position).getPrice();
        // Concatenating a double uses Java's default formatting, so 12.5 shows as ￥12.5 and 10 as
        // ￥10.0, with no fixed two decimals.
        holder.itemPrice.setText("￥" + money);

        int createtime = list.get(position).getCreatetime();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime is in seconds; multiplying by 1000L makes the product a long, since int
        // arithmetic would overflow for any value above 2,147,483. The pattern is applied in the
        // device's default time zone.
        String time = simpleDateFormat.format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(time);

        return convertView;
    }

    /**
     * Caches a row's views so a recycled row skips the lookups; attached with setTag and read back
     * with getTag.
     */
    class ViewHolder {
        TextView itemType;
        TextView itemStatus;
        TextView itemOrderno;
        TextView itemPrice;
        TextView itemCreatetime;
    }
}
