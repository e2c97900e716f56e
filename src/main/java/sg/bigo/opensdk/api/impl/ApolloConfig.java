/*
 * Keeps server config strings keyed by a short flag, loads them from a native cache and refreshes
 * them on a timer. The constructor posts initialize to the shared other-handler thread, which
 * loads the cache, applies the padding size and starts a timer whose ticks run pollConfigs. Each
 * due flag is pulled over the session by fetchServerConfig. On a 200 answer with data,
 * handleConfig applies it, the cache is renewed and listeners are told on the main thread. Any
 * other outcome falls back to HttpConfigFetcher, which tries a primary URL and then a backup.
 */
package sg.bigo.opensdk.api.impl;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.ralbevan.mobile.mediasdk.MediaCrossPlatformApi;
import com.ralbevan.mobile.mediasdk.RTCLbsNetworkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IApolloConfig;
import sg.bigo.opensdk.api.IApolloConfigUpdateListener;
import sg.bigo.opensdk.lbs.proto.room.SdkType;
import sg.bigo.opensdk.libreport.biz.ITimerRunner;
import sg.bigo.opensdk.libreport.biz.Timer;
import sg.bigo.opensdk.rtm.rtmexchangekey.SignUtil;
import sg.bigo.opensdk.utils.Log;

import app.sdk.common.utils.HandlerThreads;
import app.sdk.common.utils.MainHandler;
import app.sdk.common.utils.NetworkUtils2;
import app.room.proto.ClientPullConf;
import app.room.proto.ClientPullConfRes;
import app.stats.session.MediaState;
import app.rpc.IdentifiedCallback;
import app.stats.session.SessionManager;
import app.debug.DebugLog2;

/**
 * Manages Apollo configuration polling, local cache, and lifecycle.
 * <p>
 * Features:
 * - Fetch config from IM Session or HTTPS
 * - Handle responses uniformly
 * - Cache config locally
 * - Periodic polling with configurable intervals
 */
public class ApolloConfig implements IApolloConfig {

    public static final String TAG = "ApolloConfig";

    /**
     * JSON key read from the flag 1 config; when absent, optInt yields DEFAULT_PADDING_SIZE.
     */
    public static final String PADDING_SIZE_KEY = "exchange_padding_size";

    public static final int DEFAULT_PADDING_SIZE = 200; // default padding size

    /**
     * Static, so the last parsed LBS config is shared by every ApolloConfig instance; until a flag
     * 1 config parses, it holds four empty lists.
     */
    public static RTCLbsNetworkConfig sLbsNetworkConfig = new
            RTCLbsNetworkConfig(new ArrayList<String>(), new ArrayList<String>(),
            new ArrayList<String>(), new ArrayList<Integer>());

    public IAVContext mAVContext;
    public Context mContext;

    /**
     * Starts empty and is replaced wholesale by the map that each native cache call returns, so it
     * may become null if initializeServerConfigCacheDir returns null; getConfig guards against
     * that.
     */
    public HashMap<Short, String> mConfigs = new HashMap<Short, String>();
    /**
     * Set through setEnabled and read only when an HttpConfigFetcher is built, where true selects
     * the test URL and the test service name.
     */
    public boolean mConfigEnabled;
    /**
     * Incremented once per round, after that round's due flags are chosen, so the first round sees
     * 0 and pulls every flag.
     */
    public int mPollingCount = 0; // count calls to pollConfigs

    public List<IApolloConfigUpdateListener> mUpdateListeners = new ArrayList<IApolloConfigUpdateListener>();

    /**
     * A config flag is pulled once every <code>mConfigIntervals.get(flag)</code> polling rounds.
     * <p>
     * i.e.
     * polling interval = 1 min
     * mConfigIntervals.get(flag) = 1
     * will be pulled every 1 min.
     */
    public  Map<Short, Integer> mConfigIntervals = new HashMap<Short, Integer>() {{
        // 0 % Integer.MAX_VALUE is 0, so flag 1 is pulled on round 0 and not again until the
        // counter reaches Integer.MAX_VALUE, which in practice means only once.
        put((short) 1, Integer.MAX_VALUE);
        // With the 60000 ms timer, an interval of 30 pulls this flag on rounds 0, 30, 60 and so
        // on, about every 30 minutes.
        put((short) 3, 30);
        put((short) 4, 30);
    }};

