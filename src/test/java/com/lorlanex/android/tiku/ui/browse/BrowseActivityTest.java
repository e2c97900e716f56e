package com.lorlanex.android.tiku.ui.browse;

import static com.lorlanex.android.tiku.ScreenTestEnv.shown;
import static com.lorlanex.android.tiku.ScreenTestEnv.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.HistoryExamActivity;
import com.lorlanex.android.tiku.msgcenter.MessageCenterActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * An in-app page (the release notes a message links to): the links the page's user taps
 * go where the interceptors send them, its script's calls reach the app, and its share link opens
 * the share menu.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    private static final String PAGE = "https://h5.example/h5/release-notes.html";

    private AppServer server;
    private TikuApp app;

    @Before
    public void setUp() throws Exception {
        server = ScreenTestEnv.startWithStandIn();
        app = TikuApp.getInstance2();
    }

    /** Nobody stays signed in for the tests that follow (the account module's settings outlive a test). */
    @After
    public void logOut() {
        UserHelper.logout(app);
    }

    /** The page's engine asks the app about a link the user taps; returns what the app started, or null. */
    private Intent follow(WebView page, String link) {
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(link, client.shouldOverrideUrlLoading(page, link));
        return MallJourney.nextStarted();
    }

    /** The page's engine (Robolectric's web view draws nothing, so it is not looked up as drawn). */
    private static WebView page(BrowseActivity browse) {
        return browse.findViewById(R.id.web_view);
    }

    /**
     * From the me tab's messages, 版本说明 opens its page with the user's token; its links go to
     * another page in place, the downloader, the dialler and the mock exams, its script's call
     * to the home; back closes it.
     */
    @Test
    public void linksOfThePageGoWhereTheAppSendsThem() throws Exception {
        HomeActivity home = MallJourney.quietHome(server);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home.findViewById(R.id.iv_topbar_msgcenter));
        MessageCenterActivity center = MallJourney.opened(MessageCenterActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MallJourney.awaitShown(center, "版本说明");
        tap(center, "版本说明");
        BrowseActivity browse = MallJourney.opened(BrowseActivity.class);
        assertEquals("关闭", shown(browse));
        WebView page = page(browse);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(PAGE + "?token="));

        assertEquals(null, follow(page, "app://openApp?url=https%3A%2F%2Fh5.example%2Fh5%2Fstudy-tips.html"));
        assertEquals("https://h5.example/h5/study-tips.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(null, follow(page, PAGE));
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        Intent download = follow(page, "https://h5.example/download/study-helper.apk");
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://h5.example/download/study-helper.apk", download.getDataString());
        assertEquals(Intent.ACTION_DIAL, follow(page, "tel:4000001234").getAction());
        assertEquals(HistoryExamActivity.class.getName(), follow(page, "app://redirect/mokao").getComponent().getClassName());

        Object script = shadowOf(page).getJavascriptInterface("android");
        script.getClass().getMethod("useImmediately").invoke(script);
        assertEquals(HomeActivity.class.getName(), MallJourney.nextStarted().getComponent().getClassName());

        tap(browse.findViewById(R.id.title_back_view));
        assertTrue(browse.isFinishing());
    }

    /** A share link without a platform opens the share menu over the page; a target closes it. */
    @Test
    public void shareLinkOpensTheShareMenu() throws Exception {
        ScreenTestEnv.signIn(server, MallJourney.USER);
        AppRedirecter.redirect(ScreenTestEnv.caller(), PAGE, null, "消息中心页", "消息详情", null);
        BrowseActivity browse = ScreenTestEnv.openStarted(BrowseActivity.class);
        assertEquals(null, follow(page(browse), "app://share?title=%E9%A2%98%E5%BA%93&desc=x&url=https%3A%2F%2Fh5.example%2Fh5%2Frelease-notes.html"));
        assertEquals("关闭 || 微信好友 | 朋友圈 | 取消", shown(browse));
        tap(browse, "微信好友");
        assertEquals("关闭", shown(browse));
    }
}
