package com.lorlanex.android.tiku.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.activity.HistoryExamActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An in-app page (the release notes a message links to): the links the page's user taps go
 * where the interceptors send them, and its script's calls reach the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    private static final String PAGE = "https://h5.example/h5/release-notes.html";

    private TikuApp app;
    private BrowseActivity browse;
    private WebView page;

    @Before
    public void setUp() throws Exception {
        ScreenTestEnv.signIn(ScreenTestEnv.startWithStandIn(), 20001);
        app = (TikuApp) RuntimeEnvironment.getApplication();
        AppRedirecter.redirect(ScreenTestEnv.caller(), PAGE, null, "消息中心页", "消息详情", null);
        browse = ScreenTestEnv.openStarted(BrowseActivity.class);
        page = ScreenTestEnv.find(browse.getWindow().getDecorView(), WebView.class);
    }

    /** The engine asks the app about a link the user taps; returns what the app started, or null. */
    private Intent tap(String link) {
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(link, client.shouldOverrideUrlLoading(page, link));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linksOfThePageGoWhereTheAppSendsThem() throws Exception {
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(PAGE + "?token="));

        assertEquals(null, tap("app://openApp?url=https%3A%2F%2Fh5.example%2Fh5%2Fstudy-tips.html"));
        assertEquals("https://h5.example/h5/study-tips.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(null, tap("https://h5.example/h5/release-notes.html"));
        assertEquals("https://h5.example/h5/release-notes.html", shadowOf(page).getLastLoadedUrl());

        Intent download = tap("https://h5.example/download/study-helper.apk");
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://h5.example/download/study-helper.apk", download.getDataString());
        assertEquals(Intent.ACTION_DIAL, tap("tel:4000001234").getAction());
        assertEquals(HistoryExamActivity.class.getName(), tap("app://redirect/mokao").getComponent().getClassName());

        Object script = shadowOf(page).getJavascriptInterface("android");
        script.getClass().getMethod("useImmediately").invoke(script);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A share link without a platform opens the share menu over the page. */
    @Test
    public void shareLinkOpensTheShareMenu() {
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        assertEquals(null, tap("app://share?title=%E9%A2%98%E5%BA%93&desc=x&url=https%3A%2F%2Fh5.example%2Fh5%2Frelease-notes.html"));
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        assertEquals(windows + 1, names.length);
        View menu = WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
        assertTrue(menu.isShown());
    }
}
