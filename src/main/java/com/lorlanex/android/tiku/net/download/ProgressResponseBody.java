/*
 * Decorates a ResponseBody so that reads through its source report cumulative progress to a
 * listener. The first source() call wraps the underlying source in a counting ForwardingSource and
 * buffers it, and later calls reuse it.
 */
package com.lorlanex.android.tiku.net.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
  private ResponseBody wrappedBody;
  private ProgressChangeListener listener;
  private BufferedSource bufferedSource;

  public ProgressResponseBody(ResponseBody wrappedBody, ProgressChangeListener listener) {
    this.wrappedBody = wrappedBody;
    this.listener = listener;
  }

  private Source wrapSource(Source source) {
    return new ForwardingSource(source) {
      // The count belongs to the wrapped source, so it accumulates across reads.
      long totalBytesRead = 0L;

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // A read of -1 means end of stream and adds nothing: after reads of 100 and then -1, the
        // total stays 100.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        // The total is the wrapped body's length, which OkHttp gives as -1 when it is unknown.
        listener.onProgress(totalBytesRead, contentLength(), bytesRead == -1);//listener({downloadbytes, totalbytes, downlaodCompletely})
        return bytesRead;
      }
    };
  }

  @Override
  public long contentLength() {
    return wrappedBody.contentLength();
  }

  @Override
  public MediaType contentType() {
    return wrappedBody.contentType();
  }

  @Override
  public BufferedSource source() {//第一次调用source()时包装wrappedBody.source()并缓存，之后直接返回
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(wrapSource(wrappedBody.source()));
    }
    return bufferedSource;
  }
}
