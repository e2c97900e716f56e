/*
 * Maps the vendor-neutral IPushClient calls onto one com.edu.push client. Each public method
 * queues a task through submit, and the task connects to the server URL, does one step (bind,
 * unbind, subscribe, unsubscribe or report) against the shared PushContext, and disconnects. The
 * PushContext carries app id, secret, key, way and alias, and bindContext adds the user id that
 * subscribe and report later read. When no executor was supplied, every operation returns at once,
 * apart from the user id assignment in bindContext. Subclasses supply setReportParams.
 */
package com.lorlanex.android.push;

import android.content.Context;

import com.edu.push.PushClient;
import com.edu.push.PushContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Every operation runs on the supplied executor, opens a connection first, does its one step, then
 * disconnects; each call is tried at most 3 times until it returns 0.
 */
public abstract class BasePushClient implements IPushClient {
    /**
     * Only the PushContext constructor keeps this value, since the other constructor overwrites it
     * with its url argument.
     */
    private String serverUrl = "tcp://203.0.113.10@2001";
    /**
     * The single connection owner shared by all queued tasks; submit also locks on it.
     */
    private com.edu.push.IPushClient pushClient = new PushClient();
    /**
     * Holds the identity fields sent with every bind, unbind, subscribe and report, and
     * bindContext changes its user id from the caller's thread.
     */
    private PushContext pushContext;

    /**
     * May be null, and then each operation returns without queuing anything.
     */
    private ExecutorService executor;

    /**
     * Channel becomes the app id, clientId the secret and token the app key, with the platform
     * fixed to Android; no user id is set until bindContext.
     */
    public BasePushClient(String channel, String clientId, String token, String alias, com.edu.push.IPushClient.KPUSH_WAY way, ExecutorService executorService, String url) {
        pushContext = new PushContext();
        pushContext.setAppId(channel);
        pushContext.setSecret(clientId);
        pushContext.setWay(way);
        pushContext.setAppKey(token);
        pushContext.setPlatform(com.edu.push.IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID);
        pushContext.setAlias(alias);

        executor = executorService;
        serverUrl = url;
    }

    /**
     * Uses the given context as it is, and the server URL stays at the field's default.
     */
    public BasePushClient(PushContext context, ExecutorService executorService) {
        pushContext = context;
        executor = executorService;
    }

