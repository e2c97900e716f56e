// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.pure.core.ope;

import android.content.Context;

import com.mob.MobSDK;
import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;

import java.util.HashMap;

/** One carrier's login, set up from the service's configuration of that carrier. */
public abstract class OperatorTask {
    protected Context context;
    protected String clientId;
    protected String clientSecret;

    public OperatorTask(HashMap<String, Object> params) {
        context = MobSDK.getContext();
        clientId = params == null ? null : (String) params.get("clientId");
        clientSecret = params == null ? null : (String) params.get("clientSecret");
    }

    public abstract void verify(InternalCallback<VerifyResult> callback);

    public abstract void preVerify(InternalCallback<PreVerifyResult> callback);
}
