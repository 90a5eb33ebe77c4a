package com.briberen.generalibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterAndWidgetTest {

    static class Row extends BaseRecylerHolder<String> implements IAndroidLittleLife, View.OnClickListener {
        final List<String> calls;
        String bound;
        boolean inManager;

        Row(Activity a, List<String> calls) {
            super(a, new TextView(a));
            this.calls = calls;
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(String data) {
            bound = data;
        }

        @Override
        public void onClick(View v) {
            if (internalClick != null) internalClick.onItemInternalClick(itemView, v, 1);
        }

        @Override
        public int onIResume() {
            calls.add("resume " + bound);
            return 0;
        }

        @Override
        public int onIPause() {
            calls.add("pause " + bound);
            return 0;
        }

        @Override
        public int onIDestory() {
            calls.add("destory " + bound);
            return 0;
        }

        @Override
        public void setHasInManager(boolean hasManage) {
            inManager = hasManage;
        }

        @Override
        public boolean hasInManager() {
            return inManager;
        }

        @Override
        public void setLifeMode(int lifeMode) {
        }
    }

    @Test
    public void adapterBindsRowsPassesClicksOnAndDrivesRowLives() {
        final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        BaseHolderAbsAdapter<String, Row> adapter = new BaseHolderAbsAdapter<String, Row>(a, Arrays.asList("x", "y")) {
            @Override
            public Row onCreateViewHolder(ViewGroup parent, int viewType) {
                Row r = new Row(a, calls);
                r.setInternalClick(this);
                return r;
            }
        };
        final List<Integer> clicks = new ArrayList<>();
        adapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View childView, int position) {
                clicks.add(position);
            }
        });
        Row row = adapter.createViewHolder(new FrameLayout(a), 0);
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        assertEquals("x", row.bound);
        assertEquals("y", adapter.getItem(1));
        assertNull(adapter.getItem(2));

        row.itemView.performClick();
        assertEquals(Arrays.asList(1), clicks);

        adapter.onPause();
        adapter.onResume();
        adapter.onDestory();
        assertEquals(Arrays.asList("pause x", "resume x", "destory x"), calls);
        assertFalse(row.inManager);
        adapter.onResume();
        assertEquals(3, calls.size());
    }

    @Test
    public void longTextFoldsAndATapUnfoldsIt() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextViewExpandableAnimation text = new TextViewExpandableAnimation(a);
        final List<Boolean> states = new ArrayList<>();
        text.setOnStateChangeListener(new TextViewExpandableAnimation.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean isShrink) {
                states.add(isShrink);
            }
        });
        a.setContentView(text, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView body = (TextView) text.getChildAt(0);
        View stateBar = text.getChildAt(1);

        text.setText("短");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, stateBar.getVisibility());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append("很长的一行评论内容\n");
        text.setText(sb);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, stateBar.getVisibility());
        assertEquals(TextViewExpandableAnimation.DEFAULT_SHRINK_LINES, body.getMaxLines());

        stateBar.performClick();
        assertEquals(Integer.MAX_VALUE, body.getMaxLines());
        assertEquals(Arrays.asList(false), states);
        text.resetState(true);
        assertEquals(TextViewExpandableAnimation.DEFAULT_SHRINK_LINES, body.getMaxLines());
        assertTrue(states.size() == 1);
    }
}
