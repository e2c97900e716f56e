/*
 * Mutable value type for one server address: an IP packed into an int plus lists of TCP and UDP
 * ports. equals and hashCode cover all three fields, so entries can be compared or used as hash
 * keys, and toString renders the int through DeviceUtils2.intToIp.
 */
package com.ralbevan.mobile.mediasdk;

import java.util.List;

import sdk.util.DeviceUtils2;

public class IPInfo {

    public int ip;

    public List<Short> tcpPorts;

    public List<Short> udpPorts;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IPInfo)) {
            return false;
        }

        IPInfo infoObj = (IPInfo) obj;

        if (ip != infoObj.ip || !tcpPorts.equals(infoObj.tcpPorts) || !udpPorts.equals(infoObj.udpPorts)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination seeded with 31 + ip, and a null list adds 0.
        // For example, with ip=1 and both lists null, the result is 31*(31*32) = 30752.
        return 31 * (31 * (31 + ip) + ((tcpPorts == null) ? 0 : tcpPorts.hashCode())) +
                ((udpPorts == null) ? 0 : udpPorts.hashCode());
    }

    @Override
    public String toString() {
        String tcpPort = tcpPorts.toString();
        String udpPort = udpPorts.toString();
        return "[" + DeviceUtils2.intToIp(ip) + ",tcp ports:" + tcpPort + ",udp ports:" + udpPort + "]";
    }
}
