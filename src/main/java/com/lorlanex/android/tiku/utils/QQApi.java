/*
 * Opens QQ at a one-to-one chat or at a group card by building a QQ URI with the given number and
 * firing an ACTION_VIEW intent.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * QQ相关api，唤起QQ
 */

public class QQApi {

    /**
     * 打开QQ对话窗，
     * @param qq
     */
    public static void openChat(Context context, String qq) {
        // The number is concatenated into the URI unencoded. Exceptions, such as
        // ActivityNotFoundException when no installed app handles the scheme, are printed and
        // rethrown, so callers must catch them.
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception el) {
            el.printStackTrace();
            throw el;
        }
    }

    /**
     * 打开QQ群聊窗，
     * @param qq
     */
    public static void openQQGroup(Context context, String qq) {
        // Fails the same way as openChat: the exception reaches the caller.
        try {
            String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin="
                + qq + "&card_type=group&source=qrcode";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception el) {
            el.printStackTrace();
            throw el;
        }
    }
}
