/*
 * Binds goods to ListView rows. Each row shows the good's name, three tap targets, and a nested
 * RecyclerView listing that good's specs. Taps on the spec, edit and delete views go to three
 * owner listeners with the row position. Each getView call builds a new spec adapter and a
 * vertical layout manager for the nested list, so a recycled row shows the specs of the good now
 * at its position.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserGoodListBean;

import java.util.ArrayList;
import java.util.List;

public class UserGoodListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as passed; every callback position indexes into it.
     */
    private List<UserGoodListBean> list;
    private UserGoodListSpecClickListener specClickListener;
    private UserGoodListEditClickListener editClickListener;
    private UserGoodListDelClickListener delClickListener;

    public UserGoodListAdapter(Context context, List<UserGoodListBean> list, UserGoodListSpecClickListener specClickListener, UserGoodListEditClickListener editClickListener, UserGoodListDelClickListener delClickListener) {
        this.context = context;
        this.list = list;
        this.specClickListener = specClickListener;
        this.editClickListener = editClickListener;
        this.delClickListener = delClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserGoodListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and then reused, with the holder carried in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_good_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemRecyclerView = convertView.findViewById(R.id.itemRecyclerView);
            holder.itemSpec = convertView.findViewById(R.id.itemSpec);
            holder.itemEdit = convertView.findViewById(R.id.itemEdit);
            holder.itemDel = convertView.findViewById(R.id.itemDel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemName.setText(list.get(position).getName());
        // All three listeners are replaced on each bind, so they capture the position this row
        // currently shows.
        holder.itemSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specClickListener.userGoodListSpecClick(position);
            }
        });
        holder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.userGoodListEditClick(position);
            }
        });
        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delClickListener.userGoodListDelClick(position);
            }
        });
        // The good's own spec list goes straight to the inner adapter, so the nested rows show
        // that list's contents.
        ArrayList<UserGoodListBean.GoodspecBean> goodspecArrayList = list.get(position).getGoodspecArrayList();
        // A new adapter and layout manager are set on every bind. This replaces whatever the
        // recycled row's nested list showed before, so no specs from an earlier good remain.
        UserGoodListSpecAdapter adapter = new UserGoodListSpecAdapter(context, goodspecArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.itemRecyclerView.setLayoutManager(layoutManager);
        holder.itemRecyclerView.setAdapter(adapter);
        return convertView;
    }

    /**
     * Child views of one good row, found once at inflation.
     */
    class ViewHolder {
        TextView itemName;
        RecyclerView itemRecyclerView;
        TextView itemSpec;
        TextView itemEdit;
        TextView itemDel;
    }

    public interface UserGoodListSpecClickListener {
        void userGoodListSpecClick(int position);
    }

    public interface UserGoodListEditClickListener {
        void userGoodListEditClick(int position);
    }

    /**
     * Implemented by the owner to delete the good at the given position.
     */
    public interface UserGoodListDelClickListener {
        void userGoodListDelClick(int position);
    }
}
