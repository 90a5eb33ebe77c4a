/*
 * Shows a titled screen that hosts a GovStuffFragment: the title comes from the ex_title extra,
 * and the ex_url and ex_id extras are passed unchanged as the fragment's arguments. The back
 * button closes the activity.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.fragment.GovStuffFragment;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

public class BumenActivity extends BaseActivity {
    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;
    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;
    @BindView(R.id.title_top_back)
    protected ImageView title_top_back;

    protected BasePlayerView videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the title views up in it.
        setContentView(R.layout.activity_zhibo_root);
        ButterKnife.bind(this);
        title_top_logo_layout.setVisibility(View.GONE);
        title_top_title.setVisibility(View.VISIBLE);
        // Without a non-empty title the title view keeps the text the layout gives it.
        if(!TextUtils.isEmpty(this.getIntent().getStringExtra("ex_title"))){
            title_top_title.setText(this.getIntent().getStringExtra("ex_title"));
        }

        Bundle bundle = new Bundle();
        // Absent extras are stored as null values under these keys.
        bundle.putString("ex_url",this.getIntent().getStringExtra("ex_url"));
        bundle.putString("ex_id",this.getIntent().getStringExtra("ex_id"));

        GovStuffFragment fragment = new GovStuffFragment();
        fragment.setArguments(bundle);
        // A screen recreated (e.g. on turning) has its page back already; none is added.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).commit();
        title_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
