/*
 * Builds and sends a multipart/form-data POST by hand over HttpURLConnection. postMultipart opens
 * the connection and declares the boundary in the Content-Type header. writeParams then emits one
 * text part per map entry and writeFiles one streamed part per file. Afterwards postMultipart
 * writes the closing delimiter, reads the response and reports through the callback. The write
 * helpers only append to the stream they are given, so the body is valid only when they run after
 * the connection opens and before the closing delimiter. Errors inside them are rethrown and
 * become callback code 6.
 */
package xlog.upload.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

import xlog.upload.XlogUploader;

/**
 * Description:   简易HttpUtil只支持POST方式multipart/form-data编码方式的表单提交
 */
public class MultipartUtil {

    /**
     * Generated once per class load as a random UUID, lowercased with hyphens removed, giving 32
     * hex characters. Every request in the process reuses it, and the header and each part
     * delimiter must use this same value.
     */
    public static final String boundary = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");

    /**
     * 将请求主体的二进制数据写入到 OutputStream 流中 (参数部分)
     *
     * @param params params
     * @param out    out
     * @throws Exception Exception
     */
    public static void writeParams(Map<String, String> params, OutputStream out) throws Exception {
        StringBuilder stringBuilder;
        try {
            boolean hasParam = false;
            // A null or empty map writes nothing and only logs "空".
            if (params != null && !params.isEmpty()) {
                hasParam = true;
                stringBuilder = new StringBuilder();
                // 上传的非文件参数
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For an entry Authorization=abc the part reads: --boundary CRLF,
                    // Content-Disposition: form-data; name="Authorization" CRLF CRLF, abc CRLF.
                    stringBuilder.append("--");
                    stringBuilder.append(boundary);
                    stringBuilder.append("\r\n");
                    // 下面两行是一个参数的
                    stringBuilder.append("Content-Disposition: form-data; name=\"");
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append("\"");
                    stringBuilder.append("\r\n");
                    stringBuilder.append("\r\n");
                    stringBuilder.append(entry.getValue());
                    stringBuilder.append("\r\n");
                }
                // All text parts go out in one write; getBytes() uses the platform default
                // charset, whatever the Charset request property says.
                out.write(stringBuilder.toString().getBytes());
                out.flush();
            }
            // 只记录参数名，参数值可能包含凭证
            Log.d("HttpUtil", "请求参数部分:\n" + (hasParam ? params.keySet() : "空"));
        } catch (Exception e) {
            Log.e("HttpUtil", "writeParams failed: " + e.getMessage());
            // The cause is kept inside the wrapper; postMultipart catches it and reports code 6
            // with the wrapper's message.
            throw new Exception(e);
        }
    }

    /**
     * 将请求主体的二进制数据写入到 参数 OutputStream 流中 (文件部分)
     *
     * @param files files
     * @param out   out
     * @throws Exception Exception
     */
    public static void writeFiles(Map<String, File> files, OutputStream out) throws Exception {
        StringBuilder stringBuilder;
        InputStream inputStream = null;
        try {
            boolean hasParam = false;
            stringBuilder = new StringBuilder();
            // 上传的文件参数
            if (files != null && !files.isEmpty()) {
                hasParam = true;
                for (Map.Entry<String, File> file : files.entrySet()) {
                    // The builder accumulates every file header for the final log line, so
                    // headerStart marks where this part begins and only the new header is written
                    // to the stream.
                    int headerStart = stringBuilder.length();
                    stringBuilder.append("--");
                    stringBuilder.append(boundary);
                    stringBuilder.append("\r\n");
                    // 下面两行是一个参数的
                    stringBuilder.append("Content-Disposition: form-data; name=\"");
                    stringBuilder.append(file.getKey());
                    stringBuilder.append("\"; filename=\"");
                    stringBuilder.append(file.getValue().getName());
                    stringBuilder.append("\"");
                    stringBuilder.append("\r\n");
                    stringBuilder.append("Content-Type:");
                    // 无法获取文件类型时，以二进制流的方式上传
                    String contentType;
                    try {
                        // The type is guessed from the file name's extension alone; a null answer
                        // or an exception both fall back to application/octet-stream.
                        contentType = URLConnection.getFileNameMap().getContentTypeFor(file.getValue().getName());
                    } catch (Exception e) {
                        contentType = "application/octet-stream";
                    }
                    if (contentType == null) {
                        contentType = "application/octet-stream";
                    }
                    stringBuilder.append(contentType);
                    stringBuilder.append("\r\n");
                    stringBuilder.append("\r\n");
                    out.write(stringBuilder.substring(headerStart).getBytes());
                    // 读取文件并且写入到输出流中
                    inputStream = new FileInputStream(file.getValue());

                    // The file is streamed in 1 MiB chunks rather than loaded whole, so memory use
                    // stays bounded regardless of zip size.
                    byte[] buffer = new byte[1024 * 1024];
                    int numBytesRead;
                    while ((numBytesRead = inputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, numBytesRead);
                    }
                    // The CRLF ends this part's content before the next delimiter or the closing
                    // one.
                    out.write("\r\n".getBytes());
                    out.flush();
                }
                // The prefix is added only for the log output; nothing after this point is written
                // to the stream.
                stringBuilder.insert(0, "请求上传文件部分:\n");
            }
            Log.d("HttpUtil", hasParam ? stringBuilder.toString() : "请求上传文件部分:\n" + "空");
        } catch (Exception e) {
            Log.e("HttpUtil", "writeFile failed : " + e.getMessage());
            throw new Exception(e);
        } finally {
            // 关闭数据流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e("HttpUtil", "writeFile FileInputStream close failed : " + e.getMessage());
                    // A close failure is rethrown too, so it also reaches postMultipart's catch
                    // and becomes code 6.
                    throw new Exception(e);
                }
            }
        }
    }

    /**
     * 发送multipart/form-data表单
     *
     * @param url       url
     * @param params    params
     * @param files     files
     * @param callback  回调
     */
    public static void postMultipart(String url,
                                     Map<String, String> params,
                                     Map<String, File> files,
                                     XlogUploader.UploadCallback callback) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        BufferedReader reader = null;

        try {
            // Connect and read each time out after 30 seconds; a timeout throws and is reported as
            // code 6.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true); // 允许输出流
            conn.setDoInput(true); // 允许输入流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setConnectTimeout(30000); // 设置连接主机超时时间
            conn.setReadTimeout(30000); // 设置从主机读取数据超时时间
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
            conn.setRequestProperty("Charset", "UTF-8");
            // The same shared boundary must appear here and in every part delimiter, or the server
            // cannot split the body.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.connect();

            // The body is written as parameter parts, then file parts, then the closing delimiter.
            out = new DataOutputStream(conn.getOutputStream());

            // 写入参数
            writeParams(params, out);
            // 写入文件
            writeFiles(files, out);
            // 写入请求结束标志
            out.write(("--" + boundary + "--\r\n").getBytes());
            // Flushing before getResponseCode ensures the whole body, including the final
            // "--boundary--" line, has been sent before waiting for the reply.
            out.flush();

            int statusCode;
            // 获取响应 , 错误响应也读, 后边判断
            statusCode = conn.getResponseCode();
            // Statuses 200 to 299 are read from the input stream and all others from the error
            // stream; for example, 201 reads the body and 404 reads the error body. If the error
            // stream is null, building the reader throws and the catch reports code 6.
            InputStream unTransfInputStream = (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE)
                    ? conn.getInputStream() : conn.getErrorStream();

            reader = new BufferedReader(new InputStreamReader(unTransfInputStream, "UTF-8"));
            StringBuffer response = new StringBuffer();
            String line;
            // readLine drops line terminators, so a multi-line response body arrives as one
            // concatenated string.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }

            if (callback != null) {
                // The 2xx test matches the stream choice above, so a success callback always
                // carries the normal body and a failure callback carries the error body.
                if (statusCode >= HttpURLConnection.HTTP_OK &&
                        statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    callback.onResult(statusCode, response.toString());
                } else {
                    callback.onError(statusCode, response.toString(), null);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                // Any failure from opening the connection through reading the response, including
                // wrapped write errors, is reported as code 6 with the exception's message.
                callback.onError(6, e.getMessage(), e);
            }
        } finally {
            // 关闭 HttpConn 和数据流
            try {
                if (conn != null) {
                    conn.disconnect();
                }
                if (out != null) {
                    out.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                if (callback != null) {
                    // A close failure reports code 2 after the main outcome was already delivered,
                    // so a callback can receive onResult or onError followed by this onError.
                    callback.onError(2, e.getMessage(), e);
                }
            }
        }
    }

}
