/*
 * Binds sub-category names into RecyclerView rows, painting checked entries in the theme colour
 * and the rest black, and forwards row taps to a callback. The list is read in place, so the owner
 * updates check flags and then notifies the adapter to redraw.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserGoodListChildcateBean;

import java.util.List;

/**
 * 我的界面-商品列表-子分类列表适配器
 */
public class UserGoodListChildcateAdapter extends RecyclerView.Adapter<UserGoodListChildcateAdapter.ViewHolder> {

    private Context context;
    private List<UserGoodListChildcateBean> list;

    /**
     * Invoked without a null check on every tap, so it must not be null.
     */
    private UserGoodListChildcateClickListener childcateClickListener;

    public UserGoodListChildcateAdapter(Context context, List<UserGoodListChildcateBean> list,
                                        UserGoodListChildcateClickListener childcateClickListener) {

        this.context = context;
        this.list = list;

        this.childcateClickListener = childcateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the row gets the parent's layout params while RecyclerView does
        // the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.user_good_list_childcate_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemName.setText(list.get(position).getName());

        // Both branches are needed because holders are recycled; without the else a reused row
        // would keep the theme colour of the item it showed before.
        if (list.get(position).isCheck()) {

            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {

            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_black));
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the position at tap time so it stays correct after inserts or removals; it
                // can be -1 (NO_POSITION) if the holder is no longer bound.
                childcateClickListener.userGoodListChildcateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }

    /**
     * 点击监听
     */
    public interface UserGoodListChildcateClickListener {

        void userGoodListChildcateClick(int position);
    }
}
