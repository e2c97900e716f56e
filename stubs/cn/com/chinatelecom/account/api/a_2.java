// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account), a carrier sign-in service
// that no registry serves and that is not rebuilt: written from the project's callers, under the
// (obfuscated) names they call. It reports no verified number.
package cn.com.chinatelecom.account.api;

/** The pre-login request: answers that no number could be verified. */
public class a_2 {
    private static final a_2 instance = new a_2();
    static final String NO_NUMBER = "{\"result\":-1,\"msg\":\"no verified number\",\"data\":{}}";

    public static a_2 a() {
        return instance;
    }

    public void a(Object options, c_2 callback) {
        callback.a(NO_NUMBER);
    }
}
