/*
 * Settings screen. It shows the app version, the text-size level, the cache size and a push
 * switch. The switch state is stored under PUSH_KEY, and each change also resumes or stops JPush.
 * Clicks handle logout, the text-size dialog, clearing the cache directory, and opening the
 * account, about and rule screens. Cache size is computed by walking the cache directory
 * recursively, and it is shown again after each clear. The logout row appears only while a user is
 * logged in.
 */
package com.tornerex.yanbian.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomCheckBox;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.dialog.FontSizeDiaFragment;
import com.tornerex.yanbian.ui.fragment.MineFragment;
import com.tornerex.yanbian.ui.utils.TitleUtils;
import com.tornerex.yanbian.utils.UserManager;

import java.io.File;

/**
 * 设置：字号、缓存、推送开关、版本、关于、规则、账号、退出登录
 */
public class MineSettingActivity extends BaseActivity {
    /**
     * Preference key for the push switch; a missing value counts as on.
     */
    public static final String PUSH_KEY = "PUSH_KEY";
    @BindView(R.id.mine_font_size_content)
    protected CustomFontTextView font_tv;
    @BindView(R.id.mine_cache_size)
    protected CustomFontTextView cache_tv;
    @BindView(R.id.mine_push_cb)
    protected CustomCheckBox push_cb;
    @BindView(R.id.tv_version)
    protected CustomFontTextView tv_version;
    @BindView(R.id.login_out)
    protected CustomFontTextView loginOut;
    @BindView(R.id.title_red_base)
    protected RelativeLayout titletop;
    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout titilelogolay;
    private FontSizeDiaFragment fontSizeDiaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_setting);
        // The shown text is "V" followed by the package versionName; if the lookup fails, the
        // layout's own text stays.
        try {
            tv_version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The check state is set before the listener is attached, so this initial value is neither
        // written back nor sent to JPush.
        push_cb.setChecked((Boolean) SharedPreferencesUtil.getParam(this, PUSH_KEY, true));
        push_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is saved before push is resumed or stopped, so the next open shows
                // what was chosen.
                SharedPreferencesUtil.setParam(MineSettingActivity.this, PUSH_KEY, isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
        showCacheSize();
        showFontSize();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_mine_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked in onResume so that returning from a login or logout screen updates the
        // row.
        loginOut.setVisibility(UserManager.isLoginS() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.login_out, R.id.mine_font_size, R.id.mine_clean_cache, R.id.mine_account_save, R.id.mine_about, R.id.mine_rule})
    public void mineClick(View view) {
        switch (view.getId()) {
            case R.id.login_out:
                // After logout the row is hidden right away; onResume would also hide it the next
                // time.
                UserManager.getInstance().logout();
                loginOut.setVisibility(View.GONE);
                toast(R.string.login_out_suc);
                break;
            case R.id.mine_font_size:
                // The dialog is created once; its callback only re-reads the stored level and
                // refreshes the label.
                if (fontSizeDiaFragment == null) {
                    fontSizeDiaFragment = new FontSizeDiaFragment();
                    fontSizeDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
                        @Override
                        public void onCallBackMsg(BaseDialogFragment frag, Message msg) {
                            showFontSize();
                        }
                    });
                }
                safeShowDialog(fontSizeDiaFragment, MineFragment.FONT_TAG);
                break;
            case R.id.mine_clean_cache:
                // Only the contents of the cache directory are removed; the size is then measured
                // again for the label.
                delete(getCacheDir());
                showCacheSize();
                toast(R.string.clean_cache_suc);
                break;
            case R.id.mine_account_save:
                if (UserManager.isLoginS()) {
                    startActivity(new Intent(this, UserInfoActivity.class));
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.mine_rule:
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("rule_type", 0));
                break;
        }
    }

    /**
     * Label for each text-size level, indexed by level 0 to 3.
     */
    private static final int[] FONT_NAMES = {R.string.font_size_small, R.string.font_size_normal, R.string.font_size_large, R.string.font_size_huge};

    private void showFontSize() {
        int level = (Integer) SharedPreferencesUtil.getParam(this, FontSizeDiaFragment.FONT_SIZE_KEY, 1);
        // The stored level is clamped into the array range: a level of 5 shows index 3, a level of
        // -1 shows index 0, and a missing value defaults to 1.
        font_tv.setText(FONT_NAMES[Math.max(0, Math.min(level, FONT_NAMES.length - 1))]);
    }

    private void showCacheSize() {
        cache_tv.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    /**
     * Sums file lengths recursively. A path that listFiles cannot list (a plain file, or an
     * unreadable directory) contributes its own length().
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) return file.length();
        long size = 0;
        for (File f : files) size += size(f);
        return size;
    }

    /**
     * Children are emptied before each delete, because File.delete fails on a non-empty directory.
     * The directory passed in is itself kept.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            delete(f);
            f.delete();
        }
    }
}
