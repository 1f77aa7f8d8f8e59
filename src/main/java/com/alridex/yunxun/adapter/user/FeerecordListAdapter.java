/*
 * Fills a ListView with fee records, one row per FeerecordListBean. A row shows the housing name
 * with the house number in brackets, the overdue period, the overdue amount, the content and a
 * creation time formatted from seconds since the epoch. A button on each row passes the row's
 * position to the FeerecordListButtonClickListener given at construction. Rows are recycled
 * through convertView with six TextViews cached in a ViewHolder kept as the tag.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.FeerecordListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FeerecordListAdapter extends BaseAdapter {

    private Context context;
    private List<FeerecordListBean> list;
    private FeerecordListButtonClickListener buttonClickListener;

    public FeerecordListAdapter(Context context, List<FeerecordListBean> list, FeerecordListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FeerecordListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The index serves as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen only when no reusable row is offered; otherwise the
        // holder is taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feerecord_list_item, parent, false);
            holder = new ViewHolder();

            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemDate = convertView.findViewById(R.id.itemDate);
            holder.itemMoney = convertView.findViewById(R.id.itemMoney);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getHousingBean must not return null. Housing "A" with house number "101" shows as
        // "A[101]".
        String itemHousingName = list.get(position).getHousingBean().getName();
        String itemHouseNumber = list.get(position).getHouseNumber();
        holder.itemHousing.setText(itemHousingName + "[" + itemHouseNumber + "]");
        String itemContent = list.get(position).getContent();
        holder.itemContent.setText("内容：" + itemContent);
        String itemStartdate = list.get(position).getStartdate();
        String itemEnddate = list.get(position).getEnddate();
        // The start and end are shown exactly as the bean stores them, joined by 至, with no
        // parsing or reordering.
        holder.itemDate.setText("欠费时段：" + itemStartdate + " 至 " + itemEnddate);
        double itemMoney = list.get(position).getMoney();
        // The double becomes text through string concatenation, so 120.5 shows as 120.5 and 100
        // shows as 100.0. No rounding and no fixed number of decimals is applied.
        holder.itemMoney.setText("欠费金额：" + itemMoney);

        int createtime = list.get(position).getCreatetime();
        // The formatter uses the device's default time zone and locale, so the shown time depends
        // on the device's settings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The 1000L literal keeps the seconds-to-milliseconds product in long, where an int
        // product would wrap above 2,147,483 seconds.
        Date date = new Date(createtime * 1000L);
        String time = sdf.format(date);
        holder.itemCreatetime.setText(time);

        // The listener is reassigned each time so that a recycled button reports the row it now
        // shows.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.feerecordListButtonClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView itemHousing;
        TextView itemDate;
        TextView itemMoney;
        TextView itemContent;
        TextView itemCreatetime;
        TextView itemButton;
    }

    /**
     * Receives taps from each row's button, together with that row's index into the adapter's
     * list.
     */
    public interface FeerecordListButtonClickListener {
        void feerecordListButtonClick(int position);
    }
}
