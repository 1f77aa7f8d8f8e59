/*
 * Shows a RecyclerView of editable text rows, one per MeetingContentInputBean in the caller's
 * list, each with an add icon and a remove icon. Typing writes the trimmed text straight into the
 * bean at the holder's current adapter position, so the caller's list holds the entered content
 * without a separate save step. Add and remove clicks only pass that position to the two
 * listeners. The adapter never inserts or deletes entries itself, so the caller has to change the
 * list and notify the adapter.
 */
package com.alridex.yunxun.adapter.home;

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
import com.alridex.yunxun.bean.home.MeetingContentInputBean;

import java.util.List;

/**

 * 发起会议输入内容的适配器

 */

public class MeetingContentInputAdapter extends RecyclerView.Adapter<MeetingContentInputAdapter.ViewHolder> {

    //声明
    private Context context;
    /**
     * Caller's list, held by reference rather than copied. The text watcher mutates its beans in
     * place, and getItemCount reads its current size.
     */
    private List<MeetingContentInputBean> list;
    private MeetingContentInputAddClickListener addClickListener;
    private MeetingContentInputRemoveClickListener removeClickListener;

    //构造方法
    public MeetingContentInputAdapter(Context context, List<MeetingContentInputBean> list, MeetingContentInputAddClickListener addClickListener, MeetingContentInputRemoveClickListener removeClickListener) {
        this.context = context;
        this.list = list;
        this.addClickListener = addClickListener;
        this.removeClickListener = removeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meeting_content_input_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.itemContent.setText(list.get(position).getContent());
        //输入
        holder.itemContent.removeTextChangedListener(holder.contentWatcher);
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString().trim();
                // Looks up the bean by getAdapterPosition at the moment of the edit rather than
                // the bound position, so the write follows the row after rows above it are added
                // or removed. The stored text is trimmed: typing "  a b " stores "a b", while the
                // field itself still shows the spaces.
                list.get(holder.getAdapterPosition()).setContent(content);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.itemContent.addTextChangedListener(holder.contentWatcher);
        //添加
        holder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row's current adapter position; what is added and where is up to the
                // listener.
                addClickListener.meetingContentInputAddClick(holder.getAdapterPosition());
            }
        });
        //减少
        holder.itemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeClickListener.meetingContentInputRemoveClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 添加按钮点击监听器接口
     */
    public interface MeetingContentInputAddClickListener{
        public void meetingContentInputAddClick(int position);
    }

    /**
     * 减少按钮点击监听器接口
     */
    public interface MeetingContentInputRemoveClickListener{
        public void meetingContentInputRemoveClick(int position);
    }

    /**
     * 列表项 内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        EditText itemContent;
        ImageView itemAdd, itemRemove;
        /**
         * Watcher currently attached to itemContent, kept on the holder so the next bind can
         * remove exactly this instance.
         */
        TextWatcher contentWatcher;
        public ViewHolder(View view){
            super(view);
            itemContent = view.findViewById(R.id.itemContent);
            itemAdd     = view.findViewById(R.id.itemAdd);
            itemRemove  = view.findViewById(R.id.itemRemove);
        }
    }
}
