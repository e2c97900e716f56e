// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account), a carrier sign-in service
// that no registry serves and that is not rebuilt: written from the project's callers, under the
// (obfuscated) names they call. It reports no verified number.
package cn.com.chinatelecom.account.sdk;

public interface ResultListener {
    void onResult(String result);
}
