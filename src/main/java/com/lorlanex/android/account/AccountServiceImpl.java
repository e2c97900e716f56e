package com.lorlanex.android.account;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.account.IAccountService;

/**
 * The account service the router hands out under "account": the signed-in user of UserStore,
 * read back from the account preferences after a restart. All server tokens are his passport.
 */
public class AccountServiceImpl implements IAccountService {

    /**
     * the user last read, dropped by clearLoginInfo, and read again once UserStore holds another
     * user (a login, or a logout that left an empty one)
     */
    private User cachedUser;

    private synchronized User getUser() {
        // Reloads when nothing is cached, when the cached user is not signed in (id 0 or below),
        // or when UserStore now holds a different object.
        if (cachedUser == null || cachedUser.getId() <= 0 || cachedUser != UserStore.getInstance().getUser()) {
            User user = UserStore.getInstance().getUser();
            ModuleConfig config = AccountConfig.getModuleConfig();
            // Only a store with no signed-in user is filled from preferences, and only once the
            // app context is known.
            if ((user == null || user.getId() <= 0) && config != null && config.getContext() != null) {
                user = AccountPrefUtils.getUser(config.getContext());
                if (user != null && user.getId() > 0) {
                    // A saved signed-in user is put back into UserStore, so the next call finds
                    // the same object and keeps its cache.
                    UserStore.getInstance().setUser(user);
                }
            }
            cachedUser = user;
        }
        // Never returns null. An empty User stands for nobody signed in.
        return cachedUser != null ? cachedUser : new User();
    }

    @Override
    public boolean isLogin() {
        return getUser().getId() > 0;
    }

    @Override
    public String getToken() {
        String passport = getUser().getPassport();
        return passport != null ? passport : "";
    }

    @Override
    public String getHqToken() {
        // The hq, access, authorization and sid tokens are all the same passport.
        return getToken();
    }

    @Override
    public String getAccessToken() {
        return getToken();
    }

    @Override
    public String getAuthorization() {
        return getToken();
    }

    @Override
    public long getUid() {
        return getUser().getId();
    }

    @Override
    public String getSid() {
        return getToken();
    }

    @Override
    public String getName() {
        return getUser().getName();
    }

    @Override
    public String getNickName() {
        return getUser().getNickName();
    }

    @Override
    public String getAvatarUrl() {
        return getUser().getFace();
    }

    @Override
    public synchronized void clearLoginInfo() {
        // UserStore and the preferences are left as they are. The next call reads them again.
        cachedUser = null;
    }
}
