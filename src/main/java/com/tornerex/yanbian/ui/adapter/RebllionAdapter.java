/*
 * Flattens submissions into display rows: toRows puts each RebllionItem followed by its images, so
 * adapter positions count rows, not items. getItemViewType picks the image or the text holder from
 * each row's class. setItems replaces all rows, addItems appends rows with a range notification,
 * and every recycled holder gets onDestory.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.ImageInfo;
import com.tornerex.yanbian.beans.RebllionItem;
import com.tornerex.yanbian.ui.adapter.holder.BaseRebllionHolder;
import com.tornerex.yanbian.ui.adapter.holder.ImgHolder;
import com.tornerex.yanbian.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 诉求、报料、分享列表：每一条先是文字行（BaseRebllionHolder），后面跟它的图片，一张一行（ImgHolder）
 */
public class RebllionAdapter extends BaseHolderAbsAdapter<IListShowData, BaseRebllionHolder> {
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_IMG = 1;
    private final boolean showType;

    /**
     * @param showType 各行是否显示所属栏目
     */
    public RebllionAdapter(Context context, List<RebllionItem> items, boolean showType) {
        super(context, toRows(items));
        this.showType = showType;
    }

    public void setItems(List<RebllionItem> items) {
        setData(toRows(items));
    }

    public void addItems(List<RebllionItem> items) {
        // Start is the row count before appending. For example, 5 existing rows plus item X with
        // no images and item Y with 2 images give 4 new rows, notified at positions 5 to 8.
        int start = data.size();
        List<IListShowData> rows = toRows(items);
        data.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    /**
     * Example: A with 2 images and B with none become [A, A image 1, A image 2, B]. A null item
     * list or a null image list adds nothing.
     */
    private static List<IListShowData> toRows(List<RebllionItem> items) {
        List<IListShowData> rows = new ArrayList<>();
        if (items != null) {
            for (RebllionItem item : items) {
                rows.add(item);
                if (item.getImages() != null) {
                    rows.addAll(item.getImages());
                }
            }
        }
        return rows;
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not an ImageInfo, including every RebllionItem, uses the text layout.
        return data.get(position) instanceof ImageInfo ? VIEW_TYPE_IMG : VIEW_TYPE_TEXT;
    }

    @Override
    public BaseRebllionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_IMG) {
            return new ImgHolder(context, inflater.inflate(R.layout.item_rebllion_img, parent, false));
        }
        return new BaseRebllionHolder(context, inflater.inflate(R.layout.item_rebllion, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRebllionHolder holder, int position) {
        // The same showType from the constructor goes to every row.
        holder.setData(data.get(position), showType);
    }

    @Override
    public void onViewRecycled(BaseRebllionHolder holder) {
        super.onViewRecycled(holder);
        holder.onDestory();
    }
}
