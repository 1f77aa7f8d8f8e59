/*
 * Lists meetings with subject, company name, housing name, address, date and time, and head count,
 * plus three tappable texts for the detail, QR code and content entries. Rows are reused through
 * the convertView and tag holder pattern. The detail entry is always visible, while the QR code
 * and content entries appear only for a status of 1. Each tap goes to its own listener with the
 * row position captured when the row was drawn; the adapter never changes a meeting bean.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.MeetingBean;

import java.util.List;

/**
 * 类描述：会议adapter
 */
public class MeetingAdapter extends BaseAdapter {
    private Context context;
    private List<MeetingBean> list;
    private MeetingDetailClickListener detailClickListener;
    private MeetingQrcodeClickListener qrcodeClickListener;
    private MeetingContentClickListener contentClickListener;

    public MeetingAdapter(Context context, List<MeetingBean> list, MeetingDetailClickListener detailClickListener, MeetingQrcodeClickListener qrcodeClickListener, MeetingContentClickListener contentClickListener) {
        this.context = context;
        this.list = list;
        this.detailClickListener = detailClickListener;
        this.qrcodeClickListener = qrcodeClickListener;
        this.contentClickListener = contentClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MeetingBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflation and the nine view lookups happen only for a new row; a recycled row
            // returns its holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.meeting_item, parent, false);
            holder = new ViewHolder();
            holder.itemSubject = convertView.findViewById(R.id.itemSubject);
            holder.itemCompany = convertView.findViewById(R.id.itemCompany);
            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemAddress = convertView.findViewById(R.id.itemAddress);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemNumber = convertView.findViewById(R.id.itemNumber);
            holder.itemDetail = convertView.findViewById(R.id.itemDetail);
            holder.itemQrcode = convertView.findViewById(R.id.itemQrcode);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemSubject.setText(list.get(position).getSubject());
        // getCompanyBean and getHousingBean are dereferenced directly, so each meeting bean must
        // carry both nested beans; a null one makes getView throw a NullPointerException.
        holder.itemCompany.setText(list.get(position).getCompanyBean().getName());
        holder.itemHousing.setText(list.get(position).getHousingBean().getName());
        holder.itemAddress.setText(list.get(position).getAddress());
        String meetingDate = list.get(position).getMeetingDate();
        String meetingTime = list.get(position).getMeetingTime();
        // The date and time strings are joined with a single space and shown as given, without
        // parsing.
        holder.itemTime.setText(meetingDate + " " + meetingTime);
        int number = list.get(position).getNumber();
        // The head count gets a suffix, e.g. 30 shows as 30人; building a String also keeps setText
        // from reading the number as a resource id.
        holder.itemNumber.setText(number + "人");
        // A status of 1 is the only value that shows the QR code and content entries; any other
        // value hides them with GONE so they take no space. Both branches run because recycled
        // rows keep their old visibility.
        if (list.get(position).getStatus() == 1) {
            holder.itemQrcode.setVisibility(View.VISIBLE);
            holder.itemContent.setVisibility(View.VISIBLE);
        } else {
            holder.itemQrcode.setVisibility(View.GONE);
            holder.itemContent.setVisibility(View.GONE);
        }
        // Listeners are replaced on every call so a reused view reports the position of the row it
        // now shows.
        holder.itemDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailClickListener.meetingDetailClick(position);
            }
        });
        // A GONE view receives no taps, so this listener and the next only fire for rows whose
        // status is 1.
        holder.itemQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrcodeClickListener.meetingQrcodeClick(position);
            }
        });
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentClickListener.meetingContentClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView itemSubject;
        TextView itemCompany;
        TextView itemHousing;
        TextView itemAddress;
        TextView itemTime;
        TextView itemNumber;
        TextView itemDetail;
        TextView itemQrcode;
        TextView itemContent;
    }

    /**
     * Called with the row position when the detail entry is tapped; it is reachable for every
     * status.
     */
    public interface MeetingDetailClickListener {
        /**
         * 点击会议详情
         */
        void meetingDetailClick(int position);
    }

    /**
     * Called with the row position when the QR code entry is tapped.
     */
    public interface MeetingQrcodeClickListener {
        /**
         * 点击会议二维码
         */
        void meetingQrcodeClick(int position);
    }

    /**
     * Called with the row position when the content entry is tapped.
     */
    public interface MeetingContentClickListener {
        /**
         * 点击会议内容
         */
        void meetingContentClick(int position);
    }
}
