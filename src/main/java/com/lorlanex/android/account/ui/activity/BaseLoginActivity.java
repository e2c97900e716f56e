package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.utils.Hash;

/**
 * Base of the login screens: hands a login reply to a LoginResultHandleDelegate, which stores the
 * user, shows the server's message and closes the screen on success.
 */
public class BaseLoginActivity extends AppBasePermissionActivity {

    private LoginResultHandleDelegate loginResultDelegate;

    /**
     * Created once per activity, with its dialog shown at creation. Later logins on the same
     * screen reuse it.
     */
    private LoginResultHandleDelegate getLoginResultDelegate() {
        if (loginResultDelegate == null) {
            loginResultDelegate = LoginResultHandleDelegate.create(this, true);
            loginResultDelegate.showDialog();
        }
        return loginResultDelegate;
    }

    /**
     * A password login: the user keeps the SHA-1 of the password, never the password itself.
     */
    protected void handleLoginResult(UserResponseRes res, String password) {
        getLoginResultDelegate().onLoginResultWithSec(res, Hash.sha1(password));
    }

    /**
     * No password hash is passed here. Password logins go through handleLoginResult.
     */
    protected void applyLoginResult(UserResponseRes res) {
        getLoginResultDelegate().onLoginResult(res);
    }
}
