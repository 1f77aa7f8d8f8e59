/*
 * Turns SafeListBean records into list rows showing a housing name, a coloured status, an address
 * name, a result flag, a content note, a number and the creation time. Status and result set both
 * text and colour: red for the abnormal case, black otherwise. Rows are recycled through a holder
 * kept in the view tag. The row button passes the row's position to the listener given at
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
import com.alridex.yunxun.bean.user.SafeListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SafeListAdapter extends BaseAdapter {

    private Context context;
    private List<SafeListBean> list;
    private SafeListButtonClickListener buttonClickListener;
    public SafeListAdapter(Context context, List<SafeListBean> list, SafeListButtonClickListener buttonClickListener){
        this.context=context;
        this.list=list;
        this.buttonClickListener=buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SafeListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id, so it names a row slot, not a record.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a missing row triggers inflation. The holder built here travels with the view as
        // its tag and is read back when the row is reused.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.safe_list_item,viewGroup,false);
            holder=new ViewHolder();
            holder.itemHousing=view.findViewById(R.id.itemHousing);
            holder.itemStatus=view.findViewById(R.id.itemStatus);
            holder.itemAddress=view.findViewById(R.id.itemAddress);
            holder.itemResult=view.findViewById(R.id.itemResult);
            holder.itemContent=view.findViewById(R.id.itemContent);
            holder.itemOrderno=view.findViewById(R.id.itemOrderno);
            holder.itemCreatetime=view.findViewById(R.id.itemCreatetime);
            holder.itemButton=view.findViewById(R.id.itemButton);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        String hname=list.get(position).getHousingBean().getName();
        holder.itemHousing.setText(hname);
        int status=list.get(position).getStatus();
        // Statuses 0 and 1 use black and status 2 uses red. The colour is set on each branch
        // because a recycled row may still be red from an earlier item.
        if(status==0){
            holder.itemStatus.setText("未知");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
        }else if(status==1){
            holder.itemStatus.setText("正常");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
        }else if(status==2){
            holder.itemStatus.setText("异常");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_red));
        }
        // Each record needs an address bean, since its name is read here for every row.
        holder.itemAddress.setText("巡视地址："+list.get(position).getAddressBean().getName());
        // Only result 1 counts as normal. Every other value, including 0, takes the red branch, so
        // the colour is always set.
        if(list.get(position).getResult()==1){
            holder.itemResult.setText("正常");
            holder.itemResult.setTextColor(context.getResources().getColor(R.color.color_black));
        }else{
            holder.itemResult.setText("异常");
            holder.itemResult.setTextColor(context.getResources().getColor(R.color.color_red));
        }
        // The content line is filled for every row, whatever the result.
        holder.itemContent.setText("异常说明："+list.get(position).getContent());
        holder.itemOrderno.setText("巡视编号："+list.get(position).getOrderno());
        int createtime=list.get(position).getCreatetime();
        // Seconds times 1000L gives milliseconds as a long, e.g. 3,600 becomes 3,600,000 ms, one
        // hour past the epoch, formatted in the device time zone.
        String creTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(creTime);
        // Replaced on each bind so the click reports the position of the item now shown in this
        // reused row.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.safeListButtonClick(position);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView itemHousing;
        TextView itemStatus;
        TextView itemAddress;
        TextView itemResult;
        TextView itemContent;
        TextView itemOrderno;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface SafeListButtonClickListener{
        void safeListButtonClick(int position);
    }
}
