/*
 * Lists inspection findings in a RecyclerView. Each row shows the inspected location, a normal or
 * abnormal result, a description and whether the finding has been rectified. A single button per
 * row forwards the row's current adapter position to the supplied listener for the rectify action.
 */
package com.alridex.yunxun.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.DecorationInspectionBean;

import java.util.List;

public class DecorationInspectionAdapter extends RecyclerView.Adapter<DecorationInspectionAdapter.ViewHolder> {

    private Context context;
    private List<DecorationInspectionBean> list;
    private DecorationInspectionButtonClickListener buttonClickListener;

    /**
     * The list is held by reference and the listener is called without a null check.
     */
    public DecorationInspectionAdapter(Context context, List<DecorationInspectionBean> list, DecorationInspectionButtonClickListener buttonClickListener) {
        this.context = context;
        this.list = list;
        this.buttonClickListener = buttonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the item layout's root layout attributes are not applied at inflation;
        // RecyclerView assigns default params when the view is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.decoration_inspection_item, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The lint suppression covers setting literal, untranslated text on the views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getPosition is the bean's own location field and has nothing to do with the adapter
        // position.
        holder.itemPosition.setText(list.get(position).getPosition());
        int status = list.get(position).getStatus();
        // Result 1 is shown as normal and 2 as abnormal.
        if (status == 1) {
            //正常
            holder.itemStatus.setText("正常");
        } else if (status == 2) {
            holder.itemStatus.setText("异常");
        }
        holder.itemContent.setText(list.get(position).getContent());
        int rectifyStatus = list.get(position).getRectifyStatus();
        // Rectify status 1 means not yet rectified and 2 means rectified.
        if (rectifyStatus == 1) {
            holder.itemRectifyStatus.setText("未整改");
        } else if (rectifyStatus == 2) {
            holder.itemRectifyStatus.setText("已整改");
        }
        // The position is read when the button is tapped, so it matches the row's place at that
        // moment rather than at bind time.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //整改
                buttonClickListener.decorationInspectionButtonClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the position of the row whose rectify button was tapped.
     */
    public interface DecorationInspectionButtonClickListener {

        void decorationInspectionButtonClick(int position);

    }

    /**
     * Finds the row's views once per inflation so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemPosition;
        TextView itemStatus;
        TextView itemIdcard;
        TextView itemContent;
        TextView itemRectifyStatus;
        TextView itemButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPosition = (TextView) itemView.findViewById(R.id.itemPosition);
            itemStatus = (TextView) itemView.findViewById(R.id.itemStatus);
            itemIdcard = (TextView) itemView.findViewById(R.id.itemIdcard);
            itemContent = (TextView) itemView.findViewById(R.id.itemContent);
            itemRectifyStatus = (TextView) itemView.findViewById(R.id.itemRectifyStatus);
            itemButton = (TextView) itemView.findViewById(R.id.itemButton);
        }

    }

}
