/*
 * Shows each FocusColumn as a check box, labelled with its channel name and checked from isChoice.
 * Every change the user makes is reported, with the adapter position and the new state, to one
 * optional listener. The adapter itself never changes the column's choice.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalCheckChangedListener;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FocusColumn;

import java.util.ArrayList;

/**
 * 可选栏目：one check box per column, checked when the column is chosen. A change of the box goes
 * to the listener set by setItemInternalCheckChangedListener.
 */
public class AddCollumnAdapter extends BaseHolderAbsAdapter<FocusColumn, AddCollumnAdapter.ColumnHolder> {
    /**
     * Optional; while it is null, check changes are dropped.
     */
    private OnItemInternalCheckChangedListener checkChangedListener;

    public AddCollumnAdapter(Context context, ArrayList<FocusColumn> data) {
        super(context, data);
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public AddCollumnAdapter setItemInternalCheckChangedListener(OnItemInternalCheckChangedListener listener) {
        checkChangedListener = listener;
        return this;
    }

    /**
     * null for a position outside the list.
     */
    @Override
    public FocusColumn getItem(int position) {
        // Out-of-range positions give null instead of an IndexOutOfBoundsException. For example,
        // -1 (RecyclerView.NO_POSITION) or data.size() both return null.
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public ColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_column, parent, false);
        return new ColumnHolder(context, view);
    }

    class ColumnHolder extends BaseRecylerHolder<FocusColumn> implements CompoundButton.OnCheckedChangeListener {
        private CheckBox checkBox;

        ColumnHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initInject() {
            checkBox = (CheckBox) itemView.findViewById(R.id.item_add_column_cb);
        }

        @Override
        public void setData(FocusColumn data) {
            // The listener is detached before setChecked and attached again after it. Restoring a
            // recycled box's state therefore does not report a change the user never made.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setText(data.getChannelName());
            checkBox.setChecked(data.isChoice());
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (checkChangedListener != null) {
                // getAdapterPosition is read at the moment of the change and can be -1 during a
                // layout update. Pairing it with getItem then gives null.
                checkChangedListener.onItemInternalCheckedChanged(itemView, buttonView, getAdapterPosition(), isChecked);
            }
        }
    }
}
