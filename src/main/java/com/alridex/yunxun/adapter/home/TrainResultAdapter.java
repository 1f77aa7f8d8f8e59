/*
 * Fills a ListView with training results, one row per TrainResultBean showing the question title,
 * the correct answer and the user's answer. Rows are recycled through convertView, and each row's
 * three TextViews are cached in a ViewHolder stored as the view's tag. getView colours the user's
 * answer by comparing it with the correct one.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.TrainResultBean;

import java.util.List;

public class TrainResultAdapter extends BaseAdapter {

    private Context context;
    private List<TrainResultBean> list;

    public TrainResultAdapter(Context context, List<TrainResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TrainResultBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for inflation and findViewById; a recycled row gets its cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.train_result_item, parent, false);
            holder = new ViewHolder();

            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemAnswer = convertView.findViewById(R.id.itemAnswer);
            holder.itemCheckAnswer = convertView.findViewById(R.id.itemCheckAnswer);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String itemTitle = list.get(position).getTitle();
        String itemAnswer = list.get(position).getAnswer();
        String itemCheckAnswer = list.get(position).getCheckAnswer();
        holder.itemTitle.setText(itemTitle);
        holder.itemAnswer.setText("正确答案：" + itemAnswer);
        holder.itemCheckAnswer.setText("我的答案：" + itemCheckAnswer);
        // This is an exact, case-sensitive String match: answer "A" with check answer "A" shows in
        // the theme colour, while "a" or "B" shows in red. getAnswer must not return null, since
        // equals is called on it. A null check answer just counts as wrong, and both branches set
        // a colour because rows are reused.
        if (itemAnswer.equals(itemCheckAnswer)) {
            // 正确
            holder.itemCheckAnswer.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            // 错误
            holder.itemCheckAnswer.setTextColor(context.getResources().getColor(R.color.color_red));
        }
        return convertView;
    }

    class ViewHolder {
        TextView itemTitle;
        TextView itemAnswer;
        TextView itemCheckAnswer;
    }
}
