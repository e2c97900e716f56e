/*
 * Holds logging switches and builds log tags by joining the prefix, an underscore and a name.
 */
package sg.bigo.opensdk.api.impl;

import app.BooleanConstants;

public class Constants {
    public static final String tagPrefix = "AV_SDK";
    public static boolean logEnabled = BooleanConstants.TRUE;
    public static final boolean falseFlag = false;
    public static final boolean trueFlag = true;
    public static boolean debugEnabled = false;
    public static boolean verboseEnabled = false;

    /**
     * For example, ChannelLbsApi.class yields the tag AV_SDK_ChannelLbsApi.
     */
    public static String classTag(Class clazz) {
        return stringTag(clazz.getSimpleName());
    }

    public static String stringTag(String name) {
        return "AV_SDK" + '_' + name;
    }
}
