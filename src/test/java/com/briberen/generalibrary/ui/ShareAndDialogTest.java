/*
 * Drives ShareFragment under Robolectric inside a bare AppCompatActivity. The share sheet is
 * shown, its grid of platforms is checked and tapped, and then the ShareSDK platform's last share
 * parameters, the click listener, the toast and the sheet's dismissal are asserted. A third test
 * checks the system share path. Showing and tapping post work to the main looper, so idle() drains
 * it before anything is read.
 */
package com.briberen.generalibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.briberen.generalibrary.R;
import com.briberen.generalibrary.ui.dialog.ShareFragment;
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
        // setup() runs create, start and resume, so the support fragment manager can commit the
        // sheet right away.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Runs every main-looper task due now; fragment transactions and item-click handling are
     * posted there.
     */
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

        // getView is non-null only after idle has run the show transaction.
        GridView grid = (GridView) sheet.getView().findViewById(R.id.share_list);
        // Six platform entries; the first one is labelled with the share_weixin string.
        assertEquals(6, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals(activity.getString(R.string.share_weixin),
                ((TextView) first.findViewById(R.id.share_item_name)).getText().toString());

        // Position 0 is the WeChat friends entry. The tap shares the title and URL through Wechat,
        // reports the pair to the listener, shows a toast and dismisses the sheet, so isAdded
        // turns false.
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
        // Position 4 is Sina Weibo, which gets the title and URL joined by one space in its text
        // instead of separate title and URL fields.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        idle();
        assertEquals("标题 http://news.example/2.html", ShareSDK.getPlatform(SinaWeibo.NAME).getLastShareParams().getText());
    }

    @Test
    public void systemShareOffersTheTitleAsText() {
        ShareFragment sheet = new ShareFragment();
        // The sheet is shown first so it is attached to the activity that starts the system share.
        sheet.show(activity.getSupportFragmentManager(), "share");
        idle();
        // The share is started as an activity whose intent wraps the send intent in EXTRA_INTENT,
        // which the next line unpacks.
        sheet.shareBySystem(new IShares() {
            @Override
            public String getShareTitle() {
                return "标题";
            }

            @Override
            public String getShareURL() {
                return "http://news.example/3.html";
            }
        });
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // Only the title goes into EXTRA_TEXT; the URL is not appended.
        assertEquals("标题", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
