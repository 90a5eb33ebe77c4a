/*
 * Hosts a ShareFragment in the activity_rebllion layout, passes it a "reward" argument, hides the
 * layout's edit button, and closes when the back button is tapped.
 */
package com.tornerex.yanbian.ui.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.fragment.ShareFragment;

public class RewardActivity extends BaseActivity {
    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment receives the key "reward", whose value is also "reward", as its argument
        // bundle.
        Bundle args = new Bundle();
        args.putString("reward", "reward");
        ShareFragment shareFragment = new ShareFragment();
        shareFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, shareFragment).commit();
        // share is bound in initInject, so it must already be set before this line runs.
        share.setVisibility(View.GONE);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_rebllion);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.title_top_layout_back)
    public void itemClick(View view) {
        // Only the back button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.title_top_layout_back:
                finish();
                break;
        }
    }
}
