package com.lorlanex.anroid.did;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HqDidTest {

    /** The device id comes from ANDROID_ID and, once stored, stays even when that changes. */
    @Test
    public void deviceIdIsDerivedOnceAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the first getDid, so it runs with them in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        String did = HqDid.getInstance().getDid(app);
        // The expected id is the name-based (version 3, MD5) UUID of the ANDROID_ID's UTF-8 bytes.
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3d4e5f60718".getBytes(StandardCharsets.UTF_8)).toString(), did);

        // A different ANDROID_ID must not change the answer: the second call returns the id the
        // first one kept.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "ffffffffffffffff");
        assertEquals(did, HqDid.getInstance().getDid(app));
    }
}
