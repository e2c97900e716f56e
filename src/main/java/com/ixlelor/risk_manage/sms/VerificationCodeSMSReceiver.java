package com.ixlelor.risk_manage.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 监听收到的短信，把含验证码（4到8位数字）的短信交给监听者
 */
public class VerificationCodeSMSReceiver extends BroadcastReceiver {

    private static final Pattern CODE_PATTERN = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    private VerificationCodeListener listener;

    public interface VerificationCodeListener {
        void onSmsReceived(String sender, String content);
    }

    public void setListener(VerificationCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        // 长短信分多段到达，按发送方拼接
        Map<String, StringBuilder> bodies = new LinkedHashMap<>();
        for (SmsMessage message : messages) {
            if (message == null) {
                continue;
            }
            String sender = String.valueOf(message.getDisplayOriginatingAddress());
            StringBuilder body = bodies.get(sender);
            if (body == null) {
                body = new StringBuilder();
                bodies.put(sender, body);
            }
            body.append(message.getDisplayMessageBody());
        }
        VerificationCodeListener l = listener;
        if (l == null) {
            return;
        }
        for (Map.Entry<String, StringBuilder> entry : bodies.entrySet()) {
            String content = entry.getValue().toString();
            if (CODE_PATTERN.matcher(content).find()) {
                l.onSmsReceived(entry.getKey(), content);
            }
        }
    }
}
