/*
 * Static device helpers: they classify the active connection into an integer code using subtype
 * sets built at class load, probe CPU details from sysfs, format packed IPv4 ints and convert
 * short lists. readFileBytes and writeFileBytes share a sibling .bak file. A write moves the old
 * copy aside and deletes it only after success. A read restores that copy first, so an interrupted
 * write falls back to the earlier contents.
 */
package sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import sdk.host.core.log.Logger2;

@SuppressLint("InlinedApi")
public class DeviceUtils2 {

    public static final HashSet<Integer> threeGSubtypes;
    public static final HashSet<Integer> twoGSubtypes;
    public static final HashSet<Integer> fourGSubtypes;

    static {
        threeGSubtypes = new HashSet<>();
        twoGSubtypes = new HashSet<>();
        fourGSubtypes = new HashSet<>();

        twoGSubtypes.add(TelephonyManager.NETWORK_TYPE_GPRS);
        twoGSubtypes.add(TelephonyManager.NETWORK_TYPE_EDGE);
        twoGSubtypes.add(TelephonyManager.NETWORK_TYPE_CDMA);
        twoGSubtypes.add(TelephonyManager.NETWORK_TYPE_1xRTT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) { //2.2
            twoGSubtypes.add(TelephonyManager.NETWORK_TYPE_IDEN);
        }

        threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_UMTS);
        threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_EVDO_0);
        threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_EVDO_A);
        threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_HSDPA);
        threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_HSUPA);
        threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_HSPA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { //2.3
            threeGSubtypes.add(TelephonyManager.NETWORK_TYPE_EVDO_B);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            fourGSubtypes.add(13); //LTE
            threeGSubtypes.add(14); //EHRPD
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            threeGSubtypes.add(15);
        }
    }

    /**
     * Treats a missing second CPU directory, or any failure while checking it, as a single core.
     */
    public static boolean isSingleCore() {
        try {
            File file = new File("/sys/devices/system/cpu/cpu1");
            return !file.exists();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns the value read from sysfs, or -1 when it cannot be read or parsed.
     */
    public static int getCpuMaxFreq() {
        BufferedReader reader = null;
        String freqSetting = "";
        try {
            reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            freqSetting = reader.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The pattern admits an optional sign followed by digits; an unread file or a missing line
        // fails here or in parseInt, and values over 32 characters or outside int range also end
        // in -1.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        if (freqSetting == null || !pattern.matcher(freqSetting).matches()) { // 测试读取数据是否为数字
            return -1;
        }

        if (freqSetting.length() > 32) { // 测试读取数据的最大长度
            return -1;
        }

        try {
            return Integer.parseInt(freqSetting);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Unpacks the lowest byte first, e.g. 0x0100A8C0 gives 192.168.0.1.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >>> 8) & 0xFF) + "." + ((i >>> 16) & 0xFF) + "." + ((i >>> 24) & 0xFF);
    }

    /**
     * Each element is unboxed, so the list must hold no null.
     */
    public static short[] toShortArray(List<Short> list) {
        short[] ret = new short[list.size()];
        int i = 0;
        for (Short e : list)
            ret[i++] = e;
        return ret;
    }

    /**
     * Returns 1 for Wi-Fi, 2 or 3 for mobile subtypes in the matching set and 7 for other mobile
     * subtypes. It returns 5 when there is no active network, when the lookup throws, or when the
     * type is neither.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Logger2.debug("yy-network", "Exception thrown when getActiveNetworkInfo. " + e.getMessage());
        }

        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            if (type == ConnectivityManager.TYPE_MOBILE) {
                int subType = networkInfo.getSubtype();

                if (twoGSubtypes.contains(subType)) {
                    return 2;
                }

                if (threeGSubtypes.contains(subType)) {
                    return 3;
                }

                Logger2.debug("PrintUtils", "[getNetworkType]unknown mobile subtype:" + subType + ", consider as 4G.");
                return 7;
            }
        }

        return 5;
    }

    public static byte[] readFileBytes(File file) {
        // A surviving .bak means a write did not finish, so the backup replaces the current file
        // before reading.
        File bak = new File(file.getPath() + ".bak");
        if (bak.exists()) {
            file.delete();
            bak.renameTo(file);
        }
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Sizes the buffer from the file length and reads it in one call; any failure returns
            // null.
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            return data;
        } catch (Exception e) {
            Logger2.error("PrintUtils", "read file " + file.getPath() + " failed", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Logger2.warn("PrintUtils", "close file " + file.getPath() + " failed", e);
                }
            }
        }
        return null;
    }

    public static void writeFileBytes(File file, byte[] data) {
        File bak = new File(file.getPath() + ".bak");
        // If a .bak already exists, it holds the last complete copy, so the current file is
        // discarded rather than being renamed over it.
        if (file.exists()) {
            if (!bak.exists()) {
                file.renameTo(bak);
            } else {
                file.delete();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
            // The backup is removed only after the write and the close succeed.
            bak.delete();
        } catch (Exception e) {
            Logger2.error("PrintUtils", "write file " + file.getPath() + " failed", e);
            // Deleting the partial file leaves the .bak for readFileBytes to restore.
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
