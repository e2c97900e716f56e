/*
 * Lazily creates one process-wide holder of a UserApiImpl using double-checked locking. All three
 * getters return that same IUserApi.
 */
package com.lorlanex.android.account.repo;

public class AccountRepoFactory {
    private static AccountRepoFactory instance;

    private IUserApi userApi;


    private AccountRepoFactory() {
        // The API object is created once here, so every caller shares it along with any state it
        // keeps.
        userApi = new UserApiImpl();

    }

    public static AccountRepoFactory getInstance() {
        if (instance == null) {
            synchronized (AccountRepoFactory.class) {
                if (instance == null) {
                    instance = new AccountRepoFactory();
                }
            }
        }
        return instance;
    }

    public IUserApi getUserApi() {
        return userApi;
    }

    public IUserApi getAccountApi() {
        return userApi;
    }

    public IUserApi getAccountRepo() {
        return userApi;
    }
}
