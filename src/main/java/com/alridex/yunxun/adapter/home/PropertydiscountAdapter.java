/*
 * Lists PropertydiscountBean entries as rows with a name and a description, where tapping a row
 * shows or hides the description. Each bind sets both texts and installs a new click listener on
 * the row's LinearLayout; the listener flips the description between GONE and VISIBLE. The shown
 * or hidden state lives in the view, not in the bean, and bind never sets it, so the state stays
 * with the view holder when it is reused for another position.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.PropertydiscountBean;

import java.util.List;

public class PropertydiscountAdapter extends RecyclerView.Adapter<PropertydiscountAdapter.ViewHolder> {
    private Context context;
    private List<PropertydiscountBean> list;

    public PropertydiscountAdapter(Context context, List<PropertydiscountBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PropertydiscountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.property_discount_item, parent,false);
        return new PropertydiscountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropertydiscountAdapter.ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());
        holder.itemDescription.setText(list.get(position).getDescription());
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than GONE, including INVISIBLE, counts as shown and switches to
                // GONE.
                if (holder.itemDescription.getVisibility() == View.GONE) {
                    holder.itemDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.itemDescription.setVisibility(View.GONE);
                }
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
        TextView itemDescription;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemName = view.findViewById(R.id.itemName);
            itemDescription = view.findViewById(R.id.itemDescription);
        }
    }
}
