/*
 * Fills a RecyclerView with calendar day cells, each sized to a square of the given width. A
 * cell's text color shows whether the day is selectable and whether it is selected. A rest marker
 * shows on rest days. Taps forward the cell's current adapter position to the supplied listener.
 */
package com.alridex.yunxun.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.EmploymentDateDayBean;

import java.util.List;

public class EmploymentDateDayAdapter extends RecyclerView.Adapter<EmploymentDateDayAdapter.ViewHolder> {

    private Context context;
    /**
     * Pixel size used for both the width and the height of every cell.
     */
    private int dateWidth;
    private List<EmploymentDateDayBean> list;
    private EmploymentDateDayClickListener clickListener;

    public EmploymentDateDayAdapter(Context context, int dateWidth, List<EmploymentDateDayBean> list, EmploymentDateDayClickListener clickListener) {
        this.context = context;
        this.dateWidth = dateWidth;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent gives the view real layout params, which onBindViewHolder then
        // edits.
        View view = LayoutInflater.from(context).inflate(R.layout.employment_date_day_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The suppression covers the single-argument getColor call, which takes no theme.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Width and height are both set to dateWidth on each bind, e.g. 120 gives a 120×120 px
        // cell. setLayoutParams requests a new layout.
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        layoutParams.width = dateWidth;
        layoutParams.height = dateWidth;
        holder.itemParent.setLayoutParams(layoutParams);
        holder.itemDate.setText(list.get(position).getDay());
        // An isCheck of 1 marks a selectable day, whose color then depends on isChecked (theme
        // color if selected, black if not). Any other value is gray whatever isChecked says.
        if (list.get(position).getIsCheck() == 1) {
            //有效日期
            //判断是否是选中日期
            if (list.get(position).isChecked()) {
                //选中日期
                holder.itemDate.setTextColor(context.getResources().getColor(R.color.color_theme));
            } else {
                //未选中日期
                holder.itemDate.setTextColor(context.getResources().getColor(R.color.color_black));
            }
        } else {
            //无效日期
            holder.itemDate.setTextColor(context.getResources().getColor(R.color.color_gray));
        }
        // Holders are reused, so both branches set the rest marker's visibility.
        if (list.get(position).getIsRest() == 1) {
            //休息日
            holder.itemRest.setVisibility(View.VISIBLE);
        } else {
            holder.itemRest.setVisibility(View.GONE);
        }
        // The click reads the adapter position at tap time rather than using the bound position.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.employmentDateDayClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the position of the tapped day cell, which indexes into the list.
     */
    public interface EmploymentDateDayClickListener {

        void employmentDateDayClick(int position);

    }

    /**
     * Looks up the cell container, date text and rest marker once per inflated cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout itemParent;
        TextView itemDate;
        TextView itemRest;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = (ConstraintLayout) itemView.findViewById(R.id.itemParent);
            itemDate = (TextView) itemView.findViewById(R.id.itemDate);
            itemRest = (TextView) itemView.findViewById(R.id.itemRest);
        }

    }

}
