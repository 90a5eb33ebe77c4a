/*
 * Opens the live TV screen. It shows the logo in the title bar, passes the integer "ex_data" extra
 * to a new TvFragment and adds that fragment to the container. When HomeFragment has no play URL,
 * the fragment is added only in onEnd of a column-list request for site "405", and the result of
 * that request goes into Cache. Otherwise the fragment is added at once.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.application.Cache;
import com.tornerex.yanbian.base.BaseCanPlayActivity;
import com.tornerex.yanbian.beans.FocusColumn;
import com.tornerex.yanbian.http.AbsListNetCallback;
import com.tornerex.yanbian.http.NetUtils;
import com.tornerex.yanbian.ui.fragment.HomeFragment;
import com.tornerex.yanbian.ui.fragment.TvFragment;
import com.tornerex.yanbian.ui.widget.BasePlayerView;

import java.util.List;

public class TvActivity extends BaseCanPlayActivity {

    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;

    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;

    @BindView(R.id.title_top_back)
    protected ImageView title_top_back;

    /**
     * Not bound by ButterKnife and not assigned anywhere in this class.
     */
    protected BasePlayerView videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_root);
        ButterKnife.bind(this);
        title_top_logo_layout.setVisibility(View.VISIBLE);
        title_top_title.setVisibility(View.GONE);
        // The text is set although the title view is hidden; the logo layout is shown in its
        // place.
        title_top_title.setText(getText(R.string.text_zhibo));
        Bundle data = new Bundle();
        // A missing extra becomes 0 and is still passed on to the fragment.
        int id = getIntent().getIntExtra("ex_data", 0);
        data.putInt("ex_data", id);
        final TvFragment fragment = new TvFragment();
        fragment.setArguments(data);
        if (TextUtils.isEmpty(HomeFragment.getInstance().getPlayUrl())) {
            // Opened without the home tab: the TV column's URL (the channel list) comes with the columns.
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("siteNumber", "405");
            NetUtils.getNetAdapter().getColumnList(getOwnerName(), params, new AbsListNetCallback<FocusColumn>(FocusColumn.class) {
                @Override
                public void onSuc(List<FocusColumn> list) {
                    // The columns go to the shared Cache, not to the fragment directly.
                    Cache.getInstance().setColumnList(list);
                }

                @Override
                public void onEnd() {
                    // onEnd can arrive after the user has left the screen, so adding the fragment
                    // to a finishing or destroyed activity is skipped.
                    if (isFinishing() || isDestroyed()) return;
                    // commitAllowingStateLoss is used because this callback may run after the
                    // activity's state was saved, where commit would throw IllegalStateException.
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
                }
            });
        } else {
            // This path runs inside onCreate, before state can be saved, so a plain commit is
            // enough.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        title_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
