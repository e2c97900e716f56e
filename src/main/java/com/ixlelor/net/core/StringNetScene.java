/*
 * Performs a request whose response body is read as text, leaving conversion of that text to
 * handleBody() and the POST payload to getPostBody() in subclasses. execute() makes up to two
 * attempts through doRequest(): the first fails quietly, and the second throws a NetworkException
 * that NetSceneBase.run() turns into a failure. A successful body is stored in responseBody and
 * passed to handleBody(), whose return value picks finishSuccess() or finishFailure().
 */
package com.ixlelor.net.core;

import android.text.TextUtils;

import com.ixlelor.net.NetworkException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * <p>
 * 获得字符串网络请求
 * 主要是回调方法handleBody 由子类去实现解析的过程
 * </p>
 **/
public abstract class StringNetScene extends NetSceneBase {

    /**
     * Null until a 2xx response with a non-empty body is read.
     */
    protected String responseBody;

    private static final String GZIP_ENCODING = "gzip";

    /**
     * 根据body转换成对应的结果对象（如果解析成所需要的结果）
     */
    protected abstract boolean handleBody(String body, boolean hasNetwork) throws Exception;

    /**
     * @return 返回请求的post的数据
     * @throws Exception
     */
    protected abstract byte[] getPostBody() throws Exception;

    /**
     * 返回结果字符串
     */
    protected abstract String getResultString();

    /**
     * 发起请求并读取响应体
     *
     * @param throwOnError 失败时是否抛出异常
     */
    private boolean doRequest(boolean throwOnError) throws Exception {
        // Each attempt opens a fresh connection.
        prepareConnection();
        if (usePost) {
            // The body is written before connect(), because getResponseCode sends the request.
            writeBody();
        }
        connect();
        if (isSuccess()) {
            String body = readBody();
            // An empty 2xx body counts as a failed attempt.
            if (TextUtils.isEmpty(body)) {
                if (throwOnError) {
                    throw new NetworkException(1008, "response body is empty");
                } else {
                    return false;
                }
            }
            responseBody = body;
            return true;
        }
        if (throwOnError) {
            // A non-2xx result on the throwing attempt becomes code 1008 carrying the response
            // code, for example 500.
            String errorMessage = "哎呀，" + "网络貌似出了点状况" + "[" + getResponseCode() + "]";
            throw new NetworkException(1008, errorMessage)
                    .setErrorResponseCode(getResponseCode());
        }
        return false;
    }

    /**
     * 读取结果 并转换成String
     * 如果是压缩文件 需要解 并关闭流
     */
    private String readBody() throws Exception {
        InputStream in = connection.getInputStream();
        // Only the exact header value "gzip" triggers decompression.
        if (GZIP_ENCODING.equals(connection.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        StringBuilder echo = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        // readLine removes line terminators, so the lines are joined with no separator between
        // them.
        while ((line = br.readLine()) != null) {
            echo.append(line);
        }
        String responseText = echo.toString();
        br.close();
        in.close();
        // A leading byte-order mark is removed so that parsers see the text from its first real
        // character.
        return responseText.startsWith("\uFEFF") ? responseText.substring(1) : responseText;
    }

    /**
     * 发起真正的网络请求
     */
    @Override
    protected void execute() throws Exception {
        // Like the bitmap scene, only a PENDING scene runs.
        if (status != Status.PENDING) return;
        hasResult = false;
        responseBody = null;
        status = Status.RUNNING;

        // The first attempt returns false on a non-2xx response or an empty body; only then is a
        // second, throwing attempt made.
        if (!doRequest(false)) {
            doRequest(true);
        }
        // hasNetwork is always passed as false here.
        if (handleBody(responseBody, false)) {
            finishSuccess();
        } else {
            finishFailure();
        }
    }

    /**
     * 准备连接器
     */
    @Override
    protected void prepareConnection() throws Exception {
        // The base class opens the connection first; connection is only non-null after that call.
        super.prepareConnection();
        // 表明允许输出
        connection.setDoOutput(usePost);
        // 设置头
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
    }

    /**
     * json请求传的是 json字符串流
     */
    protected void writeBody() throws Exception {
        // Must run after prepareConnection, which enables output for POST, and before connect().
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(getPostBody());
        outputStream.flush();
        outputStream.close();
    }

}
