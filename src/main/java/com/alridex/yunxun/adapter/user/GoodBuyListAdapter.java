/*
 * Shows purchase request records as list rows, one row per element of the list passed to the
 * constructor. getView inflates a row only when no recycled view is offered and caches its text
 * views in a ViewHolder stored as the view's tag. Each call then refills every field from the
 * record at that position. The row button reports the position to the listener given at
 * construction, and the caller can resolve it through getItem.
 */
package com.alridex.yunxun.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.GoodBuyListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GoodBuyListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so getCount and getView read whatever the caller's list holds
     * at the time of the call.
     */
    private List<GoodBuyListBean> list;

    public GoodBuyListAdapter(Context context, List<GoodBuyListBean> list, GoodBuyListButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodBuyListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // A non-null view is a row this adapter inflated earlier, so its tag already holds the
        // matching ViewHolder.
        if (view == null) {
            mHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.good_buy_list_item, viewGroup, false);
            mHolder.itemName = view.findViewById(R.id.itemName);
            mHolder.itemStatus = view.findViewById(R.id.itemStatus);
            mHolder.itemSpec = view.findViewById(R.id.itemSpec);
            mHolder.itemNumber = view.findViewById(R.id.itemNumber);
            mHolder.itemPrice = view.findViewById(R.id.itemPrice);
            mHolder.itemBuytype = view.findViewById(R.id.itemBuytype);
            mHolder.itemCreatetime = view.findViewById(R.id.itemCreatetime);
            mHolder.itemButton = view.findViewById(R.id.itemButton);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        mHolder.itemName.setText(list.get(position).getName());

        int status = list.get(position).getStatus();
        int buytype = list.get(position).getBuytype();
        // Status 1 blanks and hides the purchase-method line. Status 2 shows it, with buytype 1
        // picking the first label and any other buytype the second. Visibility is set in both
        // branches because a recycled row may still carry the other state.
        if (status == 1) {
            mHolder.itemStatus.setText("未审核");
            mHolder.itemBuytype.setText("");
            mHolder.itemBuytype.setVisibility(View.GONE);
        } else if (status == 2) {
            mHolder.itemStatus.setText("已审核");
            if (buytype == 1) {
                mHolder.itemBuytype.setText("购买方式：公司购买");
            } else {
                mHolder.itemBuytype.setText("购买方式：自行购买");
            }
            mHolder.itemBuytype.setVisibility(View.VISIBLE);
        }

        String spec = list.get(position).getSpec();
        // TextUtils.isEmpty is true for both null and "", so either case shows the fallback label
        // instead of the text "null".
        if (TextUtils.isEmpty(spec)) {
            mHolder.itemSpec.setText("规格型号：无");
        } else {
            mHolder.itemSpec.setText("规格型号：" + spec);
        }

        int number = list.get(position).getNumber();
        mHolder.itemNumber.setText("购买数量：" + number);

        double price = list.get(position).getPrice();
        // Plain double concatenation decides the digits, so 12.5 renders as 12.5 and 12 renders as
        // 12.0, with no fixed two decimals.
        mHolder.itemPrice.setText("预计价格：￥" + price);

        int createtime = list.get(position).getCreatetime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime holds seconds. The 1000L literal makes the multiply a long one: 1,600,000,000
        // × 1000 would overflow an int.
        String currTime = sdf.format(new Date(createtime * 1000L));
        mHolder.itemCreatetime.setText(currTime);

        mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClickListener.goodBuyListButtonClick(position);
            }
        });

        return view;
    }

    private GoodBuyListButtonClickListener buttonClickListener;

    public interface GoodBuyListButtonClickListener {
        void goodBuyListButtonClick(int position);
    }

    class ViewHolder {
        TextView itemName, itemStatus, itemSpec, itemNumber, itemPrice, itemBuytype, itemCreatetime, itemButton;
    }
}
