package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MiniProgramRedirection {
    public static Intent createRedirectIntent(Context context, String path, String appUrl) {

        if (!TextUtils.isEmpty(path) && path.startsWith("miniprogram")) {

            Uri parse = Uri.parse(path);
            String host = parse.getHost();
            if (TextUtils.equals(host, "appAnswerReport")) {
                String box_id = parse.getQueryParameter("box_id");
                String teach_book_id = parse.getQueryParameter("teach_book_id");
                // Long.valueOf throws NumberFormatException when box_id or teach_book_id is
                // missing or non-numeric. The parsed values are not used in the intent.
                try {
                    long boxId = Long.valueOf(box_id);
                    long bookId = Long.valueOf(teach_book_id);
                } catch (NumberFormatException ignored) {
                }

                return ActUtils.buildHomeIntent(context, 2);

            }else {
                return null;
            }
        }
        return null;
    }
}
