/*
 * Backs a RecyclerView of editable spec rows, each with name, number and price fields. Every
 * keystroke writes the field's trimmed text straight into the matching bean of the shared list.
 * The caller therefore reads the entered values from that list, not from the views. The add and
 * remove icons report the row's current position to two owner listeners, which are left to change
 * the list and notify the adapter. Each holder keeps its three watchers so a rebind can detach the
 * old ones before attaching new ones.
 */
package com.alridex.yunxun.adapter.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.user.UserGoodAddSpecBean;

import java.util.List;

public class UserGoodAddSpecAdapter extends RecyclerView.Adapter<UserGoodAddSpecAdapter.ViewHolder> {
    private Context context;
    /**
     * The same list the owner passed in. The watchers edit its beans in place.
     */
    private List<UserGoodAddSpecBean> list;
    private UserGoodAddSpecAddClickListener addClickListener;
    private UserGoodAddSpecRemoveClickListener removeClickListener;

    public UserGoodAddSpecAdapter(Context context, List<UserGoodAddSpecBean> list, UserGoodAddSpecAddClickListener addClickListener, UserGoodAddSpecRemoveClickListener removeClickListener) {
        this.context = context;
        this.list = list;
        this.addClickListener = addClickListener;
        this.removeClickListener = removeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching. The holder looks up its child views once, in its
        // constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.user_good_add_spec_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());
        holder.itemNumber.setText(list.get(position).getNumber());
        holder.itemPrice.setText(list.get(position).getPrice());
        // Each field's watcher from the previous bind is removed before a new one is added, so a
        // holder keeps one per field. The setText calls above run before this bind's watchers
        // are attached, but the watchers left from the previous bind still fire.
        holder.itemName.removeTextChangedListener(holder.nameWatcher);
        // onTextChanged gets the whole current text after each edit. Trimming means "  red " is
        // stored as red.
        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString().trim();
                // The position is read when the edit happens, not captured at bind. After rows
                // above are added or removed, the edit still lands on this row's bean.
                list.get(holder.getAdapterPosition()).setName(name);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.itemName.addTextChangedListener(holder.nameWatcher);
        holder.itemNumber.removeTextChangedListener(holder.numberWatcher);
        // The number stays as trimmed text and is not parsed here. Any conversion or check happens
        // wherever the list is read.
        holder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String number = s.toString().trim();
                list.get(holder.getAdapterPosition()).setNumber(number);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.itemNumber.addTextChangedListener(holder.numberWatcher);
        holder.itemPrice.removeTextChangedListener(holder.priceWatcher);
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String price = s.toString().trim();
                // Price is likewise stored as trimmed text in the bean at the holder's current
                // position.
                list.get(holder.getAdapterPosition()).setPrice(price);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.itemPrice.addTextChangedListener(holder.priceWatcher);
        // The current adapter position is reported instead of the bound one, so the value stays
        // right after inserts and removals that do not rebind this row.
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClickListener.userGoodAddSpecAddClick(holder.getAdapterPosition());
            }
        });
        // Like the add icon, this reports the holder's position at tap time, so the owner removes
        // the row the user actually sees.
        holder.itemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeClickListener.userGoodAddSpecRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. The three watchers live here so the
     * next bind can detach exactly the ones it attached before.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        EditText itemName;
        EditText itemNumber;
        EditText itemPrice;
        ImageView itemAdd;
        ImageView itemRemove;
        /**
         * Null until the first bind. Removing a null watcher on that first bind finds no match in
         * the TextView's watcher list and does nothing.
         */
        TextWatcher nameWatcher;
        TextWatcher numberWatcher;
        TextWatcher priceWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemName = itemView.findViewById(R.id.itemName);
            this.itemNumber = itemView.findViewById(R.id.itemNumber);
            this.itemPrice = itemView.findViewById(R.id.itemPrice);
            this.itemAdd = itemView.findViewById(R.id.itemAdd);
            this.itemRemove = itemView.findViewById(R.id.itemRemove);
        }
    }

    /**
     * Implemented by the owner to add a spec row next to the given position.
     */
    public interface UserGoodAddSpecAddClickListener {
        void userGoodAddSpecAddClick(int position);
    }

    public interface UserGoodAddSpecRemoveClickListener {
        void userGoodAddSpecRemoveClick(int position);
    }
}
