/*
 * Handles the body of an HTTP address reply, a Base64 text that is AES/CBC decrypted into JSON.
 * The JSON's ip_list starts connections through the manager's connect session. url_list and
 * proxy_list, with their versions, refresh the manager's address store. When no usable ip list
 * arrives, the addresses passed in go to connectFallback instead. That includes a non-200 status,
 * an empty body and any decode or parse failure.
 */
package app.lbs.link;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.net.http.NetExecutors;
import app.debug.DebugLog2;
import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.opensdk.utils.Log;

public class LbsResponseHandler implements NetExecutors.ResultCallback {

    public final LbsLinkManager manager;

    public final long startTime;
    public final List addresses;

    public LbsResponseHandler(LbsLinkManager manager, long startTime, List addresses) {
        this.manager = manager;
        this.startTime = startTime;
        this.addresses = addresses;
    }

    /**
     * HttpFetchTask passes status -1 or null bytes when the fetch itself failed, which skips
     * straight to the fallback at the end.
     */
    public void onResponse(int statusCode, byte[] bytes) {
        if (statusCode == 200 && bytes != null && bytes.length > 0) {
            String body = new String(bytes, Charset.forName("UTF-8"));       // 解析response中返回的值
            LbsLinkManager manager = this.manager;
            // Surrounding whitespace is trimmed before Base64 decoding.
            String s = body.trim();
            if (manager == null) {
                throw null;
            }
            JSONObject json = null;
            try {
                byte[] decode = Base64.decode(s, Base64.DEFAULT);
                byte[] keyBytes = "AES_KEY_16_BYTES".getBytes();
                byte[] plain = null;
                // Any decryption failure leaves plain null, so json stays null and only the
                // fallback step runs.
                try {
                    Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                    byte[] iv = "1234567890123456".getBytes("ASCII");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    try {
                        instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    plain = instance.doFinal(decode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (plain != null) {
                    Log.debug("tobsdk-net-lbs", "getJsonObjectFormCryptContent --> " + new String(plain));
                    json = new JSONObject(new String(plain));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (json != null) {
                JSONArray ipList = json.optJSONArray("ip_list");
                if (ipList != null) {
                    ArrayList<InetSocketAddress> ipAddresses = new ArrayList<>();
                    // An entry whose ip cannot be turned into an address is skipped, and the rest
                    // of the list is still used.
                    for (int i = 0; i < ipList.length(); i++) {
                        JSONObject item = ipList.optJSONObject(i);
                        String ip = item.optString("ip");
                        int port = item.optInt("port");
                        try {
                            ipAddresses.add(new InetSocketAddress(InetAddress.getByName(ip), port));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Only a non-empty list starts connections. Clearing addresses afterwards is
                    // what suppresses the fallback at the end.
                    if (!ipAddresses.isEmpty()) {
                        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                        LbsLinkManager.ConnectSession session = this.manager.connectSession;
                        synchronized (session) {
                            DebugLog2.log("tobsdk-net-lbs", "onGetLbsAddress: " + ipAddresses);
                            boolean active = false;
                            synchronized (session) {
                                active = session.active;
                            }
                            // The connect task is posted only while the session is active, and the
                            // task checks the flag again when it runs.
                            if (active && !ipAddresses.isEmpty()) {
                                // The time elapsed since this handler was created is passed on as
                                // the task's startTime.
                                session.owner.handler.post(new AddressConnectTask(session, ipAddresses, elapsedRealtime));
                            }
                        }
                        addresses.clear();
                    }
                }

                int urlVersion = json.optInt("url_version");
                JSONArray urlList = json.optJSONArray("url_list");
                if (urlList != null) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < urlList.length(); i++) {
                        String url = urlList.optString(i);
                        if (!TextUtils.isEmpty(url)) {
                            urls.add(url);
                        }
                    }
                    // Names are stored only when 1 to 30 non-empty entries remain, and the version
                    // is narrowed to a short.
                    if (!urls.isEmpty() && urls.size() <= 30) {
                        this.manager.addressStore.putNames((short) urlVersion, urls);
                    }
                }

                short proxyVersion = (short) json.optInt("proxy_version");
                JSONArray proxyList = json.optJSONArray("proxy_list");
                if (proxyList != null) {
                    ArrayList<InetSocketAddress> proxies = new ArrayList<>();
                    for (int i = 0; i < proxyList.length(); i++) {
                        JSONObject proxy = proxyList.optJSONObject(i);
                        String ip = proxy.optString("ip");
                        int port = proxy.optInt("port");
                        try {
                            proxies.add(new InetSocketAddress(InetAddress.getByName(ip), port));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Proxies are stored only with a positive version. Because the version was
                    // cast to short, 40000 becomes -25536 and the list is not stored.
                    if (proxyVersion > 0 && !proxies.isEmpty()) {
                        this.manager.addressStore.putSocketAddresses(proxyVersion, proxies);
                    }
                }

            }
        }


        // Runs after a failed or unusable reply, since a successful ip list has already emptied
        // addresses.
        if (!addresses.isEmpty()) {
            LbsLinkManager.connectFallback(manager, addresses);
        }
    }
}
