/*
 * Wraps one shared OkHttp client to build and run GET, POST, PUT and DELETE requests, with helpers
 * for raw HttpURLConnection PUTs and for cancelling calls by tag. init must run first, because it
 * stores the shared client in baseClient. getPlainClient and getDownloadClient lazily derive
 * copies of that client with its network interceptors removed. requestParallel runs a batch of
 * callables as background tasks and waits for all of them. On the UI thread it then checks each
 * response's HTTP and business status and hands the handler either a URL-keyed map of data or a
 * failure type.
 */
package com.lorlanex.android.tiku.net;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.zaltenex.android.hqdns.OkHttpHelper;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.net.download.Download;
import com.lorlanex.android.tiku.net.download.DownloadInterceptor;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.yy.android.educommon.log.YLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求网络的一些工具方法
 */
public class HttpUtils {
    /**
     * formatParams uses this charset to percent-encode query parameters.
     */
    private static final String CHARSET_NAME = "UTF-8";
    private static ExecutorService threadPool = Executors.newFixedThreadPool(16);

    /**
     * Set by init. The request helpers reach it through getBaseClient, but getPlainClient and
     * getDownloadClient read it directly, so calling them before init throws a
     * NullPointerException.
     */
    private static OkHttpClient baseClient;

    /**
     * Built on the first getPlainClient call and reused for every later call.
     */
    private static OkHttpClient plainClient;
    /**
     * Acts as a template: each getDownloadClient call copies it and adds an interceptor for one
     * download.
     */
    private static OkHttpClient downloadClient; // 下载专用的client

    private static OkHttpClient.Builder clientBuilder;

    // 分流host的模式，由sip的最后一段解析得到
    public static int hostMode = 0;


    /**
     * Only the shared client is stored here; neither context nor interceptors is read.
     */
    public static void init(Context context,
                            Interceptor... interceptors) {
        baseClient = OkHttpHelper.getSharedClient();
    }

    public static OkHttpClient getPlainClient() {
        if (plainClient == null) {
            OkHttpClient.Builder builder = baseClient.newBuilder();
            // newBuilder copies the interceptor lists, so clearing this copy's network
            // interceptors leaves baseClient unchanged.
            builder.networkInterceptors().clear();
            plainClient = builder.build();
        }

        return plainClient;
    }


