/*
 * Binds a list of purchase-request records to list rows and hands row taps back to the screen that
 * owns the adapter. getView reuses recycled rows through a ViewHolder stored in each view's tag.
 * It then fills name, status, applicant, quantity, price, purchase method and creation time from
 * the record at that position. Two callback interfaces carry the tapped row's position out: one
 * for the general button, and one for the check button, which is shown only while the status is 1.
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
import com.alridex.yunxun.bean.user.UserApproveGoodbuyBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserApproveGoodbuyAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, not copied, so the caller's later edits show once the adapter is told
     * to refresh; getCount, getItem and getView all index straight into it.
     */
    private List<UserApproveGoodbuyBean> list;
    private UserApproveGoodbuyButtonClickListener buttonClickListener;
    private UserApproveGoodbuyCheckClickListener checkClickListener;

    public UserApproveGoodbuyAdapter(Context context, List<UserApproveGoodbuyBean> list, UserApproveGoodbuyButtonClickListener buttonClickListener, UserApproveGoodbuyCheckClickListener checkClickListener) {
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
    public UserApproveGoodbuyBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular record.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null convertView means no recycled row is offered. The row is inflated with
        // attachToRoot false so the parent attaches it itself, and the child lookups are cached in
        // the tag so a reused row skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_approve_goodbuy_item, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (TextView) convertView.findViewById(R.id.itemName);
            holder.itemStatus = (TextView) convertView.findViewById(R.id.itemStatus);
            holder.itemPerson = (TextView) convertView.findViewById(R.id.itemPerson);
            holder.itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
            holder.itemPrice = (TextView) convertView.findViewById(R.id.itemPrice);
            holder.itemBuytype = (TextView) convertView.findViewById(R.id.itemBuytype);
            holder.itemCreatetime = (TextView) convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = (TextView) convertView.findViewById(R.id.itemButton);
            holder.itemCheck = (TextView) convertView.findViewById(R.id.itemCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = list.get(position).getName();
        String spec = list.get(position).getSpec();
        // TextUtils.isEmpty treats null and "" alike, so a record without a spec shows only the
        // name; name "Paper" with spec "A4" reads "Paper[A4]".
        if (TextUtils.isEmpty(spec)) {
            holder.itemName.setText(name);
        } else {
            holder.itemName.setText(name + "[" + spec + "]");
        }

        // 设置采购状态
        int status = list.get(position).getStatus();
        // Status 1 shows the first label in black and reveals the check button; status 2 shows the
        // second label in the theme colour and hides the check button with GONE so it takes no
        // space.
        if (status == 1) {
            holder.itemStatus.setText("未审核");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.itemCheck.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            holder.itemStatus.setText("已审核");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemCheck.setVisibility(View.GONE);
        }

        String realname = list.get(position).getPersonBean().getName();
        String mobile = list.get(position).getPersonBean().getMobile();
        holder.itemPerson.setText("申请人：" + realname + "(" + mobile + ")");

        int number = list.get(position).getNumber();
        holder.itemNumber.setText("购买数量：" + number);

        double price = list.get(position).getPrice();
        // A double is concatenated with Java's default text form, so 12.5 shows as "12.5" and 10
        // as "10.0".
        holder.itemPrice.setText("预计价格：" + price);

        // 设置采购方式
        int buytype = list.get(position).getBuytype();
        if (buytype == 0) {
            holder.itemBuytype.setText("购买方式：无");
        } else if (buytype == 1) {
            holder.itemBuytype.setText("购买方式：公司购买");
        } else if (buytype == 2) {
            holder.itemBuytype.setText("购买方式：自行购买");
        }

        int createtime = list.get(position).getCreatetime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime holds seconds, and 1000L widens it to long before multiplying. For example,
        // 1,700,000,000 becomes 1,700,000,000,000 ms, well past int's 2,147,483,647.
        // SimpleDateFormat prints the result in the device's default time zone.
        Date dat = new Date(createtime * 1000L);
        String date = sdf.format(dat);
        holder.itemCreatetime.setText(date);

        // 点击按钮
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.userApproveGoodbuyButtonClick(position);
            }
        });

        // 点击审核
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkClickListener.userApproveGoodbuyCheckClick(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views, found once at inflation, for every later bind of the same
     * recycled view.
     */
    class ViewHolder {
        TextView itemName;
        TextView itemStatus;
        TextView itemPerson;
        TextView itemNumber;
        TextView itemPrice;
        TextView itemBuytype;
        TextView itemCreatetime;
        TextView itemButton;
        TextView itemCheck;
    }

    /**
     * Implemented by the host to act on a row's button tap; the position it receives indexes the
     * same list, so getItem(position) yields the tapped record.
     */
    public interface UserApproveGoodbuyButtonClickListener {
        void userApproveGoodbuyButtonClick(int position);
    }

    public interface UserApproveGoodbuyCheckClickListener {
        void userApproveGoodbuyCheckClick(int position);
    }

}
