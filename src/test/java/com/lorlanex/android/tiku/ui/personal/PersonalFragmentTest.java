package com.lorlanex.android.tiku.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalFragmentTest {

    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /**
     * The "我的" tab as a phone draws it, signed out and then signed in: the name (点击登录 while
     * signed out) and the student number stand beside the avatar, clear of it, of each other and
     * of the top bar's buttons, and the account section starts below them.
     */
    @Test
    public void headerTextsStandClearOfTheAvatarSignedOutAndIn() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        View page = meTab();
        assertEquals("点击登录", text(page, R.id.tv_username));
        assertReadable(page);

        ScreenTestEnv.signIn(server, 20001);
        page = meTab();
        assertEquals("小林", text(page, R.id.tv_username));
        assertEquals("学号：20001", text(page, R.id.tv_student_number));
        assertReadable(page);
    }

    private static void assertReadable(View page) {
        Rect avatar = rect(page, R.id.iv_avatar);
        Rect name = rect(page, R.id.tv_username);
        assertFalse(name + " over the avatar " + avatar, Rect.intersects(name, avatar));
        assertTrue(name.width() > 0 && name.right <= page.getWidth());
        for (int button : new int[]{R.id.iv_scan, R.id.iv_topbar_msgcenter, R.id.iv_topbar_setting}) {
            assertFalse(Rect.intersects(name, rect(page, button)));
        }
        if (page.findViewById(R.id.tv_student_number).getWidth() > 0) {
            Rect number = rect(page, R.id.tv_student_number);
            assertFalse(Rect.intersects(number, avatar) || Rect.intersects(number, name));
        }
        assertTrue(rect(page, R.id.tv_my_account_label).top >= avatar.bottom);
    }

    /** A new home page (as the app opened again) on its "我的" tab. */
    private static View meTab() {
        HomeActivity.launch(TikuApp.getInstance2());
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.home_view_pager)).setCurrentItem(2, false);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                View page = fragment.requireView();
                page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1180, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 720, 1180);
                return page;
            }
        }
        throw new AssertionError("no PersonalFragment");
    }

    /** The view's bounds in the page. */
    private static Rect rect(View page, int id) {
        View view = page.findViewById(id);
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        page.getLocationInWindow(origin);
        return new Rect(at[0] - origin[0], at[1] - origin[1],
                at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
