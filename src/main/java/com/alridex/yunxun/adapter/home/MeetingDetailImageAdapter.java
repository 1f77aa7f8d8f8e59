/*
 * Lays out meeting photos from a list of relative image paths as square cells and loads each one
 * with Glide from the domain held by DomainManager. Every cell is forced to imageWidth by
 * imageWidth pixels at bind time. A tap on an image reports the row's adapter position to the
 * click listener, which can read the path from its own list.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alridex.yunxun.R;
import com.alridex.yunxun.single.DomainManager;

import java.util.List;

/**

 * 会议得详情照片的适配器

 */

public class MeetingDetailImageAdapter extends RecyclerView.Adapter<MeetingDetailImageAdapter.ViewHolder> {

    //声明
    private Context context;
    /**
     * Side length in pixels used for both the width and the height of each cell's parent layout.
     */
    private int imageWidth;
    private List<String> list;
    private MeetingDetailImageAdapter.MeetingDetailImageClickListener imageClickListener;

    //构造方法
    public MeetingDetailImageAdapter(Context context, int imageWidth, List<String> list, MeetingDetailImageClickListener imageClickListener) {
        this.context = context;
        this.imageWidth = imageWidth;
        this.list = list;
        this.imageClickListener = imageClickListener;
    }

    @NonNull
    @Override
    public MeetingDetailImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.meeting_detail_image_item,parent,false);
        return new MeetingDetailImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MeetingDetailImageAdapter.ViewHolder holder, int position) {
        //设置图片父布局
        ViewGroup.LayoutParams params = holder.itemParent.getLayoutParams();
        // Width and height are set to the same value on every bind, so each cell is a square
        // whatever size the item layout declares.
        params.width = imageWidth;
        params.height = imageWidth;
        holder.itemParent.setLayoutParams(params);

        //设置图片
        String baseUrl = DomainManager.getInstance().getCurrentDomain();
        String imageUrl = list.get(position);
        // The URL is plain concatenation with no separator added, so base "X/" plus path "img.png"
        // gives "X/img.png". The domain is read again on each bind, so a domain change affects
        // rows bound after it.
        Glide.with(context).load(baseUrl + imageUrl).into(holder.itemImage);

        //设置监听器
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adapter position at tap time, not the bound position, so the index stays correct
                // after the list shifts.
                imageClickListener.meetingDetailImageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 照片的点击监听器接口
     */
    public interface MeetingDetailImageClickListener{
        public void meetingDetailImageClick(int position);
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemParent;
        ImageView itemImage;
        public ViewHolder(View view){
            super(view);
            itemParent  = view.findViewById(R.id.itemParent);
            itemImage   = view.findViewById(R.id.itemImage);
        }
    }
}
