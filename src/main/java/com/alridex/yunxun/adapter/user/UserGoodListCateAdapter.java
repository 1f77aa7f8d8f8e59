/*
 * Shows good categories in a RecyclerView, colouring each name by its check flag: theme colour
 * when checked, black otherwise. A tap anywhere on a row's parent layout reports the row's current
 * position to the owner's listener. The adapter never changes the flags itself. The owner updates
 * the beans and notifies the adapter for the colours to change.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserGoodListCateBean;

import java.util.List;

public class UserGoodListCateAdapter extends RecyclerView.Adapter<UserGoodListCateAdapter.ViewHolder> {
    private Context context;
    private List<UserGoodListCateBean> list;
    private UserGoodListCateClickListener cateClickListener;

    public UserGoodListCateAdapter(Context context, List<UserGoodListCateBean> list, UserGoodListCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_good_list_cate_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());
        // Both branches set the colour. A recycled holder would otherwise keep the colour of the
        // category it showed before.
        if (list.get(position).isCheck()) {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        // The listener is reset on each bind and reads the adapter position at tap time, which
        // stays correct after list changes that do not rebind this row.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cateClickListener.userGoodListCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static holder with the row layout and name view looked up once per inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemParent = itemView.findViewById(R.id.itemParent);
            this.itemName = itemView.findViewById(R.id.itemName);
        }
    }

    public interface UserGoodListCateClickListener {
        void userGoodListCateClick(int position);
    }
}
