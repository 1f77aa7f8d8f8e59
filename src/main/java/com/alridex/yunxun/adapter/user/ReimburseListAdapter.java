/*
 * Binds reimbursement records to rows of a list widget, reusing inflated rows through a holder
 * kept in each view's tag. Each row shows housing and category names, a status label, amount,
 * remark, and the creation time. A sharing period appears only for type 3. The row button passes
 * its position to the listener given at construction, and the caller then reads the record with
 * getItem.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.ReimburseListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReimburseListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so getCount, getItem and getView see the owner's edits once
     * it notifies the adapter of a data change.
     */
    private List<ReimburseListBean> list;
    private ReimburseListButtonClickListener buttonClickListener;
    public ReimburseListAdapter(Context context, List<ReimburseListBean> list, ReimburseListButtonClickListener buttonClickListener){
        this.context=context;
        this.list=list;
        this.buttonClickListener=buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReimburseListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id, so an id follows the position, not a record, when items
        // are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no row is available for reuse. Only then is the layout inflated and
        // its TextViews cached in a holder set as the tag, so recycled rows skip the lookups.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.reimburse_list_item,viewGroup,false);
            holder=new ViewHolder();
            holder.itemHousing=view.findViewById(R.id.itemHousing);
            holder.itemStatus=view.findViewById(R.id.itemStatus);
            holder.itemMoney=view.findViewById(R.id.itemMoney);
            holder.itemRemark=view.findViewById(R.id.itemRemark);
            holder.itemYear=view.findViewById(R.id.itemYear);
            holder.itemTime=view.findViewById(R.id.itemTime);
            holder.itemCreatetime=view.findViewById(R.id.itemCreatetime);
            holder.itemButton=view.findViewById(R.id.itemButton);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        String hname=list.get(position).getHousingBean().getName();
        String cname=list.get(position).getReimbursecateBean().getName();
        // Housing name with the category in brackets, e.g. housing A and category B give A[B].
        holder.itemHousing.setText(hname+"["+cname+"]");
        int status=list.get(position).getStatus();
        if(status==1){
            holder.itemStatus.setText("未处理");
        }else if(status==2){
            holder.itemStatus.setText("已处理");
        }
        holder.itemMoney.setText("金额："+list.get(position).getMoney());
        holder.itemRemark.setText("备注："+list.get(position).getRemark());
        int type=list.get(position).getType();
        // Types 1 and 2 both hide and blank the sharing lines. Blanking matters because a recycled
        // row may still hold text from a type 3 item.
        if(type==1){
            holder.itemYear.setVisibility(View.GONE);
            holder.itemTime.setVisibility(View.GONE);
            holder.itemYear.setText("");
            holder.itemTime.setText("");
        }else if(type==2){
            holder.itemYear.setVisibility(View.GONE);
            holder.itemTime.setVisibility(View.GONE);
            holder.itemYear.setText("");
            holder.itemTime.setText("");
        }else if(type==3){
            int sy=list.get(position).getShareYear();
            int sm=list.get(position).getShareMonth();
            String ss=list.get(position).getShareStarttime();
            String se=list.get(position).getShareEndtime();
            holder.itemYear.setVisibility(View.VISIBLE);
            holder.itemTime.setVisibility(View.VISIBLE);
            holder.itemYear.setText("分摊时长："+sy+"年"+sm+"月");
            holder.itemTime.setText("分摊始终时间："+ss+" 至 "+se);
        }
        int createtime=list.get(position).getCreatetime();
        // createtime holds seconds, and the 1000L factor makes the product a long, so
        // 1,700,000,000 s becomes 1,700,000,000,000 ms without passing int's 2,147,483,647 limit.
        // It is formatted in the device's default time zone.
        String creTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(creTime);
        // A new listener is set on every bind, so a recycled button reports this row's position
        // instead of the one it was first built for.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.reimburseListButtonClick(position);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView itemHousing;
        TextView itemStatus;
        TextView itemMoney;
        TextView itemRemark;
        TextView itemYear;
        TextView itemTime;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface ReimburseListButtonClickListener{
        void reimburseListButtonClick(int position);
    }
}
