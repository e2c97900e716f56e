/*
 * Obtains a China Telecom (CTCC) verification result through the CtAuth SDK, using a pre-key
 * response string kept in CtPreKeyStore. preVerify wraps the SDK response in AccessCodeCtcc,
 * stores it as the pre-key on success and reports a PreVerifyResult. verify reuses the stored
 * pre-key unless it is empty or close to expiry, otherwise fetches a new one through preVerify;
 * either way it sets securityPhone and then passes the pre-key to the SDK. The ResultListener set
 * at the start of verify turns the JSON result into a VerifyResult and clears the stored pre-key
 * after success.
 */
package com.mob.secverify.pure.core.ope.ct;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.c_2;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;

import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.core.AccessCodeCache;
import com.mob.secverify.datatype.AccessCode;
import com.mob.secverify.datatype.AccessCodeCtcc;
import com.mob.secverify.log.VerifyLog;
import com.mob.secverify.pure.core.ope.OperatorTask;
import com.mob.secverify.pure.core.ope.ct.cache.CtAuthConfig;
import com.mob.secverify.pure.core.ope.ct.cache.CtPreKeyStore;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CtImpl extends OperatorTask {

    /**
     * Filled from the access code just before the pre-key is passed to the SDK, then read by the
     * result listener when it builds the VerifyResult.
     */
    private String securityPhone;

    public CtImpl(HashMap<String, Object> params) {
        super(params);

        VerifyLog.getInstance().d("CtImpl", ">>>>> Init CtImpl. [clientId: " + clientId + "]");
        CtAuth.getInstance().init(context, clientId, clientSecret, true);

    }

    @Override
    public void verify(InternalCallback<VerifyResult> callback) {
        cn.com.chinatelecom.account.sdk.a.a.a().a(context, false, CtAuthConfig.getConfig());

        cn.com.chinatelecom.account.sdk.a.a.a().a(new ResultListener() {
            @Override
            public void onResult(final String result) {
                VerifyLog.getInstance().d("CtImpl", ">>>>> verify CtImpl. result: " + result);
                try {
                    // String.valueOf turns a null result into "null", which fails to parse, so it
                    // ends in onFailure like a missing "data", "accessCode" or "authCode" key.
                    JSONObject data = new JSONObject(String.valueOf(result)).getJSONObject("data");
                    // 使用 accessCode + ":" + authCode 作为 token
                    String accessInfo = data.getString("accessCode") + ":" + data.getString("authCode");
                    VerifyResult verifyResult = new VerifyResult(securityPhone, accessInfo, "CTCC");
                    callback.onSuccess(verifyResult);

                    // Cleared only on success, so the next verify call fetches a new pre-key.
                    CtPreKeyStore.setPreKey(null);
                } catch (JSONException e) {
                    callback.onFailure(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, e));
                }

            }
        });

        String preKey = CtPreKeyStore.getPreKey();
        // getPreKey returns "" when nothing is stored, so a first call always takes the fetch
        // path.
        if (TextUtils.isEmpty(preKey)) {
            fetchAccessCode(callback);
        } else {
            AccessCode accessCode = new AccessCodeCtcc(preKey);
            // 缓存的 access code 在过期前 30 秒内视为已失效
            if (System.currentTimeMillis() > accessCode.getExpireAt() - 30 * 1000) {
                CtPreKeyStore.setPreKey(null);
                fetchAccessCode(callback);
            } else {
                securityPhone = accessCode.getSecurityPhone();
                cn.com.chinatelecom.account.sdk.a.a.a().a(context, preKey, null);
            }
        }

    }

    @Override
    public void preVerify(InternalCallback<PreVerifyResult> callback) {
        cn.com.chinatelecom.account.api.a_2.a().a(null, new c_2() {
            @Override
            public void a(String resp) {
                VerifyLog.getInstance().d("CtImpl", "preGetAccessToken", "Obtain access code result: " + resp);

                final AccessCode code = new AccessCodeCtcc(resp);

                // On the main thread the result is handled at once; otherwise the same handling is
                // sent through UIHandler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (code.isSuccess()) {
                        PreVerifyResult result = new PreVerifyResult(code.getSecurityPhone(), "CTCC");
                        // Stored before onSuccess because fetchAccessCode's onSuccess reads the
                        // pre-key back from the store.
                        CtPreKeyStore.setPreKey(resp);
                        AccessCodeCache.getInstance().save(code);
                        callback.onSuccess(result);
                    } else {
                        AccessCodeCache.getInstance().save((AccessCode) null);
                        callback.onFailure(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(code.getResp())));
                    }
                } else {
                    // Unlike the main-thread branch, success here does not save the code to
                    // AccessCodeCache.
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (code.isSuccess()) {
                                CtPreKeyStore.setPreKey(resp);
                                PreVerifyResult result = new PreVerifyResult(code.getSecurityPhone(), "CTCC");
                                callback.onSuccess(result);
                            } else {
                                AccessCodeCache.getInstance().save((AccessCode) null);
                                callback.onFailure(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(code.getResp())));
                            }
                            return false;
                        }
                    });

                }
            }
        });

    }

    /**
     * Failures go straight to verify's callback; on success nothing is reported here, as the
     * result comes later through the listener set in verify.
     */
    private void fetchAccessCode(final InternalCallback<VerifyResult> callback) {

        preVerify(new InternalCallback<PreVerifyResult>() {
            @Override
            public void onSuccess(PreVerifyResult Preresult) {
                // Read from the store because PreVerifyResult carries only the phone and operator,
                // not the full response.
                String prekey = CtPreKeyStore.getPreKey();
                AccessCode Code = new AccessCodeCtcc(prekey);
                securityPhone=Code.getSecurityPhone();
                cn.com.chinatelecom.account.sdk.a.a.a().a(context, prekey, null);

            }
            @Override
            public void onFailure(VerifyException throwable) {
                callback.onFailure(throwable);
            }
        });
    }
}
