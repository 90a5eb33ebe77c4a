/*
 * Shows the logged-in user's messages in pages, using a plain adapter that binds title, time and
 * content from the shared data list. Each page is requested with the user's phone number and
 * token, and the result, or null on error, is passed to onLoaded. Any successful page sets
 * RESULT_OK for the screen that opened this one.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.MessageBean;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.util.List;

/**
 * 消息中心：用户的消息，读取后即为已读，返回 RESULT_OK 让“我的”刷新消息角标
 */
public class MyMessageCenterActivity extends MineListActivity<MessageBean> {

    @Override
    protected int getTitleRes() {
        return R.string.message_center;
    }

    @Override
    protected int getEmptyRes() {
        return R.string.message_empty;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(final List<MessageBean> data) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder keeps no view references; onBindViewHolder looks the text views up
                // again on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_message, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MessageBean message = data.get(position);
                View view = holder.itemView;
                TextView title = view.findViewById(R.id.item_message_title);
                title.setText(message.getTitle());
                // Read messages are drawn gray and unread ones black.
                title.setTextColor(getResources().getColor(message.isRead() ? R.color.mine_text_gray : R.color.black));
                ((TextView) view.findViewById(R.id.item_message_time)).setText(message.getTime());
                ((TextView) view.findViewById(R.id.item_message_content)).setText(message.getContent());
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
    }

    @Override
    protected void load(int index) {
        FUsers user = UserManager.getInstance().getUser();
        // With no user, the request is skipped and onLoaded(null) just ends the spinner.
        if (user == null) {
            onLoaded(null, index);
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The userId parameter carries the phone number, not getUserId().
        map.put("userId", user.getPhoneNumber());
        map.put("token", user.getToken());
        map.put("page", index);
        map.put("size", PAGE_SIZE);
        NetUtils.getNetAdapter().getMessageList(getOwnerName(), map, new AbsListNetCallback<MessageBean>(new TypeToken<List<MessageBean>>() {
        }.getType(), index) {
            @Override
            public void onSuc(List<MessageBean> list) {
                onLoaded(list, calledIndex);
                // This is set on every successful page, even an empty one; a failed request leaves
                // the result as it was.
                setResult(RESULT_OK);
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
                onLoaded(null, calledIndex);
            }
        });
    }
}
