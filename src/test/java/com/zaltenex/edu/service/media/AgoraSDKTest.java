package com.zaltenex.edu.service.media;

import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/** The Agora live platform's engine wrapper, as the media service enters a room with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = {"io.agora.rtc"},
        shadows = AgoraSDKTest.EngineNotCreated.class)
public class AgoraSDKTest {

    /** The engine cannot be created (the SDK throws, as for an app id it does not accept). */
    @Implements(RtcEngine.class)
    public static class EngineNotCreated {
        @Implementation
        protected static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
            throw new Exception("engine not created");
        }
    }

    /** Entering after the engine could not be created reports a failed join instead of crashing. */
    @Test
    public void joiningAfterTheEngineCouldNotBeCreatedFails() {
        AgoraSDK sdk = AgoraSDK.getInstance();
        sdk.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getCacheDir().getPath(),
                "rtc-app-1", 1, null, true);
        assertNotEquals(0, sdk.joinChannel("live-token-7001", "7001", 20001L));
    }
}
