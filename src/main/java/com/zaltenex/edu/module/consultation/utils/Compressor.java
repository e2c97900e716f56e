/*
 * Shrinks a batch of image files before use: files under a size threshold are kept as they are,
 * and larger ones go to the Tiny library for compression. compress builds a result list in input
 * order, leaving a null slot for each oversized file. MyFileBatchCallback later fills those slots
 * with Tiny's output paths, dismisses the progress dialog and reports through Callback. If nothing
 * needs compressing, onSuccess runs at once with no dialog; otherwise the result arrives
 * asynchronously.
 */
package com.zaltenex.edu.module.consultation.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Compressor {

    /**
     * Pass-through limit in normal mode: files of 500,000 bytes or more are compressed to a 500 kb
     * target.
     */
    private static final long LOW_THRESHOLD_BYTES = 500 * 1000L;// 500kb
    /**
     * Pass-through limit when the original is requested; files at or above it are compressed to a
     * 2000 kb target, not to this value.
     */
    private static final long HIGH_THRESHOLD_BYTES = 4800 * 1000L;// 4800kb

    public interface Callback {
        void onSuccess(List<String> files);

        void onError(String title, String message);
    }

    public static void compress(Context context, boolean isOriginal, List<String> files,
                                Callback callback) {
        // Example: with isOriginal false, a 1,200,000-byte file is compressed toward 500 kb. With
        // isOriginal true it is kept, and only files of 4,800,000 bytes or more go to Tiny, with a
        // 2000 kb target.
        long threshold = isOriginal ? HIGH_THRESHOLD_BYTES : LOW_THRESHOLD_BYTES;
        long checkThreshold = isOriginal ? 2000 * 1000L : LOW_THRESHOLD_BYTES;// 2000kb : 500kb
        List<String> result = new ArrayList<>();
        List<String> needCompress = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            String file = files.get(i);
            // Empty paths and paths with no file behind them are dropped, so the result can be
            // shorter than the input.
            if (TextUtils.isEmpty(file)) {
                continue;
            }
            File image = new File(file);
            if (!image.exists()) {
                continue;
            }
            if (image.length() < threshold) {
                result.add(file);
                continue;
            }
            // placeholder, filled with the compressed file later
            result.add(null);
            // The null slot in result keeps this file's position, and needCompress is filled in
            // the same order as those slots.
            needCompress.add(file);
        }
        // Covers empty, fully skipped and all-small input; the callback then runs synchronously,
        // possibly with an empty list.
        if (needCompress.size() <= 0) {
            notifyFiles(callback, result);
            return;
        }
        Dialog progressDialog = createProgressDialog(context);
        showDialog(progressDialog);
        try {
            String[] array = toArray(needCompress);
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Tiny's size option is in kb, so 2,000,000 becomes 2000 and 500,000 becomes 500.
            options.size = checkThreshold / 1000;// kb
            MyFileBatchCallback fileBatchCallback = new MyFileBatchCallback(progressDialog,
                    callback, result);
            Tiny.getInstance().source(array).asFile().withOptions(options).compress(
                    fileBatchCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown while starting compression land here; failures during
            // compression arrive through MyFileBatchCallback.
            notifyError(callback, "图片压缩失败", e.getMessage());
        }
    }

    private static void notifyFiles(Callback callback, List<String> files) {
        if (callback != null) {
            callback.onSuccess(files);
        }
    }

    private static void showDialog(Dialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private static void notifyError(Callback callback, String title, String message) {
        if (callback != null) {
            callback.onError(title, message);
        }
    }

    private static Dialog createProgressDialog(Context context) {
        Dialog dialog = new DialogExt(context, R.style.lc_dialog_fullscreen_dim);
        dialog.setContentView(R.layout.lc_dialog_processing);
        return dialog;
    }

    private static String[] toArray(List<String> needCompress) {
        String[] array = new String[needCompress.size()];
        for (int i = 0; i < needCompress.size(); i++) {
            array[i] = needCompress.get(i);
        }
        return array;
    }

    private static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static class MyFileBatchCallback implements FileBatchCallback {

        private Dialog dialog;
        private Callback callback;
        private List<String> files;

        public MyFileBatchCallback(Dialog dialog, Callback callback, List<String> files) {
            this.dialog = dialog;
            this.callback = callback;
            this.files = files;
        }

        @Override
        public void callback(boolean isSuccess, String[] outfile, Throwable t) {
            // Runs first so the dialog closes on success and failure alike.
            dismissDialog(dialog);
            if (isSuccess && outfile != null) {
                // Each output path takes the first remaining null slot, so outputs land in the
                // order Tiny returns them. Example: result [a, null, c, null] with outputs [b',
                // d'] becomes [a, b', c, d'].
                for (String out : outfile) {
                    for (int i = 0; i < files.size(); i++) {
                        if (files.get(i) == null) {
                            files.set(i, out);
                            break;
                        }
                    }
                }
                notifyFiles(callback, files);
            } else {
                t.printStackTrace();
                notifyError(callback, "图片压缩失败", t.getMessage());
            }
        }
    }

}
