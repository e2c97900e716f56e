/*
 * Stand-in for the RTC engine's LBS server (the service through which the media engine of the
 * live classroom joins a channel, and which commands the media servers on other machines; not
 * rebuilt). On TCP at 127.0.0.1, the "domain_config" setting "rtc.lbs" (host:port): it takes
 * the link's key (16 bytes) and answers each channel join (JoinRequest, in the engine's framing)
 * with the channel's info: the channel name and uid the client sent and a session id per channel,
 * no media servers. Other requests get no answer. Each link is served apart. It keeps the joins
 * it got.
 */
package appserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.room.proto.ChannelInfo2;
import media.core.engine.lbs.proto.JoinRequest;

public class LbsServer {
    public static final int KEY_LENGTH = 16;

    private static LbsServer instance;

    private final ServerSocket server;
    /** The joins received, in order. */
    public final BlockingQueue<JoinRequest> joins = new LinkedBlockingQueue<>();
    /** The session id of each channel joined. */
    private final Map<String, Long> sessions = new LinkedHashMap<>();

    public LbsServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "lbs-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The LBS server of this run, started on a free port at the first call. */
    public static synchronized LbsServer get() {
        if (instance == null) {
            try {
                instance = new LbsServer();
            } catch (IOException e) {
                throw new IllegalStateException("the LBS stand-in could not start", e);
            }
        }
        return instance;
    }

    /** Forgets the joins and channels of the run. */
    public synchronized void reset() {
        joins.clear();
        sessions.clear();
    }

    /** The address as the setting "rtc.lbs" gives it. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** The answer to a join: the channel's info for the client's uid (sent as channelId). */
    protected synchronized ChannelInfo2 answer(JoinRequest request) {
        Long sid = sessions.get(request.channelName);
        if (sid == null) {
            sid = 9000L + sessions.size() + 1;
            sessions.put(request.channelName, sid);
        }
        ChannelInfo2 res = new ChannelInfo2();
        res.resCode = 200;
        res.uid = request.channelId;
        res.sid = sid;
        res.channelName = request.channelName;
        res.tokenLeftTs = 3600;
        return res;
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket link = server.accept();
                Thread thread = new Thread(() -> serve(link), "lbs-stand-in-link");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // the server was closed
            }
        }
    }

    /** One engine's link, until it goes away (an earlier room's engine may keep its link open). */
    private void serve(Socket link) {
        try (Socket s = link) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            in.readFully(new byte[KEY_LENGTH]);
            out.write(0);
            while (true) {
                int length = Integer.reverseBytes(in.readInt());
                byte[] body = new byte[length - 4];
                in.readFully(body);
                ByteBuffer frame = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                int uri = frame.getInt();
                AppServer.log("lbs: request " + Integer.toHexString(uri));
                if (uri != JoinRequest.URI) {
                    continue;
                }
                frame.getShort();
                JoinRequest request = new JoinRequest();
                request.unmarshall(frame);
                joins.add(request);
                ChannelInfo2 res = answer(request);
                res.setSeq(request.seq());
                AppServer.log("lbs: join " + request.channelName + " uid " + request.channelId + " -> sid " + res.sid);
                ByteBuffer reply = ByteBuffer.allocate(res.size() + 10).order(ByteOrder.LITTLE_ENDIAN);
                reply.putInt(res.size() + 10).putInt(JoinRequest.URI + 0x100).putShort((short) 200);
                out.write(res.marshall(reply).array());
                out.flush();
            }
        } catch (Exception e) {
            // the client went away
        }
    }
}
