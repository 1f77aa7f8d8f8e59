/*
 * Binds rest-day records to rows showing the date, a remark and a creation time, with a delete
 * icon per row. Rows are recycled through a cached ViewHolder. A tap on the delete icon is
 * forwarded with the row position to the caller's delete callback, which must be non-null.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EmploymentRestListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 休息列表adapter
 */
public class EmploymentRestListAdapter extends BaseAdapter {

    private Context context;
    private List<EmploymentRestListBean> list;
    private EmploymentRestListDeleteClickListener deleteClickListener;

    public EmploymentRestListAdapter(Context context, List<EmploymentRestListBean> list, EmploymentRestListDeleteClickListener deleteClickListener) {
        this.context = context;
        // Stored as the caller's own reference; the caller must call notifyDataSetChanged after
        // removing a record, or the row count goes stale.
        this.list = list;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EmploymentRestListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflate and cache the views only for a new row; a recycled row reuses its tagged holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.employment_rest_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemDate = (TextView) view.findViewById(R.id.itemDate);
            holder.itemRemark = (TextView) view.findViewById(R.id.itemRemark);
            holder.itemCreatetime = (TextView) view.findViewById(R.id.itemCreatetime);
            holder.itemDelete = (ImageView) view.findViewById(R.id.itemDelete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemDate.setText(list.get(position).getDate());

        // The remark must be non-null, since equals is called on it. An empty remark shows a fixed
        // "none" text after the remark prefix; any other text is appended after the prefix.
        String remark = list.get(position).getRemark();
        if (remark.equals("")) {
            holder.itemRemark.setText("备注：无");
        } else {
            holder.itemRemark.setText("备注：" + remark);
        }

        // Seconds become milliseconds through a long product, so 60 gives 60000 with no overflow,
        // formatted in the device's default time zone.
        int createtime = list.get(position).getCreatetime();

        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTimeStr = DATE_FORMAT.format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(createTimeStr);

        // Replaced on each bind, so a recycled row reports its current position.
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickListener.employmentRestListDeleteClick(position);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView itemDate;
        TextView itemRemark;
        TextView itemCreatetime;
        ImageView itemDelete;
    }

    /**
     * 删除点击事件
     */
    public interface EmploymentRestListDeleteClickListener {
        void employmentRestListDeleteClick(int position);
    }
}
