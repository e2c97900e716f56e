/*
 * Switches SDK logging on and off, and exposes diagnostic text and maps assembled from the user
 * session, the audio and video services and the statistics manager. setDebugEnabled stores the
 * flag in Constants, fills or empties the writer lists of both log dispatchers, installs an ILog
 * that forwards to Log2 when enabled or null when disabled, and finally syncs Logger2 through
 * resetDebugger. getDeveloperKey and getDebugInfo read the same session fields, one as lines of
 * text and the other as a map. A DeveloperMock is created with the context and kept for
 * getDeveloperMock.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.audio.engine.AudioService;
import app.audio.engine.PkChannelEntry;
import app.audio.engine.UserSession;
import app.audio.engine.VideoService;
import app.logging.LogDispatcher;
import app.logging.DefaultLogWriter;
import app.logging.LogConfig;
import app.debug.DebugLog2;
import media.core.log.FileAppender;
import app.logging.Log2;
import sdk.host.core.log.Logger2;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IDebuggerEx;
import sg.bigo.opensdk.api.IDeveloperMock;
import sg.bigo.opensdk.api.struct.UserInfo;
import sg.bigo.opensdk.utils.Log;

public class Debugger implements IDebuggerEx {
    public static final String TAG = "Debugger";
    public final IAVContext avContext;
    public final DeveloperMock developerMock;

    public Debugger(IAVContext avContext, Context context) {
        this.avContext = avContext;
        this.developerMock = new DeveloperMock(avContext, context);
    }

    @Override
    public void setDebugEnabled(boolean debugEnabled) {
        Constants.debugEnabled = debugEnabled;
        if (debugEnabled) {
            // Writers are added only when the list is empty, so enabling twice does not register a
            // second default writer or file appender.
            if (Log2.dispatcher.loggers.isEmpty()) {
                Log2.dispatcher.loggers.add(new DefaultLogWriter(LogConfig.defaultConfig()));
                Log2.dispatcher.loggers.add(FileAppender.create());
            }
            if (DebugLog2.dispatcher.loggers.isEmpty()) {
                DebugLog2.dispatcher.loggers.add(new DefaultLogWriter(LogConfig.defaultConfig()));
                DebugLog2.dispatcher.loggers.add(FileAppender.create());
            }
        } else {
            // Disabling empties both lists, which also drops any writers added elsewhere.
            if (!Log2.dispatcher.loggers.isEmpty()) {
                Log2.dispatcher.loggers.clear();
            }
            if (!DebugLog2.dispatcher.loggers.isEmpty()) {
                DebugLog2.dispatcher.loggers.clear();
            }
        }
        // Built from Constants.debugEnabled, which was just set above, so a disabling call
        // installs null.
        Log.ILog logger = Constants.debugEnabled ? new Log.ILog() {
            @Override
            public void debug(String tag, String msg, Throwable tr) {
                // Every method keeps tags to at most 22 characters: a 25-character tag is cut to
                // its first 22, while a 22-character tag passes unchanged.
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                // The direct print is gated by Log2.minLevel, but the dispatcher call at level 3
                // is made regardless of minLevel.
                if (Log2.minLevel <= 3) {
                    Log2.logger.d(tag, LogDispatcher.formatMessage(msg, tr));
                }
                Log2.dispatcher.log(3, tag, msg, tr);
            }

            @Override
            public void warn(String tag, String msg, Throwable tr) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.warnWithThrowable(tag, msg, tr);
            }

            @Override
            public void info(String tag, String msg, Throwable tr) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.info(tag, LogDispatcher.formatMessage(msg, tr));
            }

            @Override
            public void d(String tag, String msg) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.debug(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.error(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.info(tag, msg);
            }

            @Override
            public void v(String tag, String msg) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                if (Log2.minLevel <= 2) {
                    Log2.logger.v(tag, msg);
                }
                Log2.dispatcher.log(2, tag, msg, null);
            }

            @Override
            public void w(String tag, String msg) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.warn(tag, msg);
            }

            @Override
            public void verbose(String tag, String msg, Throwable tr) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                // This three-argument verbose logs at level 2 through printer.v, unlike the one
                // above.
                if (Log2.minLevel <= 2) {
                    Log2.logger.v(tag, LogDispatcher.formatMessage(msg, tr));
                }
                Log2.dispatcher.log(2, tag, msg, tr);
            }

            @Override
            public void error(String tag, String msg, Throwable tr) {
                if (tag.length() >= 23) {
                    tag = tag.substring(0, 22);
                }
                Log2.info(tag, msg);
            }
        } : null;
        // Goes through the context's debugger rather than calling this object directly, which ends
        // in Log.setLogger when that debugger is this class.
        this.avContext.getDebugger().setLogger(logger);
        // Runs after the flag is stored so that Logger2 picks up the new value.
        resetDebugger();
    }

    @Override
    public void setLogger(Log.ILog logger) {
        Log.setLogger(logger);
    }

    @Override
    public Log.ILog getLogger() {
        return Log.getLogger();
    }

    @Override
    public String getDeveloperKey() {
        UserSession manager = this.avContext.getUserSession();
        AudioService service = this.avContext.getAudioService();
        VideoService helper = this.avContext.getVideoService();
        UserInfo userInfo = manager.userInfo;
        StringBuilder sb = new StringBuilder();
        if (userInfo != null) {
            sb.append("UserAccount " + userInfo.userAccount + "\n");
        }
        sb.append("ownerUid " + manager.endTime + "\n");
        sb.append("ChannelName " + manager.name + "\n");
        sb.append("Sid " + manager.startTime + "\n");
        PkChannelEntry pkEntry;
        // The pending PK entry is read while holding the session's monitor; the other session
        // fields here are read without it.
        synchronized (manager) {
            pkEntry = manager.pendingEntry;
        }
        // PK lines are added only when an entry exists and its key is non-empty.
        if (!(pkEntry == null || TextUtils.isEmpty(pkEntry.key))) {
            sb.append("PKChannelName " + pkEntry.key + "\n");
            sb.append("PKSid " + pkEntry.id + "\n");
        }
        // Statistics text goes between the session lines and the trailing version and codec
        // strings, which are appended without separators.
        this.avContext.getStatisticsManager().appendLog(sb);
        sb.append(service.getVersion());
        sb.append(helper.getVideoCodec());
        return sb.toString();
    }

    @Override
    public Map<String, Object> getDebugInfo() {
        Map<String, Object> stats = new HashMap<>();
        UserSession manager = this.avContext.getUserSession();
        UserInfo userInfo = manager.userInfo;
        if (userInfo != null) {
            stats.put("UserAccount", userInfo.userAccount);
        }
        stats.put("ownerUid", manager.endTime);
        stats.put("ChannelName", manager.name);
        stats.put("Sid", manager.startTime);
        // Audio statistics and then video stats are merged over the session entries, so the later
        // map wins on any duplicate key, including the four session keys.
        stats.putAll(this.avContext.getAudioService().getStatistics());
        stats.putAll(this.avContext.getVideoService().getVideoStats());
        return stats;
    }

    @Override
    public void resetDebugger() {
        // Only Logger2 is touched; the dispatcher lists and the ILog stay as setDebugEnabled left
        // them.
        Logger2.setEnabled(Constants.debugEnabled);
    }

    @Override
    public IDeveloperMock getDeveloperMock() {
        return this.developerMock;
    }
}
