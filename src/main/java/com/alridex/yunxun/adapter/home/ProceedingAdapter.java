/*
 * Fills a ListView of litigation cases. Each row shows the housing name with the house number, the
 * owner's name and mobile, and the amount owed, followed by seven action views: fee, door number,
 * payment notice, complaint, documents, execution and preservation. Each action has its own
 * one-method listener interface, and the row passes only its position, so all case handling
 * happens in the caller. Views are reused through the convertView and tag pattern, with children
 * found once per inflated row.
 */
package com.alridex.yunxun.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alridex.yunxun.R;
import com.alridex.yunxun.bean.home.ProceedingBean;

import java.util.List;

/**

 * 诉讼进程列表的适配器

 */

public class ProceedingAdapter extends BaseAdapter {

    //声明
    private Context context;
    /**
     * Caller's list, read on every getView call; the adapter never changes it.
     */
    private List<ProceedingBean> list;
    /**
     * Seven listeners follow, one per action view, each called only from its matching view's
     * click.
     */
    private ProceedingFeeClickListener feeClickListener;
    private ProceedingNumberClickListener numberClickListener;
    private ProceedingNoticeClickListener noticeClickListener;
    private ProceedingCourtClickListener courtClickListener;
    private ProceedingDocumentClickListener documentClickListener;
    private ProceedingExecuteClickListener executeClickListener;
    private ProceedingPreserveClickListener preserveClickListener;

    //构造方法
    public ProceedingAdapter(Context context, List<ProceedingBean> list, ProceedingFeeClickListener feeClickListener, ProceedingNumberClickListener numberClickListener, ProceedingNoticeClickListener noticeClickListener, ProceedingCourtClickListener courtClickListener
            , ProceedingDocumentClickListener documentClickListener, ProceedingExecuteClickListener executeClickListener, ProceedingPreserveClickListener preserveClickListener) {
        this.context = context;
        this.list = list;
        this.feeClickListener = feeClickListener;
        this.numberClickListener = numberClickListener;
        this.noticeClickListener = noticeClickListener;
        this.courtClickListener = courtClickListener;
        this.documentClickListener = documentClickListener;
        this.executeClickListener = executeClickListener;
        this.preserveClickListener = preserveClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ProceedingBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row finds its eleven text views once and stores them in the tag; a reused row
        // reads them back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.proceeding_item,parent,false);
            holder = new ViewHolder();

            holder.itemHousing      = convertView.findViewById(R.id.itemHousing);
            holder.itemName         = convertView.findViewById(R.id.itemName);
            holder.itemMobile       = convertView.findViewById(R.id.itemMobile);
            holder.itemAllmoney     = convertView.findViewById(R.id.itemAllmoney);
            holder.itemFee          = convertView.findViewById(R.id.itemFee);
            holder.itemNumber       = convertView.findViewById(R.id.itemNumber);
            holder.itemNotice       = convertView.findViewById(R.id.itemNotice);
            holder.itemCourt        = convertView.findViewById(R.id.itemCourt);
            holder.itemDocument     = convertView.findViewById(R.id.itemDocument);
            holder.itemExecute      = convertView.findViewById(R.id.itemExecute);
            holder.itemPreserve     = convertView.findViewById(R.id.itemPreserve);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置楼盘名字和房号
        String housingName  = list.get(position).getHousingBean().getName();
        String houseNumber  = list.get(position).getHouseNumber();
        // Housing name with the house number in square brackets, so "A" and "12" give "A[12]".
        String housing      = housingName + "[" + houseNumber + "]";
        holder.itemHousing.setText(housing);

        //设置姓名
        holder.itemName.setText(list.get(position).getName());

        //设置手机
        holder.itemMobile.setText(list.get(position).getMobile());

        //设置告知欠费的金额
        holder.itemAllmoney.setText("￥" + list.get(position).getAllmoney() + "元");

        //计费的点击
        holder.itemFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click passes the position given to this getView call. New listeners are set
                // on every call, so a reused row reports its current position.
                feeClickListener.proceedingFeeClick(position);
            }
        });

        //录入门牌的点击
        holder.itemNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberClickListener.proceedingNumberClick(position);
            }
        });

        //催款通知书点击
        holder.itemNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeClickListener.proceedingNoticeClick(position);
            }
        });

        //起诉状的点击
        holder.itemCourt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courtClickListener.proceedingCourtClick(position);
            }
        });

        //录入文书的点击
        holder.itemDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                documentClickListener.proceedingDocumentClick(position);
            }
        });

        //录入执行的点击
        holder.itemExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                executeClickListener.proceedingExecuteClick(position);
            }
        });

        //录入保全的点击
        holder.itemPreserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last of the seven actions; like the others, it hands over only the position, and
                // the listener looks up the bean itself.
                preserveClickListener.proceedingPreserveClick(position);
            }
        });


        return convertView;
    }

    /**
     * 计费点击监听器接口
     */
    public interface ProceedingFeeClickListener{
        /**
         * Each of these seven interfaces has a single method taking the row position, so a caller
         * can implement any subset in one class.
         */
        public void proceedingFeeClick(int position);
    }

    /**
     * 门牌的点击监听器接口
     */
    public interface ProceedingNumberClickListener{
        public void proceedingNumberClick(int position);
    }

    /**
     * 催款通知书的监听器接口
     */
    public interface ProceedingNoticeClickListener{
        public void proceedingNoticeClick(int position);
    }

    /**
     * 起诉状的监听器接口
     */
    public interface ProceedingCourtClickListener{
        public void proceedingCourtClick(int position);
    }

    /**
     * 录入文书的监听器接口
     */
    public interface ProceedingDocumentClickListener{
        public void proceedingDocumentClick(int position);
    }

    /**
     * 录入执行的监听器接口
     */
    public interface ProceedingExecuteClickListener{
        public void proceedingExecuteClick(int position);
    }

    /**
     * 录入保全的监听器接口
     */
    public interface ProceedingPreserveClickListener{
        public void proceedingPreserveClick(int position);
    }


    /**
     * 内部类
     */
    class ViewHolder{
        /**
         * Four display fields followed by seven action views, all TextViews filled in getView.
         */
        TextView itemHousing, itemName, itemMobile, itemAllmoney, itemFee, itemNumber, itemNotice, itemCourt, itemDocument, itemExecute, itemPreserve;
    }

}
