/*
 * Shows the installed app's version name on the about screen and handles its taps. The back button
 * closes the screen, and the agreement and privacy rows both open UserAgreementActivity with a
 * rule_type extra that tells which text was asked for.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    private String versionName;
    @BindView(R.id.about_current_version) protected CustomFontTextView current_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm=getPackageManager();
        try {
            // Looks up this app's own package with flags 0, so only basic PackageInfo fields such
            // as versionName are filled; if the lookup throws, the label keeps its layout text.
            PackageInfo pi=pm.getPackageInfo(getPackageName(),0);
             versionName=pi.versionName;//得到版本号
            // current_version must already be bound when this runs, or this line throws; with
            // versionName 1.2 the label reads the localized prefix followed by " V1.2".
            current_version.setText(getString(R.string.about_current_version)+" V"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.title_top_back)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_top_back:
                finish();
                break;
        }
    }

    @OnClick({R.id.user_agreement, R.id.user_privacy})
    protected void OnClick(View v) {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        switch (v.getId()) {
            case R.id.user_agreement:
                // Both rows share one Intent; only rule_type differs, 0 here and 1 for privacy.
                intent.putExtra("rule_type", 0);
                startActivity(intent);
                break;
            case R.id.user_privacy:
                intent.putExtra("rule_type",1);
                startActivity(intent);
                break;
        }
    }
}
