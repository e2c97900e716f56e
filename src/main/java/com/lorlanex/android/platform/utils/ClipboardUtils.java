/*
 * Writes plain text to the system clipboard and reads text back from it through ClipboardManager;
 * copyToClipboard and copy both forward to copyText.
 */
package com.lorlanex.android.platform.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 剪切板相关工具
 */
public class ClipboardUtils {


    /**
     * 复制文本到剪切板
     *
     * @param context 当前上下文
     * @param text    待复制的文本
     */
    public static void copyText(@NonNull Context context, @NonNull CharSequence text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label, not its content, and setting the primary clip
        // replaces whatever clip was there.
        ClipData data = ClipData.newPlainText("hqdata", text);
        clipboardManager.setPrimaryClip(data);
    }

    /**
     * 获取剪切板上的文本
     *
     * @param context 当前上下文
     * @return 剪切板文本 为null时表示剪切板为空文本
     */
    @CheckResult
    @Nullable
    public static CharSequence getClipboardText(@NonNull Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = clipboardManager.getPrimaryClip();
        if (data == null) {
            return null;
        }
        // Only the first item of the clip is read, and item.getText() returns null when that item
        // holds no text, such as a URI or an intent.
        ClipData.Item item = data.getItemAt(0);
        if (item == null) {
            return null;
        }
        return item.getText();
    }

    public static void copyToClipboard(@NonNull Context context, @NonNull CharSequence text) {
        copyText(context, text);
    }

    public static void copy(@NonNull Context context, @NonNull CharSequence text) {
        copyText(context, text);
    }
}
