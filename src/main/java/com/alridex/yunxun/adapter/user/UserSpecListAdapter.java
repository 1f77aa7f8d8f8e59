/*
 * Fills a ListView with spec rows showing name, number and price, each with four text buttons
 * whose taps go to four separate one-method callbacks, all given the row's position. getView
 * recycles row views: a new row is inflated once and its views cached in a ViewHolder stored as
 * the view's tag, and later calls reuse that holder and only rebind text and listeners. The list
 * is read in place, so changes made by the owner appear after notifyDataSetChanged.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserSpecListBean;

import java.util.List;

/**
 * 我的界面-规格列表适配器
 */
public class UserSpecListAdapter extends BaseAdapter {

    private Context context;
    private List<UserSpecListBean> list;

    /**
     * All four callbacks are called without null checks, so each must be supplied to the
     * constructor.
     */
    private UserSpecListInClickListener inClickListener;
    private UserSpecListCloseClickListener closeClickListener;
    private UserSpecListEditClickListener editClickListener;
    private UserSpecListDelClickListener delClickListener;

    public UserSpecListAdapter(Context context, List<UserSpecListBean> list,
                               UserSpecListInClickListener inClickListener, UserSpecListCloseClickListener closeClickListener,
                               UserSpecListEditClickListener editClickListener, UserSpecListDelClickListener delClickListener) {

        this.context = context;
        this.list = list;

        this.inClickListener = inClickListener;
        this.closeClickListener = closeClickListener;
        this.editClickListener = editClickListener;
        this.delClickListener = delClickListener;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    /**
     * Returns the stored bean itself, so changes made to it show in the row after the next
     * refresh.
     */
    @Override
    public UserSpecListBean getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the ID, so IDs do not stay with an item across insertions or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        //得到一个LayoutInflater实例，用来导入布局
        if (convertView == null) {

            // Inflated against the parent with attachToRoot false; the ListView attaches the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.user_spec_list_item, parent, false);

            holder = new ViewHolder();

            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemNumber = convertView.findViewById(R.id.itemNumber);
            holder.itemPrice = convertView.findViewById(R.id.itemPrice);
            holder.itemIn = convertView.findViewById(R.id.itemIn);
            holder.itemClose = convertView.findViewById(R.id.itemClose);
            holder.itemEdit = convertView.findViewById(R.id.itemEdit);
            holder.itemDel = convertView.findViewById(R.id.itemDel);

            //为convertView设置一个自定义的ViewHolder
            convertView.setTag(holder);
        } else {

            //复用已有布局
            holder = (ViewHolder) convertView.getTag();
        }

        //绑定数据
        holder.itemName.setText(list.get(position).getName());
        // String.valueOf is required because setText(int) would look the number up as a string
        // resource ID.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));
        // For example a price of 12.5 is shown as ￥12.5.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());

        // Listeners are reset on every bind, not only on inflation, because a recycled row would
        // otherwise report the position of the item it last showed.
        holder.itemIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports the position of this getView call, which is an index into the list given
                // to the constructor.
                inClickListener.userSpecListInClick(position);
            }
        });

        holder.itemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                closeClickListener.userSpecListCloseClick(position);
            }
        });

        holder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editClickListener.userSpecListEditClick(position);
            }
        });

        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                delClickListener.userSpecListDelClick(position);
            }
        });

        return convertView;
    }

    //自定义的ViewHolder类
    class ViewHolder {

        TextView itemName;
        TextView itemNumber;
        TextView itemPrice;
        TextView itemIn;
        TextView itemClose;
        TextView itemEdit;
        TextView itemDel;
    }

    /**
     * 点击监听
     */
    public interface UserSpecListInClickListener {

        void userSpecListInClick(int position);
    }

    public interface UserSpecListCloseClickListener {

        void userSpecListCloseClick(int position);
    }

    public interface UserSpecListEditClickListener {

        void userSpecListEditClick(int position);
    }

    public interface UserSpecListDelClickListener {

        void userSpecListDelClick(int position);
    }
}
