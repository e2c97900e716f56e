package com.ralbevan.mobile.videosdk;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralbevan.mobile.mediasdk.IPInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import app.videosdk.VideoNative;
import sdk.host.core.log.Logger2;

/**
 * Routes native status codes, posted as Messages, to listeners and to the flags below;
 * EventHandler runs them on whichever Looper it is built with.
 */
public class YYVideo extends YYVideoInterface {
    public boolean mIsInP2pMode;

    public int mEncodeWidth = 320;
    public int mEncodeHeight = 180;
    public int mEncodePictWidth = 320;
    public int mEncodePictHeight = 180;
    public TextureViewRender mRender;
    public ReentrantLock renderLock;

    public volatile ICamera mCamera = null;
    public final ReentrantLock cameraLock = new ReentrantLock();

    public interface OnVideoStatusListener {
        void onVideoStatusChange(int status);
        void onVideoStatusChange(int status, long sourceUid, long nSid);
        void onVideoStatusChange(int status, long sourceUid, long nSid, short nResCode);
        void onVideoStatusChange(int status, long info);
        void onVideoStatusChange(int videoStatus, List<IPInfo> ipInfo, long nRedirectHandle,
                                 long nSerBackSession, byte[] cookie,
                                 int nSseq, int nRedirectedTimes); // brifly info from svc
        void onVideoStatusChange(int videoStatus, long[] vindex);
    }
    public OnVideoStatusListener mVideoStatusListener = null;

    public OnVideoPlaySmoothStatusListener mOnVideoPlaySmoothStatusListener;

    public ICameraCtrl mCameraCtrl = mDefaultCaptureCtrl = new CameraCtrl();

    public GLES20ImageRender mShowViewGles20Render = null;

