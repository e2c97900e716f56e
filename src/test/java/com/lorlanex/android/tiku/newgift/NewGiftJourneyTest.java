package com.lorlanex.android.tiku.newgift;

import static com.zaltenex.newclass.MallJourney.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorlanex.android.platform.widgets.HqImageDialog;
import com.lorlanex.android.tiku.PracticeJobs;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After the new user's guide (and the offer of a newer version) the home screen shows the
 * gift entrance; its picture opens the gift page (NewGiftActivity), whose share link makes the
 * gift's poster from the server's poster info and offers it to share.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGiftJourneyTest {

    /** The gift page, opened from the home's gift entrance by a tap on its picture. */
    private static NewGiftActivity giftPage(AppServer server) throws Exception {
        HomeActivity home = MallJourney.home(server);
        // the newer version's offer comes first
        ScreenTestEnv.tap(PracticeJobs.popUps(home, HqImageDialog.class).findViewById(com.lorlanex.android.platform.R.id.image2));
        return opened(NewGiftActivity.class);
    }

    /** The page's link that shares a gift course (the web page sends it; a WebView draws nothing here). */
    private static void share(NewGiftActivity gift, String groupId, String goodsId) {
        WebView page = gift.findViewById(com.lorlanex.android.tiku.R.id.web_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://share?from=xinrenlibao&groupId=" + groupId + "&goodsid=" + goodsId);
    }

    @Test
    public void giftEntranceOpensTheGiftPageAndItsPoster() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        NewGiftActivity gift = giftPage(server);
        WebView page = gift.findViewById(com.lorlanex.android.tiku.R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://m.learning-portal.example/wap/activity/libao?category=5600"));

        share(gift, "103", "1031");
        MallJourney.await(() -> shadowOf(gift.getApplication()).getLatestPopupWindow() != null
                && shadowOf(gift.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(MallJourney.shown(gift), MallJourney.shown(gift).contains("微信好友"));
        // the poster the pop-up shows: the whole poster picture, the window's width and height
        PopupWindow pop = shadowOf(gift.getApplication()).getLatestPopupWindow();
        ViewGroup header = pop.getContentView().findViewById(com.lorlanex.android.platform.R.id.share_header_content_layout);
        ImageView poster = (ImageView) header.getChildAt(0);
        assertNotNull(ScreenTestEnv.drawn(poster));
        Bitmap picture = ((BitmapDrawable) poster.getDrawable()).getBitmap();
        assertEquals("720x1280", picture.getWidth() + "x" + picture.getHeight());
    }

    /** A gift course the server has no poster for: the share fails and says so. */
    @Test
    public void aPosterTheServerRefusesIsReportedAsFailed() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        NewGiftActivity gift = giftPage(server);
        share(gift, "101", "1031");
        MallJourney.await(() -> "分享失败，请重试".equals(LocalApi.lastToast()));
        PopupWindow pop = shadowOf(gift.getApplication()).getLatestPopupWindow();
        assertTrue(pop == null || !pop.isShowing());
    }
}
