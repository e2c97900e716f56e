package sg.bigo.opensdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbevan.mobile.mediasdk.MediaCrossPlatformApi;
import com.ralbevan.mobile.videosdk.VideoCrossPlatformApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.protocol.Message2;
import app.room.proto.ChannelInfo2;
import app.stats.session.SessionManager;
import engine.core.impl.net.proto.RegisterUserAccountRequest;
import engine.core.impl.net.proto.RegisterUserAccountResponse;
import engine.core.impl.net.proto.UserInfoByUidRequest;
import engine.core.impl.net.proto.UserInfoByUidResponse;
import media.core.engine.lbs.proto.JoinRequest;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.impl.AVEngineProxy;
import sg.bigo.opensdk.api.impl.ChannelInfo;
import sg.bigo.opensdk.api.impl.UserAccountManager;
import sg.bigo.opensdk.api.struct.AppConfig;
import sg.bigo.opensdk.api.struct.UserInfo;
import sg.bigo.opensdk.rtm.TestEnv;
import sg.bigo.opensdk.rtm.rtmexchangekey.TcpNativeExchangeKeyImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {IAVEngineTest.KeyExchange.class, IAVEngineTest.VideoEngine.class, IAVEngineTest.MediaEngine.class,
                IAVEngineTest.VideoStats.class})
public class IAVEngineTest {
    private static final int KEY_LENGTH = 16;

    /** The native key exchange: a fixed key, and any answer of the server is accepted (other natives answer 0). */
    @Implements(TcpNativeExchangeKeyImpl.class)
    public static class KeyExchange {
        @Implementation
        protected byte[] getCryptKey(long handle) {
            return new byte[KEY_LENGTH];
        }
    }

    /** The native media engines: one object each, whose calls answer defaults. */
    @Implements(VideoCrossPlatformApi.CppProxy.class)
    public static class VideoEngine {
        @Implementation
        protected static VideoCrossPlatformApi instance() {
            return new VideoCrossPlatformApi.CppProxy(1);
        }
    }

    @Implements(MediaCrossPlatformApi.CppProxy.class)
    public static class MediaEngine {
        @Implementation
        protected static MediaCrossPlatformApi instance() {
            return new MediaCrossPlatformApi.CppProxy(1);
        }
    }

    /** The video engine's native statistics: no events (the engine's statistics thread
     * outlives the test). */
    @Implements(com.ralbevan.mobile.videosdk.YYVideoJniProxy.class)
    public static class VideoStats {
        @Implementation
        protected byte[] yyvideo_get_stats_events_data(int sendNum, long key) {
            return new byte[0];
        }
    }

    /** The LBS server on this machine: takes the key, then answers each request with what answer() makes of it
     * (a join, uri + 0x100, by default; none for others). */
    private static class LbsServer extends Thread implements TestEnv {
        final ServerSocket socket = new ServerSocket(0);
        final LinkedBlockingQueue<JoinRequest> joins = new LinkedBlockingQueue<>();

        LbsServer() throws Exception {
            setDaemon(true);
            start();
            SessionManager.Companion.setTestEnv(this);
        }

        ChannelInfo2 answer(JoinRequest request) {
            return null;
        }

        Message2 answer(int uri, ByteBuffer frame) throws Exception {
            if (uri != JoinRequest.URI) {
                return null;
            }
            JoinRequest request = new JoinRequest();
            request.unmarshall(frame);
            joins.add(request);
            ChannelInfo2 res = answer(request);
            res.setSeq(request.seq());
            return res;
        }

        @Override
        public void run() {
            try (Socket s = socket.accept()) {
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
                    frame.getShort();
                    Message2 res = answer(uri, frame);
                    if (res == null) {
                        continue;
                    }
                    ByteBuffer reply = ByteBuffer.allocate(res.size() + 10).order(ByteOrder.LITTLE_ENDIAN);
                    reply.putInt(res.size() + 10).putInt(res.uri()).putShort((short) 200);
                    byte[] bytes = res.marshall(reply).array();
                    // in two pieces, as TCP may deliver it
                    out.write(bytes, 0, 7);
                    out.flush();
                    Thread.sleep(100);
                    out.write(bytes, 7, bytes.length - 7);
                }
            } catch (Exception ignored) {
                // the engine went away
            }
        }

        public boolean isSignTest() {
            return false;
        }

        public boolean isProxyInterface() {
            return true;
        }

        public String getIp() {
            return "127.0.0.1";
        }

