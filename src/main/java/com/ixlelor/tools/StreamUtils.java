package com.ixlelor.tools;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流的关闭与包装
 */
public class StreamUtils {

    private static final int MAX_BUFFERED_LENGTH = 20 * 1024 * 1024;

    private StreamUtils() {
    }

    /**
     * 关闭流，忽略异常和null
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 已知长度时整体读入内存（支持mark/reset），否则加缓冲
     *
     * @param length 内容长度，未知时为-1
     */
    public static InputStream wrap(InputStream in, int length) throws IOException {
        if (in == null) {
            return null;
        }
        if (length <= 0 || length > MAX_BUFFERED_LENGTH) {
            return new BufferedInputStream(in);
        }
        byte[] data = new byte[length];
        int read = 0;
        try {
            while (read < length) {
                int n = in.read(data, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            closeQuietly(in);
        }
        return new ByteArrayInputStream(data, 0, read);
    }
}
