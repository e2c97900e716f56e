// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.commons;

/** Cause of a refusal because the service forbade this app. */
public class ForbThrowable extends Throwable {
    public ForbThrowable() {
        super("forbidden");
    }
}
