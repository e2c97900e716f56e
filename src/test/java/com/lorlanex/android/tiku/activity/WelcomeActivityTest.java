package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The app starts as a user opens it: TikuApp, then the launcher's splash, which asks for
     * consent to the privacy policy before anything else; agreeing (and allowing the storage
     * permissions) leads on, once the splash time is over, to the exam picker of a fresh install.
     */
    @Test
    public void appStartsAndReachesItsFirstScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TikuApp);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        CommonDialog privacy = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertFalse(PrefStore.getInstance().isAcceptPolicy());

        privacy.getRightButton().performClick();
        assertTrue(PrefStore.getInstance().isAcceptPolicy());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectJustExamActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        SelectJustExamActivity picker = Robolectric.buildActivity(SelectJustExamActivity.class, next).setup().get();
        assertEquals("选择考试", ((TextView) picker.findViewById(R.id.middle_title_view)).getText().toString());
    }
}
