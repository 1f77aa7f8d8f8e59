/*
 * Binds the records of one address inside an address row. Each record shows either just its
 * formatted time, or, when the bean's show-image flag is 1, a remote image with the time and a tap
 * target. The parent position given at construction is returned with the tapped position to
 * AddressImageClickListener, so one listener can serve the nested lists of every address row.
 * SpacesItemDecoration is a separate helper that pads each child equally; nothing in this file
 * attaches it.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.AddressImageBean;
import com.alridex.yunxun.single.DomainManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddressImageAdapter extends RecyclerView.Adapter<AddressImageAdapter.ViewHolder> {

    private Context context;
    private List<AddressImageBean> list;
    /**
     * Fixed for the adapter's life; the outer adapter builds a fresh instance on each bind, so it
     * stays in step with its row.
     */
    private int parentPosition;
    private AddressImageClickListener addressImageClickListener;

    public AddressImageAdapter(Context context, List<AddressImageBean> list, int parentPosition, AddressImageClickListener addressImageClickListener) {
        this.context = context;
        this.list = list;
        this.parentPosition = parentPosition;
        this.addressImageClickListener = addressImageClickListener;
    }

    public interface AddressImageClickListener{
        void addressImageClick(int parentPosition, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemImageTime, itemImageTime2;
        FrameLayout itemImageFrame;
        ImageView itemImageImage2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImageTime = itemView.findViewById(R.id.itemImageTime);
            itemImageFrame = itemView.findViewById(R.id.itemImageFrame);
            itemImageImage2 = itemView.findViewById(R.id.itemImageImage2);
            itemImageTime2 = itemView.findViewById(R.id.itemImageTime2);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.address_image_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Treated as seconds since the epoch by the conversion below.
        int recordtime = list.get(position).getRecordtime();

        //时间戳格式转换
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Multiplying by 1000L makes the product a long, so seconds become milliseconds without
        // int overflow: 3,000,000 seconds gives 3,000,000,000 ms, above int's maximum of
        // 2,147,483,647. The format uses the device's default time zone.
        Date date = new Date(recordtime * 1000L);
        String strTime = simpleDateFormat.format(date);

        // Only the value 1 shows the image. Every other value falls to the time-only layout, with
        // the image frame hidden.
        if (list.get(position).getShowimage() == 1){
            holder.itemImageTime.setVisibility(View.GONE);
            String domain = DomainManager.getInstance().getCurrentDomain();
            String image = list.get(position).getImage();
            Glide.with(context).load(domain + image).into(holder.itemImageImage2);
            holder.itemImageTime2.setText(strTime);
            holder.itemImageFrame.setVisibility(View.VISIBLE);
            holder.itemImageFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent position is fixed per adapter, while the child position is read
                    // when the tap happens.
                    addressImageClickListener.addressImageClick(parentPosition, holder.getAdapterPosition());
                }
            });
        }else {
            holder.itemImageTime.setText(strTime);
            holder.itemImageTime.setVisibility(View.VISIBLE);
            holder.itemImageFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every side gets the same space, so two neighbours end up twice that apart while the
            // outer edges get it once: space 8 gives 16 between items and 8 at the edges.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
