// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account), a carrier sign-in service
// that no registry serves and that is not rebuilt: written from the project's callers, under the
// (obfuscated) names they call. It reports no verified number.
package cn.com.chinatelecom.account.sdk.a;

import android.content.Context;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.ResultListener;

/** The authorization page: none can be shown, so opening it answers with no code. */
public class a {
    private static final a instance = new a();
    private ResultListener listener;

    public static a a() {
        return instance;
    }

    public void a(Context context, boolean log, AuthPageConfig config) {
    }

    public void a(ResultListener listener) {
        this.listener = listener;
    }

    public void a(Context context, String preKey, Object config) {
        if (listener != null) {
            listener.onResult("{\"result\":-1,\"msg\":\"no verified number\",\"data\":{}}");
        }
    }
}
