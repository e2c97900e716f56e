package sdk.host.core.msg;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import sdk.host.core.log.Logger2;

/**
 * Sends the engine's events as messages to the registered Messenger: the event code is the
 * message's what, and a value travels in its data under "info" (an array under "infos"). Without a Messenger the event is
 * logged and dropped.
 */
public class MsgSender {
    /**
     * volatile so that a Messenger set on one thread is seen by the threads that send.
     */
    public volatile Messenger messenger;

    /**
     * The message carries only its what, with no data Bundle.
     */
    public void sendCmd(int cmd) {
        send(Message.obtain(null, cmd));
    }

    public void sendCmd(int cmd, long info) {
        Message msg = Message.obtain(null, cmd);
        Bundle data = new Bundle();
        data.putLong("info", info);
        msg.setData(data);
        send(msg);
    }

    public void sendCmd(int cmd, long[] infos) {
        Message msg = Message.obtain(null, cmd);
        Bundle data = new Bundle();
        data.putLongArray("infos", infos);
        msg.setData(data);
        send(msg);
    }

    private void send(Message msg) {
        // Read once, so the null check and send() use the same Messenger even if the field changes
        // in between.
        Messenger target = messenger;
        if (target == null) {
            Logger2.warn("yy-biz", "sendSimpleCmd: null mMessenger");
            return;
        }
        try {
            target.send(msg);
        } catch (Exception e) {
            Logger2.warn("yy-biz", "send message to Video CallBack failed", e);
        }
    }
}
