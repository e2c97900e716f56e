// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.network;

public class NetworkWarmup {
    private static final NetworkWarmup instance = new NetworkWarmup();

    public static NetworkWarmup getInstance() {
        return instance;
    }

    /** Would open the carrier's network early; there is no carrier here. */
    public void warmUp() {
    }
}
