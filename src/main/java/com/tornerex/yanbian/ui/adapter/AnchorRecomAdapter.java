/*
 * Keeps the FProgramme list and creates an AnchorReDataHolder on item_anchor_recommen_data for
 * every row. Binding is done by the holder through the base adapter.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FProgramme;
import com.tornerex.yanbian.ui.adapter.holder.AnchorReDataHolder;

import java.util.List;

/**
 * 主持人主页推荐节目的两列网格
 */
public class AnchorRecomAdapter extends BaseHolderAbsAdapter<FProgramme, AnchorReDataHolder> {

    public AnchorRecomAdapter(Context context, List<FProgramme> data) {
        super(context, data);
    }

    @Override
    public AnchorReDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored. attachToRoot is false because
        // RecyclerView adds the view itself.
        return new AnchorReDataHolder(context, LayoutInflater.from(context).inflate(R.layout.item_anchor_recommen_data, parent, false));
    }
}
