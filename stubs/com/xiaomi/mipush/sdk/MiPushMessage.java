// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that no registry serves and that
// is not rebuilt: written from the project's callers. A push message, as MiPushClient delivers it.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String content;
    private String title;
    private String description;
    private final Map<String, String> extra = new HashMap<>();

    public MiPushMessage() {
    }

    MiPushMessage(String messageId, String title, String content) {
        this.title = messageId;
        this.description = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /** Called by the project as e(): the stand-in gives the message's title. */
    public String e() {
        return title;
    }

    /** Called by the project as j(): the stand-in gives the message's description. */
    public String j() {
        return description;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", description=" + description + ", content=" + content
                + ", extra=" + extra + "}";
    }
}
