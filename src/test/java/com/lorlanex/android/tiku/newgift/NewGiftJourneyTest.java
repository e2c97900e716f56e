package com.lorlanex.android.tiku.newgift;

import static com.zaltenex.newclass.MallJourney.opened;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.lorlanex.android.platform.widgets.HqImageDialog;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48: after the new user's guide (and the offer of a newer version) the home screen shows the
 * gift entrance; its picture opens the gift page (NewGiftActivity), whose share link makes the
 * gift's poster.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGiftJourneyTest {

    @Test
    public void giftEntranceOpensTheGiftPageAndItsPoster() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        MallJourney.home(server);
        MallJourney.passGuide();
        // the newer version's offer comes first
        MallJourney.laterUpgrade();
        Dialog entrance = MallJourney.homeDialog(HqImageDialog.class);
        entrance.findViewById(com.lorlanex.android.platform.R.id.image2).performClick();

        NewGiftActivity gift = opened(NewGiftActivity.class);
        WebView page = ScreenTestEnv.find(gift.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://m.learning-portal.example/wap/activity/libao?category=5600"));

        // the page's share link for the gift course: the poster is made from the server's poster info
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://share?from=xinrenlibao&groupId=103&goodsid=1031");
        MallJourney.await(() -> shadowOf(gift.getApplication()).getLatestPopupWindow() != null
                && shadowOf(gift.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(LocalApi.lastToast(), LocalApi.lastToast().contains("分享失败"));
    }
}
