/*
 * Callback with the cumulative bytes read, the declared total and an end-of-stream flag.
 */
package com.lorlanex.android.tiku.net.download;

public interface ProgressChangeListener {
  void onProgress(long currentLength, long totalLength, boolean completeDownload);
}
