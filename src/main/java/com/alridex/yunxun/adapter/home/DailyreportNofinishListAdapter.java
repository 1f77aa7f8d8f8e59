/*
 * Backs a list widget with unfinished daily report entries, showing each one's date after a fixed
 * label, its content and a button. Inflated rows are reused through convertView, with their view
 * references kept in the row's tag so the lookups happen once per row. A button tap reports the
 * row's position to the listener, which decides what happens to the entry.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.DailyreportNofinishListBean;

import java.util.List;

public class DailyreportNofinishListAdapter extends BaseAdapter {

    private Context context;
    private List<DailyreportNofinishListBean> list;
    private DailyreportNofinishListButtonClickListener buttonClickListener;

    public DailyreportNofinishListAdapter(Context context, List<DailyreportNofinishListBean> list, DailyreportNofinishListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    public interface DailyreportNofinishListButtonClickListener{
        void dailyreportNofinishListButtonClick(int position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DailyreportNofinishListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    class ViewHolder {
        TextView itemCreatedate, itemContent, itemButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means a new row, so the layout is inflated and its views are cached
        // in the tag. A reused row takes its cached views back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dailyreport_nofinish_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemCreatedate = convertView.findViewById(R.id.itemCreatedate);
            viewHolder.itemContent = convertView.findViewById(R.id.itemContent);
            viewHolder.itemButton = convertView.findViewById(R.id.itemButton);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.itemCreatedate.setText("日期：" + list.get(position).getCreatedate());
        viewHolder.itemContent.setText(list.get(position).getContent());
        // A new listener replaces the old one on every call and captures this call's position, so
        // a reused row reports the entry it now shows.
        viewHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.dailyreportNofinishListButtonClick(position);
            }
        });

        return convertView;
    }

}
