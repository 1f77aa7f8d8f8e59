/*
 * Fills list rows from UserApproveGoodBean records: a type label with a housing or person name,
 * the good's name and spec, quantity with unit, a status, and the creation time. Status 1 shows
 * the check button. Any other status hides it and colours the status with the theme colour. The
 * main button and the check button are wired to two separate listeners given at construction, each
 * receiving the row position. Rows are recycled through a tag-held holder.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserApproveGoodBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserApproveGoodAdapter extends BaseAdapter {

    private Context context;
    private List<UserApproveGoodBean> list;
    private UserApproveGoodButtonClickListener buttonClickListener;
    private UserApproveGoodCheckClickListener checkClickListener;
    public UserApproveGoodAdapter(Context context, List<UserApproveGoodBean> list, UserApproveGoodButtonClickListener buttonClickListener, UserApproveGoodCheckClickListener checkClickListener){
        this.context=context;
        this.list=list;
        this.buttonClickListener=buttonClickListener;
        this.checkClickListener=checkClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserApproveGoodBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is the id, so ids move with insertions and removals.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The layout is inflated only when no row is offered for reuse. All nine views are cached
        // in the holder kept as the tag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.user_approve_good_item,viewGroup,false);
            holder=new ViewHolder();
            holder.itemType=view.findViewById(R.id.itemType);
            holder.itemPerson=view.findViewById(R.id.itemPerson);
            holder.itemName=view.findViewById(R.id.itemName);
            holder.itemSpec=view.findViewById(R.id.itemSpec);
            holder.itemNumber=view.findViewById(R.id.itemNumber);
            holder.itemStatus=view.findViewById(R.id.itemStatus);
            holder.itemCreatetime=view.findViewById(R.id.itemCreatetime);
            holder.itemButton=view.findViewById(R.id.itemButton);
            holder.itemCheck=view.findViewById(R.id.itemCheck);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        // Only type 1 takes the housing-name branch. Every other type reads getPersonBean, so
        // those records need a person bean.
        if(list.get(position).getType()==1){//项目领取
            holder.itemType.setText("项目领取");
            holder.itemPerson.setText(list.get(position).getReceiveHousingName());
        }else{//个人领取
            holder.itemType.setText("个人领取");
            holder.itemPerson.setText(list.get(position).getPersonBean().getName());
        }
        holder.itemName.setText(list.get(position).getGoodBean().getName());
        holder.itemSpec.setText(list.get(position).getGoodSpecBean().getName());
        // The number and the good's unit are joined with no space, e.g. 5 with unit box gives 5box
        // after the label.
        holder.itemNumber.setText("数量："+list.get(position).getNumber()+list.get(position).getGoodBean().getUnit());
        // Status 1 is the only state with the check button visible. Visibility and colour are set
        // on both branches, so a recycled row never keeps the previous item's state.
        if(list.get(position).getStatus()==1){
            holder.itemStatus.setText("已申请");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.itemCheck.setVisibility(View.VISIBLE);
        }else{
            holder.itemStatus.setText("已批准");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemCheck.setVisibility(View.GONE);
        }
        int createtime=list.get(position).getCreatetime();
        // Seconds from createtime are scaled by 1000L into long milliseconds before formatting,
        // e.g. 60 becomes 60,000 ms, one minute past the epoch.
        String creTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(creTime);
        // Both listeners capture the bind-time position and are replaced on every getView call, so
        // reused rows report their current item.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.userApproveGoodButtonClick(position);
            }
        });
        // Set on every row, but a GONE view takes no clicks, so in practice this fires only for
        // status 1 rows.
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkClickListener.userApproveGoodCheckClick(position);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView itemType;
        TextView itemPerson;
        TextView itemName;
        TextView itemSpec;
        TextView itemNumber;
        TextView itemStatus;
        TextView itemCreatetime;
        TextView itemButton;
        TextView itemCheck;
    }

    public interface UserApproveGoodButtonClickListener{
        /**
         * Receives the row position when the main button is tapped. The caller resolves the record
         * with getItem.
         */
        void userApproveGoodButtonClick(int position);
    }

    public interface UserApproveGoodCheckClickListener{
        /**
         * Receives the row position from the check button, which is visible only while the status
         * is 1.
         */
        void userApproveGoodCheckClick(int position);
    }
}
