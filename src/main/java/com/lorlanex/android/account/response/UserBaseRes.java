package com.lorlanex.android.account.response;

import android.text.TextUtils;

import com.lorlanex.android.account.util.RegisterResult;

/**
 * Reply envelope of the user server: rCode is 1 on success, otherwise one of the codes of
 * {@link RegisterResult}, and rMsg says why.
 */
public class UserBaseRes {
    public int rCode;
    public String rMsg;

    /**
     * Only an exact match with CODE_SUCCESS counts as success; every other code, known or not, is
     * a failure.
     */
    public boolean isSuccessful() {
        return rCode == RegisterResult.CODE_SUCCESS;
    }

    /**
     * The server's message, or the local text for the code when the server sent none.
     */
    public String getMessage() {
        return TextUtils.isEmpty(rMsg) ? RegisterResult.getMessage(rCode) : rMsg;
    }
}
