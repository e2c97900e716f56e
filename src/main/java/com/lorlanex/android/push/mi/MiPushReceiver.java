/*
 * Receives Xiaomi push SDK callbacks, logs each one through HqPushLog and relays it to the message
 * handle listener held by the HqPushManager singleton. The listener is looked up again on every
 * callback, so one set or cleared later takes effect at once. A null listener leaves the event
 * only logged. A successful register command also makes HqPushManager create the Xiaomi push
 * client from the command's first argument.
 */
package com.lorlanex.android.push.mi;

import android.content.Context;
import android.text.TextUtils;

import com.edu.push.IPushClient;
import com.lorlanex.android.push.HqPushLog;
import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.push.IPushMessageHandleListener;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Logs before delegating to the SDK base class, whereas the other callbacks delegate first
        // and then log.
        HqPushLog.logMessage("MiPushReceiver-onCommandResult: " + miPushCommandMessage.toString());
        super.onCommandResult(context, miPushCommandMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        HqPushLog.logMessage("MiPushReceiver-onNotificationMessageArrived: " + miPushMessage.toString());
        // Fetched after super and the log call, so the SDK's own handling and the log still run
        // when no listener is set.
        IPushMessageHandleListener listener = HqPushManager.getInstance().getMessageHandleListener();
        if (listener != null) {
            Map<String, String> m = miPushMessage.getExtra();
            // A missing notify_foreground extra counts as true; otherwise only the exact string
            // "1" does, so "0" or "true" both give false.
            boolean isForegroundNotify = !m.containsKey("notify_foreground") || TextUtils.equals("1", m.get("notify_foreground"));
            listener.onNotificationShown(context, miPushMessage.e(), miPushMessage.getContent(), miPushMessage.j(), isForegroundNotify);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        HqPushLog.logMessage("MiPushReceiver-onNotificationMessageClicked: " + miPushMessage.toString());
        IPushMessageHandleListener listener = HqPushManager.getInstance().getMessageHandleListener();
        if (listener != null) {
            listener.onCommandResult(context, miPushMessage.e(), miPushMessage.getContent(), miPushMessage.j());
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        HqPushLog.logMessage("MiPushReceiver-onReceivePassThroughMessage: " + miPushMessage.toString());
        IPushMessageHandleListener listener = HqPushManager.getInstance().getMessageHandleListener();
        if (listener != null) {
            listener.onMessageReceived(context, miPushMessage.e(), miPushMessage.getContent(), miPushMessage.j());
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        HqPushLog.logMessage("MiPushReceiver-onReceiveRegisterResult: " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Falls back to null when the SDK gives no argument list or an empty one, so
        // createPushClient and the listener can receive null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only a register command with result code 0 creates the client and notifies the
            // listener; failed or other commands are only logged.
            if (miPushCommandMessage.getResultCode() == 0) {
                HqPushManager.getInstance().createPushClient(IPushClient.KPUSH_WAY.KPUSH_WAY_MIPUSH, cmdArg1);
                IPushMessageHandleListener listener = HqPushManager.getInstance().getMessageHandleListener();
                if (listener != null) {
                    listener.onNotificationClicked(context, cmdArg1);
                }
            }
        }
    }
}
