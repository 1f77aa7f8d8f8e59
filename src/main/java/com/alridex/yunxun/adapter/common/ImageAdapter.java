/*
 * Lays out picked photos as square cells in a RecyclerView, with an extra add cell after the last
 * photo while fewer than IMAGE_MAX are held. The caller owns the list, changes it and then calls
 * notifyDataSetChanged; the adapter only reads it. Taps on any cell go to ImageAddListener with
 * the current position, and taps on a photo's delete icon go to ImageDeleteListener, so the caller
 * decides what each position means.
 */
package com.alridex.yunxun.adapter.common;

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
import com.alridex.yunxun.bean.common.ImageBean;

import java.io.File;
import java.util.List;

/**

 * 上传照片的适配器：已选照片 + 末尾一个添加按钮

 */

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * 最多照片数，选满后不再显示添加按钮
     */
    private static final int IMAGE_MAX = 9;

    //声明
    private Context context;
    /**
     * Used as both width and height of each cell in pixels, so every cell is square.
     */
    private int imageWidth;
    private List<ImageBean> list;
    private ImageAddListener imageAddListener;
    private ImageDeleteListener imageDeleteListener;

    //构造方法
    public ImageAdapter(Context context, int imageWidth, List<ImageBean> list, ImageAddListener imageAddListener, ImageDeleteListener imageDeleteListener) {
        this.context = context;
        this.imageWidth = imageWidth;
        this.list = list;
        this.imageAddListener = imageAddListener;
        this.imageDeleteListener = imageDeleteListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        //设置图片父布局
        ViewGroup.LayoutParams params = holder.itemParent.getLayoutParams();
        // The caller's width replaces whatever size image_item declares, on every bind.
        params.width = imageWidth;
        params.height = imageWidth;
        holder.itemParent.setLayoutParams(params);

        //设置图片
        if (position == list.size()) {
            // The add tile; any load still pending on this recycled view is cleared first so it
            // cannot replace the icon later.
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageResource(R.drawable.icon_upload);
            holder.itemDelete.setVisibility(View.GONE);
        } else {
            // Picked images are local files, not server paths.
            Glide.with(context).load(new File(list.get(position).getImagePath())).into(holder.itemImage);
            holder.itemDelete.setVisibility(View.VISIBLE);
        }

        //设置监听器
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every cell reports its position; callers act only on list.size(), the add tile.
                imageAddListener.imageAdd(holder.getAdapterPosition());
            }
        });
        // The delete icon is hidden on the add cell, so this fires only for photo cells.
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the image's index in the list, which callers remove.
                imageDeleteListener.imageDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile until the list is full.
        if (list.size() < IMAGE_MAX) {
            // For example, 4 photos give 5 cells, with the add cell at position 4; 9 photos give 9
            // cells and no add cell.
            return list.size() + 1;
        }
        return list.size();
    }

    /**
     * 添加照片的点击监听器接口
     */
    public interface ImageAddListener {
        public void imageAdd(int position);
    }

    /**
     * 删除照片的点击监听器接口
     */
    public interface ImageDeleteListener {
        /**
         * position indexes the list, so the caller removes that entry and refreshes.
         */
        public void imageDelete(int position);
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * itemParent is the view resized to a square on each bind.
         */
        LinearLayout itemParent;
        ImageView itemImage;
        ImageView itemDelete;

        public ViewHolder(View view) {
            super(view);
            // image_item must contain views with these three ids; findViewById returns null for a
            // missing one.
            itemParent = view.findViewById(R.id.itemParent);
            itemImage = view.findViewById(R.id.itemImage);
            itemDelete = view.findViewById(R.id.itemDelete);
        }
    }
}
