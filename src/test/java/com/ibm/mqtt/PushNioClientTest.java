package com.ibm.mqtt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appserver.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The MQTT push client (PushNioClient behind MqttClient) against a local push server: it gets a
 * token, connects the user, subscribes, receives QoS 2 messages, keeps the connection alive and
 * connects again when the connection is lost.
 */
public class PushNioClientTest {

    private static final long UID = 1234567890L;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private PushServer server;
    private IMqttClient client;
    private MqttContext context;
    private final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
    private final List<Integer> errors = new CopyOnWriteArrayList<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private volatile int lost;

    /** What the app hands the client: as MqttTest, it connects again when the connection is lost. */
    private final MqttSimpleCallback callback = new MqttSimpleCallback() {
        @Override
        public void connectionLost() throws Exception {
            lost++;
            client.disconnect();
            client.a(context, (short) 60);
        }

        @Override
        public void publishArrived(String topicName, byte[] payload, int qos, boolean retained) {
            messages.add(topicName + ":" + new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void a(int code, String message) {
            errors.add(code);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new PushServer();
        context = new MqttContext();
        context.d("device-1");
        context.a("app-1");
        context.a(UID);
        context.a((byte) 1);
    }

    @After
    public void tearDown() throws Exception {
        if (client != null) {
            stop();
        }
        server.close();
    }

    /** Stops the client; its thread ends by backing up the requests not sent. */
    private void stop() throws InterruptedException {
        client.a();
        waitFor(() -> log.stream().anyMatch(line -> line.startsWith("request persistence backup")));
        log.clear();
        client = null;
    }

    private void open(PushClientCtx ctx) throws Exception {
        client = MqttClient.b(server.url(), dir.getRoot().getPath(), callback, ctx);
        client.a((level, line) -> log.add(line));
    }

    /** The server's answers: a token, an accepted connect, acks for subscribes and releases for receipts. */
    private static byte[] serverRule(PushServer.Packet packet) {
        switch (packet.type) {
            case 17:
                return PushServer.frame(18, MqttUtils.a("tk-1"));
            case 1:
                return PushServer.connack(0);
            case 29: {
                MqttSubackEx ack = new MqttSubackEx();
                ack.a(new MqttSubscribeEx(packet.data, packet.offset).d());
                return ack.j();
            }
            case 5:
                // PUBREL for the message the client has received
                return PushServer.frame(6, new byte[]{packet.data[packet.offset], packet.data[packet.offset + 1]});
            default:
                return null;
        }
    }

    @Test
    public void connectsSubscribesAndReceivesMessages() throws Exception {
        server.rule = PushNioClientTest::serverRule;
        open(new PushClientRealCtx());
        client.a(context, (short) 60);

        // a new client asks for a token first, then connects the user with it
        assertEquals(17, server.poll(10000).type);
        PushServer.Packet connect = server.next(1);
        assertTrue(connect.holds(MqttUtils.a("tk-1")));
        assertTrue(connect.holds(MqttUtils.a(UID)));
        assertTrue(connect.holds(MqttUtils.a("device-1")));
        waitFor(client::isConnected);

        client.a(UID, "session-1", new String[]{"app/user/exam/1234"});
        PushServer.Packet packet = server.next(29);
        MqttSubscribeEx subscribe = new MqttSubscribeEx(packet.data, packet.offset);
        assertArrayEquals(new String[]{"app/user/exam/1234"}, subscribe.j);
        assertArrayEquals(new byte[]{2}, subscribe.k);
        assertEquals(UID, subscribe.n);

        // a QoS 2 message: received (PUBREC), released by the server (PUBREL), then delivered once
        server.send(PushServer.frame(3, 2 << 1, MqttUtils.a(MqttUtils.a(MqttUtils.a("app/user/exam/1234"),
                new byte[]{0, 5}), "paper ready".getBytes(StandardCharsets.UTF_8))));
        assertTrue(server.next(5).holds(new byte[]{0, 5}));
        assertEquals("app/user/exam/1234:paper ready", messages.poll(10, TimeUnit.SECONDS));
        assertTrue(server.next(7).holds(new byte[]{0, 5}));
        assertEquals(null, messages.poll(200, TimeUnit.MILLISECONDS));
    }

    /**
     * An idle connection is kept alive with pings; when the server drops it, the app is told and
     * connects again, now with the token the client kept (no new token asked for).
     */
    @Test
    public void keepsAliveAndConnectsAgainWhenLost() throws Exception {
        server.rule = PushNioClientTest::serverRule;
        PushClientCtx ctx = new PushClientCtx();
        ctx.b = 1;
        ctx.d = 0;
        ctx.e = 1;
        ctx.f = 1;
        open(ctx);
        client.a(context, (short) 60);
        server.next(1);
        waitFor(client::isConnected);
        server.next(12);

        server.dropConnection();
        PushServer.Packet first = server.poll(10000);
        while (first != null && first.type == 12) {
            first = server.poll(10000);
        }
        assertEquals(1, first.type);
        assertTrue(first.holds(MqttUtils.a("tk-1")));
        assertEquals(2, server.connections.get());
        assertEquals(1, lost);
        waitFor(client::isConnected);
    }

    /** A context without a user is refused at once; a connect the server refuses is tried again. */
    @Test
    public void refusedConnectsAreReportedAndRetried() throws Exception {
        int[] connects = {0};
        server.rule = packet -> packet.type == 1 ? PushServer.connack(++connects[0] == 1 ? 5 : 0) : serverRule(packet);
        PushClientCtx ctx = new PushClientCtx();
        ctx.b = 1;
        ctx.g = 1;
        open(ctx);

        MqttContext nobody = new MqttContext();
        nobody.a("app-1");
        nobody.a(-1L);
        try {
            client.a(nobody, (short) 60);
        } catch (MqttException expected) {
            // the wrapper reports the client's refusal
        }
        assertTrue(errors.contains(10007));

        client.a(context, (short) 60);
        server.next(1);
        Thread.sleep(300);
        assertFalse(client.isConnected());
        server.next(1);
        waitFor(client::isConnected);
        assertEquals(2, connects[0]);
    }

    /**
     * A logout kept by an earlier run is sent when the client starts and stays kept until the
     * server acknowledges it.
     */
    @Test
    public void keptLogoutsAreSentUntilAcknowledged() throws Exception {
        MqttRequestPersistence kept = new MqttRequestPersistence(dir.getRoot().getPath());
        MqttLogOut logout = new MqttLogOut();
        logout.b(77L);
        logout.a("tk-1");
        logout.a((byte) 1);
        kept.c(logout);
        assertEquals(0, kept.a());

        for (boolean acknowledge : new boolean[]{false, true}) {
            server.rule = packet -> packet.type == 19 && acknowledge
                    ? PushServer.frame(28, MqttUtils.a(new byte[]{0, 0}, MqttUtils.a(77L))) : null;
            open(new PushClientRealCtx());
            assertTrue(server.next(19).holds(MqttUtils.a(77L)));
            Thread.sleep(300);
            stop();

            MqttRequestPersistence afterwards = new MqttRequestPersistence(dir.getRoot().getPath());
            assertEquals(0, afterwards.c());
            assertEquals(acknowledge ? 0 : 1, afterwards.b().size());
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
