/*
 * Shows one row per QualityBean with its name, yearly target count, completed count and a nested
 * list of the item's images. Each bind builds a fresh QualityImageAdapter for the row's image list
 * and hands it the row position, so image taps reach QualityImageClickListener as an outer-row and
 * inner-image pair; the add button instead reports only the outer row through ImageAddListener.
 * Both listeners come from the constructor and are shared by every row.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.QualityBean;
import com.alridex.yunxun.bean.home.QualityImageBean;

import java.util.ArrayList;
import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.ViewHolder> {
    private Context context;
    private List<QualityBean> list;
    /**
     * Passed on unchanged to each nested QualityImageAdapter; this adapter never calls it itself.
     */
    private QualityImageAdapter.QualityImageClickListener qualityImageClickListener;
    private ImageAddListener imageAddListener;

    public QualityAdapter(Context context,
                          List<QualityBean> list,
                          ImageAddListener imageAddListener,
                          QualityImageAdapter.QualityImageClickListener qualityImageClickListener) {
        this.context = context;
        this.list = list;
        this.imageAddListener = imageAddListener;
        this.qualityImageClickListener = qualityImageClickListener;
    }

    @Override
    public QualityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viesType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quality_item, parent, false);
        return new QualityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = list.get(position).getName();
        int number = list.get(position).getNumber();
        int cplnumber = list.get(position).getCplnumber();
        // E.g. number 4 and cplnumber 1 show the name followed by "(4次/年)" and a counter of "1/4".
        holder.itemName.setText(name + "(" + number + "次/年)");
        holder.itemNumber.setText(cplnumber + "/" + number);

        holder.itemImageselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time rather than capturing the bound one, so it
                // follows later moves of the row.
                imageAddListener.imageAdd(holder.getAdapterPosition());
            }
        });

        ArrayList<QualityImageBean> qualityImageBeans = list.get(position).getPreList();
        // position here is the one at bind time; the nested adapter keeps it as parentPosition
        // until this row is bound again.
        QualityImageAdapter qualityImageAdapter =
                new QualityImageAdapter(
                        context,
                        qualityImageBeans,
                        position,
                        qualityImageClickListener);
        // A span count of 1 with vertical orientation stacks the images in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.itemRecyclerView.setLayoutManager(gridLayoutManager);
        holder.itemRecyclerView.setAdapter(qualityImageAdapter);

        // The nested list and its spacer are shown or hidden together, so a row with no images
        // leaves no gap.
        if (qualityImageBeans.size() > 0) {
            holder.itemRecyclerView.setVisibility(View.VISIBLE);
            holder.itemSpace.setVisibility(View.VISIBLE);
        } else {
            holder.itemRecyclerView.setVisibility(View.GONE);
            holder.itemSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView itemNumber;
        RecyclerView itemRecyclerView;
        View itemSpace;
        ImageView itemImageselect;

        public ViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.itemName);
            itemNumber = view.findViewById(R.id.itemNumber);
            itemRecyclerView = view.findViewById(R.id.itemRecyclerView);
            itemSpace = view.findViewById(R.id.itemSpace);
            itemImageselect = view.findViewById(R.id.itemImageselect);
        }
    }

    /**
     * Called with the outer row's adapter position when that row's add-image view is tapped.
     */
    public interface ImageAddListener {
        public void imageAdd(int position);
    }
}
