/*
 * Binds property records to list rows that offer pay and reject actions, recycling rows through a
 * ViewHolder kept in each view's tag. getView turns the numeric type and check status into string
 * resources and joins house name, number and optional sub-number. It also prints the price with a
 * yuan sign and the creation time from seconds. Pay and reject taps leave the adapter as the row
 * position through two listener interfaces given to the constructor, and getView does not change
 * the visibility of either button.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserApprovePropertyConfirmBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserApprovePropertyConfirmAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; every position handed to getView and the listeners indexes
     * into this list.
     */
    private List<UserApprovePropertyConfirmBean> list;
    private UserApprovePropertyConfirmPayClickListener payClickListener;
    private UserApprovePropertyConfirmRejectClickListener rejectClickListener;

    public UserApprovePropertyConfirmAdapter(Context context, List<UserApprovePropertyConfirmBean> list, UserApprovePropertyConfirmPayClickListener payClickListener, UserApprovePropertyConfirmRejectClickListener rejectClickListener) {
        this.context = context;
        this.list = list;
        this.payClickListener = payClickListener;
        this.rejectClickListener = rejectClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserApprovePropertyConfirmBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow slots and shift if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // Inflates only when nothing is recycled, storing the found child views in the tag so
        // later binds reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_approve_property_confirm_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemType = (TextView) convertView.findViewById(R.id.itemType);
            holder.itemStatus = (TextView) convertView.findViewById(R.id.itemStatus);
            holder.itemOrderno = (TextView) convertView.findViewById(R.id.itemOrderno);
            holder.itemHousing = (TextView) convertView.findViewById(R.id.itemHousing);
            holder.itemHouse = (TextView) convertView.findViewById(R.id.itemHouse);
            holder.itemPrice = (TextView) convertView.findViewById(R.id.itemPrice);
            holder.itemCreatetime = (TextView) convertView.findViewById(R.id.itemCreatetime);
            holder.itemPay = (TextView) convertView.findViewById(R.id.itemPay);
            holder.itemReject = (TextView) convertView.findViewById(R.id.itemReject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置记录类型
        String typename = "";
        int type = list.get(position).getType();
        if (type == 1) {
            typename = context.getResources().getString(R.string.property_record_type_1);
        } else if (type == 2) {
            typename = context.getResources().getString(R.string.property_record_type_2);
        } else if (type == 3) {
            typename = context.getResources().getString(R.string.property_record_type_3);
        } else if (type == 4) {
            typename = context.getResources().getString(R.string.property_record_type_4);
        } else if (type == 5) {
            typename = context.getResources().getString(R.string.property_record_type_5);
        } else if (type == 6) {
            typename = context.getResources().getString(R.string.property_record_type_6);
        }
        holder.itemType.setText(typename);

        // 设置审核状态
        String checkStatusName = "";
        int checkStatus = list.get(position).getCheckStatus();
        if (checkStatus == 1) {
            checkStatusName = context.getResources().getString(R.string.property_record_check_status_1);
        } else if (checkStatus == 2) {
            checkStatusName = context.getResources().getString(R.string.property_record_check_status_2);
        } else if (checkStatus == 3) {
            checkStatusName = context.getResources().getString(R.string.property_record_check_status_3);
        }
        holder.itemStatus.setText(checkStatusName);

        String orderno = list.get(position).getOrderno();
        holder.itemOrderno.setText(orderno);

        String housingname = list.get(position).getHousingBean().getName();
        holder.itemHousing.setText(housingname);

        String houseName = list.get(position).getHouseBean().getName();
        String houseNumber = list.get(position).getHouseBean().getHouseNumber();
        String childNumber = list.get(position).getHouseBean().getChildNumber();
        // A non-empty sub-number is joined with a dash: number "5" and sub-number "2" give
        // "(5-2)", while a null or empty sub-number gives "(5)".
        if (!TextUtils.isEmpty(childNumber)) {
            houseNumber = houseNumber + "-" + childNumber;
        }
        holder.itemHouse.setText(houseName + "(" + houseNumber + ")");

        double price = list.get(position).getPrice();
        // Java's default double text is used, so 20 shows "￥20.0".
        holder.itemPrice.setText("￥" + price);

        int createtime = list.get(position).getCreatetime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 1000L makes the multiply happen in long, turning seconds into milliseconds without int
        // overflow; formatting uses the device's default time zone.
        Date dat = new Date(createtime * 1000L);
        String date = sdf.format(dat);
        holder.itemCreatetime.setText(date);

        // 点击付款
        holder.itemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payClickListener.userApprovePropertyConfirmPayClick(position);
            }
        });

        // 点击拒绝
        holder.itemReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectClickListener.userApprovePropertyConfirmRejectClick(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the nine child views looked up once at inflation.
     */
    class ViewHolder {
        TextView itemType;
        TextView itemStatus;
        TextView itemOrderno;
        TextView itemHousing;
        TextView itemHouse;
        TextView itemPrice;
        TextView itemCreatetime;
        TextView itemPay;
        TextView itemReject;
    }

    /**
     * Implemented by the host screen; the position lets it fetch the record with getItem before
     * acting on it.
     */
    public interface UserApprovePropertyConfirmPayClickListener {
        void userApprovePropertyConfirmPayClick(int position);
    }

    public interface UserApprovePropertyConfirmRejectClickListener {
        void userApprovePropertyConfirmRejectClick(int position);
    }

}
