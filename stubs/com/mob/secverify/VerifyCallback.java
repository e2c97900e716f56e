// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify;

import com.mob.secverify.common.callback.OperationCallback;
import com.mob.secverify.datatype.VerifyResult;

public abstract class VerifyCallback extends OperationCallback<VerifyResult> {
    public abstract void onOtherLogin();

    public abstract void onUserCanceled();
}
