/*
 * Backs a RecyclerView with UserBean items, each shown as one text in a clickable row. Holders
 * look up their views once when created. Binding only sets the text and the click handler. A click
 * reports the adapter position at click time to the listener supplied at construction.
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
import com.alridex.yunxun.bean.user.UserBean;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder>{

    private Context context;
    private List<UserBean> list;
    private ListClickListener clickListener;
    public UserAdapter(Context context, List<UserBean> list, ListClickListener clickListener){
        this.context=context;
        this.list=list;
        this.clickListener=clickListener;
    }

    /**
     * RecyclerView reuses each holder across many positions, so the views are looked up once per
     * holder instead of per bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemParent;
        TextView itemText;
        public ViewHolder(View itemView) {
            super(itemView);
            itemParent=itemView.findViewById(R.id.itemParent);
            itemText=itemView.findViewById(R.id.itemText);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_item,null,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemText.setText(list.get(position).getText());
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is clicked, not captured at bind time, so the
                // reported index follows the item if it moved after binding.
                clickListener.listClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so the count reflects the owner's edits once it notifies the
        // adapter.
        return list.size();
    }

    public interface ListClickListener{
        void listClick(int position);
    }
}
