/*
 * Renders the image entries of one quality row, each either as a loaded picture with a time
 * caption or as a time-only line. The showimage flag picks the layout: value 1 loads the image
 * through Glide from the current domain plus the item's path into the frame, and any other value
 * shows only the plain time text. Taps on a shown image report both the outer row position given
 * at construction and the image's own adapter position. SpacesItemDecoration adds an equal margin
 * around each item for lists that use it.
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
import com.alridex.yunxun.bean.home.QualityImageBean;
import com.alridex.yunxun.single.DomainManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QualityImageAdapter extends RecyclerView.Adapter<QualityImageAdapter.ViewHolder> {
    private Context context;
    private List<QualityImageBean> list;
    /**
     * Index of the owning row in the outer list, fixed at construction and sent back with every
     * image tap.
     */
    private int parentPosition;
    private QualityImageClickListener qualityImageClickListener;

    public QualityImageAdapter(Context context, List<QualityImageBean> list,
                               int parentPosition,
                               QualityImageClickListener qualityImageClickListener) {
        this.context = context;
        this.list = list;
        this.parentPosition = parentPosition;
        this.qualityImageClickListener = qualityImageClickListener;
    }

    @Override
    public QualityImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quality_image_item, parent, false);
        return new QualityImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        int createtime = list.get(position).getCreatetime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds times 1000L gives milliseconds as a long, avoiding int overflow; the same string
        // feeds whichever time view the branch below shows.
        String timeStr = simpleDateFormat.format(new Date(createtime * 1000L));

        // Both branches set the visibility of the plain time text and the frame, so a view
        // recycled between the two modes shows only the right one.
        if (list.get(position).getShowimage() == 1) {
            holder.itemImageTime.setVisibility(View.GONE);
            String path = list.get(position).getImage();
            // The domain is read on every bind, so rows bound after a domain change load from the
            // new one.
            String domain = DomainManager.getInstance().getCurrentDomain();
            Glide.with(context).load(domain + path).into(holder.itemImageImage2);
            holder.itemImageTime2.setText(timeStr);
            holder.itemImageFrame.setVisibility(View.VISIBLE);
            // Set only in this branch; in the other branch the frame is GONE, so a listener left
            // from an earlier bind cannot be tapped.
            holder.itemImageFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qualityImageClickListener.qualityImageClick(parentPosition, holder.getAdapterPosition());
                }
            });
        } else {
            holder.itemImageTime.setText(timeStr);
            holder.itemImageTime.setVisibility(View.VISIBLE);
            holder.itemImageFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemImageTime;
        FrameLayout itemImageFrame;
        ImageView itemImageImage2;
        TextView itemImageTime2;

        public ViewHolder(View view) {
            super(view);
            itemImageTime = view.findViewById(R.id.itemImageTime);
            itemImageFrame = view.findViewById(R.id.itemImageFrame);
            itemImageImage2 = view.findViewById(R.id.itemImageImage2);
            itemImageTime2 = view.findViewById(R.id.itemImageTime2);
        }
    }

    public interface QualityImageClickListener {
        public void qualityImageClick(int parentPosition, int position);
    }

    /**
     * Applies the same space on all four sides of every item, so two neighbours end up twice the
     * space apart while the outer edges get it once; e.g. space 8 gives 16 pixels between items
     * and 8 at the edges.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
