package com.ixlelor.web.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The web page's progress bar: it fades out when a page finishes and shows again for the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebviewProgressTest {

    /** After one page has finished and faded out, the next page's progress is drawn opaque again. */
    @Test
    public void nextPageShowsAfterTheFirstFadedOut() {
        WebviewProgress progress = new WebviewProgress(RuntimeEnvironment.getApplication());
        progress.setWebProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, progress.getVisibility());

        // As AbstractWebView.setProgress does for the next page.
        progress.setVisibility(View.VISIBLE);
        progress.setWebProgress(10);
        assertEquals(1.0f, progress.getAlpha(), 0f);
    }
}