    /**
     * Runs an operation on the executor, one at a time: each one connects, does its step and
     * disconnects the one connection of pushClient, which two at once would cut short.
     */
    private void submit(final Runnable operation) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (pushClient) {
                    operation.run();
                }
            }
        });
    }

    @Override
    public void init() {
        if (null == executor) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                // Every retry loop here stops at the first result of 0 or after the third attempt:
                // results -1, -1, 0 end with count 3 and ret 0, while three failures leave ret
                // nonzero.
                int count = 0;
                int ret;
                do {
                    // Unlike the other operations, init only connects and queues no disconnect
                    // afterwards.
                    ret = pushClient.connect(serverUrl, 20);
                    HqPushLog.logMessage("BasePushClient init result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
            }
        });
    }

    @Override
    public void unbindContext(Context context) {
        if (null == executor) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                int ret;
                do {
                    ret = pushClient.connect(serverUrl, 20);
                    HqPushLog.logMessage("BasePushClient init result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
                // If connecting failed three times, the unbind and the disconnect are both skipped.
                if (ret != 0) {
                    return;
                }
                count = 0;
                do {
                    // Sends the whole PushContext, so it carries whatever user id bindContext
                    // stored last.
                    ret = pushClient.unbindContext(pushContext);
                    HqPushLog.logMessage("BasePushClient unbindContext result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                // The unbind result is not checked, so disconnect follows whether or not unbinding
                // ended at 0.
                count = 0;
                do {
                    ret = pushClient.disconnect();
                    HqPushLog.logMessage("BasePushClient destroy result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
            }
        });
    }

    @Override
    public void reportClicked(String serial) {
        reportMessage(REPORT_TYPE_CLICK, serial);
    }

    /**
     * Both report kinds share this path, and type only chooses the map key.
     */
    private void reportMessage(@ReportType final int type, final String serial) {
        if (null == executor) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                int ret;
                do {
                    ret = pushClient.connect(serverUrl, 20);
                    HqPushLog.logMessage("BasePushClient init result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
                // No report is sent and disconnect is not called when connecting never succeeded.
                if (ret != 0) {
                    return;
                }
                // Builds a single-entry map: REPORT_TYPE_CLICK puts the serial under msg_clicked,
                // and any other type puts it under msg_received.
                Map<String, String> params = new HashMap<>(1);
                if (type == REPORT_TYPE_CLICK) {
                    params.put("msg_clicked", serial);
                } else {
                    params.put("msg_received", serial);
                }

                count = 0;
                do {
                    // Reads app id, user id, secret and way from the context when the task runs,
                    // and the user id is only set once bindContext has been called.
                    ret = pushClient.report(pushContext.getAppId(),
                            pushContext.getUserId(),
                            pushContext.getSecret(),
                            pushContext.getWay(),
                            params);
                    HqPushLog.logMessage("BasePushClient report result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                // disconnect runs even when all three report attempts failed.
                count = 0;
                do {
                    ret = pushClient.disconnect();
                    HqPushLog.logMessage("BasePushClient destroy result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
            }
        });

    }

    @Override
    public void reportReceived(String serial) {
        reportMessage(REPORT_TYPE_RECEIVE, serial);
    }

    @Override
    public void subscribe(Context context, final String topic) {
        if (null == executor) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                int ret;
                do {
                    ret = pushClient.connect(serverUrl, 20);
                    HqPushLog.logMessage("BasePushClient init result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                // Connect failure ends the task before the topic is touched or disconnect is called.
                if (ret != 0) {
                    return;
                }

                // The SDK call takes an array, so the single topic is wrapped as a one-element
                // array.
                final String[] topics = {topic};
                count = 0;
                do {
                    ret = pushClient.subscribe(pushContext.getAppId(),
                            pushContext.getUserId(),
                            pushContext.getSecret(),
                            topics);
                    HqPushLog.logMessage("BasePushClient subscribe result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                // Disconnect runs whatever the subscribe loop ended with.
                count = 0;
                do {
                    ret = pushClient.disconnect();
                    HqPushLog.logMessage("BasePushClient destroy result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
            }
        });
    }

    @Override
    public void unsubscribe(Context context, final String topic) {
        if (null == executor) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                int ret;
                do {
                    ret = pushClient.connect(serverUrl, 20);
                    HqPushLog.logMessage("BasePushClient init result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                // As in subscribe, failing to connect three times ends the task here with no
                // disconnect.
                if (ret != 0) {
                    return;
                }

                final String[] topics = {topic};
                count = 0;
                do {
                    // Same argument order as subscribe, but through unsubscribe; only the log text matches
                    // subscribe.
                    ret = pushClient.unsubscribe(pushContext.getAppId(),
                            pushContext.getUserId(),
                            pushContext.getSecret(),
                            topics);
                    HqPushLog.logMessage("BasePushClient subscribe result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                count = 0;
                do {
                    ret = pushClient.disconnect();
                    HqPushLog.logMessage("BasePushClient destroy result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
            }
        });
    }

    @Override
    public void bindContext(Context context, String uid) {
        // Runs on the caller's thread before the executor check, so the user id is stored even
        // when nothing is queued; "42" becomes 42L, but a null or non-numeric uid such as "u42"
        // throws NumberFormatException here.
        pushContext.setUserId(Long.valueOf(uid));

        if (null == executor) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                int ret;
                do {
                    ret = pushClient.connect(serverUrl, 20);
                    HqPushLog.logMessage("BasePushClient init result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
                if (ret != 0) {
                    return;
                }


                count = 0;
                do {
                    // Reads pushContext when the task runs, not when it was queued, so a second
                    // bindContext made before this task starts replaces the user id it sends.
                    ret = pushClient.bindContext(pushContext);
                    HqPushLog.logMessage("BasePushClient bindContext result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);

                // Disconnect follows even if all three bind attempts failed.
                count = 0;
                do {
                    ret = pushClient.disconnect();
                    HqPushLog.logMessage("BasePushClient destroy result: " + ret);
                    ++count;
                } while (ret != 0 && count < 3);
            }
        });
    }
}
