/*
 * Starts MyMainActivity and checks four things: tab switching, by fragment tag and label color;
 * the two-press back quit; the push switch read from the "PUSH_KEY" preference; and a second
 * permission prompt. start idles the main looper after setup, so posted work finishes before any
 * assert. The permission test reaches the non-public showPermissionDialog through reflection.
 */
package com.tornerex.yanbian.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.briberen.generalibrary.ui.dialog.AlertDialogFragment;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.TestBackend;
import com.tornerex.yanbian.base.BaseActivity;
import com.tornerex.yanbian.ui.fragment.H5Fragment;
import com.tornerex.yanbian.ui.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * The main screen: five tabs, one fragment each, the double back to quit, push on or off.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestBackend noBackend = new TestBackend(null);

    private MyMainActivity start() {
        MyMainActivity activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        // Runs work posted during setup, such as adding the first tab's fragment, before the
        // caller reads the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private int textColor(MyMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() {
        MyMainActivity activity = start();
        // The selected tab's label color, compared against each tab below.
        int selected = activity.getResources().getColor(R.color.colorHomeGreenText);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        assertEquals(selected, textColor(activity, R.id.tab_1));

        // The third tab shows the fragment tagged "ServiceFragment", which is an H5Fragment. The
        // home fragment is kept and hidden rather than removed.
        activity.findViewById(R.id.tab_3).performClick();
        ShadowLooper.idleMainLooper();
        Fragment interact = activity.getSupportFragmentManager().findFragmentByTag("ServiceFragment");
        assertTrue(interact instanceof H5Fragment);
        assertTrue(interact.isVisible());
        assertTrue(home.isHidden());
        assertEquals(selected, textColor(activity, R.id.tab_3));
        // The previous tab's label loses the selected color.
        assertFalse(selected == textColor(activity, R.id.tab_1));

        // Switching again hides the third tab's fragment in the same way.
        activity.findViewById(R.id.tab_5).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MineFragment").isVisible());
        assertTrue(interact.isHidden());
        assertEquals(selected, textColor(activity, R.id.tab_5));
    }

    @Test
    public void backTwiceQuits() {
        MyMainActivity activity = start();
        // The first press only shows the toast and leaves the activity open.
        activity.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // the main looper is not advanced afterwards: the delayed process kill never runs here
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushFollowsThePreference() {
        // Set before start, because the activity reads the preference while it starts.
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "PUSH_KEY", false);
        start();
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));

        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "PUSH_KEY", true);
        // A second start with the flag set to true turns push back on within the same test.
        start();
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aSecondPermissionPromptWhileTheFirstShowsUpdatesIt() throws Exception {
        MyMainActivity activity = start();
        // The reflected signature must match String, boolean, int exactly, or getDeclaredMethod
        // throws NoSuchMethodException.
        Method prompt = BaseActivity.class.getDeclaredMethod("showPermissionDialog", String.class, boolean.class, int.class);
        prompt.setAccessible(true);
        // Idling after each call lets the dialog fragment's transaction run.
        prompt.invoke(activity, "相机", false, 1);
        ShadowLooper.idleMainLooper();
        prompt.invoke(activity, "存储", false, 2);
        ShadowLooper.idleMainLooper();
        // A single fragment under the shared tag is still showing, and its message now ends with
        // the second prompt's name.
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BaseActivity.TAG_PERMISSION);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.alert_dialog_msg)).getText().toString().endsWith("存储"));
    }
}
