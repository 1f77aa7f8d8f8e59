/*
 * Binds repair requests to list rows, reusing inflated rows through a tag-held holder. Each row
 * shows housing with category, one of three status labels, the content text and the creation time.
 * The row button hands its position to the listener supplied at construction.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.RepairListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RepairListAdapter extends BaseAdapter {

    private Context context;
    private List<RepairListBean> list;
    private RepairListButtonClickListener buttonClickListener;
    public RepairListAdapter(Context context, List<RepairListBean> list, RepairListButtonClickListener buttonClickListener){
        this.context=context;
        this.list=list;
        this.buttonClickListener=buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RepairListBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are tied to row order, not to records.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation happens only when no row is offered for reuse. The holder stored as the tag
        // lets later calls reach the TextViews without searching the layout again.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.repair_list_item,viewGroup,false);
            holder=new ViewHolder();
            holder.itemHousing=view.findViewById(R.id.itemHousing);
            holder.itemStatus=view.findViewById(R.id.itemStatus);
            holder.itemContent=view.findViewById(R.id.itemContent);
            holder.itemCreatetime=view.findViewById(R.id.itemCreatetime);
            holder.itemButton=view.findViewById(R.id.itemButton);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        String hname=list.get(position).getHousingBean().getName();
        // Both the housing bean and the category bean are read for every row, so each record needs
        // both.
        String cname=list.get(position).getRepaircateBean().getName();
        holder.itemHousing.setText(hname+"["+cname+"]");
        int status=list.get(position).getStatus();
        // Statuses 1, 2 and 3 each map to their own label, and no branch matches any other value.
        if(status==1){
            holder.itemStatus.setText("已报修");
        }else if(status==2){
            holder.itemStatus.setText("已受理");
        }else if(status==3){
            holder.itemStatus.setText("已完成");
        }
        holder.itemContent.setText("内容："+list.get(position).getContent());
        int createtime=list.get(position).getCreatetime();
        // Seconds are turned into milliseconds in long arithmetic, e.g. 86,400 becomes 86,400,000
        // ms, one day after the epoch, shown in the device time zone.
        String creTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(creTime);
        // Set again on each bind because the captured position changes as rows are recycled.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.repairListButtonClick(position);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView itemHousing;
        TextView itemStatus;
        TextView itemContent;
        TextView itemCreatetime;
        TextView itemButton;
    }

    public interface RepairListButtonClickListener{
        void repairListButtonClick(int position);
    }
}
