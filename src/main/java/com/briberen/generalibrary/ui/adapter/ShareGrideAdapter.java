/*
 * Feeds a grid with one cell per ShareItem, inflating item_share_grid only when no recycled view
 * is passed in. Every getView call rebinds the icon and name resource ids.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.beans.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板的平台格子：图标 + 名称
 */
public class ShareGrideAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShareItem> items;

    public ShareGrideAdapter(Context context, List<ShareItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0.
        this.items = items == null ? new ArrayList<ShareItem>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ShareItem getItem(int position) {
        // Positions out of range return null instead of throwing.
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the grid adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_grid, parent, false);
        }
        ShareItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.share_item_icon)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.share_item_name)).setText(item.getName());
        return convertView;
    }
}
