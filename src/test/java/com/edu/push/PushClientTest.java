package com.edu.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import appserver.PushServer;
import com.ibm.mqtt.MqttUtils;

import org.junit.Test;

import java.util.Collections;

/**
 * The blocking push client's error paths against a local push server: the server's result codes
 * reach the caller, incomplete requests are refused before anything is sent, and a server that is
 * gone gives the connect error.
 */
public class PushClientTest {

    private static PushContext context(String appKey) {
        PushContext context = new PushContext();
        context.setAppId("app-1");
        context.setAppKey(appKey);
        context.setSecret("device-1");
        context.setWay(IPushClient.KPUSH_WAY.KPUSH_WAY_MIPUSH);
        context.setPlatform(IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID);
        context.setUserId(42);
        return context;
    }

    @Test
    public void serverCodesAndBadRequestsReachTheCaller() throws Exception {
        PushClient client = new PushClient();
        try (PushServer server = new PushServer()) {
            // Every connect gets code 5. Packets other than types 1 and 33 get no answer.
            server.rule = packet -> packet.type == 1 ? PushServer.connack(5)
                    // DATA_REPORT_ACK: the report's id, then result code 3
                    : packet.type == 33 ? PushServer.frame(34, MqttUtils.a(MqttUtils.a(MqttUtils.d(packet.data, packet.offset)), MqttUtils.a((short) 3)))
                    : null;
            // connect returns 0 when the connection opens.
            assertEquals(0, client.connect(server.url(), 20));

            // the server refuses the user: its code comes back
            assertEquals(5, client.bindContext(context("key-1")));
            // The refused bind still sent exactly one packet, of type 1.
            assertEquals(1, server.next(1).type);

            // without an app key nothing is sent
            assertEquals(10023, client.bindContext(context("")));
            // Null means no packet arrived during the wait.
            assertNull(server.poll(100));
            // The report returns the result code 3 that the rule answers with.
            assertEquals(3, client.report("app-1", 42, "device-1", IPushClient.KPUSH_WAY.KPUSH_WAY_MIPUSH,
                    Collections.singletonMap("msg_received", "9")));
            PushServer.Packet report = server.next(33);
            assertEquals(true, report.holds(MqttUtils.a("msg_received")));
        }
        // the server is gone: connecting fails and a request finds no connection
        client.disconnect();
        assertEquals(10013, client.bindContext(context("key-1")));
    }
}
