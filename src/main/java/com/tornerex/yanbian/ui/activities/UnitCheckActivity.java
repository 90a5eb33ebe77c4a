/*
 * Shows a read-only unit profile: a title bar with a fixed caption and two text views filled from
 * the intent's string extras. The views that initView uses are bound in initInject.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.utils.TitleUtils;

public class UnitCheckActivity extends BaseActivity {

    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;

    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;

    @BindView(R.id.tv_name)
    protected CustomFontTextView tv_name;

    @BindView(R.id.tv_unit)
    protected CustomFontTextView tv_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TitleUtils instance is not kept; only its construction with this activity matters
        // here.
        new TitleUtils(this);
        initView();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_unit_check);
        ButterKnife.bind(this);

    }

    private void initView() {
        title_top_logo_layout.setVisibility(View.GONE);
        title_top_title.setVisibility(View.VISIBLE);
        title_top_title.setText("单位资料");
        // The "ex_id" extra fills the name and "ex_data" fills the unit; a null or empty extra
        // leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("ex_id"))) {
            tv_name.setText(getIntent().getStringExtra("ex_id"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("ex_data"))) {
            tv_unit.setText(getIntent().getStringExtra("ex_data"));
        }
    }

}
