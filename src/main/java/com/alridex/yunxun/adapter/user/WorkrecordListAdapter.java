/*
 * Fills a ListView with work-record rows showing housing and work-category names, the content and
 * a formatted creation time, plus one button whose tap goes to a callback with the row position.
 * Row views are recycled through a ViewHolder kept in the view tag, and every bind rewrites the
 * text and the click listener.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.WorkrecordListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的界面-工作记录列表适配器
 */
public class WorkrecordListAdapter extends BaseAdapter {

    private Context context;
    private List<WorkrecordListBean> list;

    private WorkrecordListButtonClickListener buttonClickListener;

    public WorkrecordListAdapter(Context context, List<WorkrecordListBean> list,
                                 WorkrecordListButtonClickListener buttonClickListener) {

        this.context = context;
        this.list = list;

        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public WorkrecordListBean getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        //得到一个LayoutInflater实例，用来导入布局
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.workrecord_list_item, parent, false);

            holder = new ViewHolder();

            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);

            //为convertView设置一个自定义的ViewHolder
            convertView.setTag(holder);
        } else {

            //复用已有布局
            holder = (ViewHolder) convertView.getTag();
        }

        //绑定数据
        String housingName = list.get(position).getHousingBean().getName();
        // Both nested beans are dereferenced without checks, so each record must carry a housing
        // bean and a work-category bean.
        String workcateName = list.get(position).getWorkcateBean().getName();
        // Housing name followed by the category in brackets, e.g. names A and B give A[B].
        holder.itemHousing.setText(housingName + "[" + workcateName + "]");

        holder.itemContent.setText("内容：" + list.get(position).getContent());

        int createtime = list.get(position).getCreatetime();
        // createtime is in seconds; it is widened to long before multiplying by 1000, since in int
        // arithmetic any value above 2,147,483 would overflow. For example 60 becomes 60000 ms.
        // The pattern uses 24-hour HH and the device's default time zone.
        String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) createtime * 1000));
        holder.itemCreatetime.setText(timeString);

        // Reset on each bind so a recycled row reports its current position rather than the one it
        // last displayed.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonClickListener.workrecordListButtonClick(position);
            }
        });

        return convertView;
    }

    //自定义的ViewHolder类
    class ViewHolder {

        TextView itemHousing;
        TextView itemContent;
        TextView itemCreatetime;
        TextView itemButton;
    }

    /**
     * 点击监听
     */
    public interface WorkrecordListButtonClickListener {

        void workrecordListButtonClick(int position);
    }
}
