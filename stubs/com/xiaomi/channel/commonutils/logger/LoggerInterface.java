// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that no registry serves and that
// is not rebuilt: written from the project's callers. Where the push SDK's log lines go.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String message);

    void log(String message, Throwable t);
}
