/*
 * Handles broadcasts for clicked push notifications. It reads the message extras from the intent
 * and reports the click to the push client through PushStat. It then passes the intent's data URI
 * as a string, with the title, content and sf data, to PushMessageHandler.
 */
package com.lorlanex.android.tiku.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EduPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (PushMessageHandler.ACTION_NOTIFICATION_CLICKED.equals(action)) {

            Uri data = intent.getData();
            intent.getLongExtra("extra_exp_time", 0L);
            String pushId = intent.getStringExtra("extra_push_id");
            String msgId = intent.getStringExtra("extra_msg_id");
            String strTitle = intent.getStringExtra("extra_msg_title");
            String strContent = intent.getStringExtra("extra_msg_content");
            PushMessageSfData sfData = intent.getParcelableExtra("extra_msg_sf_data");
            PushStat.reportClicked(context, msgId, pushId);
            // A missing data URI is passed on as null, not as an empty string.
            PushMessageHandler.handleClickAction(context, (data != null ? data.toString() : null), strTitle, strContent, sfData);
        }
    }
}
