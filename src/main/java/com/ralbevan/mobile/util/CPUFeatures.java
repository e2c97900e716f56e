/*
 * Reads CPU facts from Linux sysfs under /sys/devices/system/cpu and caches them in public static
 * fields. getMaxCpuFreq uses the core count from getCpuCoreCount to read each core's
 * cpuinfo_max_freq through readMaxFreq, and keeps the largest. A cached value short-circuits later
 * calls only when it is positive, so a failed probe is retried.
 */
package com.ralbevan.mobile.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

import sdk.host.core.log.Logger2;

public class CPUFeatures {
    public static int cpuCoreCount;
    public static boolean vfpSupportedCache;
    public static int cpuArchCache = -1;
    public static int maxCpuFreq = -1;
    public static boolean memoryProbed;
    public static int totalMemoryMb = -1;

    public native static boolean isVFPSupported();

    public native static int getCpuArchitecture();

    public static int getCpuCoreCount() {
        if (cpuCoreCount > 0) {
            return cpuCoreCount;
        }

        // Returned when the scan throws, for example the NullPointerException from listFiles
        // returning null on an unreadable directory.
        int result = 1;
        try {
            class CpuDirFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    // The whole name must match, so cpufreq or cpuidle are skipped, and cpu0 to
                    // cpu7 count as 8.
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }

                    return false;
                }
            }

            final File cpuDir = new File("/sys/devices/system/cpu/");
            result = cpuDir.listFiles(new CpuDirFilter()).length;

            // A zero count is returned but not cached.
            if (result > 0) {
                cpuCoreCount = result;
            }
        } catch (Exception e) {
            Logger2.error("yy-media", "fail to read cpu core", e);

            if (cpuCoreCount > 0) {
                return cpuCoreCount;
            }

            return result;
        }

        return result;
    }

    public static int getMaxCpuFreq() {
        if (maxCpuFreq > 0) {
            return maxCpuFreq;
        }

        int result = -1;

        final int coreCount = getCpuCoreCount();
        // A count of 0 falls back to reading cpu0 alone.
        if (coreCount > 0) {
            for (int i = 0; i < coreCount; ++i) {
                final String path = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                final int freq = readMaxFreq(path);
                if (freq > result) {
                    result = freq;
                }
            }
        } else {
            final String path = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
            result = readMaxFreq(path);
        }

        // Failed reads give -1, which never replaces the starting -1; reads of 1800000 and 2400000
        // cache 2400000.
        if (result > maxCpuFreq) {
            maxCpuFreq = result;
        }

        return maxCpuFreq;
    }

    // byte[] -> int
    public static int parseIntAt(byte[] content, int i) {
        // Parses the first digit run between i and the next newline: "ab 42x" gives 42, a line
        // with no digit gives -1, and a minus sign is skipped.
        while (i < content.length && content[i] != '\n') {
            if (!Character.isDigit(content[i])) {
                i++;
                continue;
            }

            int start = i;
            for (i = i + 1; i < content.length; i++) {
                if (!Character.isDigit(content[i])) {
                    break;
                }
            }

            return Integer.parseInt(new String(content, 0, start, i - start));
        }

        return -1;
    }

    public static int readMaxFreq(String path) {
        String temp = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(path));
            temp = bufferedReader.readLine();
        } catch (IOException e) {
            Logger2.error("yy-media", "fail to read max freq", e);
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }

        int freq = -1;
        // Digits are optional here, so an empty line, or the empty default left after an
        // IOException, reaches parseInt and comes back as -1 through the catch.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        if (pattern.matcher(temp).matches()) {
            try {
                freq = Integer.parseInt(temp);
            } catch (NumberFormatException e) {
                Logger2.error("yy-media", "fail to parse max freq", e);
            }
        }

        return freq;
    }
}
