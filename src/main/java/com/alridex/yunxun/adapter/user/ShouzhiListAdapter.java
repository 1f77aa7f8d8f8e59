/*
 * Fills list rows from ShouzhiListBean records: housing and category names, a status label, money,
 * remark and the creation time. For type 1, an account line and a bill-number range are added.
 * Type 2 hides and clears those two lines, so reused rows carry nothing over. Rows are recycled
 * through a tag-held holder. The row button reports its position to the listener supplied at
 * construction.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.ShouzhiListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShouzhiListAdapter extends BaseAdapter {

    private Context context;
    private List<ShouzhiListBean> list;
    private ShouzhiListButtonClickListener buttonClickListener;
    public ShouzhiListAdapter(Context context, List<ShouzhiListBean> list, ShouzhiListButtonClickListener buttonClickListener){
        this.context=context;
        this.list=list;
        this.buttonClickListener=buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShouzhiListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used directly as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and view lookup happen only for a new row. The holder set as the tag serves
        // every later reuse of it.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.shouzhi_list_item,viewGroup,false);
            holder=new ViewHolder();
            holder.itemHousing=view.findViewById(R.id.itemHousing);
            holder.itemStatus=view.findViewById(R.id.itemStatus);
            holder.itemMoney=view.findViewById(R.id.itemMoney);
            holder.itemRemark=view.findViewById(R.id.itemRemark);
            holder.itemAccount=view.findViewById(R.id.itemAccount);
            holder.itemBill=view.findViewById(R.id.itemBill);
            holder.itemCreatetime=view.findViewById(R.id.itemCreatetime);
            holder.itemButton=view.findViewById(R.id.itemButton);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        String hname=list.get(position).getHousingBean().getName();
        String cname=list.get(position).getShouzhicateBean().getName();
        holder.itemHousing.setText(hname+"["+cname+"]");
        int status=list.get(position).getStatus();
        // Statuses 1 and 2 have labels, and no branch matches any other value.
        if(status==1){
            holder.itemStatus.setText("未处理");
        }else if(status==2){
            holder.itemStatus.setText("已处理");
        }
        holder.itemMoney.setText("金额："+list.get(position).getMoney());
        holder.itemRemark.setText("备注："+list.get(position).getRemark());
        int type=list.get(position).getType();
        // Type 1 reads the account bean, so those records need one. The line joins name and
        // account as X(123) for name X and account 123.
        if(type==1){
            String sbname=list.get(position).getShouzhiaccountBean().getName();
            String sbaccount=list.get(position).getShouzhiaccountBean().getAccount();
            String billStart=list.get(position).getBillStart();
            String billEnd=list.get(position).getBillEnd();
            holder.itemAccount.setVisibility(View.VISIBLE);
            holder.itemBill.setVisibility(View.VISIBLE);
            holder.itemAccount.setText("收入账户："+sbname+"("+sbaccount+")");
            // A range is printed only when both ends are non-empty, e.g. 0001 and 0050 give
            // 0001-0050. An empty start or end prints the fallback label. Both values must be
            // non-null, since equals is called on them.
            if(!billStart.equals("") && !billEnd.equals("")){
                holder.itemBill.setText("票据号："+billStart+"-"+billEnd);
            }else{
                holder.itemBill.setText("票据号："+"无");
            }
        }else if(type==2){
            // Hiding and blanking both lines keeps type 1 text from showing through on a reused
            // row.
            holder.itemAccount.setVisibility(View.GONE);
            holder.itemBill.setVisibility(View.GONE);
            holder.itemAccount.setText("");
            holder.itemBill.setText("");
        }
        int createtime=list.get(position).getCreatetime();
        // createtime is in seconds, and multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so values past about 2,147,483 seconds still convert correctly.
        String creTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(creTime);
        // A new listener per bind keeps the reported position matched to the row's current item.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.shouzhiListButtonClick(position);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView itemHousing;
        TextView itemStatus;
        TextView itemMoney;
        TextView itemRemark;
        TextView itemAccount;
        TextView itemBill;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface ShouzhiListButtonClickListener{
        void shouzhiListButtonClick(int position);
    }

}
