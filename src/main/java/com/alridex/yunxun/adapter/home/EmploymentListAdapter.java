/*
 * Binds a list of employment application records to rows of a list widget, inflating one item
 * layout per record. getView fills each row from the record at that position: the applicant's name
 * and mobile, a status label, the date and start time, two duration fields and a creation
 * timestamp. The status label also decides which of the call, delete and comment buttons show.
 * Button taps are not handled here: each one is forwarded with the row position to one of three
 * callbacks supplied by the caller, who then looks up the record, for example through getItem.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EmploymentListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 申请列表adapter
 */
public class EmploymentListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as the caller's own reference, so getCount and getView follow that list; after
     * changing it the caller must call notifyDataSetChanged for the rows to refresh.
     */
    private List<EmploymentListBean> list;
    /**
     * Each callback is invoked directly on click, so all three must be non-null whenever the
     * matching row button can be tapped.
     */
    private EmploymentListCallClickListener callClickListener;
    private EmploymentListDeleteClickListener deleteClickListener;
    private EmploymentListCommentClickListener commentClickListener;

    public EmploymentListAdapter(Context context, List<EmploymentListBean> list, EmploymentListCallClickListener callClickListener, EmploymentListDeleteClickListener deleteClickListener, EmploymentListCommentClickListener commentClickListener) {
        this.context = context;
        this.list = list;
        this.callClickListener = callClickListener;
        this.deleteClickListener = deleteClickListener;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EmploymentListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a record when records are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means there is no row to recycle: inflate one and cache its child views in a
        // ViewHolder tag, so later binds of a recycled row skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.employment_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) view.findViewById(R.id.itemName);
            holder.itemStatus = (TextView) view.findViewById(R.id.itemStatus);
            holder.itemDate = (TextView) view.findViewById(R.id.itemDate);
            holder.itemStarttime = (TextView) view.findViewById(R.id.itemStarttime);
            holder.itemTimelong = (TextView) view.findViewById(R.id.itemTimelong);
            holder.itemTimelong2 = (TextView) view.findViewById(R.id.itemTimelong2);
            holder.itemContent = (TextView) view.findViewById(R.id.itemContent);
            holder.itemCreatetime = (TextView) view.findViewById(R.id.itemCreatetime);
            holder.itemCall = (TextView) view.findViewById(R.id.itemCall);
            holder.itemDelete = (TextView) view.findViewById(R.id.itemDelete);
            holder.itemComment = (TextView) view.findViewById(R.id.itemComment);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        EmploymentListBean.TopersonBean bean = list.get(position).getTopersonBean();

        String name = bean.getName();
        String mobile = bean.getMobile();

        // Joined by plain concatenation, so name "A" and mobile "138" give "A[138]", and a null
        // part prints as the text null.
        holder.itemName.setText(name + "[" + mobile + "]");

        // Status 1 shows call and delete, 2 shows call and comment, and 3 shows only call. A
        // status outside 1 to 3 sets nothing, so a recycled row keeps the label and buttons from
        // whatever record it last showed.
        int status = list.get(position).getStatus();
        if (status == 1) {
            holder.itemStatus.setText("已申请");
            holder.itemCall.setVisibility(View.VISIBLE);
            holder.itemDelete.setVisibility(View.VISIBLE);
            holder.itemComment.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.itemStatus.setText("已确认");
            holder.itemCall.setVisibility(View.VISIBLE);
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemComment.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            holder.itemStatus.setText("已评价");
            holder.itemCall.setVisibility(View.VISIBLE);
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemComment.setVisibility(View.GONE);
        }

        holder.itemDate.setText(list.get(position).getDate());
        holder.itemStarttime.setText(list.get(position).getStarttime());

        // Timetype 1 shows the count from getTimelong followed by the hour unit, so 4 gives "4小时".
        // Types 2 and 3 show fixed half-day and full-day labels and never read getTimelong.
        int timetype = list.get(position).getTimetype();
        if (timetype == 1) {
            int timelong = list.get(position).getTimelong();
            holder.itemTimelong.setText(timelong + "小时");
        } else if (timetype == 2) {
            holder.itemTimelong.setText("半天");
        } else if (timetype == 3) {
            holder.itemTimelong.setText("一天");
        }

        // The second duration uses the same codes plus 0 for a fixed "none" label; getTimelong2 is
        // read only for code 1.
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

        // The creation time is in seconds. Multiplying by 1000L widens to long before the product,
        // so a large int cannot overflow, and 60 becomes 60000 ms. The result is formatted in the
        // device's default time zone.
        int createtime = list.get(position).getCreatetime();

        SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTimeStr = DATE_FORMAT.format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(createTimeStr);

        // Listeners are replaced on every bind, so a recycled row reports the position it was most
        // recently bound to.
        holder.itemCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callClickListener.employmentListCallClick(position);
            }
        });

        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickListener.employmentListDeleteClick(position);
            }
        });

        holder.itemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentClickListener.employmentListCommentClick(position);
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
        TextView itemCall;
        TextView itemDelete;
        TextView itemComment;
    }

    /**
     * 电话点击事件
     */
    public interface EmploymentListCallClickListener {
        void employmentListCallClick(int position);
    }

    /**
     * 删除点击事件
     */
    public interface EmploymentListDeleteClickListener {
        void employmentListDeleteClick(int position);
    }

    /**
     * 评价点击事件
     */
    public interface EmploymentListCommentClickListener {
        void employmentListCommentClick(int position);
    }

    /**
     * 设置时间点击事件
     */
    public interface EmploymentListSettimeClickListener {
        void employmentListSettimeClick(int position);
    }
}
