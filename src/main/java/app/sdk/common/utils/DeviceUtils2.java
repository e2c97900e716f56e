/*
 * Collects device traits: a country code chosen from the network, the SIM or the locale, and a
 * pass/fail check of CPU cores, CPU frequency and total memory against a requested device level.
 * CPU figures are read from CPUFeatures once at class load. Total memory is probed on the first
 * level check and cached both here and in CPUFeatures, so later calls reuse it.
 */
package app.sdk.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralbevan.mobile.util.CPUFeatures;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import sg.bigo.opensdk.utils.Log;

/*
 * DeviceUtils:
 * 1. 获取国家码
 * 2. 获取CPU信息
 */
public class DeviceUtils2 {
    /**
     * Filled once by the static block below from CPUFeatures; a negative cpuMaxFreq passes every
     * frequency test in isDeviceLevelSupported.
     */
    public static int cpuCount;
    public static int cpuMaxFreq;

    /**
     * -1 means memory has not been probed yet. After the first level check this holds the size in
     * MB, which is 0 when /proc/meminfo yielded no MemTotal.
     */
    public static int totalMemoryMb = -1;

    static {
        cpuCount = CPUFeatures.getCpuCoreCount();
        cpuMaxFreq = CPUFeatures.getMaxCpuFreq();
    }

    // 检测最佳国家码,优先级如下：
    // 1. 获取appContext中的NetworkCountryIso值
    // 2. 获取appContext中的SimCountryIso值
    // 3. 获取appContext中的resources对象，再取其中的国家码,取不到时返回Locale.US.getCountry()
    public static String getCountryCode(Context appContext) {

        String countryCode = null;

        // Retrieve NetworkCountryIso
        if (appContext != null) {
            TelephonyManager tm = (TelephonyManager) appContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String networkCountryIso = tm.getNetworkCountryIso();
                if (!TextUtils.isEmpty(networkCountryIso)) {
                    countryCode = networkCountryIso.toUpperCase();
                }
            }
        }
        Log.debug("DeviceUtils", "network,countryCode=" + countryCode);
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode.toUpperCase();
        }

        // Retrieve SimCountryIso
        if (appContext != null) {
            TelephonyManager tManager = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if(tManager != null) {
                String simCountryIso = tManager.getSimCountryIso();
                if (!TextUtils.isEmpty(simCountryIso)) {
                    // Stored as reported; the upper-casing happens on return.
                    countryCode = simCountryIso;
                }
            }
        }
        Log.debug("DeviceUtils", "sim,countryCode=" + countryCode);
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode.toUpperCase();
        }

        // Retrieve resources
        if (appContext == null) {
            countryCode = Locale.US.getCountry();
        } else {
            Resources resources = appContext.getResources();
            if (resources == null) {
                countryCode = Locale.US.getCountry();
            } else {
                Locale locale = resources.getConfiguration().locale;
                if (locale != null) {
                    countryCode = locale.getCountry();
                } else {
                    countryCode = Locale.US.getCountry();
                }
            }
        }

        Log.debug("DeviceUtils", "system,countryCode=" + countryCode);
        if (!TextUtils.isEmpty(countryCode)) {
            return countryCode.toUpperCase();
        }

        // Reached only when the locale has no country, so that empty string is returned as is.
        return countryCode;
    }

    /**
     * The context must be non-null unless CPUFeatures has already probed memory, because the API
     * 16+ path calls getSystemService on it.
     */
    public static boolean isDeviceLevelSupported(Context context, int deviceLevel) {
        if (totalMemoryMb == -1) {
            int memoryMb;
            if (CPUFeatures.memoryProbed) {
                memoryMb = CPUFeatures.totalMemoryMb;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
                    // totalMem is in bytes; for example 3221225472 / 1024 / 1024 = 3072 MB.
                    CPUFeatures.totalMemoryMb = (int) (memoryInfo.totalMem / 1024L / 1024L);
                } else {
                    // older devices: read the MemTotal line (in kB) of /proc/meminfo
                    int memTotalKb = -1;
                    try {
                        FileInputStream stream = new FileInputStream("/proc/meminfo");
                        try {
                            byte[] buffer = new byte[1024];
                            try {
                                // A single read of at most 1024 bytes, so MemTotal is searched
                                // only within what this read returns.
                                int read = stream.read(buffer);
                                search:
                                for (int lineStart = 0; lineStart < read; lineStart++) {
                                    // A line starts at index 0 or just after a newline byte. The
                                    // inner loop compares that line's bytes with "MemTotal", and
                                    // offset 7 is its final 'l', so parsing starts at that
                                    // position.
                                    if (buffer[lineStart] == 10 || lineStart == 0) {
                                        if (buffer[lineStart] == 10) {
                                            lineStart++;
                                        }
                                        for (int pos = lineStart; pos < read; pos++) {
                                            int offset = pos - lineStart;
                                            if (buffer[pos] != "MemTotal".charAt(offset)) {
                                                break;
                                            }
                                            if (offset == 7) {
                                                memTotalKb = CPUFeatures.parseIntAt(buffer, pos);
                                                break search;
                                            }
                                        }
                                    }
                                }
                            } catch (IOException | NumberFormatException ignored) {
                            }
                            // When MemTotal was not found or parsing failed, -1 / 1024 is 0 in
                            // integer division, so memory reads as 0 MB and level 3 fails.
                            CPUFeatures.totalMemoryMb = memTotalKb / 1024;
                        } finally {
                            stream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                // Marked as probed even when parsing failed, so /proc/meminfo is not read again.
                CPUFeatures.memoryProbed = true;
                memoryMb = CPUFeatures.totalMemoryMb;
            }
            totalMemoryMb = memoryMb;
        }
        boolean isCpu1_2 = cpuMaxFreq < 0 || cpuMaxFreq >= 1000000;
        // Example: 4 cores at 1400000 fail both clauses, 8 cores at 1400000 pass the second, and 2
        // cores pass neither whatever the frequency.
        boolean isCpu1_5 = (cpuCount >= 3 &&
                (cpuMaxFreq < 0 || cpuMaxFreq >= 1500000)) ||
                (cpuCount >= 6 && (cpuMaxFreq < 0 || cpuMaxFreq >= 1200000));
        // The comparison is strict, so exactly 1536 MB fails level 3.
        boolean isMemory1536 = totalMemoryMb > 1536;

        boolean result;
        // Levels 0 and 1 share the same test; any other value, negatives included, is always
        // supported.
        switch (deviceLevel) {
            case 0:
            case 1:
                result = isCpu1_2;
                break;
            case 2:
                result = isCpu1_5;
                break;
            case 3:
                result = isMemory1536 && isCpu1_5;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }
}
