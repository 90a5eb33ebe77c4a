/*
 * Binds the text part of a submission row. setData(data, showType) fills the name and time, then
 * shows the title, content, status, formatted reply and, on request, the column name, hiding each
 * of those last five when it is empty. setData(data) binds with showType false, and any row that
 * is not a RebllionItem is ignored.
 */
package com.tornerex.yanbian.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.RebllionItem;
import com.tornerex.yanbian.ui.util.IListShowData;

/**
 * 诉求、报料、分享列表的列表项：一条的文字部分（发布人、时间、标题、内容、处理状态、回复），
 * 图片由子类 ImgHolder 一张一行显示。
 */
public class BaseRebllionHolder extends BaseRecylerHolder<IListShowData> {
    protected TextView userName;
    protected TextView time;
    protected TextView type;
    protected TextView title;
    protected TextView content;
    protected TextView status;
    protected TextView reply;

    public BaseRebllionHolder(Context context, View itemView) {
        super(context, itemView);
        // 图片行没有这些控件，它们在那里为 null；图片行也不会拿到 RebllionItem
        userName = (TextView) itemView.findViewById(R.id.item_rebllion_username);
        time = (TextView) itemView.findViewById(R.id.item_rebllion_time);
        type = (TextView) itemView.findViewById(R.id.item_rebllion_type);
        title = (TextView) itemView.findViewById(R.id.item_rebllion_title);
        content = (TextView) itemView.findViewById(R.id.item_rebllion_pic_title);
        status = (TextView) itemView.findViewById(R.id.item_rebllion_status);
        reply = (TextView) itemView.findViewById(R.id.item_rebllion_reply);
    }

    @Override
    public void setData(IListShowData data) {
        setData(data, false);
    }

    /**
     * @param showType 是否显示这一条的栏目（民生诉求、举报有奖……），用于各栏目混在一起的“我的”列表
     */
    public void setData(IListShowData data, boolean showType) {
        // Returning early keeps image rows, whose text views are null, from being touched.
        if (!(data instanceof RebllionItem)) {
            return;
        }
        RebllionItem item = (RebllionItem) data;
        userName.setText(item.getNickName());
        time.setText(item.getTime());
        setTextOrGone(title, item.getTitle());
        setTextOrGone(content, item.getContent());
        setTextOrGone(status, item.getStatus());
        // Example: a reply of "ok" becomes platform_reply formatted with "ok", while an empty
        // reply passes null and so hides the view.
        setTextOrGone(reply, TextUtils.isEmpty(item.getReply()) ? null
                : context.getString(R.string.platform_reply, item.getReply()));
        // Passing null when showType is false hides the view, even if a recycled holder showed a
        // type before.
        setTextOrGone(type, showType ? getTypeName(context, item.getType()) : null);
    }

    /**
     * 栏目类型的名称：0 民生诉求、1 举报有奖、2 新闻报料、4 互动分享
     */
    public static String getTypeName(Context context, int type) {
        // Any other value, such as 0, 3 or -1, gets the platform_type_0 name.
        switch (type) {
            case 1:
                return context.getString(R.string.platform_type_1);
            case 2:
                return context.getString(R.string.platform_type_2);
            case 4:
                return context.getString(R.string.platform_type_4);
            default:
                return context.getString(R.string.platform_type_0);
        }
    }

    private static void setTextOrGone(TextView view, String text) {
        // TextUtils.isEmpty treats null as empty, so null also hides the view.
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 列表项被回收时由适配器调用
     */
    public void onDestory() {
    }
}
