/*
 * Turns errors into ErrorBean reports and sends each as APM record type 5. Each public entry point
 * checks the enabled flag in ApmConfig, fills the current page URL, and moves work off the main
 * thread. prepareBean merges any throwable's stack trace into errorDesc, shouldReport applies a
 * time-window throttle, and ReportJsonBuilder produces the JSON that ApmReporter sends.
 * lastReportTime, repeatCount and recentMessages hold throttle state shared by all callers. They
 * are read and written only inside the synchronized shouldReport.
 */
package com.ixlelor.apm;

import android.os.Looper;
import android.text.TextUtils;

import com.ixlelor.base.Logger2;
import com.ixlelor.report.PageTracker;
import com.ixlelor.tools.NumberUtil;
import com.ixlelor.tools.ThreadUtils2;

import java.util.HashSet;

public class ErrorReporter {
    public static final int MAX_SIZE = 10000;
    public static final String BUSINESS_ID_ERROR = "1000";
    public static final String BUSINESS_ID_EVENT = "1001";

    private static final int REPORT_INTERVAL_MS = 3000;
    private static final int MAX_REPEAT_COUNT = 5;

    private static volatile long lastReportTime = 0L;
    private static volatile int repeatCount = 0;
    private static volatile HashSet<String> recentMessages = new HashSet<>();

    public static void reportException(int code, Throwable t, int reportLevel, boolean async) {
        // The numeric code and level are turned into strings with + "" to fit the ErrorBean
        // fields.
        reportThrowable(BUSINESS_ID_ERROR, code + "", t, null, reportLevel + "", async);
    }

    private static void sendBean(ErrorBean bean, boolean async) {
        // prepareBean returns the same bean with throwable cleared, or null on failure; null makes
        // shouldReport return false, so buildErrorJson never appends the stack trace a second
        // time.
        ErrorBean preparedBean = prepareBean(bean);
        if(shouldReport(preparedBean)) {
            String json = ReportJsonBuilder.buildErrorJson(bean);
            if(json == null) return;
            ApmReporter.reportRecord(5, json);
        }
    }

    public static void reportErrorMessage(int code, String errorDesc, int level, boolean async) {
        reportDescription(BUSINESS_ID_ERROR, code + "", errorDesc, null, level + "", async);
    }

    private static synchronized boolean shouldReport(ErrorBean errorBean) {
        if(errorBean == null) {
            return false;
        }

        // Uses errorDesc if present, else extendMsg; a bean with neither is never sent.
        String msg = TextUtils.isEmpty(errorBean.errorDesc) ? errorBean.extendMsg : errorBean.errorDesc;
        if(TextUtils.isEmpty(msg)) {
            return false;
        }

        long now = System.currentTimeMillis();

        // 首次
        if(lastReportTime == 0) {
            lastReportTime = now;
            return true;
        }

        // The 3000 ms window starts at lastReportTime and is not extended by reports inside it.
        // The first report of a window sets the time without adding to recentMessages. A message
        // whose first 50 characters are new always passes. A repeated key passes until repeatCount
        // exceeds 5; e.g. the same message sent seven times in a window passes, and the eighth is
        // dropped.
        if(now < lastReportTime + REPORT_INTERVAL_MS) {
            // 在节流时间内。
			repeatCount++;
			//每次只取前50个字符
			String key = (msg.length() > 50) ? msg.substring(0, 50) : msg;

			boolean result = recentMessages.add(key);
            // 短时间内不要重复发送
			if(!result && repeatCount > MAX_REPEAT_COUNT) {
				return false;
			} else {
				return true;
			}
        }

        // The first report after the window resets the count and the seen keys, and starts a new
        // window.
        lastReportTime = now;
        repeatCount = 0;
        recentMessages.clear();
        return true;
    }

    public static void reportThrowable(String businessId, String code, Throwable t, String extendMsg, String errorType, boolean async) {
        if(!ApmConfig.getInstance().reportConfig.enabled) return;
        // A null throwable is dropped here, and reportDescription drops an empty description, so
        // neither path builds an empty bean.
        if(t == null) return;
        ErrorBean bean = new ErrorBean();
        bean.errorType = errorType;
        bean.errorCode = code;
        bean.businessId = businessId;
        bean.throwable = t;
        bean.extendMsg = extendMsg;
        reportErrorBean(bean, async);
    }

    public static void reportDescription(String businessId, String code, String errorDesc, String extendMsg, String errorType, boolean async) {
        if(!ApmConfig.getInstance().reportConfig.enabled) return;
        if(TextUtils.isEmpty(errorDesc)) return;
        ErrorBean bean = new ErrorBean();
        bean.errorType = errorType;
        bean.errorCode = code;
        bean.businessId = businessId;
        bean.errorDesc = errorDesc;
        bean.extendMsg = extendMsg;
        reportErrorBean(bean, async);
    }

    public static void reportErrorBean(final ErrorBean bean, final boolean async) {
        if(!ApmConfig.getInstance().reportConfig.enabled) return;
        if(bean == null) return;
        if(TextUtils.isEmpty(bean.pageUrl)){
            bean.pageUrl = PageTracker.getCurrentUrl();
        }
        
        // On the main thread the stack-trace and JSON work is handed to ThreadUtils2. Any other
        // thread does it synchronously on the caller's thread.
        if(isMainThread()) {
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    sendBean(bean, async);
                }
            });
        } else {
            sendBean(bean, async);
        }
    }

    private static ErrorBean prepareBean(ErrorBean bean) {
        if(bean == null) return null;

        ErrorBean ret = null;

        try {
            if(bean.throwable != null) {
                String stackTrace;

                if(TextUtils.isEmpty(bean.errorDesc)) {
                    stackTrace = NumberUtil.getStackTrace(bean.throwable);
                    // Without a prior description the stack trace becomes errorDesc; otherwise it
                    // is appended with no separator.
                    bean.errorDesc = stackTrace;
                } else {
                    stackTrace = NumberUtil.getStackTrace(bean.throwable);
                    bean.errorDesc += stackTrace;
                }

                // Clearing throwable stops buildErrorJson from appending the same trace again.
                bean.throwable = null;
            }

            ret = bean;
        } catch (Throwable t) {
            // On any failure the method returns null, which makes shouldReport drop the report.
            Logger2.error("ErrorReport", "", t);
        }

        return ret;
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void postToWorker(Runnable runnable) {
        ThreadUtils2.execute(runnable);
    }
}
