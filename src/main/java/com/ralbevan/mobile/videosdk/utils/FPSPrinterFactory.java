/*
 * Keeps one FPSPrinter per tag in a static map guarded by sFpsListLock. It creates printers on
 * first request and joins all their latest rates into one string.
 */
package com.ralbevan.mobile.videosdk.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public class FPSPrinterFactory {

    public static final String PREVIEW_TAG = "pre";
    public static final String ENCODE_TAG = "enc";
    public static final String RENDER_TAG = "ren";

    //----------------------------------------------------FPS log-----------------------------
    final public static Object sFpsListLock = new Object();

    final public static HashMap<String, FPSPrinter> sFpsLists = new HashMap<String, FPSPrinter>();

    /**
     * Repeated calls with the same tag return the same printer, so all frame counts for a tag
     * accumulate in one place.
     */
    static public FPSPrinter getFpsPrinterByTag(String fpsTag)
    {
        synchronized (sFpsListLock)
        {
        FPSPrinter printInstance = sFpsLists.get(fpsTag);
        if(printInstance == null)
            {
                printInstance = new FPSPrinter(fpsTag);
                sFpsLists.put(fpsTag,printInstance);
            }
            return printInstance;

        }

    }
    static public String getSerializeFpsInfo()
    {
        StringBuilder temSerializeInfo = new StringBuilder();
        // The lock is held while appending, so no printer is added during the walk; the order
        // follows HashMap iteration and is not fixed.
        synchronized (sFpsListLock) {
           Iterator iterator = sFpsLists.keySet().iterator();
            while (iterator.hasNext())
            {
                String tag =  (String)iterator.next();
                Log.e("AdbServerThread",":"+tag);
                sFpsLists.get(tag).serialize(temSerializeInfo);
            }

        }
        return temSerializeInfo.toString();
    }
    /**
     * Same as getSerializeFpsInfo but uses the single-line "tag=value" form and does not log each
     * tag.
     */
    static public String getSerializeFpsInfo2()
    {
        StringBuilder temSerializeInfo = new StringBuilder();
        synchronized (sFpsListLock) {
            Iterator iterator = sFpsLists.keySet().iterator();
            while (iterator.hasNext())
            {
                String tag =  (String)iterator.next();
                sFpsLists.get(tag).serialize2(temSerializeInfo);
            }

        }
        return temSerializeInfo.toString();
    }


}
