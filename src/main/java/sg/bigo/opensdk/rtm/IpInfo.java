package sg.bigo.opensdk.rtm;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.audio.MediaUtils;
import app.protocol.Marshallable;
import sg.bigo.opensdk.proto.InvalidProtocolData;

/**
 * A server address as the SDK's protocols carry it: an IPv4 address held as an int, with its TCP
 * and UDP ports. Wire order: ip, then the TCP and the UDP port lists.
 */
public class IpInfo implements Marshallable {

    public int ip;

    public List<Short> tcpPorts = new ArrayList<>();

    public List<Short> udpPorts = new ArrayList<>();

    @Override
    public ByteBuffer marshall(ByteBuffer out) {
        out.putInt(ip);
        MediaUtils.marshallCollection(out, tcpPorts, Short.class);
        MediaUtils.marshallCollection(out, udpPorts, Short.class);
        return out;
    }

    @Override
    public int size() {
        // Four bytes for ip plus each port list as MediaUtils counts it. This must follow the
        // fields and order that marshall writes, or a buffer sized by size() is too small.
        return 4 + MediaUtils.calcCollectionSize(tcpPorts) + MediaUtils.calcCollectionSize(udpPorts);
    }

    @Override
    public void unmarshall(ByteBuffer in) throws InvalidProtocolData {
        try {
            ip = in.getInt();
            // New lists, so reading into a reused instance does not append to ports read earlier.
            tcpPorts = new ArrayList<>();
            udpPorts = new ArrayList<>();
            MediaUtils.unmarshallCollection(in, tcpPorts, Short.class);
            MediaUtils.unmarshallCollection(in, udpPorts, Short.class);
        } catch (BufferUnderflowException e) {
            throw new InvalidProtocolData(e);
        }
    }

    @Override
    public String toString() {
        return "IpInfo{ip=" + MediaUtils.intToIpString(ip) + ", tcpPorts=" + tcpPorts + ", udpPorts=" + udpPorts + "}";
    }
}
