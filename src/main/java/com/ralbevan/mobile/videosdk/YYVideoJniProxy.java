/*
 * Bridges a native video engine and Android code. Java calls the yyvideo_ native methods to
 * configure, encode, join channels and read statistics, and the native side calls back into the
 * public on*CallBack, getStatResult and UDP-port methods. Event callbacks become Android Message
 * commands sent through the shared MsgSender, whose Messenger must be registered first or the
 * direct-send events are logged and discarded. Decoded frames reach an IDecodeCallback together
 * with the shared OutputBuffer and the fixed nine-slot arrays held as fields. Hardware codec state
 * lives in mCodecConfig, which initHardwareCodec creates and unInitHardwareCodec clears; each
 * config getter returns 0 or false while it is null.
 */
package com.ralbevan.mobile.videosdk;

import android.os.Bundle;
import android.os.Debug;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import com.ralbevan.mobile.codec.MediaCodecDecoder2ForYyvideo;
import com.ralbevan.mobile.codec.MediaCodecEncoder2;
import com.ralbevan.mobile.util.AppSubType;
import com.ralbevan.mobile.util.AppType;
import com.ralbevan.mobile.util.SdkEnvironment;

import java.nio.ByteBuffer;
import java.util.Map;

import host.app.bridge.log.BridgeLogHandler;

import app.hwcodec.HardwareCodecConfig;
import app.hwcodec.CodecNative;
import sdk.host.core.log.Logger2;
import sdk.host.core.msg.MsgSender;

import sg.bigo.opensdk.utils.Log;

/**
 * Overrides CodecNative's getHWDecoderCfg, codec_convert2Yuv420p and
 * codec_hardware_decoder_put_frame; the last two forward their arguments unchanged to the matching
 * yyvideo_ natives.
 */
public class YYVideoJniProxy extends CodecNative {

    public static final int FRAME_MOBILE_GAME_LIVE = 1;
    public static final int FRAME_NORMAL_LIVE = 0;
    public static final String TAG = "yy-video";
    public AppType currentAppType = AppType.Unknown;
    public AppSubType currentAppSubType = AppSubType.Unknown;
    public boolean fixGameOrientation = false;
    public long native_videoHandler = 0;
    public long native_videoSdkHelper = 0;

    /**
     * Single outbound channel for events. Its messenger field is set by registerMessenger and
     * cleared by unregisterMessenger, and the onMsg callbacks, the two direct-send callbacks and
     * the config listener all go through this one instance.
     */
    public MsgSender mMsgSender = new MsgSender();
    /**
     * Receiver for decoded frames; while it is null, both onVideoDecodeCallBack and
     * onVideoDecodeCallBack2 return without doing anything.
     */
    public IDecodeCallback mDecodeCallback = null;
    /**
     * Receiver for media side info; while it is null, onMediaSideCallback ignores the incoming
     * bytes.
     */
    public YYVideo.IMediaSideCallback mMediaSideCallback = null;

    /**
     * Sizes every per-seat array below, so each one has exactly nine slots; changing it changes
     * the length of every array handed to IDecodeCallback.
     */
    public static final int MAX_BLEND_UID_COUNT = 9;
    /**
     * Passed by reference on every onVideoDecodeCallBack, so the callback receives this same array
     * instance each time rather than a per-frame copy; keep a copy if the values are needed after
     * the call returns.
     */
    public long[] blendUids = new long[MAX_BLEND_UID_COUNT];

    /**
     * Parallel arrays indexed by the same slot: entry k of seatId, uid, width, height, left,
     * right, top, bottom, colorMatrixArray, isFullrangeArray and renderModeArray all describe one
     * seat, and onVideoDecodeCallBack2 hands the whole set to onDecodeCallbackAtlas together.
     */
    public int[] interactiveInfo_seatId = new int[MAX_BLEND_UID_COUNT];
    public long[] interactiveInfo_uid = new long[MAX_BLEND_UID_COUNT];
    public int[] interactiveInfo_width = new int[MAX_BLEND_UID_COUNT];
    public int[] interactiveInfo_height = new int[MAX_BLEND_UID_COUNT];
    public int[] interactiveInfo_left = new int[MAX_BLEND_UID_COUNT];
    public int[] interactiveInfo_right = new int[MAX_BLEND_UID_COUNT];
    public int[] interactiveInfo_top = new int[MAX_BLEND_UID_COUNT];
    public int[] interactiveInfo_bottom = new int[MAX_BLEND_UID_COUNT];
    public int[] colorMatrixArray = new int[MAX_BLEND_UID_COUNT];
    public int[] isFullrangeArray = new int[MAX_BLEND_UID_COUNT];
    public int[] renderModeArray = new int[MAX_BLEND_UID_COUNT];

    /**
     * Kept as an int, 1 for enabled and 0 for disabled, and written only by setAtalsEnabled; it
     * starts at 1.
     */
    public int atlasEnabled = 1;

    /**
     * The nested classes only hold static final int constants, so they are read as
     * YYVideoMsg.VideoMsgCode.X with no outer instance.
     */
    public class YYVideoMsg {
        /**
         * Values the native side passes as the msg argument of onMsgCallBack and
         * onMsgLongArrCallBack. The numbering has gaps (33 to 42, 46 to 49, 55 to 59). Codes that
         * have no case in the scalar switch, such as kVideoSdkUserChangeJoin (9) or
         * kVideoSdkRedirectDirectorIP (31), produce no command.
         */
        public class VideoMsgCode {

            public static final int kVideoSdkServerConnected = 0;
            public static final int kVideoSdkServerDisconnected = 1;
            public static final int kVideoSdkFirstIFrameArrived = 2;
            public static final int kVideoSdkP2pConnected = 3;
            public static final int kVideoSdkP2pDisconnected = 4;
            public static final int kVideoSdkLowVideoQuality = 5;
            public static final int kVideoSdkNormalVideoQuality = 6;
            public static final int kVideoSdkServerReconnecting = 7;
            public static final int kVideoSdkServerReget = 8;

            public static final int kVideoSdkUserChangeJoin = 9;

