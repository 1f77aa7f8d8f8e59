/*
 * Fills a ListView of meetings passed to a person. Each row shows the meeting's subject, company,
 * housing, address and date-time, plus a detail button and a signature button. Views are reused
 * through the convertView and tag pattern: the child lookups happen once per inflated row, and
 * later calls only rebind text, visibility and listeners. The signature button appears only when
 * the meeting's own status is not 1 and the person's entry status is 1. Both buttons report the
 * row position to their listeners, which do the actual work.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.MeetingPersonBean;

import java.util.List;

/**

 * 流转会议的适配器

 */

public class MeetingPersonAdapter extends BaseAdapter {

    //声明
    private Context context;
    private List<MeetingPersonBean> list;
    private MeetingPersonDetailClickListener detailClickListener;
    private MeetingPersonSignatureClickListener signatureClickListener;

    //构造方法
    public MeetingPersonAdapter(Context context, List<MeetingPersonBean> list, MeetingPersonDetailClickListener detailClickListener, MeetingPersonSignatureClickListener signatureClickListener) {
        this.context = context;
        this.list = list;
        this.detailClickListener = detailClickListener;
        this.signatureClickListener = signatureClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MeetingPersonBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets its views found once and stored in the tag; a recycled row reads them
        // back from the tag, avoiding repeated findViewById calls.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.meeting_person_item,parent,false);
            holder = new ViewHolder();

            holder.itemSubject      = convertView.findViewById(R.id.itemSubject);
            holder.itemCompany      = convertView.findViewById(R.id.itemCompany);
            holder.itemHousing      = convertView.findViewById(R.id.itemHousing);
            holder.itemAddress      = convertView.findViewById(R.id.itemAddress);
            holder.itemTime         = convertView.findViewById(R.id.itemTime);
            holder.itemDetail       = convertView.findViewById(R.id.itemDetail);
            holder.itemSignature    = convertView.findViewById(R.id.itemSignature);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置会议名称
        holder.itemSubject.setText(list.get(position).getMeetingBean().getSubject());

        //设置公司名称
        holder.itemCompany.setText(list.get(position).getMeetingBean().getCompanyName());

        //设置楼盘名称
        holder.itemHousing.setText(list.get(position).getMeetingBean().getHousingName());

        //设置楼盘位置
        holder.itemAddress.setText(list.get(position).getMeetingBean().getAddress());

        //设置会议时间
        String meetingDate  = list.get(position).getMeetingBean().getMeetingDate();
        String meetingTime  = list.get(position).getMeetingBean().getMeetingTime();
        // Date and time are joined with one space, so "2-1" and "09:00" show as "2-1 09:00". Java
        // string concatenation turns a null part into the text "null".
        String time = meetingDate + " " + meetingTime;
        holder.itemTime.setText(time);

        //设置签字的显示
        int currentStatus = list.get(position).getStatus();
        int meetingStatus = list.get(position).getMeetingBean().getStatus();
        // The meeting status takes priority. Meeting status 1 hides the button whatever the
        // person's status; otherwise person status 1 shows it (meeting 2, person 1 → visible;
        // meeting 2, person 0 → hidden). Every branch sets visibility explicitly, because a reused
        // row may still carry the state from its previous position.
        if(meetingStatus == 1){
            holder.itemSignature.setVisibility(View.GONE);
        } else {
            if(currentStatus == 1){ //需要签字
                holder.itemSignature.setVisibility(View.VISIBLE);
            } else {
                holder.itemSignature.setVisibility(View.GONE);
            }
        }

        //设置详情的点击
        holder.itemDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position passed to this getView call. A new listener is set on each
                // call, so a reused row reports its new position.
                detailClickListener.meetingPersonDetailClick(position);
            }
        });

        //设置签字的点击
        holder.itemSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signatureClickListener.meetingPersonSignatureClick(position);
            }
        });

        return convertView;
    }

    /**
     * 详情的点击监听器接口
     */
    public interface MeetingPersonDetailClickListener{
        public void meetingPersonDetailClick(int position);
    }

    /**
     * 签字的点击监听器接口
     */
    public interface MeetingPersonSignatureClickListener{
        public void meetingPersonSignatureClick(int position);
    }

    /**
     * 列表项 内部类
     */
    class ViewHolder{
        /**
         * Plain holder kept in the row's tag; it extends nothing and is filled by getView.
         */
        TextView itemSubject, itemCompany, itemHousing, itemAddress, itemTime, itemDetail, itemSignature;
    }
}
