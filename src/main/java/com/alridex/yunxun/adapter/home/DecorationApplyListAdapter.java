/*
 * Binds a list of decoration application records to ListView rows. Each row shows the house name
 * with its number, an applied or accepted status, the document type and the creation time. Rows
 * are recycled through a ViewHolder kept as the view's tag. Taps on a row's two action views are
 * passed back, as the row position, to the two listener interfaces the caller supplies.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.DecorationApplyListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DecorationApplyListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference, so after changing it the caller must call
     * notifyDataSetChanged for the rows to refresh.
     */
    private List<DecorationApplyListBean> list;
    /**
     * Both listeners are invoked without a null check, so the caller has to pass non-null
     * instances.
     */
    private DecorationApplyListButtonClickListener buttonClickListener;
    private DecorationApplyListContractClickListener contractClickListener;

    public DecorationApplyListAdapter(Context context, List<DecorationApplyListBean> list, DecorationApplyListButtonClickListener buttonClickListener, DecorationApplyListContractClickListener contractClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
        this.contractClickListener = contractClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DecorationApplyListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so an id names a slot, not a record, once the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the ListView has none to recycle. Passing the parent with
        // attachToRoot false applies the layout's params while leaving the ListView to add the
        // view. The holder is stored as the tag so later binds skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.decoration_apply_list_item, parent, false);
            holder = new ViewHolder();
            holder.itemHouse = (TextView) view.findViewById(R.id.itemHouse);
            holder.itemStatus = (TextView) view.findViewById(R.id.itemStatus);
            holder.itemType = (TextView) view.findViewById(R.id.itemType);
            holder.itemCreatetime = (TextView) view.findViewById(R.id.itemCreatetime);
            holder.itemButton = (TextView) view.findViewById(R.id.itemButton);
            holder.itemContract = (TextView) view.findViewById(R.id.itemContract);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //房产
        String name = list.get(position).getHouseBean().getName();
        String houseNumber = list.get(position).getHouseBean().getHouseNumber();
        holder.itemHouse.setText(name + "[" + houseNumber + "]");
        //状态
        int status = list.get(position).getStatus();
        // Status 1 shows the applied label and 2 the accepted label; any other value sets no text
        // here.
        if (status == 1) {
            holder.itemStatus.setText("已申请");
        } else if (status == 2) {
            holder.itemStatus.setText("已受理");
        }
        //类型
        int type = list.get(position).getType();
        // Type 1 labels the document as a property certificate and type 2 as a house purchase
        // contract.
        if (type == 1) {
            holder.itemType.setText("资料类型：房产证");
        } else if (type == 2) {
            holder.itemType.setText("资料类型：购房合同");
        }
        //申请时间
        int createtime = list.get(position).getCreatetime();
        // A new formatter is built on each bind and uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createtimeStr = simpleDateFormat.format(new Date(createtime * 1000L));
        holder.itemCreatetime.setText(createtimeStr);
        // A fresh listener is attached on every bind, so a recycled row reports the position it is
        // showing now, captured through the final parameter.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按钮
                buttonClickListener.decorationApplyListButtonClick(position);
            }
        });
        holder.itemContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contractClickListener.decorationApplyListContractClick(position);
            }
        });
        return view;
    }

    /**
     * Implemented by the screen for the row's main button; the position indexes into the same list
     * passed to the adapter.
     */
    public interface DecorationApplyListButtonClickListener {

        void decorationApplyListButtonClick(int position);

    }

    /**
     * Receives the position of the row whose contract view was tapped.
     */
    public interface DecorationApplyListContractClickListener {

        void decorationApplyListContractClick(int position);

    }

    /**
     * Holds the six text views found once per inflated row.
     */
    class ViewHolder {

        TextView itemHouse;
        TextView itemStatus;
        TextView itemType;
        TextView itemCreatetime;
        TextView itemButton;
        TextView itemContract;

    }

}