            public static final int kVideoSdkUserChangeDrop = 10;
            public static final int kVideoSdkOutsideNum = 11;
            public static final int kVideoSdkDisplayAutoFleshFull = 12;
            public static final int kVideoSdkNotifyPlayerThreadStop = 13;
            public static final int kVideoSdkEncodeSizeChanged = 14;
            public static final int kVideoSdkEncodeASMDisabled = 15;
            public static final int kVideoSdkEncodeOutputDelayed = 16;
            public static final int kVideoSdkDecodeOutputDelayed = 17;
            public static final int kVideoSdkSWEncoderOversized = 18;
            public static final int kVideoSdkEncodeInvalidCodec = 19;
            public static final int kVideoSdkAudioLibNotLoaded = 20;
            public static final int kVideoSdkUnsupportedCodecType = 21;
            public static final int kVideoSdkFirstVideoPacket = 22;
            public static final int kVideoSdkServerConnectedTcp = 23;
            public static final int kVideoSdkFirstFrameAssembled = 24;
            public static final int kVideoSdkFirstIFrameAssembled = 25;
            public static final int kVideoSdkUpstreamBandwidthLow = 26;
            public static final int kVideoSdkUpstreamBandwidthNormal = 27;
            public static final int kVideoSdkPlayRecordProcessDone = 28;
            public static final int kVideSdkConnectError = 29;
            public static final int kVideoSdkPlayRecordProcessPercent = 30;
            public static final int kVideoSdkRedirectDirectorIP = 31;
            public static final int kVideoSdkPlaySmoothStatus = 32;
            public static final int kVideoSdkSuccessVsIpReport = 43;
            public static final int kVideoSdkFailVsIpReport = 44;
            public static final int kVideoSdkMediaVideoFlagReport = 45;

            /**
             * Declared out of numeric order; onMsgCallBack maps it to command 6005 and passes
             * value along.
             */
            public static final int kVideoSdkFirstPacketSent = 62;

            /**
             * Codes 50 to 54 and 61 have cases only in onMsgLongArrCallBack, which forwards the
             * whole long array. If they arrive through scalar onMsgCallBack, no command is sent.
             */
            public static final int kVideoMicInfoUpdate = 50;
            public static final int kVideoRoomUserList = 51;
            public static final int kVideoEnableMicRes = 52;
            public static final int kVideoEnableMicFailed = 53;
            public static final int kVideoGetUserRoomListFailed = 54;
            public static final int kVideoKicked = 60;
            public static final int kVideoOnSomebodyJoinedChannel = 61;

        }
        
        
        public class RCMethodType {
            // constant CRF mode
            public static final int kVideoSdkRCMethodTypeCRF = 1;

            // set Average Bitrate
            public static final int kVideoSdkRCMethodTypeABR = 2;
        }
        
        // 码率拥塞控制模式
        public class CongesionControlMode {
            // disable congesion control feature
            public static final int kVideoSdkModeDisabled = 0;

            public static final int kVideoSdkMode1 = 1;

            public static final int kVideoSdkMode2 = 2;

            public static final int kVideoSdkSlops = 3;
        }
    }

    /**
     * Created only by the constructor, and only when isHwSupported() is true. initHardwareCodec
     * and unInitHardwareCodec call setConfig on it without checking for null.
     */
    public MediaCodecEncoder2 encoder2 = null;
    public MediaCodecDecoder2ForYyvideo decoder2 = null;
    /**
     * Null until initHardwareCodec runs and null again after unInitHardwareCodec. Each getter
     * below checks it first and returns 0 or false while it is null.
     */
    public HardwareCodecConfig mCodecConfig = null;
    /**
     * Final, so the field always refers to the instance that the constructor registered with
     * SdkEnvironment.CONFIG.
     */
    public final VideoConfigChangeListener mConfigChangeListenr = new VideoConfigChangeListener();


    /**
     * Registers the config listener before anything else. The hardware encoder and decoder exist
     * only when HardwareCodecConfig.isHwSupported() is true; otherwise encoder2 and decoder2 stay null.
     */
    public YYVideoJniProxy() {
        // Field initializers have already run at this point, so mMsgSender exists before this
        // listener can fire and send command 12000.
        SdkEnvironment.CONFIG.addConfigListener(mConfigChangeListenr);

        // Each codec receives this proxy, and setJniObject is called on it immediately after
        // construction, before any other use.
        if(HardwareCodecConfig.isHwSupported()){
            encoder2 = new MediaCodecEncoder2(this,null);
            encoder2.setJniObject();
            decoder2 = new MediaCodecDecoder2ForYyvideo(this, null);
            decoder2.setJniObject();
        }

    }


    /**
     * Fills a fresh Debug.MemoryInfo on every call and returns the process's total proportional
     * set size, which Android reports in kilobytes.
     */
    public static int getUsedMemory() {
        final Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        return memoryInfo.getTotalPss();
    }

    /**
     * Every later send uses this Messenger, so replacing it redirects all following events. Until
     * it is set, onRedirectDirectorCallback and onLoginDirectorResCallback log a line and return.
     */
    public void registerMessenger(Messenger jniObject) {
        mMsgSender.messenger = jniObject;
    }

    /**
     * After this, the two direct-send callbacks log and return instead of sending.
     */
    public void unregisterMessenger() {
        mMsgSender.messenger = null;
    }

    /**
     * Replaces any earlier receiver; passing null stops frame delivery to Java listeners.
     */
    public void setDecodeCallback(IDecodeCallback callback) {
        mDecodeCallback = callback;
    }

    public void setAtalsEnabled(boolean enabled) {
        atlasEnabled = enabled ? 1 : 0;
    }

    /**
     * The field is updated before the native registration call, and the native call is made even
     * when callback is null.
     */
    public void setMediaSideCallback(YYVideo.IMediaSideCallback callback) {
        mMediaSideCallback = callback;

        yyvideo_setMediaSideCallback();
    }

    /**
     * The order of steps matters. When enabling, the handler is stored before native forwarding is
     * switched on. When disabling, native forwarding is switched off before the handler is
     * cleared. In both directions, forwarding is never on while mLogHandler is null.
     */
    public void setLogHandler(Logger2.LogHandler logHandler) {
        if (logHandler != null) {
            mLogHandler = logHandler;
            yyvideo_enable_log_handler(true);
        } else {
            yyvideo_enable_log_handler(false);
            mLogHandler = null;
        }
    }


