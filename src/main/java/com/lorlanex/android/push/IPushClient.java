/*
 * The push operations the app calls, independent of vendor; BasePushClient implements all but
 * setReportParams by queuing connect, step and disconnect tasks.
 */
package com.lorlanex.android.push;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IPushClient {

    int REPORT_TYPE_CLICK = 1;

    int REPORT_TYPE_RECEIVE = 2;

    /**
     * A source-only marker for int parameters that take REPORT_TYPE_CLICK or REPORT_TYPE_RECEIVE,
     * and it does not restrict the values passed.
     */
    @Retention(RetentionPolicy.SOURCE)

    @interface ReportType{

    }

    void init();

    void unbindContext(Context context);

    void setReportParams(Context context, int unionid, int orgid, int classid, int userid);

    void bindContext(Context context, String uid);

    void reportReceived(String serial);
    void subscribe(Context context, String topic);

    void reportClicked(String serial);
    void unsubscribe(Context context, String topic);


}