    public ApolloConfig(IAVContext avContext, Context context) {
        mAVContext = avContext;
        mContext = context;
        // Cache loading and the timer run on the other-handler thread, not the caller's; until
        // initialize runs, mConfigs is the empty map from the field initializer.
        HandlerThreads.getOtherHandler().post(new Runnable() {
            @Override
            public void run() {
                initialize();
            }
        });
    }

    /**
     * Initialize config cache and polling.
     */
    private void initialize() {
        // The cache lives under the app's private files directory, and a null path is passed to
        // the native side as an empty string.
        String cacheDir = mContext.getFilesDir().getAbsolutePath();
        if (cacheDir == null) {
            cacheDir = "";
        }

        mConfigs = MediaCrossPlatformApi.instance().initializeServerConfigCacheDir(cacheDir);

        DebugLog2.debug(TAG, "cache dir is " + cacheDir);
        DebugLog2.debug(TAG, "ApolloConfig: init config " + mConfigs);

        // A null cache map means no flag 1 data, so the default padding is set instead. A present
        // map whose flag 1 entry is missing also ends at the default, inside applyPaddingConfig.
        if (mConfigs != null) {
            applyPaddingConfig(mConfigs.get((short) 1));
        } else {
            // apply the default size
            SignUtil.setRandPkgSize(DEFAULT_PADDING_SIZE);
        }

        // 每1分钟拉一次
        final Timer pollTimer = new Timer(1 * 60 * 1000, new ITimerRunner() {
            @Override
            public void onTick() {
                pollConfigs();
            }
        }, HandlerThreads.getOtherHandler());
        // The timer runs on the same handler as initialize, so pollConfigs and the session
        // response handling all run on one thread and touch mConfigs and mPollingCount there.
        pollTimer.startNow();
    }

    /**
     * Builds a fresh map on each call. It is sent as clientParam by both the session and the HTTP
     * paths, and its "countrycode" entry chooses the HTTP URL. The uid comes from the user
     * session's endTime, while os and versioncode are fixed values.
     */
    private Map<String, String> getReportParams() {
        final long uid = mAVContext.getUserSession().endTime;
        final String appId = mAVContext.getDeveloperInfo().getDeveloperName();
        final short netType = NetworkUtils2.getNetType(mContext);
        final String countryCode = mAVContext.getClientConfig().getConfigJson();
        final String model = android.os.Build.MODEL;
        final String brand = android.os.Build.BRAND;
        Map<String, String> params = new HashMap<String, String>() {{
            put("uid", uid + "");
            put("appid", appId);
            put("net", netType + "");
            put("countrycode", countryCode);
            put("os", 1 + "");
            put("versioncode", 1844 + "");
            put("model", model);
            put("brand", brand);
        }};
        return params;
    }

    /**
     * Worked example: at mPollingCount 30, 30 % Integer.MAX_VALUE is 30, so flag 1 is skipped,
     * while 30 % 30 is 0, so flags 3 and 4 are fetched. Each due flag starts its own request with
     * its own params map.
     */
    private void pollConfigs() {
        for (Map.Entry<Short, Integer> it : mConfigIntervals.entrySet()) {
            int interval = it.getValue();
            short flag = it.getKey();
            if (mPollingCount % interval == 0) {
                fetchServerConfig(flag, getReportParams());
            }
        }
        mPollingCount++;
    }

    /**
     * Notify all listeners that configuration has been updated.
     */
    private void notifyListeners() {
        // Iterates over a copy, so a listener may add or remove listeners from inside
        // onConfigUpdate without a ConcurrentModificationException.
        for (IApolloConfigUpdateListener listener : new ArrayList<IApolloConfigUpdateListener>(mUpdateListeners)) {
            listener.onConfigUpdate(mConfigs);
        }
    }