    /**
     * Called from native code with a redirect result. It packs every argument into a Bundle under
     * fixed key names and sends it as message code 13000, so the receiver must read the same keys.
     * Bundle has no put method for short[][], so the two port tables go in through
     * putSerializable.
     */
    public void onRedirectDirectorCallback(int size, int[] ips, short[][] tcpPorts, short[][] udpPorts, long timestamp, long sid, byte[] cookie,
            int mediaType, int redirectCount) {
        // Without a registered Messenger the redirect is not delivered; only a warning is logged.
        if (null == mMsgSender.messenger) {
            Logger2.warn("yy-biz", "sendSimpleCmd: null mMessenger");
            return;
        }

        try {
            // Message.obtain takes a pooled Message with no target Handler; the code 13000 is what
            // lets the receiver tell this event apart.
            Message msg = Message.obtain(null, 13000);
            Bundle bundle = new Bundle();
            bundle.putInt("size", size);
            bundle.putIntArray("ips", ips);
            bundle.putSerializable("tcpPorts", tcpPorts);
            bundle.putSerializable("udpPorts", udpPorts);
            bundle.putLong("timestamp", timestamp);
            bundle.putLong("sid", sid);
            bundle.putInt("mediaType", mediaType);
            bundle.putByteArray("cookie", cookie);
            bundle.putInt("redirectCount", redirectCount);
            msg.setData(bundle);

            // Any exception here, including a RemoteException from a receiver that has gone away,
            // is caught and logged, so it never propagates back to the native caller.
            mMsgSender.messenger.send(msg);
        } catch (Exception e) {
            Logger2.warn("yy-biz", "send message to Video CallBack failed", e);
        }
    }


    /**
     * Follows the same pattern as the redirect callback but uses message code 13001. biz_uid is
     * stored under the key "uid", and resCode goes in as a short. A missing Messenger is logged at
     * error level here, not warn.
     */
    public void onLoginDirectorResCallback(long biz_uid, long sid, short resCode) {
        if (null == mMsgSender.messenger) {
            Logger2.error("yy-biz", "sendSimpleCmd: null mMessenger");
            return;
        }

        try {
            Message msg = Message.obtain(null, 13001);
            Bundle bundle = new Bundle();
            bundle.putLong("uid", biz_uid);
            bundle.putLong("sid", sid);
            bundle.putShort("resCode", resCode);
            msg.setData(bundle);

            mMsgSender.messenger.send(msg);
        } catch (Exception e) {
            Logger2.warn("yy-biz", "send message to Video CallBack failed", e);
        }
    }

