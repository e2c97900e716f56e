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

/**
 * Handles the LBS HTTP reply. It decrypts a Base64 AES-CBC body into JSON, connects to its ip_list
 * and stores url_list and proxy_list. If nothing cleared the given addresses, it falls back to
 * them.
 */
public class LbsResponseHandler implements NetExecutors.ResultCallback {

    public final LbsLinkManager manager;

    public final long startTime;
    public final List addresses;

    public LbsResponseHandler(LbsLinkManager manager, long startTime, List addresses) {
        this.manager = manager;
        this.startTime = startTime;
        this.addresses = addresses;
    }

    public void onResponse(int statusCode, byte[] bytes) {
        // A non-200 status or a null or empty body skips parsing and goes straight to the fallback
        // at the end.
        if (statusCode == 200 && bytes != null && bytes.length > 0) {
            String body = new String(bytes, Charset.forName("UTF-8"));       // 解析response中返回的值
            LbsLinkManager manager = this.manager;
            String s = body.trim();
            if (manager == null) {
                throw null;
            }
            JSONObject uVar = null;
            try {
                // Base64 flag 0 is DEFAULT. Any failure in decoding, decrypting or JSON parsing
                // leaves uVar null, so the body is ignored.
                byte[] decode = Base64.decode(s, 0);
                byte[] bArr = "AES_KEY_16_BYTES".getBytes();
                byte[] bArr2 = null;
                try {
                    Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
                    byte[] noPadding = "1234567890123456".getBytes("ASCII");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(noPadding);
                    try {
                        instance.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // doFinal also checks PKCS5 padding, so a mismatched key or a damaged body
                    // fails here and bArr2 stays null.
                    bArr2 = instance.doFinal(decode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bArr2 != null) {
                    Log.debug("tobsdk-net-lbs", "getJsonObjectFormCryptContent --> " + new String(bArr2));
                    uVar = new JSONObject(new String(bArr2));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            if (uVar != null) {
                JSONArray optJSONArray = uVar.optJSONArray("ip_list");
                if (optJSONArray != null) {
                    ArrayList<InetSocketAddress> arrayList = new ArrayList<>();
                    // Entries whose ip cannot be resolved are skipped, and a missing port becomes
                    // 0 through optInt. getByName may do a DNS lookup on this thread.
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        String optString = optJSONObject.optString("ip");
                        int optInt = optJSONObject.optInt("port");
                        try {
                            arrayList.add(new InetSocketAddress(InetAddress.getByName(optString), optInt));
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                    // Only a non-empty ip_list clears addresses, which cancels the fallback
                    // connect below.
                    if (!arrayList.isEmpty()) {
                        LbsLinkManager xVar2 = this.manager;
                        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
                        LbsLinkManager.ConnectSession aVar = xVar2.connectSession;
                        // The session lock is re-entered to read the active flag; connections are
                        // posted only while the session is active. elapsedRealtime here is a
                        // duration since startTime, not a clock reading.
                        synchronized (aVar) {
                            DebugLog2.log("tobsdk-net-lbs", "onGetLbsAddress: " + arrayList);
                            boolean z = false;
                            synchronized (aVar) {
                                z = aVar.active;
                            }
                            if (z && !arrayList.isEmpty()) {
                                aVar.owner.handler.post(new AddressConnectTask(aVar, arrayList, elapsedRealtime));
                            }
                        }
                        addresses.clear();
                    }
                }

                int optInt2 = uVar.optInt("url_version");
                JSONArray optJSONArray2 = uVar.optJSONArray("url_list");
                if (optJSONArray2 != null) {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        String optString2 = optJSONArray2.optString(i2);
                        if (!TextUtils.isEmpty(optString2)) {
                            arrayList2.add(optString2);
                        }
                    }
                    // url_list is stored only with 1 to 30 non-empty entries. url_version is cast
                    // to short, so values above 32767 wrap.
                    if (!arrayList2.isEmpty() && arrayList2.size() <= 30) {
                        this.manager.addressStore.putNames((short) optInt2, arrayList2);
                    }
                }

                short optInt3 = (short) uVar.optInt("proxy_version");
                JSONArray optJSONArray3 = uVar.optJSONArray("proxy_list");
                if (optJSONArray3 != null) {
                    ArrayList<InetSocketAddress> arrayList3 = new ArrayList<>();
                    for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                        JSONObject optJSONObject2 = optJSONArray3.optJSONObject(i3);
                        String optString3 = optJSONObject2.optString("ip");
                        int optInt4 = optJSONObject2.optInt("port");
                        try {
                            arrayList3.add(new InetSocketAddress(InetAddress.getByName(optString3), optInt4));
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                    // proxy_list is stored only with a positive proxy_version after the short cast
                    // and at least one resolvable entry.
                    if (optInt3 > 0 && !arrayList3.isEmpty()) {
                        this.manager.addressStore.putSocketAddresses(optInt3, arrayList3);
                    }
                }

            }
        }


        // Reached on every outcome, including a failed status or failed parsing, so the fallback
        // runs whenever addresses were not cleared.
        if (!addresses.isEmpty()) {
            LbsLinkManager.connectFallback(manager, addresses);
        }
    }
}
