/*
 * Eagerly created, process-wide holder of the current User, which starts as an empty User.
 * updateUser also writes the user through AccountPrefUtils, while setUser changes only memory.
 */
package com.lorlanex.android.account.util;

import android.content.Context;

import com.lorlanex.android.account.entity.User;

public class UserStore {
    private static UserStore instance = new UserStore();

    private User user;

    private UserStore() {
        user = new User();
    }

    public static UserStore getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void updateUser(Context context, User newUser) {
        user = newUser;
        AccountPrefUtils.saveUser(context, user);
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Clears stored data using the current user's ID before resetting, because that ID is gone
     * once user is replaced.
     */
    public void logout(Context context) {
        AccountPrefUtils.clearAccount(context, user.getId());
        user = new User();
    }

    public interface OnUserChangeListener {
        void onUserChanged(User user);
    }
}
