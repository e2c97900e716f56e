package com.ibm.mqtt;

import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A push server on this machine in the project's MQTT framing (2-byte type, flags, MQTT remaining
 * length): it keeps each packet a client sends and answers it as the test's rule says. One client
 * connection at a time, as the push clients use it.
 */
public class MqttTestServer implements AutoCloseable {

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

    private final ServerSocket server;
    private final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();
    public final AtomicInteger connections = new AtomicInteger();
    public volatile Rule rule = packet -> null;
    private volatile Socket current;

    public MqttTestServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "mqtt-test-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address as the app's push.url gives it. */
    public String url() {
        return "tcp://127.0.0.1@" + server.getLocalPort();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                current = socket;
                connections.incrementAndGet();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                for (Packet packet; (packet = read(in)) != null; ) {
                    received.add(packet);
                    byte[] answer = rule.answer(packet);
                    if (answer != null) {
                        send(answer);
                    }
                }
            } catch (IOException e) {
                // the client went away, or the test closed the connection or the server
            }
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
    public synchronized void send(byte[] bytes) {
        try {
            OutputStream out = current.getOutputStream();
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the client's connection from the server's side. */
    public void dropConnection() throws IOException {
        current.close();
    }

    /** The next packet a client sent, skipping those of other types. */
    public Packet next(int type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (Packet packet; (packet = received.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (packet.type == type) {
                return packet;
            }
        }
        assertNotNull("no packet of type " + type, null);
        return null;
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
