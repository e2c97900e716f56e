/*
 * Mutable SDK settings with a static instance that must be assigned before getInstance is called,
 * or it throws IllegalStateException. The constructor applies the reset defaults: interval 10,
 * mode 1, and enabled, reportEnabled and crashEnabled false.
 */
package sdk.util;

public final class SdkConfig {

    public int mode;
    public int interval;

    public boolean enabled = false;
    public boolean reportEnabled = false;
    public boolean traceEnabled = false;
    public boolean crashEnabled = false;
    public boolean calleeAnsweredDisabled = false;

    public static SdkConfig instance;

    public static SdkConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SdkConfig not initialized yet!");
        }
        return instance;
    }

    public SdkConfig() {
        reset();
    }

    public final void reset() {
        this.enabled = false;
        this.interval = 10;
        this.mode = 1;
        this.reportEnabled = false;
        this.crashEnabled = false;
    }
}
