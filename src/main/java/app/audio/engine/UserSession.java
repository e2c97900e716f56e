/*
 * Mutable per-session record of mode, status, stream id, timing, volume, flags and user info, read
 * and written through public fields. The constructor gives name, label and userInfo non-null
 * defaults, starts volume at 1 and enables the session. isActive and isStarted derive their
 * answers from status and startTime.
 */
package app.audio.engine;

import java.util.concurrent.atomic.AtomicLong;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.impl.Constants;
import sg.bigo.opensdk.api.struct.UserInfo;

public class UserSession {
    public int mode;
    public int status;
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    public volatile long streamId;
    @NonNull
    public String name;
    public long startTime;
    public long endTime;
    @Nullable
    public PkChannelEntry pendingEntry;
    public String label;
    public boolean enabled;
    public int volume;
    public volatile int flags;
    /**
     * 0 lets the media engine use a wired earphone; AudioServiceImpl.stop reads it.
     */
    public int earPhoneMode;
    public UserInfo userInfo;
    public static AtomicLong sCounter = new AtomicLong(0);

    static {
        Constants.classTag(UserSession.class);
    }

    public UserSession() {
        flags = 0;
        name = "";
        volume = 1;
        status = 0;
        enabled = true;
        label = "";
        userInfo = new UserInfo(0L, "");
    }

    public boolean isActive() {
        // Only a status of 1 counts, so the default 0 set by the constructor reads as inactive.
        return this.status == 1;
    }

    public boolean isStarted() {
        return this.startTime != 0;
    }
}
