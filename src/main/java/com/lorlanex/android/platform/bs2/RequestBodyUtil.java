/*
 * Wraps an InputStream as an OkHttp RequestBody, so a PUT can stream data without copying it into
 * a byte array first. The length and content are read lazily from the same stream when the request
 * is sent.
 */
package com.lorlanex.android.platform.bs2;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class RequestBodyUtil {
    public static RequestBody create(final MediaType contentType, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                try {
                    // available() is used as the length. For a ByteArrayInputStream it is the
                    // number of unread bytes, and an IOException gives 0.
                    return inputStream.available();
                } catch (IOException e) {
                    return 0;
                }
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    // Closing the Okio source also closes the wrapped input stream.
                    Util.closeQuietly(source);
                }
            }
        };
    }
}
