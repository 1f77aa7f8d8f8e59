/*
 * Binds the applicants for an employment posting to rows that show the same fields as the
 * application list: name with mobile, status, date, start time, two durations and creation time.
 * The only action is a confirm button, visible while the status is 1, and its tap is forwarded
 * with the row position to the caller's confirm callback. Rows are recycled through a ViewHolder
 * cached in each view's tag.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EmploymentPersonBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 申请人adapter
 */
public class EmploymentPersonAdapter extends BaseAdapter {

    private Context context;
    private List<EmploymentPersonBean> list;
    /**
     * Invoked directly on click, so it must be non-null whenever a confirm button can be shown.
     */
    private EmploymentPersonConfirmClickListener confirmClickListener;

    public EmploymentPersonAdapter(Context context, List<EmploymentPersonBean> list, EmploymentPersonConfirmClickListener confirmClickListener) {
        this.context = context;
        // Stored as the caller's own reference, so the caller must call notifyDataSetChanged after
        // changing the list.
        this.list = list;
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EmploymentPersonBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a fresh row inflates the layout and looks up its children; recycled rows reuse the
        // cached holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.employment_person_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.itemName);
            holder.itemStatus = (TextView) view.findViewById(R.id.itemStatus);
            holder.itemDate = (TextView) view.findViewById(R.id.itemDate);
            holder.itemStarttime = (TextView) view.findViewById(R.id.itemStarttime);
            holder.itemTimelong = (TextView) view.findViewById(R.id.itemTimelong);
            holder.itemTimelong2 = (TextView) view.findViewById(R.id.itemTimelong2);
            holder.itemContent = (TextView) view.findViewById(R.id.itemContent);
            holder.itemCreatetime = (TextView) view.findViewById(R.id.itemCreatetime);
            holder.itemConfirm = (TextView) view.findViewById(R.id.itemConfirm);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        EmploymentPersonBean.TopersonBean bean = list.get(position).getTopersonBean();

        String name = bean.getName();
        String mobile = bean.getMobile();

        // Joined by concatenation, so name "A" and mobile "138" show "A[138]", and a null part
        // prints as null.
        holder.itemName.setText(name + "[" + mobile + "]");

        // Only status 1 shows the confirm button; 2 and 3 hide it. Any other status sets neither
        // the label nor the button, so a recycled row keeps its previous state.
        int status = list.get(position).getStatus();
        if (status == 1) {
            holder.itemStatus.setText("已申请");
            holder.itemConfirm.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            holder.itemStatus.setText("已确认");
            holder.itemConfirm.setVisibility(View.GONE);
        } else if (status == 3) {
            holder.itemStatus.setText("已评价");
            holder.itemConfirm.setVisibility(View.GONE);
        }

        holder.itemDate.setText(list.get(position).getDate());
        holder.itemStarttime.setText(list.get(position).getStarttime());

        // Code 1 shows getTimelong followed by the hour unit, so 8 gives "8小时". Codes 2 and 3 show
        // fixed half-day and full-day labels.
        int timetype = list.get(position).getTimetype();
        if (timetype == 1) {
            int timelong = list.get(position).getTimelong();
            holder.itemTimelong.setText(timelong + "小时");
        } else if (timetype == 2) {
            holder.itemTimelong.setText("半天");
        } else if (timetype == 3) {
            holder.itemTimelong.setText("一天");
        }

        // Same codes as the first duration plus 0 for a fixed "none" label; getTimelong2 is read
        // only for code 1.
        int timetype2 = list.get(position).getTimetype2();
        if (timetype2 == 0) {
            holder.itemTimelong2.setText("无");
        } else if (timetype2 == 1) {
            int timelong2 = list.get(position).getTimelong2();
            holder.itemTimelong2.setText(timelong2 + "小时");
        } else if (timetype2 == 2) {
            holder.itemTimelong2.setText("半天");
        } else if (timetype2 == 3) {
            holder.itemTimelong2.setText("一天");
        }

        holder.itemContent.setText(list.get(position).getContent());

        // Seconds are scaled to milliseconds as a long, so 60 becomes 60000 with no int overflow,
        // then formatted in the device's default time zone.
        int createtime = list.get(position).getCreatetime();

        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTimeStr = DATE_FORMAT.format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(createTimeStr);

        // Rebound on every bind, so the callback receives the position this row currently shows.
        holder.itemConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClickListener.employmentPersonConfirmClick(position);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView itemName;
        TextView itemStatus;
        TextView itemDate;
        TextView itemStarttime;
        TextView itemTimelong;
        TextView itemTimelong2;
        TextView itemContent;
        TextView itemCreatetime;
        TextView itemConfirm;
    }

    /**
     * 确认点击事件
     */
    public interface EmploymentPersonConfirmClickListener {
        void employmentPersonConfirmClick(int position);
    }
}
