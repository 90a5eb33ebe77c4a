/*
 * onCreate sets the title and fetches one anchor record through NetAdapter.getJson. setAnchor then
 * turns that single answer into a flat row list for CityStaHomepageAdapter. The row kind is chosen
 * by each row's view type, so every object is tagged before the adapter is set.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.beans.AFileItem;
import com.tornerex.yanbian.beans.FProgramme;
import com.tornerex.yanbian.http.AbsNetCallBack;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.adapter.CityStaHomepageAdapter;
import com.tornerex.yanbian.ui.util.IListShowData;
import com.tornerex.yanbian.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人主页：从 "ex_url"（主持人档案的 json 地址）取档案，依次显示档案、简介、主持栏目和推荐节目，标题为 "ex_title"
 */
public class AnchorHomePageActivity extends BaseActivity {
    private RecyclerView list;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_anchor_home_page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("ex_title");
        new TitleUtils(this).useAndSetTxTitle(TextUtils.isEmpty(title) ? "" : title);
        list = findViewById(R.id.anchor_home_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        String url = getIntent().getStringExtra("ex_url");
        // With no URL the screen stays open with only a toast, and the list never gets an adapter.
        if (TextUtils.isEmpty(url)) {
            toast(R.string.data_wrong);
            return;
        }
        // The screen's owner name lets its open requests be cancelled. Failures fall to the
        // default onError, which only logs, so the list then stays empty too.
        NetUtils.getNetAdapter().getJson(getOwnerName(), url, new AbsNetCallBack<AFileItem>(AFileItem.class) {
            @Override
            public void onSuc(AFileItem data) {
                // A null or JSON-null data field parses to null, and nothing is shown.
                if (data != null) {
                    setAnchor(data);
                }
            }
        });
    }

    private void setAnchor(AFileItem anchor) {
        List<IListShowData> rows = new ArrayList<>();
        // A second object is needed because the view type is stored on the object itself; tagging
        // the fetched record twice would leave only the last type. The copy carries just these
        // five fields, for the file row.
        AFileItem file = new AFileItem();
        file.setAnchorName(anchor.getAnchorName());
        file.setCurrentWork(anchor.getCurrentWork());
        file.setAnchorIntro(anchor.getAnchorIntro());
        file.setAnchorAvatar(anchor.getAnchorAvatar());
        file.setAnchorInfoUrl(anchor.getAnchorInfoUrl());
        file.setViewType(CityStaHomepageAdapter.TYPE_FILES);
        rows.add(file);
        anchor.setViewType(CityStaHomepageAdapter.TYPE_INTRO);
        rows.add(anchor);
        // Column rows come before recommended rows, and a null list adds nothing. For example, 2
        // programmes and 3 recommendations give 7 rows: file, intro, 2 column, 3 recommend.
        addProgrammes(rows, anchor.getProgrammeList(), CityStaHomepageAdapter.TYPE_COLUMN);
        addProgrammes(rows, anchor.getRecommendList(), CityStaHomepageAdapter.TYPE_RECOMMEND);
        list.setAdapter(new CityStaHomepageAdapter<>(this, rows));
    }

    private void addProgrammes(List<IListShowData> rows, List<FProgramme> programmes, int type) {
        if (programmes != null) {
            for (FProgramme programme : programmes) {
                // This tags the parsed objects in place.
                programme.setViewType(type);
                rows.add(programme);
            }
        }
    }
}
