// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.core.ope.wo;

import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.pure.core.ope.OperatorTask;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;

import java.util.HashMap;

/** China Unicom (Wo) login: its SDK is not present, so every request fails. */
public class WoCuccLogin extends OperatorTask {
    public WoCuccLogin(HashMap params) {
        super(params);
    }

    @Override
    public void verify(InternalCallback<VerifyResult> callback) {
        callback.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
    }

    @Override
    public void preVerify(InternalCallback<PreVerifyResult> callback) {
        callback.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
    }
}
