/*
 * Turns a list of FocusColumn channels into ViewPager pages, one fragment per column, chosen by
 * the column's channel type string. handleColumn can strip the list down to the types getItem
 * knows before it is handed in. getItem then builds and configures each fragment and keeps a weak
 * reference to it by position, which getFragmentByPos reads back. setData swaps the list, and
 * because getItemPosition always answers POSITION_NONE, every page is dropped and rebuilt.
 * destroyItem leaves a TV or BA page in place while its position still holds that column type.
 */
package com.tornerex.yanbian.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.ui.fragment.BAFragment;
import com.tornerex.yanbian.ui.fragment.ColumnBaseFragment;
import com.tornerex.yanbian.ui.fragment.CommonFragment;
import com.tornerex.yanbian.ui.fragment.CountryFragment;
import com.tornerex.yanbian.ui.fragment.CultureTravelFragment;
import com.tornerex.yanbian.ui.fragment.GovStuffFragment;
import com.tornerex.yanbian.ui.fragment.GreatestFragment;
import com.tornerex.yanbian.ui.fragment.HighRiseFragment;
import com.tornerex.yanbian.ui.fragment.LiveFragment;
import com.tornerex.yanbian.ui.fragment.NewsListFragment;
import com.tornerex.yanbian.ui.fragment.SpecialFragment;
import com.tornerex.yanbian.ui.fragment.TvFragment;
import com.tornerex.yanbian.ui.fragment.YanbianFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter{

    /**
     * Numeric forms of the channel type strings that handleColumn keeps and getItem maps to
     * fragments; for example TYPE_BTV is 3, matching "3", which becomes a TvFragment page.
     */
    public static final int TYPE_HIGH_RISE = 0;
    public static final int TYPE_SIFT = 1;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_BTV = 3;
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_COMMON = 7;
    public static final int TYPE_ACT = 11;
    public static final int TYPE_SPECIAL = 12;
    public static final int TYPE_CITY = 13;
    public static final int TYPE_COUNTRY = 14;
    public static final int TYPE_CULTURE = 15;
    public static final int TYPE_YANBIAN = 69;
    public static final int TYPE_VIDEO = 75;
    private List<FocusColumn> list;
    private TvFragment tv;
    /**
     * Weak references to the fragment getItem last built for each position, so the adapter can
     * hand pages back without stopping them from being collected; a page rebuilt at the same
     * position overwrites its entry.
     */
    private SparseArray<WeakReference<ColumnBaseFragment>> fragmentWeaks;
    private int topHeight;

    public HomePagerAdapter(FragmentManager fm,
                            List<FocusColumn> list) {
        super(fm);
        this.list = list;
        fragmentWeaks=new SparseArray<>();
    }

    /**
     * Removes, in place, every column whose channel type is not one of the thirteen strings below,
     * and returns the same list; a list that ListUtils does not count as valued comes back as is.
     * After a removal i steps back so the element that slid into slot i is checked too: for types
     * "0","9","5","2", "9" goes at i=1, i returns to 1 for "5", which goes as well, leaving
     * "0","2".
     */
    public static List<FocusColumn> handleColumn(List<FocusColumn> list) {
        if (ListUtils.isListValued(list)) {
            for (int i = 0; i < list.size(); i++) {
                String type = list.get(i).getChannelType();
                switch (type) {
                    case "15":
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "7":
                    case "12":
                    case "69":
                    case "75":
                    case "13":
                    case "14":
                    case "11":
                        break;
                    default:
                        list.remove(i);
                        i--;
                }
            }
        }
        return list;
    }

    @Override
    public Fragment getItem(int position) {
        ColumnBaseFragment fragment;
        // Picks the fragment class by channel type; special, common, activity and country pages
        // also get the channel name as tag, and government and country pages get the channel id,
        // as a string, in their arguments under "channelId".
        String type = list.get(position).getChannelType();
        switch (type) {
            case "0":
                fragment = new HighRiseFragment();
                break;
            case "1":
                fragment = new GreatestFragment();
                break;
            case "2":
                fragment = new NewsListFragment();
                break;
            case "3":
                fragment = new TvFragment();
                break;
            case "4":
                fragment = new LiveFragment();
                break;
            case "15":
                fragment = new CultureTravelFragment();
                break;
            case "12":
                fragment = new SpecialFragment();
                fragment.setTag(list.get(position).getChannelName());
                break;
            case "13":
                Bundle bundle = new Bundle();
                bundle.putString("channelId", String.valueOf(list.get(position).getChannelId()));
                fragment = new GovStuffFragment();
                fragment.setArguments(bundle);
                break;
            case "7":
                fragment = new CommonFragment();
                fragment.setTag(list.get(position).getChannelName());
                break;
            // Type 11 reuses CommonFragment with its act flag set.
            case "11":
                fragment = new CommonFragment();
                ((CommonFragment) fragment).setAct(true);
                fragment.setTag(list.get(position).getChannelName());
                break;
            case "75":
                fragment = new BAFragment();
                break;
            case "14":
                Bundle countryBundle = new Bundle();
                countryBundle.putString("channelId", String.valueOf(list.get(position).getChannelId()));
                fragment = new CountryFragment();
                fragment.setTag(list.get(position).getChannelName());
                fragment.setArguments(countryBundle);
                break;

            case "69":
                fragment = new YanbianFragment();
                break;
            // Types outside the switch, which can reach here when the list did not go through
            // handleColumn, fall back to a plain CommonFragment.
            default:
                fragment = new CommonFragment();
                break;

        }
        // Every page, whatever its type, gets the column URL and its own position before its weak
        // reference is stored.
        fragment.setChannelUrl(list.get(position).getChannelUrl());
        fragment.setIndexInViewPager(position);
        fragmentWeaks.put(position,new WeakReference<ColumnBaseFragment>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getChannelName();
    }

    public void setData(List<FocusColumn> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE tells ViewPager that no existing page keeps its place, so after
     * notifyDataSetChanged in setData each page is destroyed and getItem is asked again; this
     * keeps pages matched to a changed column list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Returns the fragment last built at pos, or null when none was built there or it has already
     * been garbage collected.
     */
    public ColumnBaseFragment getFragmentByPos(int pos){
        WeakReference<ColumnBaseFragment> reference=fragmentWeaks.get(pos);
        if(reference!=null){
            return reference.get();
        }else{
            return null;
        }
    }


    /**
     * Returning early without calling super leaves the fragment attached instead of having its
     * state saved and removed; with no list at all, nothing is destroyed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //3和75不进行销毁
        if(list==null)
            return;
        // After setData shrinks the list, old positions can lie past its end; those pages are
        // destroyed. When the entry is null, the page is left in place.
        if(position>=list.size()){
            super.destroyItem(container, position, object);
            return;
        }
        if(list.get(position)==null)
            return;
        // Only a TV or BA page that its own column type still holds is kept; after setData another
        // column's page at that place is destroyed, so getItem makes the right one.
        if (list.get(position).getChannelType().equalsIgnoreCase("3") && object instanceof TvFragment)
            return;
        if (list.get(position).getChannelType().equalsIgnoreCase("75") && object instanceof BAFragment)
            return;
        super.destroyItem(container, position, object);
    }

    /**
     * Returns the first position whose channel type equals channelType exactly (case-sensitive,
     * unlike the checks in destroyItem), or -1 when none matches or the list is empty; for types
     * "0","3","3" and "3" it gives 1.
     */
    public int getPosCurrentPage(String channelType) {
        if (getCount() == 0)
            return -1;
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getChannelType().equals(channelType))
                return i;
        }
        return -1;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }
}