    private static Cache createCache() {

        if (HttpConfig.cacheDir.exists() == false) {
            try {
                boolean ret = HttpConfig.cacheDir.mkdirs();
                if (ret) {
                    // 10 * 1024 * 1024 = 10,485,760 bytes is the size cap OkHttp keeps the cache
                    // under by evicting entries.
                    int cacheSize = 10 * 1024 * 1024;
                    return new Cache(HttpConfig.cacheDir, cacheSize);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when the directory already exists, when mkdirs returns false, or when creation
        // throws; null means no cache.
        return null;
    }






    /*
     * 使用系统默认的证书和主机名校验
     */
    private static void configureSsl(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory());
            // Pairs the default trust managers with the platform's default hostname check for
            // HTTPS.
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (Exception e) {
            YLog.error("", e);
        }
    }

    public static Request buildGetRequest(String url, Headers headers, Object tag) {
        // headers() replaces all headers on the builder. The tag is what cancelCalls later matches
        // against.
        return new Request.Builder()
                .get()
                .headers(headers)
                .url(url)
                .tag(tag)
                .build();
    }

    public static Request buildPostRequest(String url, Headers headers, RequestBody body, Object tag) {
        return new Request.Builder()
                .post(body)
                .headers(headers)
                .url(url)
                .tag(tag)
                .build();
    }

    public static OkHttpClient getBaseClient() {
        // Fails loudly at first use when init was never called, rather than handing back null.
        if (HttpUtils.baseClient == null) {
            throw new RuntimeException("OkClient null!");
        }
        return HttpUtils.baseClient;
    }

    /**
     * 下载用的client
     */
    public static OkHttpClient getDownloadClient(Download download) {
        if (downloadClient == null) {
            OkHttpClient.Builder tempBuilder = baseClient.newBuilder();
            tempBuilder.networkInterceptors().clear();
            downloadClient = tempBuilder.build();
        }
        // Each call returns a new client. It shares its connection pool and dispatcher with
        // downloadClient and adds an interceptor bound to the given Download.
        return downloadClient.newBuilder().addNetworkInterceptor(new DownloadInterceptor(download)).build();
    }

    public static Response execute(Request request) throws IOException {
        // Blocks the calling thread, so it must not run on the UI thread; the caller must close
        // the Response.
        return getBaseClient().newCall(request).execute();
    }

    public static void enqueue(Request request, Callback callback) {
        // OkHttp runs the callback on its dispatcher thread, not on the UI thread.
        getBaseClient().newCall(request).enqueue(callback);
    }

    public static String formatParams(List<BasicNameValuePair> params) {
        // Uses form encoding, so [(a,"1 2"),(b,"x")] becomes "a=1+2&b=x".
        return URLEncodedUtils.format(params, CHARSET_NAME);
    }

    /**
     * 对GET方法的url后面追加请求参数
     *
     * @param url    请求的基本url，不带请求参数
     * @param params 请求的参数，表单的key-value值
     * @return 请求的url，带请求参数
     */
    public static String appendParams(String url, List<BasicNameValuePair> params) {
        String forUrl = null;
        StringBuilder sb = new StringBuilder();
        // Always adds "?", so url must not already carry a query. An empty list gives "url?".
        sb.append(url);
        sb.append("?");
        sb.append(formatParams(params));

        forUrl = sb.toString();

        return forUrl;
    }

    /**
     * 对GET方法的url后面追加请求参数
     *
     * @param url   请求的基本url，不带请求参数
     * @param key   请求参数的key
     * @param value 请求参数值
     * @return 请求的url，带请求参数
     */
    public static String appendParam(String url, String key, String value) {
        String forUrl = null;
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?");
        sb.append(key);
        sb.append("=");
        sb.append(value);

        forUrl = sb.toString();

        return forUrl;
    }

    public static Request buildPutRequest(String url, Headers headers, RequestBody body, Object tag) {
        return new Request.Builder()
                .put(body)
                .headers(headers)
                .url(url)
                .tag(tag)
                .build();
    }

    public static Request buildDeleteRequest(String url, Headers headers, Object tag) {
        return new Request.Builder()
                .delete()
                .headers(headers)
                .url(url)
                .tag(tag)
                .build();
    }

    /**
     * 请求多个网络接口
     */
    public static void requestParallel(final Context context, final IEnvironment environment, final IBaseLoadHandler handler, final Callable<ParallerModel>... tasks) {
        // On null arguments it returns without any callback, so the handler hears nothing.
        if (handler == null || environment == null || context == null) {
            return;
        }

        // 无网络，返回DATA_NO_NET
        if (!NetUtils.isNetConnected(context)) {
            // The offline check runs on the calling thread before any task starts.
            handler.onDataFail(DataFailType.DATA_NO_NET);
            return;
        }

        // 启动一个线程异步执行网络请求
        Task.BACKGROUND_EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {

                // 生成网络请求Task列表
                List<Task<ParallerModel>> taskList = new ArrayList<>();
                for (Callable<ParallerModel> callable : tasks) {
                    // Each callable gets its own background task, so all requests run at the same
                    // time.
                    Task<ParallerModel> task = Task.callInBackground(callable);
                    taskList.add(task);
                }

                /**
                 * 并发执行一组相互独立的网络请求接口，在回调中汇总结果
                 */
                Task.whenAllResult(taskList).continueWithTask(new Continuation<List<ParallerModel>, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<List<ParallerModel>> task) throws Exception {
                        // Keys are request URLs, so two tasks with the same URL overwrite each
                        // other's data.
                        Map<String, Object> modelTaskBodyMap = new HashMap<>();// 存放网络请求数据
                        try {
                            List<ParallerModel> Models = task.getResult();// 返回的任务列表
                            int errorCode = 0;
                            for (int i = 0; i < Models.size(); i++) {
                                ParallerModel ModelObject = Models.get(i); // 网络响应的数据模型对象

                                /**
                                 * 检测HTTP状态码，必须200-300
                                 */
                                if (ModelObject.httpCode < 200 || ModelObject.httpCode >= 300) {
                                    errorCode = DataFailType.DATA_FAIL.getValue(); // HTTP状态错误，数据获取失败
                                    LogUtils.i(this, "Response task fail. url=" + ModelObject.url + " code=" + ModelObject.httpCode);
                                     /* 有一个错误，退出 */
                                    break;
                                }

                                /**
                                 * 检测业务状态码
                                 */
                                JSONObject jsonObject = new JSONObject(extractJsonBody(ModelObject.body));

                                // 检测判断业务状态码
                                Integer yyCode = (Integer) jsonObject.optJSONObject("status").get("code");
                                LogUtils.i(this, "Response task successful. yyCode=" + yyCode + ".\nbody=" + ModelObject.body);

                                // Codes other than 0 and 30001 store nothing and do not stop the
                                // loop.
                                if (yyCode == 0) {
                                    // 将网络请求的数据塞如返回数据Map，key为URL
                                    Object item = jsonObject.opt("data");
                                    // Only object or array data is kept. A string, a number or a
                                    // missing "data" records a failure but lets the loop go on.
                                    if (item instanceof JSONObject) {
                                        modelTaskBodyMap.put(ModelObject.url, item);// 保存到返回的结果中

                                    } else if (item instanceof JSONArray) {
                                        modelTaskBodyMap.put(ModelObject.url, item);

                                    } else {
                                        errorCode = DataFailType.DATA_FAIL.getValue();
                                        LogUtils.i(this, "Response data is string. url=" + ModelObject.url);
                                    }

                                } else if (yyCode == 30001) {
                                    errorCode = DataFailType.DATA_EMPTY.getValue();
                                    LogUtils.i(this, "Response got no data. url=" + ModelObject.url + " yyCode=" + yyCode);
                                     /* 有一个错误，退出 */
                                    break;
                                }
                            }

                            /* 失败 */
                            if (errorCode < 0) {
                                handler.onDataFail(DataFailType.DATA_FAIL);
                                return null;
                            }

                            /* 成功，返回数据 */
                            handler.onDataBack(modelTaskBodyMap);
                            return null;

                        } catch (Exception e) {
                            // JSON parse errors, a missing status and a failed task all end here.
                            YLog.error(this, "callModelTasksInParallel: ", e);
                            /* 抛异常 */
                            handler.onDataFail(DataFailType.DATA_FAIL);
                        }

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        });

    }

    /**
     * 通过sip获取mode
     * */
    private static void parseHostMode(JSONObject json) {

        // optString gives "" when "sip" is absent. split then yields [""], Integer.valueOf throws,
        // and hostMode stays unchanged. For "a.b.7" the mode becomes 7.
        String sip = json.optString("sip");

        String[] ips = sip.split("\\.");
        try {
            hostMode = Integer.valueOf(ips[ips.length - 1]);
            LogUtils.d("filterSip", "HttpUtils, set host mode to +" + hostMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从原始的请求数据中发现JSON body，前面可能有乱码
     * */
    public static String extractJsonBody(String rawBody) {
        try {
            // body 以 {"status" 开头，截掉它之前的内容
            int pos = rawBody.toLowerCase().indexOf("{\"status\"");
            // Position 0 returns the input as is. Position -1 makes substring throw, and the catch
            // returns the input unchanged. A null input throws too and returns null.
            if (pos != 0) {
                rawBody = rawBody.substring(pos, rawBody.length());
            }
            return rawBody;
        }catch (Exception e){
            e.printStackTrace();
        }
        return rawBody;
    }

    public static String doHttpPut(String url, String data) throws Exception {
        URL u = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type",
                "application/x-www-form-urlencoded; charset=utf-8");
        connection.setRequestProperty("Accept", "Application/json;q=0.9,*/*;q=0.8");
        connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
        connection.setRequestProperty("Accept-Charset", "utf-8");
        connection.setRequestProperty("ClientType", "Android");
        connection.setRequestProperty("ClientVer", "1.0");

        OutputStream os = connection.getOutputStream();
        // The body is sent as UTF-8 bytes, matching the declared form content type.
        os.write(data.getBytes("utf-8"));
        os.close();

        // getResponseCode sends the request and reads the status. getInputStream then throws
        // IOException for 4xx and 5xx statuses.
        LogUtils.d("connection status: " + connection.getResponseCode());

        String ret = "";
        // Accept-Encoding set by hand turns off the connection's own decoding, so decode here
        InputStream body = connection.getInputStream();
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            body = new GZIPInputStream(body);
        } else if ("deflate".equalsIgnoreCase(connection.getContentEncoding())) {
            body = new InflaterInputStream(body);
        }
        BufferedReader in =
                new BufferedReader(new InputStreamReader(body));
        String line;
        // readLine strips line breaks, so a multi-line body comes back as one line with no
        // separators.
        while ((line = in.readLine()) != null) {
            ret += line;
        }

        LogUtils.d("HttpUrlConn do put result: " + ret);
        in.close();

        return ret;
    }

    /**
     * 取消带指定tag的请求
     *
     * @param client 请求的Client
     * @param tag    请求时的tag
     */
    public static void cancelCalls(OkHttpClient client, Object tag) {
        // A null tag cannot match any call, and returning here also avoids calling equals on null.
        if (tag == null) {
            return;
        }
        // The lock is the dispatcher's class object, so every cancelCalls invocation serializes on
        // it.
        synchronized (client.dispatcher().getClass()) {
            // Queued calls are cancelled before they start; running ones are then aborted through
            // Call.cancel.
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
