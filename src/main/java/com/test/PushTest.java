/*
 * Exercises a push client once from main: it registers a console logger, fills a PushContext,
 * connects, and, only on a zero return code, calls bind, unbind, subscribe, unsubscribe and report
 * in turn, printing each code before disconnecting.
 */
package com.test;

import com.edu.common.Trace;
import com.edu.push.IPushClient;
import com.edu.push.PushClient;
import com.edu.push.PushContext;

import java.util.HashMap;
import java.util.Map;

class PushTest {
    public static void main(String[] args) {
        try {
            IPushClient pushClient = new PushClient();
            // Set before any client call so Trace messages go to standard output through
            // MyPushLogger.
            Trace.logger = new MyPushLogger();
            Trace.setLevel(2);
            String[] topics = new String[]{"app/exam/1", "app/exam/2", "app/exam/3"};
            PushContext pushContext = new PushContext();
            String url = "tcp://203.0.113.11@2001";
            pushContext.setAppId("");
            pushContext.setAppKey("3.2.1");
            pushContext.setSecret("device1");
            pushContext.setPlatform(IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID);
            pushContext.setWay(IPushClient.KPUSH_WAY.KPUSH_WAY_HUAWEI);
            pushContext.setAlias("2.0.1");
            pushContext.setUserId(123456789l);
            pushContext.setToken("");
            int rc = pushClient.connect(url, 20);
            System.out.println("init rc:" + rc);

            // Later steps run whatever the earlier codes were; each rc is just overwritten and
            // printed.
            if (rc == 0) {
                rc = pushClient.bindContext(pushContext);
                System.out.println("bindContext rc:" + rc);
                rc = pushClient.unbindContext(pushContext);
                System.out.println("unbindContext rc:" + rc);
                // The token is read back from the context rather than repeated as a literal.
                rc = pushClient.subscribe(pushContext.getToken(), 123456789l, "", topics);
                System.out.println("subscribe rc:" + rc);
                rc = pushClient.unsubscribe(pushContext.getToken(), 123456789l, "", topics);
                System.out.println("unsubscribe rc:" + rc);
                Map<String, String> data = new HashMap<String, String>();
                data.put("msg_received", "1");
                data.put("msg_clicked", "1");
                rc = pushClient.report(pushContext.getToken(), 123456789l, "", IPushClient.KPUSH_WAY.KPUSH_WAY_HUAWEI, data);
                System.out.println("report rc:" + rc);
            }
            // Runs whether or not connect succeeded, but is skipped if any call above throws.
            rc = pushClient.disconnect();
            System.out.println("destroy rc:" + rc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
