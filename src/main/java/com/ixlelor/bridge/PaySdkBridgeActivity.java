/*
 * Invisible relay that receives the other app's result intent, hands it to
 * NativeAppBridge.handleResult and closes at once.
 */
package com.ixlelor.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlelor.base.Logger2;

public class PaySdkBridgeActivity extends Activity {

    private void forwardAndFinish() {
        NativeAppBridge.handleResult(getIntent());
        finish();
        // Zero animation ids make the close instant, so the relay never shows.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("FqlPaySDK-Core", "onCreate Intent: " + getIntent());
        forwardAndFinish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent in forwardAndFinish reads the new result only after this call.
        setIntent(intent);
        Logger2.debug("FqlPaySDK-Core", "onNewIntent Intent: " + getIntent());

        forwardAndFinish();
    }
}
