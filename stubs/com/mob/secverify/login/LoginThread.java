// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.login;

/** A named worker thread that runs execute(). */
public abstract class LoginThread extends Thread {
    public LoginThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        execute();
    }

    protected abstract void execute();
}
