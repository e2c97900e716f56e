package com.lorlanex.android.tiku.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    @After
    public void logOut() {
        UserHelper.logout(TikuApp.getInstance2());
    }

    /**
     * The "我的" tab as the phone draws it, signed out and then signed in: the name (点击登录 while
     * signed out) and the student number stand beside the avatar, clear of it, of each other and
     * of the top bar's buttons, and the account section starts below them.
     */
    @Test
    public void headerTextsStandClearOfTheAvatarSignedOutAndIn() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        View page = meTab(newHome());
        assertEquals("点击登录", text(page, R.id.tv_username));
        assertReadable(page);

        ScreenTestEnv.signIn(server, 20001);
        page = meTab(newHome());
        assertEquals("小林", text(page, R.id.tv_username));
        assertEquals("学号：20001", text(page, R.id.tv_student_number));
        assertReadable(page);
    }

    /**
     * From the me tab: 立即添加 beside the exam's advisor entrance opens the advisor's
     * WeChat card over the tab, its QR code and 立即添加, which hands over to WeChat and closes it.
     */
    @Test
    public void addingTheAdvisorShowsItsQrCode() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        meTab(home);
        String shown = MallJourney.shown(home);
        assertTrue(shown, shown.contains("| 一对一学习规划，课程咨询 | 立即添加 |"));

        MallJourney.tap(home, "立即添加");
        WechatSaleDialogActivity card = MallJourney.opened(WechatSaleDialogActivity.class);
        assertEquals("扫码添加老师微信 | 立即添加", MallJourney.shown(card));
        MallJourney.await(() -> ((ImageView) ScreenTestEnv.windows(card).get(1).findViewById(com.lorlanex.android.wechatsale.R.id.iv_qr_code)).getDrawable() != null);
        MallJourney.tap(card, "立即添加");
        assertTrue(card.isFinishing());
    }

    /** An exam without an advisor shows no entrance. */
    @Test
    public void anExamWithoutAnAdvisorHasNoEntrance() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        ScreenTestEnv.signIn(server, 20001);
        TikuApp app = TikuApp.getInstance2();
        EduPrefStore.getInstance().setSecondCategory(app, "5700");
        EduPrefStore.getInstance().setCategoryName(app, "中级会计");
        HomeActivity home = newHome();
        meTab(home);
        String shown = MallJourney.shown(home);
        assertTrue(shown, shown.startsWith("小林 | 学号：20001 | 我的账户") && !shown.contains("立即添加"));
    }

    /** A new home page, as the app opened again, past what it shows at its start. */
    private static HomeActivity newHome() throws Exception {
        HomeActivity.launch(TikuApp.getInstance2());
        HomeActivity home = ScreenTestEnv.openStarted(HomeActivity.class);
        MallJourney.closeStartPopUps(home);
        return home;
    }

    /** The user taps "我的": its page. */
    private static View meTab(HomeActivity home) throws Exception {
        ScreenTestEnv.tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        MallJourney.settle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                View page = fragment.requireView();
                assertNotNull(ScreenTestEnv.drawn(page));
                return page;
            }
        }
        throw new AssertionError("no PersonalFragment");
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

    /** The text the user reads in the view (it must be drawn). */
    private static String text(View page, int id) {
        TextView view = page.findViewById(id);
        assertNotNull(ScreenTestEnv.drawn(view));
        return view.getText().toString();
    }
}
