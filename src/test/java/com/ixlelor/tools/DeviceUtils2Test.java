package com.ixlelor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * Installing a downloaded apk through the system installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceUtils2Test {

    /** On Android 7.0 and later the installer gets the apk through the app's file provider, readable. */
    @Test
    public void installApkHandsTheInstallerAContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getExternalFilesDir(null), "update.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();

        DeviceUtils2.installApk(apk.getAbsolutePath(), app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("content", intent.getData().getScheme());
        assertEquals(app.getPackageName() + IntentLauncher.FILE_PROVIDER_SUFFIX, intent.getData().getAuthority());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
