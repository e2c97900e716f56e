/*
 * Looks up the YYVideo.RenderMode to apply for a uid.
 */
package com.ralbevan.mobile.videosdk;

public interface IRenderModeGetter {
    YYVideo.RenderMode get(long uid);
}
