package app.lbs.link;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.rpc.NetworkEngine;
import app.stats.session.SessionConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LbsLinkManagerTest {

    /** When the LBS host name does not resolve, the link asks the HTTP address list and dials the address it names. */
    @Test
    public void unresolvableHostFallsBackToHttpAddressList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ServerSocket lbs = new ServerSocket(0)) {
            String json = "{\"ip_list\":[{\"ip\":\"127.0.0.1\",\"port\":" + lbs.getLocalPort() + "}]}";
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"),
                    new IvParameterSpec("1234567890123456".getBytes()));
            final byte[] body = Base64.encode(aes.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/lbs", exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            http.start();
            try {
                SessionConfig config = new SessionConfig(null, app, null) {
                    @Override
                    public List<String> getDomains() {
                        return Collections.singletonList("lbs.invalid");
                    }

                    @Override
                    public List<String> getHosts() {
                        return Collections.singletonList("http://127.0.0.1:" + http.getAddress().getPort() + "/lbs");
                    }
                };
                LbsManager manager = (LbsManager) NetworkEngine.create(app, config, (session, info) -> { });
                manager.linkManager.startConnect("test");
                lbs.setSoTimeout(20000);
                try (Socket dialed = lbs.accept()) {
                    assertNotNull(dialed);
                }
            } finally {
                http.stop(0);
            }
        }
    }

    /** When the HTTP address list answers with an error, the link dials the configured fallback address. */
    @Test
    public void failedHttpAddressListFallsBackToConfiguredAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ServerSocket lbs = new ServerSocket(0)) {
            final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/lbs", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            http.start();
            try {
                SessionConfig config = new SessionConfig(null, app, null) {
                    // the host resolves to the any-local address, which the lookup skips, while
                    // the fallback keeps it (and dialing it reaches this machine)
                    @Override
                    public List<String> getDomains() {
                        return Collections.singletonList("0.0.0.0");
                    }

                    @Override
                    public List<Integer> getPorts() {
                        return Collections.singletonList(lbs.getLocalPort());
                    }

                    @Override
                    public List<String> getHosts() {
                        return Collections.singletonList("http://127.0.0.1:" + http.getAddress().getPort() + "/lbs");
                    }
                };
                LbsManager manager = (LbsManager) NetworkEngine.create(app, config, (session, info) -> { });
                manager.linkManager.startConnect("test");
                lbs.setSoTimeout(20000);
                try (Socket dialed = lbs.accept()) {
                    assertNotNull(dialed);
                }
            } finally {
                http.stop(0);
            }
        }
    }
}
