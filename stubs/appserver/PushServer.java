/*
 * Stand-in for the app's own push server (MQTT 3.1 packets in the project's framing over TCP, at
 * the meta-data push.url, which the "domain_config" setting "push.url" replaces): it answers the
 * push clients' packets, keeps who is bound (the user of each CONNECT), the topics each user has
 * subscribed, and the receipts and clicks they report; publish() sends a message to the users
 * subscribed to a topic, through the push service of the device (the Xiaomi push stand-in), as
 * the real server hands its messages to the vendor's push.
 */
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsubackEx;
import com.ibm.mqtt.MqttUnsubscribeEx;
import com.ibm.mqtt.MqttUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PushServer implements AutoCloseable {

    /** A packet as received: its type, all its bytes and where its variable header starts. */
    public static class Packet {
        public final short type;
        public final byte[] data;
        public final int offset;

        Packet(short type, byte[] data, int offset) {
            this.type = type;
            this.data = data;
            this.offset = offset;
        }

        /** Whether the packet holds these bytes (an encoded field). */
        public boolean holds(byte[] field) {
            outer:
            for (int i = 0; i + field.length <= data.length; i++) {
                for (int j = 0; j < field.length; j++) {
                    if (data[i + j] != field[j]) {
                        continue outer;
                    }
                }
                return true;
            }
            return false;
        }
    }

    public interface Rule {
        /** The bytes to send back for a packet, or null. */
        byte[] answer(Packet packet);
    }

    private static PushServer instance;

    private final ServerSocket server;
    private final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();
    public final AtomicInteger connections = new AtomicInteger();
    /** How packets are answered: by default as the push server does (answer). */
    public volatile Rule rule = this::answer;
    private volatile Socket current;

    /** The bound users (uid -> device id of their CONNECT). */
    public final Map<Long, String> bound = new LinkedHashMap<>();
    /** The topics each user has subscribed. */
    public final Map<Long, Set<String>> topics = new LinkedHashMap<>();
    /** The reports of the clients: "uid msg_received 9", "uid msg_clicked 9". */
    public final List<String> reports = new ArrayList<>();

    public PushServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "push-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The push server of this run, started on a free port at the first call. */
    public static synchronized PushServer get() {
        if (instance == null) {
            try {
                instance = new PushServer();
            } catch (IOException e) {
                throw new IllegalStateException("the push stand-in could not start", e);
            }
        }
        return instance;
    }

    /** Forgets the bindings, subscriptions and reports of the run. */
    public synchronized void reset() {
        bound.clear();
        topics.clear();
        reports.clear();
        received.clear();
    }

    /** The address as the app's push.url gives it. */
    public String url() {
        return "tcp://127.0.0.1@" + server.getLocalPort();
    }

    /** The push server's answer: CONNACK, SUBACK, UNSUBACK, the logout and report acks. */
    private synchronized byte[] answer(Packet packet) {
        int at = packet.offset;
        switch (packet.type) {
            case 1: {
                // protocol, version and flags, keep-alive, client id, then the push context
                at = skipText(packet.data, at) + 4;
                at = skipText(packet.data, at);
                at = skipText(packet.data, at);
                String device = MqttUtils.a(packet.data, at);
                for (int i = 0; i < 4; i++) {
                    at = skipText(packet.data, at);
                }
                long uid = MqttUtils.d(packet.data, at);
                if (uid > 0) {
                    bound.put(uid, device);
                }
                AppServer.log("push: CONNECT user " + uid + " device " + device);
                return connack(0);
            }
            case 29: {
                MqttSubscribeEx subscribe = new MqttSubscribeEx(packet.data, packet.offset);
                Set<String> mine = topics.computeIfAbsent(subscribe.n, uid -> new LinkedHashSet<>());
                for (String topic : subscribe.j) {
                    mine.add(topic);
                }
                AppServer.log("push: SUBSCRIBE user " + subscribe.n + " " + mine);
                MqttSubackEx ack = new MqttSubackEx();
                ack.a(subscribe.d());
                return ack.j();
            }
            case 31: {
                MqttUnsubscribeEx unsubscribe = new MqttUnsubscribeEx(packet.data, packet.offset);
                Set<String> mine = topics.get(unsubscribe.m);
                for (String topic : unsubscribe.j) {
                    if (mine != null) {
                        mine.remove(topic);
                    }
                }
                AppServer.log("push: UNSUBSCRIBE user " + unsubscribe.m + " " + mine);
                MqttUnsubackEx ack = new MqttUnsubackEx();
                ack.a(unsubscribe.d());
                return ack.j();
            }
            case 19: {
                long uid = MqttUtils.d(packet.data, at);
                bound.remove(uid);
                AppServer.log("push: LOGOUT user " + uid);
                return frame(28, MqttUtils.a(MqttUtils.a((short) 0), MqttUtils.a(uid)));
            }
            case 33: {
                long id = MqttUtils.d(packet.data, at);
                at = skipText(packet.data, at + 8);
                long uid = MqttUtils.d(packet.data, at);
                at = skipText(packet.data, at + 8);
                int count = MqttUtils.e(packet.data, at);
                at += 2;
                for (int i = 0; i < count; i++) {
                    String key = MqttUtils.a(packet.data, at);
                    at = skipText(packet.data, at);
                    String value = MqttUtils.a(packet.data, at);
                    at = skipText(packet.data, at);
                    reports.add(uid + " " + key + " " + value);
                    AppServer.log("push: REPORT user " + uid + " " + key + " " + value);
                }
                return frame(34, MqttUtils.a(MqttUtils.a(id), MqttUtils.a((short) 0)));
            }
            default:
                return null;
        }
    }

    private static int skipText(byte[] data, int at) {
        return at + 2 + (((data[at] & 0xff) << 8) | (data[at + 1] & 0xff));
    }

    /**
     * Sends a message (the push JSON the app reads) to the users subscribed to topic who are
     * bound to a device; returns how many it reached.
     */
    public synchronized int publish(String topic, String messageId, String message) {
        JsonObject data = JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("data");
        String title = data != null && data.has("title") ? data.get("title").getAsString() : "";
        int reached = 0;
        for (Map.Entry<Long, Set<String>> subscribed : topics.entrySet()) {
            if (subscribed.getValue().contains(topic) && bound.containsKey(subscribed.getKey())
                    && MiPushClient.deliver(messageId, title, message)) {
                reached++;
            }
        }
        AppServer.log("push: PUBLISH " + topic + " " + messageId + " -> " + reached + " user(s)");
        return reached;
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                current = socket;
                connections.incrementAndGet();
                // one client connection at a time, as the push clients use it
                receive(socket);
            } catch (IOException e) {
                // the server was closed
            }
        }
    }

    private void receive(Socket socket) {
        try (Socket connection = socket) {
            DataInputStream in = new DataInputStream(connection.getInputStream());
            for (Packet packet; (packet = read(in)) != null; ) {
                received.add(packet);
                byte[] answer = rule.answer(packet);
                if (answer != null) {
                    send(connection, answer);
                }
            }
        } catch (IOException e) {
            // the client went away, or the connection or the server was closed
        }
    }

    private static Packet read(DataInputStream in) throws IOException {
        byte[] head = new byte[3];
        try {
            in.readFully(head);
        } catch (EOFException e) {
            return null;
        }
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(head);
        int length = 0;
        int multiplier = 1;
        int digit;
        do {
            digit = in.readUnsignedByte();
            packet.write(digit);
            length += (digit & 127) * multiplier;
            multiplier *= 128;
        } while ((digit & 128) != 0);
        int offset = packet.size();
        byte[] body = new byte[length];
        in.readFully(body);
        packet.write(body);
        return new Packet((short) (((head[0] & 0xff) << 8) | (head[1] & 0xff)), packet.toByteArray(), offset);
    }

    /** Sends bytes to the client connected now. */
    public void send(byte[] bytes) {
        send(current, bytes);
    }

    private synchronized void send(Socket socket, byte[] bytes) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the client's connection from the server's side. */
    public void dropConnection() throws IOException {
        current.close();
    }

    /** The next packet a client sent, skipping those of other types (at most 10 s). */
    public Packet next(int type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (Packet packet; (packet = received.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (packet.type == type) {
                return packet;
            }
        }
        throw new AssertionError("no packet of type " + type);
    }

    /** The next packet a client sent within the time, or null. */
    public Packet poll(long millis) throws InterruptedException {
        return received.poll(millis, TimeUnit.MILLISECONDS);
    }

    /** A packet of the given type with this variable header and payload. */
    public static byte[] frame(int type, byte[] body) {
        return frame(type, 0, body);
    }

    /** The same with the flags byte (DUP 0x08, QoS << 1, RETAIN 0x01). */
    public static byte[] frame(int type, int flags, byte[] body) {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(type >> 8);
        packet.write(type);
        packet.write(flags);
        int length = body.length;
        do {
            int digit = length % 128;
            length /= 128;
            packet.write(length > 0 ? digit | 0x80 : digit);
        } while (length > 0);
        packet.write(body, 0, body.length);
        return packet.toByteArray();
    }

    /** The answer to a connect: CONNACK with this return code. */
    public static byte[] connack(int code) {
        return frame(2, new byte[]{0, (byte) code});
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (current != null) {
            current.close();
        }
    }
}
