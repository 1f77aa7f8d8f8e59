/*
 * Lists the people asked to sign a meeting, showing each signer's name, a creation time formatted
 * as "yyyy-MM-dd HH:mm", and a signed or not-signed label. It only displays rows: it has no click
 * handling and never changes the list it was given.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.MeetingDetailSignBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**

 * 会议签字的适配器

 */

public class MeetingDetailSignAdapter extends RecyclerView.Adapter<MeetingDetailSignAdapter.ViewHolder> {

    //声明
    private Context context;
    private List<MeetingDetailSignBean> list;

    //构造方法
    public MeetingDetailSignAdapter(Context context, List<MeetingDetailSignBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meeting_detail_sign_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置签字人
        String name = list.get(position).getPersonBean().getName();
        holder.itemPerson.setText(name);

        //设置时间
        int createTime = list.get(position).getCreatetime();
        // A new formatter is made on each bind; it uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createtime holds seconds. Multiplying by 1000L widens the product to long, so
        // 1,700,000,000 s becomes 1,700,000,000,000 ms instead of overflowing int.
        String time = format.format(new Date(createTime * 1000L));
        holder.itemTime.setText(time);

        //设置状态
        int status = list.get(position).getStatus();
        // Only status 1 shows "not signed". Any other value, including 0 or an unexpected code,
        // shows "signed".
        if(status == 1){  //未签字
            holder.itemStatus.setText("未签字");
        } else {    //已签字
            holder.itemStatus.setText("已签字");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemPerson, itemTime, itemStatus;
        public ViewHolder(View view){
            super(view);
            itemPerson  = view.findViewById(R.id.itemPerson);
            itemTime    = view.findViewById(R.id.itemTime);
            itemStatus  = view.findViewById(R.id.itemStatus);
        }
    }
}
