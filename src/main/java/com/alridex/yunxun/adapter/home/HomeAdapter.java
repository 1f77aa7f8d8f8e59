/*
 * Shows a RecyclerView of entries, each made of an icon and a label, and passes a tap on an entry
 * to the listener as its adapter position. Each bean holds a drawable resource id, which is
 * resolved into a Drawable and handed to Glide so it can set the image on the row's ImageView.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.HomeBean;

import java.util.List;

/**
 * 类描述：主页adapter
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context context;
    private List<HomeBean> list;
    private GridClickListener clickListener;

    public HomeAdapter(Context context, List<HomeBean> list, GridClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getIcon holds a drawable resource id, not a URL, so the drawable is looked up in the
        // app's resources before Glide receives it.
        int icon = list.get(position).getIcon();
        Glide.with(context).load(context.getResources().getDrawable(icon)).into(holder.itemIcon);
        holder.itemText.setText(list.get(position).getText());
        // The entry's position is read when the tap happens, so it reflects the row's place in the
        // list at that moment; it is NO_POSITION (-1) if the row is not in the current layout.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.gridClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the adapter position of the tapped entry, which indexes the list given to the
     * constructor.
     */
    public interface GridClickListener {
        /**
         * 点击事件
         */
        void gridClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemIcon;
        TextView itemText;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemIcon = itemView.findViewById(R.id.itemIcon);
            itemText = itemView.findViewById(R.id.itemText);
        }
    }
}
