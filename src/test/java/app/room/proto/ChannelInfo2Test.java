package app.room.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import sg.bigo.opensdk.rtm.IpInfo;

public class ChannelInfo2Test {

    /** A join answer with users, mic seats, server proxies and byte fields fills exactly size() bytes and reads back the same. */
    @Test
    public void joinAnswerRoundTrips() throws Exception {
        ChannelInfo2 info = new ChannelInfo2();
        info.setSeq(7);
        info.resCode = 200;
        info.uid = 42;
        info.sid = 9001;
        info.channelName = "room-7";
        info.uids.addAll(Arrays.asList(42L, 43L));
        MicOrderUserInfo seat = new MicOrderUserInfo();
        seat.uid = 43;
        seat.micFlag = 1;
        info.micUsers.put((short) 2, seat);
        IpInfo proxy = new IpInfo();
        proxy.ip = 0x0100007f;
        proxy.tcpPorts.add((short) 7230);
        proxy.udpPorts.add((short) 7231);
        info.mediaProxyInfo.add(proxy);
        info.videoProxyInfo.add(proxy);
        info.timestamp = new byte[] {1, 2, 3};
        info.region = "sg".getBytes();
        info.codecType = 5;

        // Exactly size() bytes: if marshall wrote more, put would throw BufferOverflowException.
        // The byte order is set before anything is written.
        ByteBuffer buffer = ByteBuffer.allocate(info.size()).order(ByteOrder.LITTLE_ENDIAN);
        info.marshall(buffer);
        // The position equals size() only when marshall writes exactly the bytes that size()
        // counts.
        assertEquals(info.size(), buffer.position());
        buffer.flip();
        ChannelInfo2 read = new ChannelInfo2();
        read.unmarshall(buffer);

        // Nothing is left over, so unmarshall read every byte that marshall wrote.
        assertEquals(0, buffer.remaining());
        // Comparing the printed forms checks every field that toString shows in one step.
        assertEquals(info.toString(), read.toString());
        assertEquals(Arrays.asList(42L, 43L), read.uids);
        assertEquals(43L, read.micUsers.get((short) 2).uid);
        assertEquals(Arrays.asList((short) 7231), read.videoProxyInfo.get(0).udpPorts);
        // Arrays are compared by content; assertEquals would compare references.
        assertArrayEquals(info.timestamp, read.timestamp);
        assertArrayEquals(info.region, read.region);
        assertEquals(5, read.codecType);
    }
}