    public boolean running = false;

    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what)
            {
                case 12000:
                    // The lock is held only to read mCamera; release and reopen happen outside it,
                    // so cameraLock is not held across the camera calls.
                    cameraLock.lock();
                    boolean wantReopen = (mCamera != null);
                    cameraLock.unlock();

                    // The camera is reopened only if one was open, then drawing resumes either
                    // way.
                    if (wantReopen) {
                        mCameraCtrl.safeReleaseCamera();
                        mCameraCtrl.openCamera();
                    }

                    setDrawPaused(false);
                    break;

                case 12001:
                    // The long is narrowed to int before being passed on, keeping only its low 32
                    // bits.
                    int startVideoType = (int)data.getLong("info");
                    if (mVideoStatusListener != null)
                        mVideoStatusListener.onVideoStatusChange(
                                12001, startVideoType);
                    break;
                case 5012:
                {
                    int[] encSize = new int[2];
                    VideoNative.proxy.yyvideo_getEncodeSizes(encSize);
                    // Only a positive width and height replace the current encode size; otherwise
                    // the last known size is kept, starting at 320x180.
                    if (encSize[0] > 0 && encSize[1] > 0) {
                        mEncodeWidth = encSize[0];
                        mEncodeHeight = encSize[1];
                    }

                    // Both slots are zeroed so that a call which leaves the array untouched is
                    // read as "no picture size" rather than reusing the encode size just read.
                    encSize[0] = encSize[1] = 0;
                    VideoNative.proxy.yyvideo_getEncodePictSizes(encSize);
                    if (encSize[0] > 0 && encSize[1] > 0) {
                        mEncodePictWidth = encSize[0];
                        mEncodePictHeight = encSize[1];
                    } else {
                        mEncodePictWidth = mEncodeWidth;
                        mEncodePictHeight = mEncodeHeight;
                    }

                    // Displays are refreshed only while running, and under renderLock, so the size
                    // change does not race with a render being swapped or drawn.
                    if (running) {
                        renderLock.lock();
                        try {
                            if (mShowViewGles20Render != null) {
                                mShowViewGles20Render.updateDisplay();
                            }

                            if (mRender != null) {
                                mRender.updateDisplay();
                            }
                        } finally {
                            renderLock.unlock();
                        }
                    }
                }
                break;
                case 5013:
                    // Codes 5013 to 5018 only raise a flag; nothing here clears them again.
                    YYVideo.this.mEncodeASMDisabled = true;
                    break;
                case 5014:
                    YYVideo.this.mEncodeOutputDelayed = true;
                    break;
                case 5015:
                    YYVideo.this.mDecodeOutputDelayed = true;
                    break;
                case 5016:
                    YYVideo.this.mSWEncoderOversized = true;
                    break;
                case 5017:
                    YYVideo.this.mEncodeInvalidCodec = true;
                    break;
                case 5018:
                    YYVideo.this.mAudioLibNotLoaded = true;
                    break;
                case 13000: {
                    List<IPInfo> ipInfos = new ArrayList<>();

                    int size = data.getInt("size");
                    int[] ips = data.getIntArray("ips");
                    short[][] tcpPorts = (short[][])data.getSerializable("tcpPorts");
                    short[][] udpPorts = (short[][])data.getSerializable("udpPorts");
                    long serverTime = data.getLong("timestamp");
                    long nSid = data.getLong("sid");
                    int nSseq = data.getInt("mediaType");
                    byte[] cookie = data.getByteArray("cookie");
                    int nRedirectedTimes = data.getInt("redirectCount");

                    // Assumes ips, tcpPorts and udpPorts each hold at least size entries; a
                    // shorter array or a missing key throws here.
                    for(int i=0; i < size; i++) {
                        IPInfo ipInfo = new IPInfo();
                        ArrayList<Short> tcpPortsList = new ArrayList<Short>();
                        for (int j = 0; j < tcpPorts[i].length; j++) {
                            tcpPortsList.add(tcpPorts[i][j]);
                        }
                        ArrayList<Short> udpPortsList = new ArrayList<>();
                        for(int k = 0; k < udpPorts[i].length; k++) {
                            udpPortsList.add(udpPorts[i][k]);
                        }

                        ipInfo.ip = ips[i];
                        ipInfo.tcpPorts = tcpPortsList;
                        ipInfo.udpPorts = udpPortsList;
                        ipInfos.add(ipInfo);
                    }

                    if (mVideoStatusListener != null) {
                        // serverTime is passed in the nRedirectHandle slot and nSid in the
                        // nSerBackSession slot of the listener signature.
                        mVideoStatusListener.onVideoStatusChange(13000, ipInfos, serverTime, nSid, cookie, nSseq, nRedirectedTimes);
                    }
                }
                break;
                case 13001: {
                    long sourceUid = data.getLong("uid");
                    long nSid = data.getLong("sid");
                    short resCode = data.getShort("resCode");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(
                                13001, sourceUid, nSid, resCode);
                    }
                }
                break;
                case 5011: {
                    long workingTime = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(
                                5011, workingTime);
                    }
                }
                break;
                case 5030: {
                    long videoFlag = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        // The long is narrowed to int, so only its low 32 bits reach the listener.
                        mVideoStatusListener.onVideoStatusChange(
                                5030, (int)videoFlag);
                    }
                }
                break;

                case 14000: {
                    long videoPlaySmoothStatus = data.getLong("info");
                    // Any nonzero value counts as smooth.
                    mVideoPlaySmoothStatus = videoPlaySmoothStatus != 0;
                    Logger2.f("YYVideo", "update smooth status " + videoPlaySmoothStatus);
                    if (mOnVideoPlaySmoothStatusListener != null) {
                        mOnVideoPlaySmoothStatusListener.onVideoPlaySmoothStatusUpdate(mVideoPlaySmoothStatus);
                    }
                }
                break;

                case 5002:
                    // The listener is not called now; the Runnable is queued on
                    // mFirstIFrameNotificationList and runs only when that list is drained.
                    long[] firstIFrameInfo = data.getLongArray("infos");
                    // delivered later, once the first I-frame notifications are flushed
                    Runnable firstIframe = new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoStatusListener != null)
                                mVideoStatusListener.onVideoStatusChange(5002, firstIFrameInfo);
                        }
                    };
                    // Guarded by the list's own monitor, so any code draining the list must
                    // synchronize on it too.
                    synchronized (mFirstIFrameNotificationList) {
                        mFirstIFrameNotificationList.add(firstIframe);
                    }
                    break;
                case 5022: {
                    long sPlayMode = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, sPlayMode);
                    }
                }
                break;
                case 19001: {
                    long webview_errcode = data.getLong("info");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, webview_errcode);
                    }
                }
                break;
                case 16003: {
                    long videoConnectStatus = data.getLong("info");
                    // The int cast below keeps only the low 32 bits of the reported value.
                    Logger2.f("YYVideo", "OP_MEDIA_VIDEO_FLAG_REPORT videoConnectStatus " + videoConnectStatus);
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, (int)videoConnectStatus);
                    }
                }
                break;
                case 16002: {
                    long failVsIp = data.getLong("info");
                    Logger2.f("YYVideo", "OP_FAIL_VS_IP_REPORT failVsIp " + failVsIp);
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, (int)failVsIp);
                    }
                }
                break;
                case 16001: {
                    long successVsIp = data.getLong("info");
                    Logger2.f("YYVideo", "OP_SUCCESS_VS_IP_REPORT successVsIp " + successVsIp);
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, (int)successVsIp);
                    }
                }
                break;
                // These five codes share one path and forward their long array unchanged, which is
                // null if "infos" is absent.
                case 18001:
                case 18002:
                case 18003:
                case 18004:
                case 18005: {
                    long[] infos = data.getLongArray("infos");
                    if (mVideoStatusListener != null) {
                        mVideoStatusListener.onVideoStatusChange(msg.what, infos);
                    }
                }
                break;
                // Any code without its own case reaches the listener with the code alone; 9000 and
                // 9001 also switch mIsInP2pMode before that.
                default:
                    // 9000 enters P2P mode, 9001 leaves it
                    if (msg.what == 9000) {
                        mIsInP2pMode = true;
                    }
                    if (msg.what == 9001) {
                        mIsInP2pMode = false;
                    }
                    if(mVideoStatusListener!=null)
                        mVideoStatusListener.onVideoStatusChange(msg.what);
                    break;
            } // switch (msg.what)
        }
    }

    /**
     * A crop rectangle measured against a widthBase x heightBase frame; toString prints it as
     * "[WxH]left,top,right,bottom".
     */
    public static class CropInfo {
        public int widthBase;
        public int heightBase;
        public int cropLeft;
        public int cropTop;
        public int cropRight;
        public int cropBottom;

        @Override
        public String toString() {
            return new StringBuilder("[")
                    .append(widthBase)
                    .append("x")
                    .append(heightBase)
                    .append("]")
                    .append(cropLeft)
                    .append(",")
                    .append(cropTop)
                    .append(",")
                    .append(cropRight)
                    .append(",")
                    .append(cropBottom)
                    .toString();
        }
    } // class CropInfo

    public enum RenderMode {
        // Fit the input to the output view, which may have blank areas (filled with black color).
        FIT_CENTER(0x0),
        // Crop the input to fit to the output view, which has no blank area.
        CENTER_CROP(0x1),
        NONE(0x2),
        ;
        /**
         * Every constant sets val in its constructor, so this default is always overwritten.
         */
        public int val = 0x2;
        RenderMode(int val) {
            this.val = val;
        }
        /**
         * Any value other than 0 or 1 maps to NONE, so unknown values are never rejected.
         */
        public static RenderMode valueOf(int val) {
            switch (val) {
                case 0x0:
                    return FIT_CENTER;
                case 0x1:
                    return CENTER_CROP;
                default:
                    return NONE;
            }
        }
    }

    public enum RenderModePriority {
        STREAM_RENDER_MODE_FIRST,
        SHOW_VIEW_RENDER_MODE_FIRST,
        ;
        /**
         * Unknown values fall back to STREAM_RENDER_MODE_FIRST.
         */
        public static RenderModePriority valueOf(int val) {
            switch (val) {
                case 0x0:
                    return STREAM_RENDER_MODE_FIRST;
                case 0x1:
                    return SHOW_VIEW_RENDER_MODE_FIRST;
                default:
                    break;

            }
            return STREAM_RENDER_MODE_FIRST;

        }
    }
    public enum OrientationFlag {
        // Keep the display rotation sync with stream
        STREAM_ORIENTATION,
        // Distorted display as the source is
        SOURCE_ORIENTATION,
        // force to portrait/landscape mode
        NONE
    }
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    public enum VideoDisconnectErrorType {
        // smth wrong with your token
        TOKEN_ERROR(401);

        public final int value;
        private VideoDisconnectErrorType(int value) {
            this.value = value;
        }

        /**
         * Returns the numeric code, 401 for TOKEN_ERROR.
         */
        public int VideoDisconnectErrorType() {
            return value;
        }
    }

    ///////////////////////////////////////////////////////////////////

    public boolean mEncodeASMDisabled = false;
    /**
     * These flags are written on the handler's thread and are not volatile, so readers on other
     * threads may see them late.
     */
    public boolean mEncodeOutputDelayed = false;
    public boolean mDecodeOutputDelayed = false;
    public boolean mSWEncoderOversized = false;
    public boolean mEncodeInvalidCodec = false;
    public boolean mAudioLibNotLoaded = false;
    public boolean mVideoPlaySmoothStatus = false;

    /**
     * Filled from the handler thread with Runnables that deliver code 5002; access it only while
     * synchronized on the list.
     */
    public List<Runnable> mFirstIFrameNotificationList = new ArrayList<Runnable>();
}
