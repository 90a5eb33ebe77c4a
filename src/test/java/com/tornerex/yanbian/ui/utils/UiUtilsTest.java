package com.tornerex.yanbian.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerex.yanbian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void readingNumberAndDomain() {
        assertEquals("0", UIUtils.getReadingNumber(""));
        assertEquals("9999", UIUtils.getReadingNumber("9999"));
        assertEquals("1万", UIUtils.getReadingNumber("10000"));
        assertEquals("1.2万", UIUtils.getReadingNumber("12345"));
        assertEquals("http://news.example:8080", UIUtils.getDomain("http://news.example:8080/a/b.json?x=1"));
        assertEquals("", UIUtils.getDomain("a/b.json"));
    }

    @Test
    public void titleBackClosesThePageAndTextTitleReplacesTheLogo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bar = new LinearLayout(activity);
        ImageView back = new ImageView(activity);
        back.setId(R.id.title_top_back);
        LinearLayout logo = new LinearLayout(activity);
        logo.setId(R.id.title_top_logo_layout);
        TextView title = new TextView(activity);
        title.setId(R.id.title_top_title);
        title.setVisibility(View.GONE);
        bar.addView(back);
        bar.addView(logo);
        bar.addView(title);
        activity.setContentView(bar);

        new TitleUtils(activity).useAndSetTxTitle(R.string.app_name);
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
