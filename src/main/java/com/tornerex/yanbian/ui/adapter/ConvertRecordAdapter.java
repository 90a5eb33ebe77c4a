/*
 * Binds ConvertRecordBean rows into item_convert_record, with the spent points shown as a negative
 * amount. It supports paging through addDatas and a full reset through clean.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.ConvertRecordBean;

import java.util.List;

/**
 * 兑换记录列表：商品名、兑换时间、消耗积分
 */
public class ConvertRecordAdapter extends BaseHolderAbsAdapter<ConvertRecordBean, ConvertRecordAdapter.RecordHolder> {

    public ConvertRecordAdapter(Context context, List<ConvertRecordBean> data) {
        super(context, data);
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(context, LayoutInflater.from(context).inflate(R.layout.item_convert_record, parent, false));
    }

    /**
     * Only the appended range is notified; for example, 20 rows plus 10 new ones notify positions
     * 20 to 29. list must not be null.
     */
    public void addDatas(List<ConvertRecordBean> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clean() {
        // Every position is removed, so a full notifyDataSetChanged is used rather than a range
        // notification.
        data.clear();
        notifyDataSetChanged();
    }

    static class RecordHolder extends BaseRecylerHolder<ConvertRecordBean> {
        private TextView name;
        private TextView time;
        private TextView integral;

        RecordHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initInject() {
            name = itemView.findViewById(R.id.item_record_name);
            time = itemView.findViewById(R.id.item_record_time);
            integral = itemView.findViewById(R.id.item_record_integral);
        }

        @Override
        public void setData(ConvertRecordBean data) {
            name.setText(data.getCommName());
            time.setText(data.getTime());
            // The minus sign is added here. For example, integral 50 shows as "-50" followed by
            // the integral_unit string.
            integral.setText("-" + data.getIntegral() + context.getString(R.string.integral_unit));
        }
    }
}
