/*
 * Binds a list of reimbursement records to ListView rows for approval. getView inflates a row only
 * when there is none to reuse, keeps its text views in a ViewHolder stored as the row's tag, and
 * then fills every field from the record at the given position each time it is called. Each row
 * has a button view and a check view. A tap on either is passed to the matching listener interface
 * along with the row position, so the owning screen decides what the tap does. The list is stored
 * as passed, not copied, so changes the owner makes to it show up once the adapter is told to
 * refresh.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserApproveReimburseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserApproveReimburseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read live by getCount, getItem and getView. Positions passed to the listeners index this
     * same list.
     */
    private List<UserApproveReimburseBean> list;
    private UserApproveReimburseButtonClickListener buttonClickListener;
    private UserApproveReimburseCheckClickListener checkClickListener;

    public UserApproveReimburseAdapter(Context context, List<UserApproveReimburseBean> list, UserApproveReimburseButtonClickListener buttonClickListener, UserApproveReimburseCheckClickListener checkClickListener) {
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
    public UserApproveReimburseBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed above a
        // row.
        return position;
    }

    /**
     * Rows are recycled, so each bind must set every view whose text or visibility depends on the
     * record. Otherwise a row can keep values from the record it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. A new row is inflated against parent
        // without attaching it, and later calls get it back with the holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_approve_reimburse_item, parent, false);
            holder = new ViewHolder();
            holder.itemType = convertView.findViewById(R.id.itemType);
            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemCate = convertView.findViewById(R.id.itemCate);
            holder.itemPerson = convertView.findViewById(R.id.itemPerson);
            holder.itemMoney = convertView.findViewById(R.id.itemMoney);
            holder.itemStatus = convertView.findViewById(R.id.itemStatus);
            holder.itemRemark = convertView.findViewById(R.id.itemRemark);
            holder.itemYear = convertView.findViewById(R.id.itemYear);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemCreatetime = convertView.findViewById(R.id.itemCreatetime);
            holder.itemButton = convertView.findViewById(R.id.itemButton);
            holder.itemCheck = convertView.findViewById(R.id.itemCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int type = list.get(position).getType();
        // Types 1 and 2 both hide the two share lines and blank their text. A row recycled from a
        // type 3 record therefore shows none of that record's share period.
        if (type == 1) {
            holder.itemType.setText("普通报销");
            holder.itemYear.setVisibility(View.GONE);
            holder.itemTime.setVisibility(View.GONE);
            holder.itemYear.setText("");
            holder.itemTime.setText("");
        } else if (type == 2) {
            holder.itemType.setText("入库报销");
            holder.itemYear.setVisibility(View.GONE);
            holder.itemTime.setVisibility(View.GONE);
            holder.itemYear.setText("");
            holder.itemTime.setText("");
        } else if (type == 3) {
            holder.itemType.setText("分摊报销");
            int shareYear = list.get(position).getShareYear();
            int shareMonth = list.get(position).getShareMonth();
            String shareStarttime = list.get(position).getShareStarttime();
            String shareEndtime = list.get(position).getShareEndtime();
            holder.itemYear.setVisibility(View.VISIBLE);
            holder.itemTime.setVisibility(View.VISIBLE);
            holder.itemYear.setText("分摊时长：" + shareYear + "年" + shareMonth + "月");
            holder.itemTime.setText("分摊始终时间：" + shareStarttime + " 至 " + shareEndtime);
        }
        // These three lookups need the housing, category and person beans to be present on every
        // record.
        holder.itemHousing.setText(list.get(position).getHousingBean().getName());
        holder.itemCate.setText(list.get(position).getReimbursecateBean().getName());
        holder.itemPerson.setText(list.get(position).getPersonBean().getName());
        holder.itemMoney.setText(list.get(position).getMoney() + "元");
        // Status 1 is a pending request: black text and the check view shown so it can be acted
        // on. Any other status gets the approved label, theme colour and a hidden check view.
        if (list.get(position).getStatus() == 1) {
            holder.itemStatus.setText("已申请");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.itemCheck.setVisibility(View.VISIBLE);
        } else {
            holder.itemStatus.setText("已批准");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemCheck.setVisibility(View.GONE);
        }
        holder.itemRemark.setText("备注：" + list.get(position).getRemark());
        // createtime holds seconds since the epoch. It is widened to long before multiplying by
        // 1000, because 1,700,000,000 * 1000 overflows an int. As a long it gives the
        // 1,700,000,000,000 milliseconds that Date expects. The pattern prints in the device's
        // default time zone.
        int createtime = list.get(position).getCreatetime();
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String s = simpleDateFormat.format(new Date((long) createtime * 1000));
        holder.itemCreatetime.setText(s);
        // The listener is replaced on every bind. A tap therefore reports the position of the
        // record this row last showed, not the one it was first inflated for.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.userApproveReimburseButtonClick(position);
            }
        });
        // The check view is visible only on status 1 rows, so this callback can only come from
        // pending records.
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkClickListener.userApproveReimburseCheckClick(position);
            }
        });
        return convertView;
    }

    /**
     * Child views of one row, found once at inflation so later binds skip the findViewById
     * lookups.
     */
    class ViewHolder {
        TextView itemType;
        TextView itemHousing;
        TextView itemCate;
        TextView itemPerson;
        TextView itemMoney;
        TextView itemStatus;
        TextView itemRemark;
        TextView itemYear;
        TextView itemTime;
        TextView itemCreatetime;
        TextView itemButton;
        TextView itemCheck;
    }

    /**
     * Implemented by the owner to handle a tap on a row's button. The position indexes the
     * adapter's list.
     */
    public interface UserApproveReimburseButtonClickListener {
        void userApproveReimburseButtonClick(int position);
    }

    public interface UserApproveReimburseCheckClickListener {
        void userApproveReimburseCheckClick(int position);
    }
}
