package sg.bigo.opensdk.api.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicReference;

import app.protocol.Message2;
import app.stats.session.SessionManager;
import engine.core.impl.net.proto.RegisterUserAccountRequest;
import engine.core.impl.net.proto.RegisterUserAccountResponse;
import engine.core.impl.net.proto.UserInfoByUidRequest;
import engine.core.impl.net.proto.UserInfoByUidResponse;
import sg.bigo.opensdk.api.IAVEngine;
import sg.bigo.opensdk.api.IAVEngineCallback;
import sg.bigo.opensdk.api.IAVEngineTest;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.struct.UserInfo;
import sg.bigo.opensdk.rtm.TestEnv;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {IAVEngineTest.KeyExchange.class, IAVEngineTest.VideoEngine.class, IAVEngineTest.MediaEngine.class,
                IAVEngineTest.VideoStats.class})
public class UserAccountManagerTest {

    /** The server on this machine: takes the key, registers any account as uid 42 and names uid 77 "bob". */
    private static class AccountServer extends Thread implements TestEnv {
        final ServerSocket socket = new ServerSocket(0);

        AccountServer() throws Exception {
            setDaemon(true);
            start();
            SessionManager.Companion.setTestEnv(this);
        }

        @Override
        public void run() {
            try (Socket s = socket.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                OutputStream out = s.getOutputStream();
                in.readFully(new byte[16]);
                out.write(0);
                while (true) {
                    int length = Integer.reverseBytes(in.readInt());
                    byte[] body = new byte[length - 4];
                    in.readFully(body);
                    ByteBuffer frame = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                    int uri = frame.getInt();
                    frame.getShort();
                    Message2 res;
                    if (uri == RegisterUserAccountRequest.URI) {
                        RegisterUserAccountRequest request = new RegisterUserAccountRequest();
                        request.unmarshall(frame);
                        RegisterUserAccountResponse answer = new RegisterUserAccountResponse();
                        answer.resCode = 200;
                        answer.uid = 42;
                        answer.userAccount = request.userAccount;
                        answer.setSeq(request.seq());
                        res = answer;
                    } else if (uri == UserInfoByUidRequest.URI) {
                        UserInfoByUidRequest request = new UserInfoByUidRequest();
                        request.unmarshall(frame);
                        UserInfoByUidResponse answer = new UserInfoByUidResponse();
                        answer.resCode = 200;
                        answer.uid = request.uid;
                        answer.userAccount = "bob";
                        answer.setSeq(request.seq());
                        res = answer;
                    } else {
                        continue;
                    }
                    ByteBuffer reply = ByteBuffer.allocate(res.size() + 10).order(ByteOrder.LITTLE_ENDIAN);
                    reply.putInt(res.size() + 10).putInt(res.uri()).putShort((short) 200);
                    out.write(res.marshall(reply).array());
                    out.flush();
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

    private static class Result implements OnUserInfoNotifyCallback {
        final AtomicReference<Object> value = new AtomicReference<>();

        public void onUserInfoReceived(UserInfo userInfo) {
            value.set(userInfo);
        }

        public void onFailed(int code) {
            value.set(code);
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

    private AccountServer server;

    @After
    public void tearDown() throws Exception {
        if (IAVEngine.instance != null) {
            IAVEngine.instance.destroy();
        }
        server.socket.close();
        SessionManager.Companion.setTEST_ENV(SessionManager.Companion.getDefaultTestEnv());
    }

    /** Looking up another user by uid leaves the registered local user as it was. */
    @Test
    public void lookingUpAnotherUserKeepsTheLocalUser() throws Exception {
        server = new AccountServer();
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
