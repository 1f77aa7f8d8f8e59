/*
 * Fills a ListView with transit records, each TransitBean being either a person or a vehicle. A
 * row shows the housing name with the gangting name in brackets, a type label, the house number,
 * name and mobile. The car plate block appears only for vehicles. Views are recycled through
 * convertView with a ViewHolder kept as the tag, so every field is rewritten on each getView call.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.TransitBean;

import java.util.List;

public class TransitAdapter extends BaseAdapter {

    private Context context;
    private List<TransitBean> list;

    public TransitAdapter(Context context, List<TransitBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TransitBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only when no recycled row is offered; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.transit_item, parent, false);
            holder = new ViewHolder();

            holder.itemHousing = convertView.findViewById(R.id.itemHousing);
            holder.itemType = convertView.findViewById(R.id.itemType);
            holder.itemHouseNumber = convertView.findViewById(R.id.itemHouseNumber);
            holder.itemCarplateLayout = convertView.findViewById(R.id.itemCarplateLayout);
            holder.itemCarplate = convertView.findViewById(R.id.itemCarplate);
            holder.itemName = convertView.findViewById(R.id.itemName);
            holder.itemMobile = convertView.findViewById(R.id.itemMobile);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getHousingBean must not return null, because getName is called on it directly. Housing
        // "A" with gangting "B" shows as "A[B]".
        String itemHousingName = list.get(position).getHousingBean().getName();
        String itemGangting = list.get(position).getGangtingName();
        holder.itemHousing.setText(itemHousingName + "[" + itemGangting + "]");
        // Only type 1 counts as a person; any other value, not just one meaning vehicle, takes the
        // vehicle branch.
        if (list.get(position).getType() == 1) {
            // 人员
            holder.itemType.setText("人员");
            // The plate text is cleared and its layout hidden rather than left alone, because a
            // recycled row may last have shown a vehicle and would otherwise keep that plate.
            holder.itemCarplate.setText("");
            holder.itemCarplateLayout.setVisibility(View.GONE);
        } else {
            // 车辆
            holder.itemType.setText("车辆");
            holder.itemCarplate.setText(list.get(position).getCarplate());
            holder.itemCarplateLayout.setVisibility(View.VISIBLE);
        }
        holder.itemHouseNumber.setText(list.get(position).getHouseNumber());
        holder.itemName.setText(list.get(position).getName());
        holder.itemMobile.setText(list.get(position).getMobile());
        return convertView;
    }

    class ViewHolder {
        TextView itemHousing;
        TextView itemType, itemHouseNumber;
        LinearLayout itemCarplateLayout;
        TextView itemCarplate;
        TextView itemName, itemMobile;
    }
}
