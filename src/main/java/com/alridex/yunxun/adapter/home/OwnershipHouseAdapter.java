/*
 * Lists the owners found for a building unit, showing house number, name, two mobile numbers and
 * ID card number for each OwnershipHouseBean. Each row's button reports that row's adapter
 * position to the button listener. The adapter only binds values and never changes the list.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.OwnershipHouseBean;

import java.util.List;

/**

 * 查询到楼栋单元的业主的列表

 */

public class OwnershipHouseAdapter extends RecyclerView.Adapter<OwnershipHouseAdapter.ViewHolder> {

    //声明
    private Context context;
    private List<OwnershipHouseBean> list;
    private OwnershipHouseButtonClickListener buttonClickListener;

    //构造方法
    public OwnershipHouseAdapter(Context context, List<OwnershipHouseBean> list, OwnershipHouseButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent and attachToRoot false; RecyclerView assigns the item's layout
        // params when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.ownership_house_item,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        //设置数据
        OwnershipHouseBean ownershipHouseBean = list.get(position);

        String house = ownershipHouseBean.getHouseNumber();
        holder.itemHouse.setText(house);

        String name = ownershipHouseBean.getName();
        holder.itemName.setText(name);

        String mobile1 = ownershipHouseBean.getMobile1();
        holder.itemMobile1.setText(mobile1);

        String mobile2 = ownershipHouseBean.getMobile2();
        holder.itemMobile2.setText(mobile2);

        String idcard = ownershipHouseBean.getIdcard();
        holder.itemIdcard.setText(idcard);

        //设置监听器
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adapter position at tap time rather than the bound position, so the listener's
                // index matches the row even after the list shifts.
                buttonClickListener.ownershipHouseButtonClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 按钮的点击监听器接口
     */
    public interface OwnershipHouseButtonClickListener{
        public void ownershipHouseButtonClick(int position);
    }

    /**
     * 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Five text views for the owner fields and one action button, found once when the holder
         * is created.
         */
        TextView itemHouse, itemName, itemMobile1, itemMobile2, itemIdcard;
        Button itemButton;
        public ViewHolder(View view){
            super(view);
            itemHouse   = view.findViewById(R.id.itemHouse);
            itemName    = view.findViewById(R.id.itemName);
            itemMobile1 = view.findViewById(R.id.itemMobile1);
            itemMobile2 = view.findViewById(R.id.itemMobile2);
            itemIdcard  = view.findViewById(R.id.itemIdcard);
            itemButton  = view.findViewById(R.id.itemButton);
        }
    }
}
