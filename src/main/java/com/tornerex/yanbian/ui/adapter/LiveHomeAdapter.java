/*
 * Builds the live home list, where each IListShowData item names its own row type and the adapter
 * inflates the matching layout and holder: banner, advance, countdown list, title or live item.
 * The fragment, activity, pairs, subscribe click and item listener are plain fields read only when
 * a holder is created, so they need to be set before the list first lays out its rows. Lifecycle
 * calls from the host are forwarded to a LittleLifeManager, which also receives the life objects
 * that addLife registers.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.LittleLifeManager;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.base.BaseFragment;
import com.tornerex.yanbian.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.yanbian.ui.adapter.holder.LiveBannerHolder;
import com.tornerex.yanbian.ui.adapter.holder.LiveHomeAdvanceHolder;
import com.tornerex.yanbian.ui.adapter.holder.LiveHomeCountDownHolder;
import com.tornerex.yanbian.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.yanbian.ui.adapter.holder.OnlyTitleHolder;
import com.tornerex.yanbian.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class LiveHomeAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {
    /**
     * Row type numbers that items return from getDataViewType; VIEWTYPE_LIVE has no case of its
     * own and, like any unknown value, gets the live item row.
     */
    public static final int VIEWTYPE_ADVANCE_BANNER = 1;
    public static final int VIEWTYPE_ADVANCE = 2;
    public static final int VIEWTYPE_TITLE = 3;
    public static final int VIEWTYPE_LIVE = 4;
    public static final int VIEWTYPE_ADVANCE_LIST = 5;
    private BaseFragment fragment;
    private BaseActivity activity;
    /**
     * Handed to banner, countdown and live item holders when they are created.
     */
    private ArrayList<Pair<String,String>> pairs;
    private OnItemInternalClick onItemSubscribeClick;
    private LiveHomeItemHolder.LiveItemClickListener listener;
    /**
     * Receives every forwarded lifecycle call and the life objects registered through addLife.
     */
    private LittleLifeManager littleLifeManager=new LittleLifeManager();

    /**
     * Like the other setters, this takes effect only for holders created after the call; holders
     * already made keep what they were given.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }


    public OnItemInternalClick getOnItemSubscribeClick() {
        return onItemSubscribeClick;
    }

    public void setOnItemSubscribeClick(OnItemInternalClick onItemSubscribeClick) {
        this.onItemSubscribeClick = onItemSubscribeClick;
    }

    public void setListener(LiveHomeItemHolder.LiveItemClickListener listener) {
        this.listener = listener;
    }

    public LiveHomeAdapter(Context context, List<IListShowData> data) {
        super(context, data);

    }

    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseAbsHolder<IListShowData> holder=null;
        // Each branch wires only what its row uses: the advance row gets the subscribe click,
        // title rows get nothing, and banner, countdown and live rows get pairs, fragment and
        // activity; the live row also takes the listener and fragment in its constructor.
        switch (viewType){
            case VIEWTYPE_ADVANCE_BANNER:
                view=LayoutInflater.from(context).inflate(R.layout.item_live_banner,parent,false);
                holder=new LiveBannerHolder(context,view);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
                break;
            case VIEWTYPE_ADVANCE:
                view=LayoutInflater.from(context).inflate(R.layout.item_live_advance,parent,false);
                holder=new LiveHomeAdvanceHolder(context,view);
                holder.setInternalClick(onItemSubscribeClick);
                break;
            case VIEWTYPE_ADVANCE_LIST:
                view=LayoutInflater.from(context).inflate(R.layout.item_live_home_count_down,parent,false);
                holder=new LiveHomeCountDownHolder(context,view);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
                break;
            case VIEWTYPE_TITLE:
                view=LayoutInflater.from(context).inflate(R.layout.item_live_title,parent,false);
                holder=new OnlyTitleHolder(context,view);
                break;
            default:
                view=LayoutInflater.from(context).inflate(R.layout.item_live_home_child,parent,false);
                holder=new LiveHomeItemHolder(context,view,listener,fragment);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the item, so an item whose value is not 1, 2, 3 or 5
        // falls to the live row layout.
        return data.get(position).getDataViewType();
    }

    @Override
    public void onBindViewHolder(BaseAbsHolder<IListShowData> holder, int position) {
        // Mode is set after the base bind and only here, so appending rows leaves the former last
        // row at -11 until it is bound again.
        super.onBindViewHolder(holder, position);
        // the last item gets mode -11, all others mode 0
        holder.setItemMode(position==getItemCount()-1?-11:0);

    }

    /**
     * Called by the host; forwards to the manager so registered life objects follow the page's
     * lifecycle.
     */
    @Override
    public void onResume() {
        littleLifeManager.onResume();
    }

    @Override
    public void onPause() {
        littleLifeManager.onPause();
    }

    @Override
    public void onDestory() {
        littleLifeManager.onDestory();
    }

    /**
     * Registers a life object with the manager so later onResume, onPause and onDestory calls
     * reach it.
     */
    @Override
    protected void addLife(IAndroidLittleLife life) {
        littleLifeManager.addLifeInf(life);
    }
}
