// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that no registry serves and that
// is not rebuilt: written from the project's callers. The result of a command (register, set alias, ...).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public MiPushCommandMessage() {
    }

    MiPushCommandMessage(String command, long resultCode, String argument) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = java.util.Collections.singletonList(argument);
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    /** 0 for success. */
    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason
                + "}, arguments={" + commandArguments + "}";
    }
}
