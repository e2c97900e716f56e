package com.ixlelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FqlPaySDKTest {

    /** A payment asked for before the SDK is set up fails, and the caller hears of it once. */
    @Test
    public void payBeforeInitFails() {
        final PayResult[] results = new PayResult[1];
        final int[] calls = new int[1];
        PayCallback callback = new PayCallback() {
            @Override
            public void onOpenSuccess() {
            }

            @Override
            public void onPayResult(PayResult payResult) {
                results[0] = payResult;
                calls[0]++;
            }
        };
        FqlPaySDK.doFqlPay(new PayRequest(), callback);
        FqlPaySDK.dispatchPayResult();
        FqlPaySDK.dispatchPayResult();
        assertNotNull(results[0]);
        assertEquals(1, calls[0]);
        assertEquals(PayResult.FAIL, results[0].getCode());
        assertEquals("请先初始化SDK", results[0].getInfo());
    }
}
