// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account), a carrier sign-in service
// that no registry serves and that is not rebuilt: written from the project's callers, under the
// (obfuscated) names they call. It reports no verified number.
package cn.com.chinatelecom.account.sdk;

import android.content.Context;

public class CtAuth {
    private static final CtAuth instance = new CtAuth();
    private String appId;

    public static CtAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appSecret, boolean log) {
        this.appId = appId;
    }
}
