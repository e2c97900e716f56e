// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account), a carrier sign-in service
// that no registry serves and that is not rebuilt: written from the project's callers, under the
// (obfuscated) names they call. It reports no verified number.
package cn.com.chinatelecom.account.api;

/** Receives the pre-login answer as JSON. */
public abstract class c_2 {
    public abstract void a(String resp);
}
