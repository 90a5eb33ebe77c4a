package com.briberen.generalibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.ui.dialog.AlertDialogFragment;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.ui.util.FragmentDialogShowHelper;
import com.briberen.generalibrary.utils.IShares;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class ShareAndDialogTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSheetListsSixPlatformsAndATapSharesThroughIt() {
        ShareFragment sheet = new ShareFragment();
        sheet.setShares(new IShares() {
            @Override
            public String getShareTitle() {
                return "新闻标题";
            }

            @Override
            public String getShareURL() {
                return "http://news.example/1.html";
            }
        });
        final List<Pair<String, String>> clicks = new ArrayList<>();
        sheet.setOnShareFragmentClickListener(new ShareFragment.OnShareFragmentClickListener() {
            @Override
            public void onClick(Pair<String, String> pairs) {
                clicks.add(pairs);
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "share");
        idle();

        GridView grid = (GridView) sheet.getView().findViewById(R.id.share_list);
        assertEquals(6, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals(activity.getString(R.string.share_weixin),
                ((TextView) first.findViewById(R.id.share_item_name)).getText().toString());

        grid.performItemClick(first, 0, 0);
        idle();
        Platform.ShareParams sp = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        assertEquals("新闻标题", sp.getTitle());
        assertEquals("http://news.example/1.html", sp.getUrl());
        assertEquals("分享到微信好友", clicks.get(0).second);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void weiboCarriesTheLinkInItsText() {
        ShareFragment sheet = new ShareFragment();
        sheet.setShares(new IShares() {
            @Override
            public String getShareTitle() {
                return "标题";
            }

            @Override
            public String getShareURL() {
                return "http://news.example/2.html";
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "share");
        idle();
        GridView grid = (GridView) sheet.getView().findViewById(R.id.share_list);
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        idle();
        assertEquals("标题 http://news.example/2.html", ShareSDK.getPlatform(SinaWeibo.NAME).getLastShareParams().getText());
    }

    @Test
    public void alertOkClickReachesItsListenerAndClosesOnTrue() {
        final List<Integer> clicked = new ArrayList<>();
        final AlertDialogFragment alert = new AlertDialogFragment().setLayoutRes(R.layout.fragment_alert_dialog_new);
        alert.setOnViewInit(new AlertDialogFragment.OnViewInit() {
            @Override
            public void onViewInit(Dialog dialog, Bundle savedInstanceState) {
                alert.getOkView().setText("去设置");
            }
        });
        alert.setOnViewClick(new AlertDialogFragment.OnViewClick() {
            @Override
            public boolean onViewClick(View view, int viewId, int modeTag) {
                clicked.add(viewId);
                clicked.add(modeTag);
                return clicked.size() > 2;
            }
        });
        alert.setModeTag(7);
        alert.setMsgStr("需要以下权限：相机");
        alert.show(activity.getSupportFragmentManager(), "alert");
        idle();
        Dialog d = alert.getDialog();
        assertEquals("需要以下权限：相机", ((TextView) d.findViewById(R.id.alert_dialog_msg)).getText().toString());
        assertEquals("去设置", alert.getOkView().getText().toString());

        alert.getOkView().performClick();
        idle();
        assertEquals(R.id.alert_dialog_ok, (int) clicked.get(0));
        assertEquals(7, (int) clicked.get(1));
        assertTrue(alert.isShowing());
        d.findViewById(R.id.alert_dialog_cancel).performClick();
        idle();
        assertEquals(R.id.alert_dialog_cancel, (int) clicked.get(2));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("alert"));
    }

    @Test
    public void dialogShownWhilePausedWaitsForResume() {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentDialogShowHelper helper = new FragmentDialogShowHelper();
        AlertDialogFragment a = new AlertDialogFragment();
        helper.showDialog(fm, a, "a");
        idle();
        assertNull(fm.findFragmentByTag("a"));
        helper.onResume(fm);
        idle();
        assertNotNull(fm.findFragmentByTag("a"));

        helper.onPause();
        AlertDialogFragment b = new AlertDialogFragment();
        helper.showDialog(fm, b, "b");
        helper.onDestory();
        helper.onResume(fm);
        idle();
        assertNull(fm.findFragmentByTag("b"));
    }
}