        public int getPort() {
            return socket.getLocalPort();
        }
    }

    private static class Result implements JoinChannelCallback, OnUserInfoNotifyCallback {
        final AtomicReference<Object> value = new AtomicReference<>();

        public void onChannelInfo(ChannelInfo info) {
            value.set(info);
        }

        public void onUserInfoReceived(UserInfo userInfo) {
            value.set(userInfo);
        }

        public void onFailed(int error) {
            value.set(error);
        }

        public void onJoinSuccess(String reason) {
            value.set(reason);
        }

        Object await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (value.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return value.get();
        }
    }

    private LbsServer server;

    @After
    public void tearDown() throws Exception {
        if (IAVEngine.instance != null) {
            IAVEngine.instance.destroy();
        }
        server.socket.close();
        // the engines of later tests go to the LBS server that the settings name
        SessionManager.Companion.setTEST_ENV(SessionManager.Companion.getDefaultTestEnv());
    }

    /** As the live classroom does it: create the engine, set it up, join a channel through the LBS server, leave. */
    @Test
    public void engineJoinsChannelThroughLbsServer() throws Exception {
        server = new LbsServer() {
            ChannelInfo2 answer(JoinRequest request) {
                ChannelInfo2 res = new ChannelInfo2();
                res.resCode = 200;
                res.uid = request.channelId;
                res.sid = 9001;
                res.channelName = request.channelName;
                res.tokenLeftTs = 3600;
                return res;
            }
        };
        IAVEngine engine = IAVEngine.create(RuntimeEnvironment.getApplication(), "app-1", null, new IAVEngineCallback());
        assertTrue(engine instanceof AVEngineProxy);
        engine.setChannelProfile(1);
        engine.setLocalVideoMirrorMode(0);
        engine.setPlaybackParam(2, 1);
        AppConfig appConfig = new AppConfig();
        appConfig.highFlag = true;
        engine.setAppConfig(appConfig);
        engine.setClientRole(0);

        Result result = new Result();
        engine.joinChannel("token-1", "room-7", 42L, "", result);
        ChannelInfo info = (ChannelInfo) result.await();
        assertEquals("room-7", info.channelName);
        assertEquals(42L, info.uid);
        assertEquals(9001L, info.sid);
        JoinRequest sent = server.joins.poll(1, TimeUnit.SECONDS);
        assertEquals("room-7", sent.channelName);
        assertEquals("token-1", sent.token);
        assertEquals("app-1", sent.appId);

        engine.leaveChannel();
        engine.destroy();
        assertNull(IAVEngine.instance);
    }

    /** A second join while one is pending is refused at once; the server's refusal reaches the caller with its code. */
    @Test
    public void refusedJoinsReportTheirCode() throws Exception {
        server = new LbsServer() {
            ChannelInfo2 answer(JoinRequest request) {
                ChannelInfo2 res = new ChannelInfo2();
                res.resCode = 403;
                res.errorCode = 17;
                res.channelName = request.channelName;
                res.tokenLeftTs = 3600;
                return res;
            }
        };
        IAVEngine engine = IAVEngine.create(RuntimeEnvironment.getApplication(), "app-1", null, new IAVEngineCallback());
        Result first = new Result();
        Result second = new Result();
        engine.joinChannel("token-1", "room-7", 42L, "", first);
        engine.joinChannel("token-1", "room-7", 42L, "", second);
        assertEquals(-10, second.value.get());
        assertEquals(17, first.await());
    }

    /** The local user registers its account, then looks up another user by uid: the local user stays. */
    @Test
    public void lookingUpAnotherUserKeepsTheLocalUser() throws Exception {
        server = new LbsServer() {
            Message2 answer(int uri, ByteBuffer frame) throws Exception {
                if (uri == RegisterUserAccountRequest.URI) {
                    RegisterUserAccountRequest request = new RegisterUserAccountRequest();
                    request.unmarshall(frame);
                    RegisterUserAccountResponse res = new RegisterUserAccountResponse();
                    res.resCode = 200;
                    res.uid = 42;
                    res.userAccount = request.userAccount;
                    res.setSeq(request.seq());
                    return res;
                }
                if (uri == UserInfoByUidRequest.URI) {
                    UserInfoByUidRequest request = new UserInfoByUidRequest();
                    request.unmarshall(frame);
                    UserInfoByUidResponse res = new UserInfoByUidResponse();
                    res.resCode = 200;
                    res.uid = request.uid;
                    res.userAccount = "bob";
                    res.setSeq(request.seq());
                    return res;
                }
                return null;
            }
        };
        AVEngineProxy engine = (AVEngineProxy) IAVEngine.create(RuntimeEnvironment.getApplication(), "app-1", null,
                new IAVEngineCallback());
        Result registered = new Result();
        engine.registerUserAccount("alice", registered);
        assertEquals(42L, ((UserInfo) registered.await()).uid);

        Result other = new Result();
        engine.getUserInfoByUid(77L, other);
        assertEquals("bob", ((UserInfo) other.await()).userAccount);

        UserInfo local = ((UserAccountManager) engine.avContext.getAccountManager()).getUserInfo();
        assertEquals(42L, local.uid);
        assertEquals("alice", local.userAccount);
    }
}
