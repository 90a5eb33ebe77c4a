/*
 * Lists the live streams the logged-in user has booked. The whole list comes from one request,
 * made only for page 0, with encrypted parameters. A tap on a row's control sends subscribeLive
 * for that live and stores the server's returned state on the row. The adapter is then redrawn, so
 * the row's button reflects what the server reports rather than a local toggle.
 */
package com.tornerex.yanbian.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.FSubscribe;
import com.tornerex.yanbian.beans.FUsers;
import com.tornerex.yanbian.beans.SingleResult;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.http.ParamsEditor;
import com.tornerex.yanbian.ui.adapter.holder.MySubscribeHolder;
import com.tornerex.yanbian.utils.UserManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 我的预约（ex_type 2）：用户预约的直播，点图片进直播，点按钮取消或重新预约
 */
public class MySubscribeActivity extends MineListActivity<FSubscribe> implements OnItemInternalClick {

    @Override
    protected int getTitleRes() {
        return R.string.mine_subscribe;
    }

    @Override
    protected int getEmptyRes() {
        return R.string.subscribe_empty;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<FSubscribe> data) {
        return new BaseHolderAbsAdapter<FSubscribe, MySubscribeHolder>(this, data) {
            @Override
            public MySubscribeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_my_subscribe, parent, false);
                // Each holder reports its inner clicks to this activity's onItemInternalClick.
                return new MySubscribeHolder(context, view).setOnItemInternalClick(MySubscribeActivity.this);
            }
        };
    }

    @Override
    protected void load(int index) {
        FUsers user = UserManager.getInstance().getUser();
        // Only page 0 is requested. A pull-up, or a missing user, gets onLoaded(null), which just
        // ends the spinner and keeps the rows.
        if (user == null || index > 0) {
            onLoaded(null, index);
            return;
        }
        // The uId parameter is encrypted with the user's token through ParamsEditor.
        NetUtils.getNetAdapter().getSubscribeList(getOwnerName(), new ParamsEditor().put("uId", user.getUserId()).getEncryptedParams(user.getToken()),
                new AbsListNetCallback<FSubscribe>(new TypeToken<List<FSubscribe>>() {
                }.getType(), index) {
                    @Override
                    public void onSuc(List<FSubscribe> list) {
                        onLoaded(list, calledIndex);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        onLoaded(null, calledIndex);
                    }
                });
    }

    @Override
    public void onItemInternalClick(View parentView, View childView, int position) {
        // The tapped row's FSubscribe comes from the item view's tag; taps are ignored without it
        // or without a logged-in user.
        final FSubscribe subscribe = (FSubscribe) parentView.getTag(R.id.adapter_item_data_key);
        FUsers user = UserManager.getInstance().getUser();
        if (subscribe == null || user == null) return;
        ParamsEditor editor = new ParamsEditor().put("uId", user.getUserId()).put("liveId", subscribe.getLiveId());
        NetUtils.getNetAdapter().subscribeLive(getOwnerName(), editor.getEncryptedParams(user.getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                // The row's state is taken from the server's isDigg, then the whole list is
                // redrawn.
                subscribe.setSubscribe(result.isDigg());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
