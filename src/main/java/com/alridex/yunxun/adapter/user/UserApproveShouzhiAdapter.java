/*
 * Binds income and expense records to ListView rows for approval. Each row's text views are cached
 * in a ViewHolder kept as the row's tag and refilled from the record at that position on every
 * getView call. Status picks the label, the colour and whether the check view shows. Type picks
 * whether the account and bill-number lines appear. Taps on the button and check views are passed
 * to two owner listeners with the row position. Creation times arrive in seconds and are printed
 * as local date and time.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserApproveShouzhiBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserApproveShouzhiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as passed and read live; the positions given to the listeners index into it.
     */
    private List<UserApproveShouzhiBean> list;
    private UserApproveShouzhiButtonClickListener buttonClickListener;
    private UserApproveShouzhiCheckClickListener checkClickListener;

    public UserApproveShouzhiAdapter(Context context, List<UserApproveShouzhiBean> list, UserApproveShouzhiButtonClickListener buttonClickListener, UserApproveShouzhiCheckClickListener checkClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
        this.checkClickListener = checkClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserApproveShouzhiBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated without attaching to parent. Reused rows already carry their
        // holder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_approve_shouzhi_item, parent, false);
            holder = new ViewHolder();
            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemStatus = convertView.findViewById(R.id.itemStatus);
            holder.itemMoney = convertView.findViewById(R.id.itemMoney);
            holder.itemRemark = convertView.findViewById(R.id.itemRemark);
            holder.itemAccount = convertView.findViewById(R.id.itemAccount);
            holder.itemBill = convertView.findViewById(R.id.itemBill);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);
            holder.itemCheck = convertView.findViewById(R.id.itemCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String housingName = list.get(position).getHousingBean().getName();
        String shouzhiCateName = list.get(position).getShouzhicateBean().getName();
        // Housing and category names are combined into one label. For example, A and B give A[B].
        holder.itemHousing.setText(housingName + "[" + shouzhiCateName + "]");
        int status = list.get(position).getStatus();
        // Status 1 is pending: black text with the check view shown. Status 2 is approved: theme
        // colour with the check view hidden.
        if (status == 1) {
            holder.itemStatus.setText("已申请");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.itemCheck.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            holder.itemStatus.setText("已批准");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemCheck.setVisibility(View.GONE);
        }
        // The amount is printed as the bean returns it, after the label and with no unit.
        holder.itemMoney.setText("金额：" + list.get(position).getMoney());
        holder.itemRemark.setText("备注：" + list.get(position).getRemark());
        int type = list.get(position).getType();
        // Type 1 records need an account bean, since its name and number are read directly. The
        // account line shows the name followed by the account number in parentheses.
        if (type == 1) {
            String accountName = list.get(position).getShouzhiaccountBean().getName();
            String account = list.get(position).getShouzhiaccountBean().getAccount();
            String billStart = list.get(position).getBillStart();
            String billEnd = list.get(position).getBillEnd();
            holder.itemAccount.setVisibility(View.VISIBLE);
            holder.itemBill.setVisibility(View.VISIBLE);
            holder.itemAccount.setText("收入账户：" + accountName + "(" + account + ")");
            // billStart must not be null, because equals is called on it. If either bound is empty
            // the line shows the no-bill text instead of half a range. With 100 and 120 it shows
            // 100-120.
            if (billStart.equals("") || billEnd.equals("")) {
                holder.itemBill.setText("票据号：无");
            } else {
                holder.itemBill.setText("票据号：" + billStart + "-" + billEnd);
            }
        } else if (type == 2) {
            // Type 2 hides both lines and blanks their text. A row recycled from a type 1 record
            // then keeps no account or bill text.
            holder.itemAccount.setVisibility(View.GONE);
            holder.itemBill.setVisibility(View.GONE);
            holder.itemAccount.setText("");
            holder.itemBill.setText("");
        }
        int createtime = list.get(position).getCreatetime();
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Seconds are widened to long before the multiply so large values do not overflow int. For
        // example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        String s = simpleDateFormat.format(new Date((long) createtime * 1000));
        holder.itemCreatetime.setText(s);
        // Replaced on every bind, so a tap always reports the position this row currently shows.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.userApproveShouzhiButtonClick(position);
            }
        });
        // Reachable only on status 1 rows, where the check view is visible.
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkClickListener.userApproveShouzhiCheckClick(position);
            }
        });
        return convertView;
    }

    /**
     * Row children found once at inflation and reused on later binds.
     */
    class ViewHolder {
        TextView itemHousing;
        TextView itemStatus;
        TextView itemMoney;
        TextView itemRemark;
        TextView itemAccount;
        TextView itemBill;
        TextView itemCreatetime;
        TextView itemButton;
        TextView itemCheck;
    }

    public interface UserApproveShouzhiButtonClickListener {
        void userApproveShouzhiButtonClick(int position);
    }

    /**
     * Implemented by the owner to act on a pending record at the given list position.
     */
    public interface UserApproveShouzhiCheckClickListener {
        void userApproveShouzhiCheckClick(int position);
    }
}
