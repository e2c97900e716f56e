/*
 * Static helpers that read the device's network context and pick server addresses. The country
 * comes from the telephony service, with a fallback to the locale. The network description comes
 * from the Wi-Fi service or the operator string. The network type and some operator data come from
 * a same-named helper class in another package. The address helpers pick one InetAddress from a
 * candidate list, preferring ones not yet excluded or used, and remove each pick so later calls
 * rotate through the list. Other helpers hash text to MD5 hex, map operator codes to group
 * numbers, decode little-endian ints, split ints into pairs and read the time zone offset.
 */
package app.netinfo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import app.audio.MediaUtils;
import sg.bigo.opensdk.utils.Log;

public class NetworkUtils2 {

    /**
     * Returns the other package's getNetworkOperator2 result unchanged; nothing in this method
     * reads a device identifier itself.
     */
    public static String getDeviceId(Context context) {
        return app.sdk.common.utils.NetworkUtils2.getNetworkOperator2(context);
    }

    public static String getCountryCode(Context context) {
        String countryIso = "";
        String country = "";
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // The network country is skipped when getPhoneType returns 4; otherwise it may still come
        // back empty and fall through to the SIM lookup.
        if(telephonyManager != null && telephonyManager.getPhoneType() != 4) {
            countryIso = telephonyManager.getNetworkCountryIso();
        }

        // The SIM lookup is skipped when the telephony manager is null.
        if(telephonyManager != null && TextUtils.isEmpty(countryIso)) {
            countryIso = telephonyManager.getSimCountryIso();
        }

        // The locale's country is the last fallback, so a value is produced even without
        // telephony; for example, a network ISO of "us" is returned as "US".
        if(TextUtils.isEmpty(countryIso)) {
            country = context.getResources().getConfiguration().locale.getCountry();
        } else {
            country = countryIso;
        }

        return country.toUpperCase();
    }

    public static String getNetworkName(Context context) {
        // The network type is read first; describeNetwork treats type 1 as Wi-Fi. The operator
        // string is fetched whatever the type is.
        int networkType = app.sdk.common.utils.NetworkUtils2.getNetworkType(context);
        String operator = "";

        try {
            // If the telephony service is missing or the call throws, the catch leaves the
            // operator empty, so the description becomes just "Operator".
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = telephonyManager.getNetworkOperator();
        } catch (Exception e) {
            Log.error("u", "get network operator failed", e);
            operator = "";
        }

        return describeNetwork(context, networkType, operator);
    }

    /**
     * Returns "Wifi" plus the SSID only when the given type is 1, a fresh type check also reports
     * 1, and the SSID is non-empty; any other type-1 case returns null. Every other type returns
     * "Operator" plus the operator string, for example "Operator46000".
     */
    public static String describeNetwork(Context context, int networkType, String operator) {
        String ssid = null;
        if(networkType == 1) {
            // The type is queried again, so a connection that changed since the caller's check
            // skips the Wi-Fi lookup.
            if(app.sdk.common.utils.NetworkUtils2.getNetworkType(context) == 1) {
                try {
                    WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    ssid = wifiInfo != null?wifiInfo.getSSID():null;
                } catch (Throwable ignored) {
                    ssid = null;
                }
            }
            if(!TextUtils.isEmpty(ssid)) {
                return "Wifi" + ssid;
            }

            return null;
        } else {
            return "Operator" + operator;
        }
    }