    /**
     * Listeners therefore always run on the main looper: inline when already there, otherwise
     * posted to the main handler. The posted task reads mConfigs when it runs, not when it is
     * posted.
     */
    public void postNotifyListeners() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                notifyListeners();
            }
        };

        boolean isUiThread = Looper.getMainLooper() == Looper.myLooper();
        if (isUiThread) {
            task.run();
        } else {
            MainHandler.mainHandler.post(task);
        }
    }


    /**
     * Returns "" only when the whole map is null. A flag with no entry yields null from the map.
     */
    @Override
    public String getConfig(Short flag) {
        if (mConfigs != null) {
            return mConfigs.get(flag);
        }
        return "";
    }

    /**
     * Returns an empty list when the key is missing, the array is empty or parsing throws. The
     * cast to T is unchecked, so each element keeps whatever type the JSON parser produced, for
     * example Integer for a "ports" entry such as 443.
     */
    private <T> ArrayList<T> parseJsonArray(String configName, JSONObject configJson) {
        try {
            final JSONArray jArray = configJson.optJSONArray(configName);
            if (jArray != null && jArray.length() != 0) {
                return new ArrayList<T>() {{
                    for (int i = 0; i < jArray.length(); i++) {
                        add((T) jArray.get(i));
                    }
                }};
            }
        } catch (JSONException jE) {
            Log.warn(TAG, jE.toString());
        } catch (Throwable e) {
            Log.warn(TAG, e.toString());
        }
        return new ArrayList<T>();
    }


    /**
     * An empty or null config gives the default size, and valid JSON without the key also gives
     * the default. Invalid JSON only logs, leaving the size set earlier in place. Example:
     * {"exchange_padding_size":300} sets 300.
     */
    private void applyPaddingConfig(final String configData) {
        if (TextUtils.isEmpty(configData)) {
            SignUtil.setRandPkgSize(DEFAULT_PADDING_SIZE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(configData);
            int randPkgSize = jsonObject.optInt(ApolloConfig.PADDING_SIZE_KEY, DEFAULT_PADDING_SIZE);
            Log.info(TAG, "padding size " + randPkgSize);
            SignUtil.setRandPkgSize(randPkgSize);
        } catch (JSONException e) {
            Log.error(TAG, "parse lbs config fail: " + e.getMessage());
        }
    }

    @Override
    public RTCLbsNetworkConfig getLbsNetworkConfig() {
        // Reads the flag 1 entry. When it is missing, the last static config is returned
        // unchanged.
        String configData = mConfigs.get((short) 1);
        if (configData != null) {
            RTCLbsNetworkConfig config = null;
            {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(configData);
                } catch (JSONException e) {
                    // Malformed JSON returns the previous static config without replacing it.
                    return sLbsNetworkConfig;
                }
                ArrayList<String> backupIps = parseJsonArray("backupips", jsonObject);
                ArrayList<String> hardcodedIps = parseJsonArray("hardcodesips", jsonObject);
                ArrayList<String> hostNames = parseJsonArray("hostnames", jsonObject);
                ArrayList<Integer> ports = parseJsonArray("ports", jsonObject);
                config = new RTCLbsNetworkConfig(backupIps, hardcodedIps, hostNames, ports);
            }
            // A successful parse replaces the static config even if every list came out empty, for
            // example when flag 1 JSON lacks all four keys.
            sLbsNetworkConfig = config;
        }
        return sLbsNetworkConfig;
    }

    @Override
    public void addUpdateListener(IApolloConfigUpdateListener listener) {
        mUpdateListeners.add(listener);
    }

    @Override
    public void removeUpdateListener(IApolloConfigUpdateListener listener) {
        mUpdateListeners.remove(listener);
    }


    /**
     * Expects a JSON object whose keys are integer strings. Values go through optInt, so a
     * non-numeric value becomes 0. The first non-numeric key stops the loop, but the entries
     * parsed before it are still sent. The same map goes to both the audio service and the video
     * service, and only when it is non-empty.
     */
    private void applyAudioConfig(String configData) {
        if (configData != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(configData);
            } catch (JSONException e) {
                Log.error(TAG, "handle audio config fail");
                return;
            }
            Map<Integer, Integer> params = new HashMap<Integer, Integer>();
            Iterator<String> iter = jsonObject.keys();
            try {
                while (iter.hasNext()) {
                    String key = iter.next();
                    params.put(Integer.parseInt(key), jsonObject.optInt(key));
                }
            } catch (NumberFormatException e) {
                Log.error(TAG, e.getMessage());
            }
            DebugLog2.debug(TAG, "audio config  size " + params.size());
            if (params.size() > 0) {
                mAVContext.getAudioService().addMediaConfigs(params);
                mAVContext.getVideoService().setVideoExtra(params);
            }
        }
    }

    /**
     * Act on pulled config by flag
     */
    private void handleConfig(int flag, String config) {
        switch (flag) {
            case 1:
                applyPaddingConfig(config);
                break;
            case 4:
                applyAudioConfig(config);
                break;
        }
    }

    /**
     * Inner class, so it calls the outer handleConfig and writes the outer mConfigs. The whole
     * request runs synchronously on the calling thread, which on the fallback path is the
     * other-handler thread.
     */
    public class HttpConfigFetcher {
        public static final String PRIMARY_CONFIG_URL = "https://config.primary.example/passwayconfig/setconfig";
        public static final String CN_CONFIG_URL = "https://config-cn.primary.example/passwayconfig/setconfig";
        public static final String BACKUP_CONFIG_URL = "https://config.backup.example/passwayconfig/setconfig";

        public static final String IP_CONFIG_URL = "http://203.0.113.10:48161/passwayconfig/setconfig";

        /**
         * Applied separately to connect and to read, so one URL can take about 40 s, and the
         * primary plus the backup about 80 s.
         */
        public static final int TIMEOUT_MS = 20000;

        public String url;
        public String backupUrl;
        public Map<String, String> requestParams;
        public short configFlag;
        public final boolean isTestServer;

        public HttpConfigFetcher(boolean useTestUrl, short configFlag, Map<String, String> reportParams) {
            this.isTestServer = useTestUrl;
            this.configFlag = configFlag;
            this.requestParams = reportParams;
            if (useTestUrl) {
                url = IP_CONFIG_URL;
            } else if ("cn".equalsIgnoreCase(reportParams.get("countrycode"))) {
                url = CN_CONFIG_URL;
            } else {
                url = PRIMARY_CONFIG_URL;
            }
            backupUrl = BACKUP_CONFIG_URL;
        }

        @Nullable
        private String buildRequestBody() {
            try {
                String uri = "6001|143";
                JSONObject response = new JSONObject();
                if (isTestServer) {
                    response.put("toSname", "tob_media_lbs_huidu_d");
                } else {
                    response.put("toSname", "tob_media_lbs_d");
                }
                response.put("uri", uri);
                response.put("fromUid", requestParams.get("uid"));
                JSONObject body = new JSONObject();
                String seqId = String.valueOf(((SessionManager) mAVContext.getEngineSettings()).connection.getStatus());
                body.put("seqId", seqId);
                body.put("appid", requestParams.get("appid"));
                body.put("type", "2");
                body.put("configFlag", String.valueOf(configFlag));
                // client params
                JSONObject clientParam = new JSONObject();
                Iterator<Map.Entry<String, String>> it = requestParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    clientParam.put(entry.getKey(), entry.getValue());
                }
                body.put("clientParam", clientParam);
                response.put("body", body);
                String requestBody = response.toString();
                return requestBody;
            } catch (JSONException e) {
                return null;
            }
        }

        /**
         * The backup attempt passes a null retry, so each fetch makes at most two requests:
         * primary, then backup.
         */
        public void fetch() {
            Runnable retry = null;
            if (!TextUtils.isEmpty(backupUrl)) {
                retry = new Runnable() {
                    @Override
                    public void run() {
                        Log.error(TAG, "retry back url " + backupUrl);
                        postRequest(backupUrl, null);
                    }
                };
            }
            postRequest(url, retry);
        }

        /**
         * The body's own "code" field is checked, defaulting to 0 when absent. A missing data
         * object, or a code other than 200, runs the retry. A missing configData yields "" from
         * optString, which is applied and cached like any other value. Unlike the session path, no
         * listeners are notified here.
         */
        private void handleResponse(JSONObject httpRes, Runnable retryRunnable) {
            int code = httpRes.optInt("code");
            if (code == 200) {
                do {
                    JSONObject dataElement = httpRes.optJSONObject("data");
                    if (dataElement == null) {
                        Log.error(TAG, "handleHttpRes data is null");
                        break;
                    }
                    String config = dataElement.optString("configData");
                    if (config == null) {
                        Log.error(TAG, "handleHttpRes config is null");
                        break;
                    }
                    handleConfig(configFlag, config);
                    mConfigs = MediaCrossPlatformApi.instance().renewServerConfigToCache(configFlag, config);
                    return;
                } while (false);
            } else {
                Log.error(TAG, "http fetch code=" + code);
            }

            if (retryRunnable != null) {
                retryRunnable.run();
            }
        }

        /**
         * Every failure runs the retry: an empty body, a non-200 HTTP status, or any exception
         * such as a timeout or unparsable JSON. finally always disconnects. The body is encoded
         * with the platform default charset.
         */
        private void postRequest(String httpUrl, Runnable retry) {
            String body = buildRequestBody();
            if (TextUtils.isEmpty(body)) {
                if (retry != null) {
                    retry.run();
                }
                return;
            }

            DebugLog2.debug(TAG, "http fetch flag=" + configFlag + " httpUrl " + url + " param " + body);

            HttpURLConnection connection = null;
            try {
                URL mURL = new URL(httpUrl);
                connection = (HttpURLConnection) mURL.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.connect();

                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body.getBytes());

                int httpCode = connection.getResponseCode();
                if (httpCode == 200) {
                    InputStream input = connection.getInputStream();
                    byte[] inputBytes = readAll(input);
                    input.close();

                    String response = new String(inputBytes, Charset.forName("UTF-8"));
                    DebugLog2.debug(TAG, "http flag = " + configFlag + " res " + response);
                    JSONObject httpRes = new JSONObject(response);
                    handleResponse(httpRes, retry);

                } else {
                    Log.error(TAG, "http failed httpCode " + httpCode);
                    if (retry != null) {
                        retry.run();
                    }
                }

            } catch (Exception e) {
                Log.error(TAG, "http fetchConfig error (flag=" + configFlag + ")", e);
                if (retry != null) {
                    retry.run();
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Reads in 4 KiB chunks until read returns -1, so the whole body is held in memory.
         */
        private byte[] readAll(InputStream input) throws IOException {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            while (true) {
                int readBytes = input.read(buffer);
                if (readBytes == -1) {
                    break;
                }
                output.write(buffer, 0, readBytes);
            }
            return output.toByteArray();
        }
    }

    /**
     * The callback reposts to the other-handler thread, so handleConfig and the mConfigs update
     * run on the same thread as polling. Only a 200 with non-null configData that applies without
     * throwing ends the attempt. Every other case, including 403, 404 and a caught exception,
     * falls through to the HTTP fetch with the same flag and params.
     */
    private void fetchServerConfig(final short configFlag, final Map<String, String> reportParams) {
        ClientPullConf request = new ClientPullConf();
        request.appId = mAVContext.getDeveloperInfo().getDeveloperName();
        request.type = SdkType.AV_SDK.val();
        request.configFlag = configFlag;
        request.clientParam = reportParams;
        DebugLog2.debug(TAG, "getConfig PCS_ClientPullConf " + request.toString());

        MediaState engine = mAVContext.getEngineSettings();
        ((SessionManager) engine).sendRequest(request, new IdentifiedCallback<ClientPullConfRes>() {
            @Override
            public void onResponse(final ClientPullConfRes res) {
                DebugLog2.debug(TAG, "get PCS_ClientPullConf flag= " + configFlag + ", res = " + res);
                HandlerThreads.getOtherHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (res.resCode == 200) {
                            try {
                                if (res.configData != null) {
                                    handleConfig(configFlag, res.configData);
                                    // The config is applied before the cache is renewed. The
                                    // returned map then replaces mConfigs before listeners are
                                    // notified, so they see the new value.
                                    mConfigs = MediaCrossPlatformApi.instance().renewServerConfigToCache(configFlag, res.configData);
                                    postNotifyListeners();
                                    return;
                                } else {
                                    Log.warn(TAG, "error, pull a null config, invalid");
                                }
                            } catch (NullPointerException nptE) {
                                Log.warn(TAG, "get PCS_ClientPullConf res.configData NullPointerException !");
                            } catch (Exception e) {
                                Log.warn(TAG, "get PCS_ClientPullConf Exception ");
                            }
                        } else if (res.resCode == 403) {
                            DebugLog2.debug(TAG, "get PCS_ClientPullConf res.resCode = 403 ");
                        } else if (res.resCode == 404) {
                            DebugLog2.debug(TAG, "get PCS_ClientPullConf res.resCode = 404 ");
                        } else {
                            DebugLog2.debug(TAG, "get PCS_ClientPullConf res.resCode = " + res.resCode);
                        }

                        new HttpConfigFetcher(mConfigEnabled, configFlag, reportParams).fetch();
                    }
                });
            }
        });
    }

    /**
     * Only stores the flag; fetches already running keep the choice made when their
     * HttpConfigFetcher was built.
     */
    @Override
    public void setEnabled(boolean isInnerIp) {
        mConfigEnabled = isInnerIp;
    }
}
