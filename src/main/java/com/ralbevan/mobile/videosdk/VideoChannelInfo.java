/*
 * An immutable value holding one millisecond count set at construction, returned by its getter and
 * included in toString.
 */
package com.ralbevan.mobile.videosdk;

/* Video Channel Info. */
public final class VideoChannelInfo {
  public final long mJoinchannelMillisecond;

  public VideoChannelInfo(long joinchannelMillisecond) {
    this.mJoinchannelMillisecond = joinchannelMillisecond;
  }

  /**
   * Return the join channel time in milliseconds.
   */
  public long getJoinchannelMillisecond() {
    return this.mJoinchannelMillisecond;
  }

  @Override
  public String toString() {
    return "VideoChannelInfo{mJoinchannelMillisecond=" + this.mJoinchannelMillisecond + "}";
  }
}
