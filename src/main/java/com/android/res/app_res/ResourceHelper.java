/*
 * Names the asset folders and files the app reads, and wraps the AssetManager to list a folder,
 * open an asset by path, and read a whole stream into a UTF-8 string. The list methods return bare
 * names relative to their folder, so a caller must prefix the folder before passing a name to
 * openAsset, which hands the path to the AssetManager unchanged.
 */
package com.android.res.app_res;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceHelper {

    private static final String TAG = "ResourceHelper";

    private static final int BUFFER_SIZE = 4096;

    private static final String UTF8_CHARSET = "utf-8";

    private static String DECODED_DATA_DIR = "res-decoded-data";
    public  static String HOME_ITEM_JSON_DIR = "home-item-json-data";
    public  static String HOME_ITEM_JSON_FILE = "home_item_json.data";
    public  static String EXCELLENT_COURSE_JSON_FILE = "excellent_course_list_json.data";
    public  static String HOSTS_FILE          = "hosts.txt";
    public  static String MAIN_HOSTS_FILE     = "main_hosts.txt";

    public static String getDecodedDataName() {
        return DECODED_DATA_DIR;
    }

    public static String[] listHomeItemAssets(Context context) throws IOException {
        return context.getAssets().list(HOME_ITEM_JSON_DIR);
    }

    public static String[] listDecodedAssets(Context context) throws IOException {
        return context.getAssets().list(DECODED_DATA_DIR);
    }

    public static InputStream openAsset(Context context, String name) throws IOException {
        return context.getAssets().open(name);
    }

    public static String readStreamAsString(InputStream stream) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte[] tmpBuffer = new byte[BUFFER_SIZE];
        // Reads 4096-byte chunks until read returns -1, writing only the len bytes actually read,
        // so a final short read of 100 bytes adds just those 100; the stream is left open for the
        // caller to close.
        while (true) {
            int len = stream.read(tmpBuffer, 0, BUFFER_SIZE);
            if (len == -1) {
                break;
            } else {
                out.write(tmpBuffer, 0, len);
            }
        }
        // Bytes are decoded only after the whole stream is collected, so a multi-byte UTF-8
        // character split across two chunks still decodes correctly.
        return new String(out.toByteArray(), UTF8_CHARSET);
    }

}
