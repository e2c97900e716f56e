/*
 * Keeps a fixed list of integer codec color-format codes and declares a native routine that
 * converts a source buffer, given its length, size, stride, slice height and crop size, into a
 * destination buffer, returning an int.
 */
package com.ralbevan.mobile.codec;

import android.annotation.TargetApi;

import java.nio.ByteBuffer;
import java.util.ArrayList;

@TargetApi(16)
public class ColorConversion
{
  /**
   * Filled once by the static block below with eight codes; the list is public and mutable.
   */
  public static final ArrayList<Integer> SUPPORTED_COLOR_FORMATS = new ArrayList<>();

  public static native int convert2Yuv420p(int colorFormat, ByteBuffer src, int srcLength, ByteBuffer dst, int width, int height, int stride, int sliceHeight, int cropWidth, int cropHeight);

  static
  {
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(2130706688));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(2141391872));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(21));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(19));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(39));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(20));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(2141391875));
    SUPPORTED_COLOR_FORMATS.add(Integer.valueOf(2141391876));
  }
}