    /**
     * Hashes the bytes of the text in the platform default charset. Null input returns null, and a
     * digest failure returns an empty string.
     */
    public static String md5Hex(String text) {
        if(text == null) {
            return null;
        } else {
            byte[]  input = text.getBytes();
            StringBuilder result = new StringBuilder();

            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[]  digest = messageDigest.digest(input);
                StringBuilder hex = new StringBuilder();
                byte[]  digestBytes = digest;
                int length = digest.length;

                for(int index = 0; index < length; ++index) {
                    byte value = digestBytes[index];
                    // Masks the signed byte to 0..255 and pads single hex digits, so each byte
                    // yields two lowercase characters: byte -1 becomes 255, giving "ff", and byte
                    // 10 gives "0a".
                    int unsigned = 255 & value;
                    if(unsigned < 16) {
                        hex.append("0");
                    }

                    hex.append(Integer.toHexString(unsigned));
                }

                result.append(hex.toString());
            } catch (Exception e) {
                Log.warn("z", "md5", e);
            }

            return result.toString();
        }
    }

    /**
     * Maps listed operator code strings to groups 1, 2 or 3, and returns 0 for null, empty or
     * unlisted codes; for example, "46001" gives 2 and "46011" gives 3.
     */
    public static int getOperatorType(String operator) {
        if(TextUtils.isEmpty(operator)) {
            return 0;
        } else if(!operator.equals("46000") && !operator.equals("46002") && !operator.equals("46007")) {
            if(!operator.equals("46001") && !operator.equals("46006")) {
                if(!operator.equals("46003") && !operator.equals("46005") && !operator.equals("46011") && !operator.equals("46099")) {
                    return 0;
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Reads the first four bytes as a little-endian int, so the array needs at least four bytes;
     * {1,0,0,0} gives 1 and {0,1,0,0} gives 256.
     */
    public static int bytesToInt(byte[] bytes) {
        int value = (0xFF & bytes[0]) | (0xFF & bytes[1]) << 8 | (0xFF & bytes[2]) << 16 | (0xFF & bytes[3]) << 24;
        return value;
    }

    /**
     * Prefers addresses that are in neither excluded nor used. If none remain, it falls back to
     * all of excluded, then to all of used. A null or empty list returns null. The used list must
     * not be null, because removeAll is called on it unconditionally.
     */
    public static final InetAddress pickAddress(ArrayList<InetAddress> addresses, List<InetAddress> excluded, List<InetAddress> used) {
        if(addresses != null && !addresses.isEmpty()) {
            ArrayList candidates = new ArrayList(addresses);

            candidates.removeAll(used);
            if(excluded != null) {
                candidates.removeAll(excluded);
            }

            if(candidates.isEmpty() && excluded != null) {
                candidates.addAll(excluded);
            }

            if(candidates.isEmpty()) {
                candidates.addAll(used);
            }

            Object address;
            // With one or two candidates the first one is taken; with three or more, a random
            // index is drawn from a Random seeded by the clock.
            if(candidates.size() == 1) {
                address = (InetAddress)candidates.get(0);
            } else if(candidates.size() == 2) {
                address = (InetAddress)candidates.get(0);
            } else {
                int index = (new Random(System.currentTimeMillis())).nextInt(candidates.size());
                address = (InetAddress)candidates.get(index);
            }

            // The pick is removed from the caller's list only while that list holds two or more
            // entries, so a last remaining address stays in the list and keeps being returned.
            if(addresses.size() >= 2) {
                addresses.remove(address);
            }

            return (InetAddress)address;
        } else {
            return null;
        }
    }

    /**
     * Works like pickAddress without exclusions. A single entry is returned and kept; with two
     * entries the first is removed and returned; with three or more a random one is removed and
     * returned. The list shrinks on each call until one entry is left.
     */
    public static InetAddress pollAddress(ArrayList<InetAddress> addresses) {
        if(addresses != null && !addresses.isEmpty()) {
            if(addresses.size() == 1) {
                return (InetAddress)addresses.get(0);
            } else if(addresses.size() == 2) {
                return (InetAddress)addresses.remove(0);
            } else {
                int index = (new Random(System.currentTimeMillis())).nextInt(addresses.size());
                return (InetAddress)addresses.remove(index);
            }
        } else {
            return null;
        }
    }

    /**
     * Collects up to count distinct items from the lists in order. Each list contributes a
     * wrapping run of consecutive items, starting at a random position, no longer than the number
     * still missing. Duplicates collapse in the HashSet, so the result follows set order, not list
     * order. A null or empty array, or a count of zero or less, returns an empty list.
     */
    public static <E> List<E> sampleLists(List<E>[] lists, int count, boolean fillToCount) {
        if(lists != null && lists.length != 0 && count > 0) {
            HashSet picked = new HashSet();
            int length = lists.length;
            int cycleIndex = 0;
            int remaining = count;
            for(int listIndex = 0; listIndex < length; ++listIndex) {
                List<E> list = lists[listIndex];
                LinkedList taken = new LinkedList();
                if(list != null && !list.isEmpty() && remaining > 0) {
                    int take = Math.min(list.size(), remaining);
                    Random random = new Random(System.currentTimeMillis());
                    int start = random.nextInt(list.size());

                    for(int offset = 0; offset < take; ++offset) {
                        int position = (start + offset) % list.size();
                        taken.add(list.get(position));
                    }
                }

                picked.addAll(taken);
                // remaining counts distinct items only. For example, with count 5 and a first list
                // of three items, all three are taken and 2 remain. If the second list's run of 2
                // repeats one of them, only one is added, leaving 1 for the next list.
                remaining = count - picked.size();
                if(remaining <= 0) {
                    break;
                }
            }

            ArrayList result = new ArrayList(picked);
            // repeat the picked items in turn until the requested count is reached
            if(fillToCount && remaining > 0 && result.size() > 0) {
                int size = result.size();
                // With result [a, b] and count 5, this appends a, b, a to give five entries;
                // cycleIndex wraps at the number of distinct items.
                while(result.size() < count) {
                    result.add(result.get(cycleIndex));
                    cycleIndex++;
                    cycleIndex %= size;
                }
            }

            return result;
        } else {
            return new ArrayList();
        }
    }
 
    /**
     * Reads an int from the buffer with MediaUtils.readLittleEndianInt and formats it the way
     * formatPair does.
     */
    public static String formatPairFromBuffer(ByteBuffer byteBuffer) {
        return formatPair(MediaUtils.readLittleEndianInt(byteBuffer));
    }

    /**
     * Splits the int into its bits above the low byte and its low 8 bits, joined by "|": 0x1234
     * gives "18|52". The right shift keeps the sign before the 32-bit mask, so -1 gives
     * "4294967295|255".
     */
    public static String formatPair(int value) {
        long high = value >> 8 & 0xffffffffL;
        long low = (long)(value & 255);
        return high + "|" + low;
    }

    /**
     * Returns the default zone's raw (standard) offset in whole hours, ignoring daylight saving
     * and truncating toward zero: +5:30 gives 5 and -3:30 gives -3.
     */
    public static int getTimeZoneHours() {
        TimeZone timeZone = TimeZone.getDefault();
        int hours = timeZone.getRawOffset() / 1000 / 60 / 60;
        return hours;
    }
}