    /**
     * ByteBuffer.wrap shares the array without copying, so the buffer's capacity is data.length.
     * The number of valid bytes reaches the receiver separately as len.
     */
    public void onMediaSideCallback(long uid, byte[] data, int len) {
        if (mMediaSideCallback != null) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            mMediaSideCallback.onRecvMediaSideInfo(uid, buffer, len);
        }
    }

    /**
     * Forwards one decoded frame. It passes the shared mOutputBuffer, whose copy method pulls the
     * pixels through native_copy. The blendUids field is inserted between width and height, so the
     * argument order sent to the callback differs from this method's own parameter order.
     */
    public void onVideoDecodeCallBack(long timestamp, int len, int offset, byte format, int width, int height,
            int align_width, int align_height, int rotation_degree, int fps, int limited_max_wid, int limited_max_hei,
            int luid, byte file_play_flag, byte src_type, byte file_play_codec_type, boolean screen_share_flag, boolean is_horizontal) {

        if (mDecodeCallback != null) {
            mDecodeCallback.onDecodeCallback(mOutputBuffer, timestamp, len, offset, format, width, blendUids, height, align_width,
                    align_height, rotation_degree, fps, limited_max_wid, limited_max_hei, luid, file_play_flag, src_type, file_play_codec_type,
                    screen_share_flag, is_horizontal);
        }
    }

    /**
     * The atlas variant passes the complete set of parallel per-seat arrays. Like blendUids, they
     * are this proxy's own fields, so each frame reuses the same instances.
     */
    public void onVideoDecodeCallBack2(int width, long timestamp, int rotation_degree, int format, boolean is_horizontal) {

        if (mDecodeCallback != null) {
            mDecodeCallback.onDecodeCallbackAtlas(mOutputBuffer, width, timestamp, rotation_degree, format,
                    interactiveInfo_width, interactiveInfo_height, interactiveInfo_seatId, interactiveInfo_uid,
                    interactiveInfo_left, interactiveInfo_right, interactiveInfo_top, interactiveInfo_bottom,
                    colorMatrixArray, isFullrangeArray, renderModeArray, is_horizontal);
        }
    }

    /**
     * Does something only while a handler is registered. The line is written through Log.error
     * under the yy-video tag. The cast requires the registered handler to be a BridgeLogHandler;
     * any other type throws ClassCastException here.
     */
    public void onLogHandlerCallback(String log) {
        if (mLogHandler != null) {
            BridgeLogHandler handler = (BridgeLogHandler) mLogHandler;
            Log.error(TAG, log);
        }
    }


    // Translates native message codes into messenger commands.
    public void onMsgCallBack(int msg, long value) {
        // Some cases pass value on with the command, for example code 1 becomes sendCmd(5004,
        // value). Others send only the command number and discard value, for example code 0
        // becomes sendCmd(5003). Codes with no case fall out of the switch and send nothing.
        switch (msg) {
            case YYVideoMsg.VideoMsgCode.kVideoSdkServerConnected:
                mMsgSender.sendCmd(5003);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkServerDisconnected:
                // value travels with 5004 here; the connected case above sends 5003 without it.
                mMsgSender.sendCmd(5004, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkFirstIFrameArrived:
                // The scalar form of this event sends one long; onMsgLongArrCallBack sends the
                // same 5002 command with the full array.
                mMsgSender.sendCmd(5002, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkP2pConnected:
                mMsgSender.sendCmd(9000);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkP2pDisconnected:
                mMsgSender.sendCmd(9001);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkLowVideoQuality:
                mMsgSender.sendCmd(10000);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkNormalVideoQuality:
                mMsgSender.sendCmd(10001);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkServerReconnecting:
                mMsgSender.sendCmd(5010);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkServerReget:
                mMsgSender.sendCmd(5011, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkDisplayAutoFleshFull:
                mMsgSender.sendCmd(11000);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkEncodeSizeChanged:
                mMsgSender.sendCmd(5012);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkEncodeASMDisabled:
                mMsgSender.sendCmd(5013);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkEncodeOutputDelayed:
                mMsgSender.sendCmd(5014);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkDecodeOutputDelayed:
                mMsgSender.sendCmd(5015);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkSWEncoderOversized:
                mMsgSender.sendCmd(5016);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkEncodeInvalidCodec:
                mMsgSender.sendCmd(5017);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkAudioLibNotLoaded:
                mMsgSender.sendCmd(5018);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkUnsupportedCodecType:
                mMsgSender.sendCmd(5019);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkFirstVideoPacket:
                mMsgSender.sendCmd(6003);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkServerConnectedTcp:
                mMsgSender.sendCmd(6004);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkFirstFrameAssembled:
                mMsgSender.sendCmd(5021);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkFirstIFrameAssembled:
                mMsgSender.sendCmd(5022, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkUpstreamBandwidthLow:
                mMsgSender.sendCmd(5027);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkUpstreamBandwidthNormal:
                mMsgSender.sendCmd(5028);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkPlayRecordProcessDone:
                mMsgSender.sendCmd(5029);
                break;

            case YYVideoMsg.VideoMsgCode.kVideSdkConnectError:
                // kVideSdkConnectError (29) becomes 12001 and carries value, which 12001 receivers
                // read as the payload.
                mMsgSender.sendCmd(12001, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkPlayRecordProcessPercent:
                mMsgSender.sendCmd(5030, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkPlaySmoothStatus:
                // Smooth-play status (32) becomes 14000, with value passed through unchanged.
                mMsgSender.sendCmd(14000, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkSuccessVsIpReport:
                mMsgSender.sendCmd(16001, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkFailVsIpReport:
                mMsgSender.sendCmd(16002, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkMediaVideoFlagReport:
                mMsgSender.sendCmd(16003, value);
                break;

            // kVideoKicked (60) is handled here in the scalar path even though the nearby codes 50
            // to 54 and 61 are handled only in the array path.
            case YYVideoMsg.VideoMsgCode.kVideoKicked:
                mMsgSender.sendCmd(19001, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoSdkFirstPacketSent:
                mMsgSender.sendCmd(6005, value);
                break;
        }
    }

    /**
     * Array-carrying events. The listed codes forward the whole array, so
     * kVideoSdkFirstIFrameArrived sends 5002 with every element here but only a single long
     * through onMsgCallBack.
     */
    public void onMsgLongArrCallBack(int msg, long[] value) {
        switch (msg) {
            case YYVideoMsg.VideoMsgCode.kVideoSdkFirstIFrameArrived:
                mMsgSender.sendCmd(5002, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoMicInfoUpdate:
                mMsgSender.sendCmd(18001, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoRoomUserList:
                mMsgSender.sendCmd(18002, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoEnableMicRes:
                mMsgSender.sendCmd(18003, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoEnableMicFailed:
                mMsgSender.sendCmd(18004, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoGetUserRoomListFailed:
                mMsgSender.sendCmd(18005, value);
                break;

            case YYVideoMsg.VideoMsgCode.kVideoOnSomebodyJoinedChannel:
                mMsgSender.sendCmd(19002, value);
                break;

            // Any other code is reduced to a scalar and routed through onMsgCallBack: an array {7,
            // 9} becomes value 7, and an empty array becomes 0. A code that is also unknown there
            // sends nothing. Reading value.length here requires a non-null array.
            default:
                // other msg
                onMsgCallBack(msg, (value.length > 0) ? value[0] : 0);
                break;

        }

    }


    public native void yyvideo_createVideoSdkIns(int appGroupId, int uid);

    public native void yyvideo_releaseVideoSdkIns();


    public native void yyvideo_setSessionType(int type);

    public native void yyvideo_set_build_info(int ver, String verName, String versionFilePath, boolean libraryFileSize,
            String libraryName, int RCMethodType);


    public native void yyvideo_setAppId(int versionMajor);

    public native void yyvideo_set_join_channel_protocol_version(int version);

    public native void yyvideo_setUid(long uid);

    public native void yyvideo_setSize(int width, int height, int sizeLimit, int fps);

    public native void yyvideo_setInitFrameRate(int fps);

    public native void yyvideo_setInitCodeRate(int codeRate);

    public native void yyvideo_setStatId(int statId);

    public native void yyvideo_setBackground(boolean background);

    public native void yyvideo_setRemoteBackground(long uid, boolean background);

    public native void yyvideo_setCapturePaused(boolean paused);

    public native void yyvideo_setRoundCorner(boolean roundCorner);


    public native int yyvideo_encode_withROI(byte[] yuv, int width, int height, long timeStamp, boolean portrait,
            boolean hasBlackEdge, int degree, int[] imageInfo, byte ifTimeVary, int[] rotateDegreeInfo);

    public native int yyvideo_encode_via_bytebuffer(ByteBuffer yuv, int width, int height, int stride, long timeStamp, boolean portrait,
        boolean hasBlackEdge, int degree, int algoLevel, int profile, int level, int[] info, boolean tileFix);

    public native int yyvideo_encode(byte[] yuv, int width, int height, long timeStamp, boolean portrait, boolean hasBlackEdge,
            int degree, int realProfile, int profile, int level, int[] info, boolean tileFix);

    public native void yyvideo_join_channel(long sid, long uid, int strOperator, int[] addrlist, short[][] tcpLoataddr,
            short[][] udpLoataddr, byte[] key, int mediaType);

    public native void yyvideo_join_pk_channel(long peerUid, long sid, int strOperator, byte[] key,
            int[] addrList,
            short[][] tcpLoataddr,
            short[][] udpLoataddr,
            byte[] pkKey,
            int mediaTransType,
            int roomId);

    public native void yyvideo_leave_pk_channel(long peerUid);

    public native void yyvideo_prepare(long sessionId, long remoteUid, long localSeatId,
            long remoteSeatId, int micconnectFlag, int videoPortSeed, int videoStreamCounter,
            byte[] videoMediaStreamIds, int[] micconnectJoinVideoLayoutList, short[][] tmpAddrTcp,
            short[][] tmpAddrUdp,
            byte[] localExternalIp,
            byte[] defaultLivePosUrl,
            byte[] defaultReplayPosUrl,
            byte[] udbInst,
            int sdkType);


    public native void yyvideo_removeWaterMark(long uid);

    public native void yyvideo_addWaterMark(byte[] label, int x, int y, int labelLen, int labelColor, int width, int char_unit,
            int align_mode, int retryCount, int iconType, long uid);


    public native void yyvideo_checkConnect();

    public native void yyvideo_stopStat();

    public native void yyvideo_leave_channel();

    public native void yyvideo_connectVS(int mediaType, int sid, int ssid, int reserved, int forbitSwitchVSCount, int decodeType,
            int serverBlob);

    public native void yyvideo_setVideoPlaying(boolean play);

    public native void yyvideo_releaseAll();

    public native void yyvideo_setPlayerRole(int pkVideoPlayerRole);

    public native void yyvideo_setPlayerRoleAndSeatId(int remoteUid, int remoteSeatId);

    public native void yyvideo_setCallAccepted(boolean yyCallAccepted);

    public native void yyvideo_setIsCaller(boolean caller);

    public native void yyvideo_setHasMicconnectUser(boolean hasUser);

    public native void yyvideo_startMuteReq(boolean mute);

    public native void yyvideo_markMicLinkUserAccepted();

    public native void yyvideo_setMicconnectMode(int mode);

    public native void yyvideo_remoteVideoIsClosed(boolean remoteVideoClosed);

    public native void yyvideo_enableModifiedCongestionControl(boolean enabled);

    public native void yyvideo_setDefType(int defType, int defOpenCount);

    public native int yyvideo_getConfigResolutionSize(int defType);

    public native void yyvideo_setConfigResolutionType(int type, boolean videoCapture);

    public native void yyvideo_setDisableResolutionChange(int disable);

    public native void yyvideo_setConfigEncParam(int type, int quality, boolean isEnv);

    public native void yyvideo_setLowQualityMonitor(int noisyPeriod, int rxLossRate, int rtt);

    public native void yyvideo_startLowQualityMonitor();

    public native void yyvideo_stopLowQualityMonitor();

    public native int yyvideo_getWriteCodeRate();

    public native int yyvideo_getReadCodeRate();

    public native int yyvideo_getBytesSend();

    public native int yyvideo_getBytesRecv();

    public native void yyvideo_enableDebug(boolean enable, int method);

    public native void yyvideo_mute_all_remote_video_streams(boolean mute);

    public native void yyvideo_mute_local_video_stream(boolean mute);

    public native void yyvideo_mute_remote_video_stream(long uid, boolean mute);

    public native void yyvideo_setConfigs(int[] keys, int[] values);

    public native int yyvideo_getExtraDelayForSug();

    public native void yyvideo_setEncodeBitrateLimit(int limit);

    public native void yyvideo_setAppType(int AppType, int AppSubType);

    public native int yyvideo_getRtt();

    public native int yyvideo_getRttP2P();

    public native int yyvideo_getRxLossRate();

    public native float yyvideo_getLinkRecvLossRate();

    public native int yyvideo_getBandwidth();

    public native int yyvideo_getCodeRate();

    public native int yyvideo_getFrameRate();

    public native int yyvideo_getLossRate();

    public native int yyvideo_getLastEncodeTime();

    public native int yyvideo_getLastDownsamplingTime();

    public native int yyvideo_getCongestionControlMode();

    public native int yyvideo_getEncodeFrameCount();

    public native int yyvideo_getVideoBrokenCount();

    public native int yyvideo_getVideoBrokenTime();

    public native void yyvideo_setCodeRateRange(int minCodeRate, int maxCodeRate);

    public native void yyvideo_sendMediaSideInfo(byte[] data);

    /**
     * Invoked by setMediaSideCallback after mMediaSideCallback has been assigned.
     */
    public native void yyvideo_setMediaSideCallback();

    public native void yyvideo_enable_mic(long uid, boolean amute, int mediatransporttpe,
            String extraInfo);

    public native void yyvideo_get_room_user_list(long uid, int mediatransporttpe);

    public native void yyvideo_set_room_prio_user_list(long RoomId, long[] userList);

    public native void yyvideo_enableVideoDataWithAck(boolean smooth);

    public native void yyvideo_setVideoInfoList(int[] uidList, int[] startXList, int[] endXList, int[] startYList,
            int[] endYList, int[] audioVolumeList);

    public native void yyvideo_setVideoInfoList2(int[] uidList,
            int[] startXList,
            int[] endXList,
            int[] startYList,
            int[] endYList,
            int[] audioVolumeList,
            int[] redList);
    public native void yyvideo_setInteractiveUids(int[] seatIds,
            long[] uidList,
            short[] startXList,
            short[] endXList,
            short[] startYList,
            short[] endYList,
            short[] width,
            short height,
            short videoContainerWidth,
            long videoContainerHeight);

    public native void yyvideo_setInteractiveDisabledSeatIds(int seatId);

    /**
     * Sets whether to enable or disable longgop encoder.
     */
    public native void yyvideo_setLongGopEnabled(boolean enable);

    public native void yyvideo_set_operator(String operatorName, int iPPort);

    public native int yyvideo_getKeyLoginPackageLengthRandom();

    public native int yyvideo_getKeyTcpAVSwitch();

    public native void yyvideo_playRecorderStart(long key, int remoteSeatId, int[] playPli,
            int[] playAsm,
            int[] playXqc,
            byte[][] playEncodeSize,
            byte[] playStreemIdLable,
            int[] playPlayerRole,
            int[] playPlayerSeatId,
            boolean[] videoStoppedFlag,
            byte[] p2pModelFlag,
            int[] p2pLocalUid,
            int[] p2pRemoteUid);

    public native void yyvideo_playRecorderCancelProcess();

    public native void yyvideo_playRecorderStartProcess();

    public native boolean createRecorder();

    public native void closeRecorder();

    public native void yyvideo_preMicconnect(int ti);

    public native void yyvideo_setCongestionControlMode(int mode);

    public native void yyvideo_setLocalLoopTestMode(boolean enable);

    public native void yyvideo_setNetworkLoopTestMode(boolean enable);

    public native void yyvideo_setSsrcId(byte ssrcId);

    public native void yyvideo_setLiveType(int type);

    public native void yyvideo_set_default_mute_all_remote_video_streams(boolean isDefaultMute);

    public native void yyvideo_setBroadcastUid(long uid);

    public native void yyvideo_setCustomImageToBlend(byte[] imageData, int wid, int heig, int lineSize, long imageLuid);

    /**
     * Also called by setHWDocederForceDisable with 1 or 0, after the same value has been written
     * to SdkEnvironment.CONFIG.
     */
    public native void yyvideo_setHWDocederForceDisable(int flag);

    /**
     * Also called by setHWEncoderForceDisable with 1 or 0, after the config field has been
     * updated.
     */
    public native void yyvideo_setHWEncoderForceDisable(int flag);

    public native int yyvideo_getSocketType();

    public native int yyvideo_getFirstConnectionType();

    public native int yyvideo_getVsIp();

    public native void yyvideo_removeCustomImageToBlend(long imageLuid);

    public native void yyvideo_enablePlayRecord(boolean enable, int fps);

    public native void yyvideo_enableFec(boolean enableFec);

    public native void yyvideo_enableVideoInterleave(boolean enableInterleave);

    public native void yyvideo_enableVideoModifiedP2p(boolean enableVideoModifiedP2p);

    public native void yyvideo_enableResident();

    public native void yyvideo_enableGroup(boolean enableGroup);

    public native void yyvideo_enableMultiConferenceLivePolicy(boolean enableMultiConferenceLivePolicy);

    public native void yyvideo_enableP2pInServer(boolean enableP2pInServer);

    public native void yyvideo_enableP2pPunch(boolean enableP2pPunch, int uid);

    public native int yyvideo_getSecKey(byte[] key);

    public native int yyvideo_getAesSecKey(byte[] key);

    public native int yyvideo_getAesSalt(byte[] key);

    public native int yyvideo_getEncryptionStatus();

    public native void yyvideo_handleRegetRes(int[] uri, short[][] tcpAddr, short[][] udpAddr, long timestamp, int resCode);

    public native void yyvideo_clearFirstVideoFrameFlag(long uid);

    public native void yyvideo_clearFirstVideoPacketDataFlag();

    public native int yyvideo_getPlayFrameRate(long uid);

    public native int yyvideo_retrieveRecordVideoSize();

    public native byte[] yyvideo_get_stats_events_data(int sendNum, long key);

    public native int yyvideo_getPlayedFrameCount();

    public native void yyvideo_getEncodeSizes(int[] encodeSizes);

    public native void yyvideo_getEncodePictSizes(int[] encodePictSizes);

    public native int yyvideo_getLossPackageCount();

    public native int yyvideo_getCameraFrameCount();

    public native void yyvideo_incCameraFrameCount();

    public native int yyvideo_getDeccodeType();

    public native int yyvideo_getCodecType();

    public native int yyvideo_getVideoEncodeBytes();

    public native byte[] yyvideo_get_videoconnector_trace_data();

    public native void yyvideo_set_country(String country);

    /**
     * Private; Java code reaches it only through OutputBuffer.copy, which the decode callbacks
     * receive.
     */
    private native boolean native_copy(ByteBuffer buffer);

    /**
     * Static natives such as this one and the proxy-auth, faststart, timestamp and plane helpers
     * can be called without creating a proxy instance.
     */
    public static native void yyvideo_set_proxy_info(boolean enabled, int ip, short port);

    public static native void yyvideo_set_proxy_auth_name(boolean enabled, String userName, String pass);

    /**
     * Private; switched on and off only by setLogHandler.
     */
    private native void yyvideo_enable_log_handler(boolean enable);

    public native void yyvideo_initLog();

    /**
     * setPeerDecoderCfg passes the codec bits left after masking the peer mask against the local
     * encoder config.
     */
    public native void yyvideo_setSupportCodecType(int supportCodecType);

    public native int yyvideo_hardware_encoder_setconfig(ByteBuffer config, int version, int maxHeight);

    public native int yyvideo_hardware_encoder_frame_ready(ByteBuffer outputData, int isKeyFrame, int isIFrame, byte pictEncType);

    public native int yyvideo_hardware_encoder_put_frame(ByteBuffer inputData);

    /**
     * codec_hardware_decoder_put_frame forwards to this and returns its result unchanged.
     */
    public native int yyvideo_hardware_decoder_put_frame(ByteBuffer inputData);

    public native void yyvideo_hardware_encoder_putframe_succeed();

    public native void yyvideo_hardware_encoder_reset_done();

    public native boolean yyvideo_getFirstFrameInfo(long key, int[] info);

    /**
     * codec_convert2Yuv420p forwards all nine arguments to this in the same order and returns its
     * result.
     */
    public native int yyvideo_convert2Yuv420p(int dstType, ByteBuffer dst, int dst_stride, int i420_width, int i420_height,
            int src_width, int src_height, int encoder_type, int first_align_screen_height);

    /**
     * initGlobalRecvUdpPortMap passes a size equal to both array lengths, with udpPort[i] paired
     * with timestamp[i].
     */
    public native void yyvideo_init_globalRecvUdpPortMap(int size, int[] udpPort, long[] timestamp);

    public static native int yyvideo_processMp4ToEnableFaststart(String fullFileNamePath, String randomFileSuffix);

    public static native int yyvideo_processMp4ToEnableFaststart2(String fullFileNamePath, String destName);

    public static native void yyvideo_triggerCrash();

    /**
     * setPeerDecoderCfg passes temporalLayers and two 1/0 flags taken from encoder config bits
     * 0x8000000 and 0x4000000.
     */
    public native void yyvideo_setHWEncoderSpecs(int maxTle, int w, int h);

    public native void yyvideo_setHWDecoderMask(int mask);
    public native byte[] yyvideo_getExchangeInfoWithPC(boolean isExchange, boolean end, boolean isEncMic, long ltimestampMs);
    public native void yyvideo_setExchangeInfoWithPC(byte[] info, int len, boolean end, boolean isEncMic, boolean isLoopBack);


    public static native long yyvideo_get_millisecond_timestamp();


    /**
     * Runs on each SdkEnvironment config change. Command 12000 is sent only when refreshFlag is
     * zero or greater; a negative flag suppresses it.
     */
    public class VideoConfigChangeListener implements SdkEnvironment.Config.ConfigChangeListener {
        @Override
        public void onConfigChanged() {
            if (SdkEnvironment.CONFIG.refreshFlag >= 0) {
                mMsgSender.sendCmd(12000);
            }
        }
    }

    @SuppressWarnings("unused")
    public interface IDecodeCallback {
        /**
         * blendUids sits between width and height in this signature, and onVideoDecodeCallBack
         * supplies the arguments in that order.
         */
        void onDecodeCallback(OutputBuffer output, long timestamp, int len, int offset, byte format, int width, long[] blendUids, int height,
                int align_width, int align_height, int rotation_degree, int fps, int limited_max_wid, int limited_max_hei, int luid, byte file_play_flag,
                byte src_type, byte file_play_codec_type, boolean screen_share_flag, boolean is_horizontal);

        /**
         * When called from onVideoDecodeCallBack2, every array argument has MAX_BLEND_UID_COUNT
         * slots and is the same instance on each call.
         */
        void onDecodeCallbackAtlas(OutputBuffer output, int width, long timestamp, int rotation_degree, int format, int[] interactiveInfo_width,
                                   int[] interactiveInfo_height, int[] interactiveInfo_seatId, long[] interactiveInfo_uid,
                                   int[] interactiveInfo_left, int[] interactiveInfo_right, int[] interactiveInfo_top, int[] interactiveInfo_bottom,
                                   int[] colorMatrixArray, int[] isFullrangeArray, int[] renderModeArray, boolean is_horizontal);
    }

    /**
     * One instance created with the proxy and shared by every decoded frame delivered to
     * IDecodeCallback.
     */
    public OutputBuffer mOutputBuffer = new OutputBuffer();

    /**
     * Gives callbacks access to the private native_copy; copy returns whatever boolean native_copy
     * reports.
     */
    public class OutputBuffer {
        public boolean copy(ByteBuffer buffer) {
            return native_copy(buffer);
        }
    }

    /**
     * Set and cleared only by setLogHandler and read by onLogHandlerCallback.
     */
    public Logger2.LogHandler mLogHandler = null;


    /**
     * Returns the raw hwCodecConfig value, or 0 (with an error log) before initHardwareCodec has
     * run or after unInitHardwareCodec.
     */
    @Override
    public int getHWDecoderCfg(){
        if (mCodecConfig == null) {
            Logger2.error(TAG, "getHWDecoderCfg error! codecConfig not init yet");
            return 0;
        }
        return mCodecConfig.hwCodecConfig;
    }

    /**
     * Returns getHwLocalPlayConfig() from the current config, or 0 when there is none. The value
     * is logged at error level on every call.
     */
    public int getHWDecoderEnable() {
        if (mCodecConfig == null) {
            Logger2.error(TAG, "getDecoderCfg error! codecConfig not init yet");
            return 0;
        }
        Logger2.error(TAG, "getHWDecoderEnable = " + mCodecConfig.getHwLocalPlayConfig());
        return mCodecConfig.getHwLocalPlayConfig();
    }

    /**
     * The mask 5 tests bits 0 and 2 of getEncoderConfig(). A config of 4 gives 4 & 5 = 4, so true;
     * a config of 2 gives 2 & 5 = 0, so false. A missing config yields false.
     */
    public boolean isSupportHardWareEncode()
    {
        boolean isSupport = false;
        if (mCodecConfig == null) {
            Logger2.error(TAG, "isSupportHardWareEncode error! codecConfig not init yet");
            return false;
        }
        isSupport = (mCodecConfig.getEncoderConfig() & 5) > 0;
        Logger2.error(TAG, "isSupportHardWareEncode = " + isSupport);
        return isSupport;
    }

    /**
     * Tests only bit 0 of the encoderCfg field: 3 gives 1 and 2 gives 0. It reads the field
     * directly, not getEncoderConfig().
     */
    public int getHWEncoderEnable() {
        if (mCodecConfig == null) {
            Logger2.error(TAG, "getEncoderCfg error! codecConfig not init yet");
            return 0;
        }
        Logger2.error(TAG, "getHWEncoderEnable = " + ((mCodecConfig.encoderCfg & 1) != 0 ? 1 : 0));
        return (mCodecConfig.encoderCfg & 1) != 0 ? 1 : 0;
    }

    /**
     * Tests bit 30 (0x40000000) of encoderCfg: 0x40000001 gives 1 and 0x00000001 gives 0.
     */
    public int getHDEncodingEnable(){
        if (mCodecConfig == null) {
            Logger2.error(TAG, "getEncoderCfg error! codecConfig not init yet");
            return 0;
        }
        Logger2.error(TAG, "getHDEncodingEnable = " + ((mCodecConfig.encoderCfg & 0x40000000) != 0 ? 1 : 0));
        return (mCodecConfig.encoderCfg & 0x40000000) != 0 ? 1 : 0;
    }

    /**
     * Returns decoderCfg unchanged, or 0 when no config exists yet.
     */
    public int getDecoderCfg() {
        if (mCodecConfig == null) {
            Logger2.error(TAG, "getDecoderCfg error! codecConfig not init yet");
            return 0;
        }
        Logger2.error(TAG, "getDecoderCfg = " + mCodecConfig.decoderCfg);
        return mCodecConfig.decoderCfg;
    }


    /**
     * Checks the static hwSupported field and then relies on encoder2 and decoder2, which the
     * constructor creates only when isHwSupported() returned true. Each call builds a fresh
     * HardwareCodecConfig that replaces any earlier one.
     */
    public void initHardwareCodec(){
        if(!HardwareCodecConfig.hwSupported){
            return;
        }

        mCodecConfig = new HardwareCodecConfig(false);

        // Bit 28 (0x10000000) of encoderCfg becomes the boolean second argument of the encoder's
        // setConfig: 0x10000001 gives true and 0x00000001 gives false.
        encoder2.setConfig(mCodecConfig.encoderEntries, (mCodecConfig.encoderCfg & 0x10000000) != 0);
        decoder2.setConfig(mCodecConfig.decoderEntries);

    }

    /**
     * Clears mCodecConfig first, so the getters fall back to 0 or false, then hands null configs
     * to both codecs.
     */
    public void unInitHardwareCodec(){
        if(!HardwareCodecConfig.hwSupported){
            return;
        }
        mCodecConfig = null;

        encoder2.setConfig(null, false);
        decoder2.setConfig(null);
    }

    /**
     * Requires initHardwareCodec to have run; otherwise it logs and leaves the native codec
     * settings as they were.
     */
    public void setPeerDecoderCfg(int decodecfg) {
        if (mCodecConfig == null) {
            Logger2.error(TAG, "setPeerDecoderCfg error! codecConfig not init yet");
            return;
        }
        Logger2.error(TAG, "setPeerDecoderCfg decoderCfg = " + decodecfg +", " +
                "encoderCfg = " + mCodecConfig.getEncoderConfig());
        // Bit 0 is always added to the peer mask before it is intersected with the local encoder
        // config. Peer 4 with local 5 gives (1|4) & 5 = 5; peer 0 with local 4 gives 1 & 4 = 0, so
        // no codec bits are sent.
        yyvideo_setSupportCodecType((1|decodecfg) & mCodecConfig.getEncoderConfig());
        // Bits 27 and 26 of the encoder config are reduced to 1 or 0 and passed as the second and
        // third arguments.
        yyvideo_setHWEncoderSpecs(mCodecConfig.temporalLayers,
                (mCodecConfig.getEncoderConfig() & 0x8000000) != 0 ? 1: 0,
                (mCodecConfig.getEncoderConfig() & 0x4000000) != 0 ? 1 : 0);
    }

    /**
     * Writes the same 1/0 value to SdkEnvironment.CONFIG and to the native side, so
     * isHWDecoderForceDisable reads back what was set here.
     */
    public void setHWDocederForceDisable(boolean disable) {
        SdkEnvironment.CONFIG.videoForceDisableHwDecoder = disable?1:0;
        yyvideo_setHWDocederForceDisable(disable?1:0);
    }

    /**
     * Mirrors the decoder variant for the encoder: config field first, then the native call, both
     * with 1 or 0.
     */
    public void setHWEncoderForceDisable(boolean disable) {
        SdkEnvironment.CONFIG.hwEncoderForceDisable = disable?1:0;
        yyvideo_setHWEncoderForceDisable(disable?1:0);
    }

    /**
     * Any positive config value counts as disabled and returns 1; zero or a negative value returns
     * 0.
     */
    public int isHWEncoderForceDisable(){
        return SdkEnvironment.CONFIG.hwEncoderForceDisable > 0?1:0;
    }

    public int isHWDecoderForceDisable(){
        return SdkEnvironment.CONFIG.videoForceDisableHwDecoder > 0?1:0;
    }



    @Override
    public int codec_convert2Yuv420p(int dstType, ByteBuffer dst, int dst_stride, int i420_width, int i420_height, int src_width,
                                     int src_height, int encoder_type, int first_align_screen_height)
    {
        return yyvideo_convert2Yuv420p(dstType, dst, dst_stride, i420_width, i420_height, src_width, src_height, encoder_type, first_align_screen_height);
    }

    @Override
    public int codec_hardware_decoder_put_frame(ByteBuffer packet)
    {

        return yyvideo_hardware_decoder_put_frame(packet);
    }



    /**
     * The do/while(false) block lets break leave early. With no listener, or a null map from the
     * listener, nothing is sent to native code.
     */
    public void initGlobalRecvUdpPortMap()
    {
         do {
             if (null != sdkDataListener) {
                 Map<Integer, Long> globalRecvUdpPortMap = sdkDataListener.getGlobalRecvUdpPortMap();
                 if (null == globalRecvUdpPortMap)
                     break;
                 // Both arrays take the map's size, and one index fills them together, so each
                 // port stays paired with its timestamp; their order follows the map's entrySet
                 // iteration. An empty map still reaches native code with size 0.
                 int[] udpPorts = new int[globalRecvUdpPortMap.size()];
                 long[] timestamps = new long[globalRecvUdpPortMap.size()];
                 int i = 0;
                 for (Map.Entry<Integer, Long> entry : globalRecvUdpPortMap.entrySet()) {
                     udpPorts[i] = entry.getKey();
                     // Unboxing a null timestamp value would throw NullPointerException here.
                     timestamps[i] = entry.getValue();
                     i++;
                 }
                 yyvideo_init_globalRecvUdpPortMap(udpPorts.length, udpPorts, timestamps);
             }
        }while (false);
    }

    /**
     * Port-map edits requested by native code are logged at debug level and passed to
     * sdkDataListener; with no listener, the edit is only logged.
     */
    public void clearGlobalRecvUdpPortMap()
    {
        Logger2.debug(TAG, "clearGlobalRecvUdpPortMap" );
        if (null != sdkDataListener)
            sdkDataListener.clearGlobalRecvUdpPortMap();
    }

    public void insertGlobalRecvUdpPort(int remoteUdpPort, long lastTimeStamp)
    {
        Logger2.debug(TAG, "insertGlobalRecvUdpPort port " + remoteUdpPort + " lastTimeStamp " + lastTimeStamp);
        if (null != sdkDataListener)
            sdkDataListener.insertGlobalRecvUdpPort(remoteUdpPort, lastTimeStamp);
    }

    public void eraseGlobalRecvUdpPort(int remoteUdpPort)
    {
        Logger2.debug(TAG, "eraseGlobalRecvUdpPort " + remoteUdpPort);
        if (null != sdkDataListener)
            sdkDataListener.eraseGlobalRecvUdpPort(remoteUdpPort);
    }

    /**
     * Source and owner of the global receive-port map; it stays null until setSdkDataListener, and
     * every port method checks it first.
     */
    public YYVideoInterface.SdkDataListener sdkDataListener = null;

    public void setSdkDataListener(YYVideoInterface.SdkDataListener dataListener) {
        sdkDataListener = dataListener;
    }

    public YYVideoInterface.SdkStatResultReport sdkStatResultReportListener = null;

    public void setSdkStatResultReport(YYVideoInterface.SdkStatResultReport resReport) {
        sdkStatResultReportListener = resReport;
    }

    /**
     * Called with statistics. The same do/while(false) exit skips the work when no listener is
     * set. Each argument is copied into the StatResult field of the same name, so each report gets
     * its own object.
     */
    public void getStatResult(String bwListJson,
                            int id,
                            int curLevel,
                            int jitterLen,
                            int decCapacity,
                            int recvBitrate,
                            int netType,
                            int stuckTime,
                            int stuckCount,
                            int adaptiveCodeRateOpen)
    {
        do {
            if (null == sdkStatResultReportListener)
                break;

            StatResult res = new StatResult();
            res.bwListJson = bwListJson;
            res.id = id;
            res.curLevel = curLevel;
            res.jitterLen = jitterLen;
            res.decCapacity = decCapacity;
            res.recvBitrate = recvBitrate;
            res.netType = netType;
            res.stuckCount = stuckCount;
            res.stuckTime = stuckTime;
            res.adaptiveCodeRateOpen =adaptiveCodeRateOpen;

            sdkStatResultReportListener.onStatResultReport(res);
        } while (false);
    }

    /**
     * Process.setThreadPriority changes the calling thread's priority. A SecurityException becomes
     * false plus a log line; any other exception propagates to the caller.
     */
    public boolean setThreadPriority(int priority) {
        try {
            Process.setThreadPriority(priority);
            return true;
        } catch (SecurityException e) {
            Logger2.error(TAG, "permission denied.");
            return false;
        }
    }

    /**
     * Static, so no instance is needed. The Y, U and V planes each arrive as a separate buffer
     * with its own line size and pixel stride, and src_wid and src_heig give the source
     * dimensions.
     */
    public static native void getYuv420pFromImagePlane(byte[] input,
                                                        int src_wid,
                                                        int src_heig,
                                                        ByteBuffer Yplane,
                                                        int Ylinesize,
                                                        int YpixelStride,
                                                        ByteBuffer Uplane,
                                                        int Ulinesize,
                                                        int UpixelStride,
                                                        ByteBuffer Vplane,
                                                        int Vlinesize,
                                                        int VpixelStride);


    public static native void fillByteBuffer(ByteBuffer dst, byte val, int wid, int heig);

}
