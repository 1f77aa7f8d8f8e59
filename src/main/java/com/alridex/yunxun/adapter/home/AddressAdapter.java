/*
 * Shows one row per address bean, each with a remote thumbnail, a completed-over-required counter,
 * a next-time text, a picker for a local image to upload, and a nested single-column list of that
 * address's records built from AddressImageAdapter. Every bind reads the bean at its position, so
 * the caller owns the list and must notify the adapter after changing it. Clicks are not handled
 * here. Thumbnail, picker and upload taps go to the first two listeners as row positions. Taps
 * inside a nested list go to the third listener, with this row's position passed as the parent
 * position.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.AddressBean;
import com.alridex.yunxun.bean.home.AddressImageBean;
import com.alridex.yunxun.single.DomainManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private Context context;
    private List<AddressBean> list;
    /**
     * Each callback is invoked from a click handler without a null check, so all three have to be
     * supplied for taps to work.
     */
    private ImageClickListener imageClickListener;
    private ImageAddListener imageAddListener;
    private AddressImageAdapter.AddressImageClickListener addressImageClickListener;

    public AddressAdapter(Context context, List<AddressBean> list, ImageClickListener imageClickListener, ImageAddListener imageAddListener, AddressImageAdapter.AddressImageClickListener addressImageClickListener) {
        this.context = context;
        // The list is kept by reference, not copied, so edits the caller makes to it show up on
        // the next bind.
        this.list = list;
        this.imageClickListener = imageClickListener;
        this.imageAddListener = imageAddListener;
        this.addressImageClickListener = addressImageClickListener;
    }

    public interface ImageClickListener{
        void imageClick(int position);
    }

    public interface ImageAddListener{
        void imageAdd(int position);
        /**
         * imageAdd is fired by the picker image and imageUpload by the upload button, which is
         * only visible once a local file has been picked.
         */
        void imageUpload(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemAddress, itemNumber;
        ImageView itemImage;
        RecyclerView itemRecyclerView;
        FrameLayout itemImageselectParent;
        ImageView itemImageselect;
        TextView itemImageupload;
        TextView itemNextTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemAddress = itemView.findViewById(R.id.itemAddress);
            itemNumber = itemView.findViewById(R.id.itemNumber);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemRecyclerView = itemView.findViewById(R.id.itemRecyclerView);
            itemImageselectParent = itemView.findViewById(R.id.itemImageselectParent);
            itemImageselect = itemView.findViewById(R.id.itemImageselect);
            itemImageupload = itemView.findViewById(R.id.itemImageupload);
            itemNextTime = itemView.findViewById(R.id.itemNextTime);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The counter reads completed over required: cplnumber 3 and number 5 give the text "3/5".
        int number = list.get(position).getNumber();
        int cplnumber = list.get(position).getCplnumber();
        holder.itemAddress.setText(list.get(position).getName());
        holder.itemNumber.setText(cplnumber + "/" + number);


        // The image URL is plain string concatenation of the current domain and the bean's path,
        // so one of them must supply the joining slash.
        String domain = DomainManager.getInstance().getCurrentDomain();
        String image = list.get(position).getImage();
        Glide.with(context).load(domain + image).into(holder.itemImage);
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind, so it
                // follows the holder after rows move.
                imageClickListener.imageClick(holder.getAdapterPosition());
            }
        });

        String imageselect = list.get(position).getImageselect();
        // The literal "add" marks that nothing has been picked, which shows the upload icon and
        // hides the upload button. Any other value is loaded as a local file path and reveals the
        // upload button.
        if ("add".equals(imageselect)) {
            holder.itemImageselect.setImageResource(R.drawable.icon_upload);
            holder.itemImageupload.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(new File(imageselect)).into(holder.itemImageselect);
            holder.itemImageupload.setVisibility(View.VISIBLE);
        }

        holder.itemImageselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAddListener.imageAdd(holder.getAdapterPosition());
            }
        });

        holder.itemImageupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAddListener.imageUpload(holder.getAdapterPosition());
            }
        });


        // The picker area hides once enough records are done: with number 5, a cplnumber of 5 or 6
        // hides it and 4 shows it. With both at 0 it is hidden too.
        if (cplnumber >= number){
            holder.itemImageselectParent.setVisibility(View.GONE);
        }else {
            holder.itemImageselectParent.setVisibility(View.VISIBLE);
        }

        holder.itemNextTime.setText(list.get(position).getNexttime());

        // A new nested adapter and layout manager are made on every bind, carrying this row's
        // position so taps in the nested list report which address they belong to. A vertical grid
        // with one span lays items out as a single column.
        ArrayList<AddressImageBean> preList = list.get(position).getPreList();
        AddressImageAdapter addressImageAdapter = new AddressImageAdapter(context, preList, position, addressImageClickListener);
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.itemRecyclerView.setLayoutManager(manager);
        holder.itemRecyclerView.setAdapter(addressImageAdapter);
        if (preList.size() > 0){
            holder.itemRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
