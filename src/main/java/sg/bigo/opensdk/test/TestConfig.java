/*
 * Supplies two fixed server entries, each an IPv4 address packed into an int plus lists of TCP and
 * UDP ports. Each entry is built on its first request and then returned as the same cached object.
 * ipToInt packs a dotted address into that int form, placing the first octet in the lowest byte.
 */
package sg.bigo.opensdk.test;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import sg.bigo.opensdk.rtm.IpInfo;

public class TestConfig {
    public static IpInfo primaryInfo;
    public static IpInfo backupInfo;

    public static IpInfo getPrimaryInfo() {
        // Built only once; later calls return the same IpInfo, including any changes callers have
        // made to its lists.
        if (primaryInfo == null) {
            short[] tcpPorts = new short[]{18065, 2290, 8467, 19065, 8858, 1467, 4451, 2467, 868, 18565, 552};
            short[] udpPorts = new short[]{8467, 8665, 552, 17037, 868, 1467, 18065, 2467, 4451};
            primaryInfo = new IpInfo();
            primaryInfo.ip = ipToInt("203.0.113.10");
            primaryInfo.tcpPorts = new ArrayList<>();
            for(short s:tcpPorts){
                primaryInfo.tcpPorts.add(s);
            }
            primaryInfo.udpPorts = new ArrayList<>();
            for(short s:udpPorts){
                primaryInfo.udpPorts.add(s);
            }
        }
        return primaryInfo;
    }

    public static IpInfo getBackupInfo() {
        if (backupInfo == null) {
            short[] tcpPorts = new short[]{8479, 2479, 880, 1479, 12936, 7986, 23113, 13133, 13633, 14133};
            short[] udpPorts = new short[]{8479, 2479, 883, 1479, 12936, 7986, 23113, 13133, 12988};
            backupInfo = new IpInfo();
            // Kept as an already packed int; no text address is converted for this entry.
            backupInfo.ip = -2048404633;
            backupInfo.tcpPorts = new ArrayList<>();
            for(short s:tcpPorts){
                backupInfo.tcpPorts.add(s);
            }
            backupInfo.udpPorts = new ArrayList<>();
            for(short s:udpPorts){
                backupInfo.udpPorts.add(s);
            }
        }
        return backupInfo;
    }

    public static int ipToInt(String ipAddress) {
        int result = 0;

        try {
            InetAddress ipAddr = InetAddress.getByName(ipAddress);
            byte[] bytes = ipAddr.getAddress();
            // 注意：一定要对byte[]中的每一个元素作 "逻辑与(&)"
            // 如果某个byte是负数，则其在转换成int时将变成32位(11111111······)
            for (int i = 0; i < 4; i++) {
                result |= (toUnsignedInt(bytes[i]) << (8 * i));
            }
        } catch (UnknownHostException e) {
            return 0;
        }

        return result;
    }

    /**
     * Keeps the low eight bits of the sign-extended byte, so the result lies between 0 and 255;
     * byte -1 gives 0x7F | 0x80 = 255.
     */
    public static int toUnsignedInt(byte x) {
        return x & 0x7F | (x & 0x80);
    }
}
