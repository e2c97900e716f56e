/*
 * Wraps a native video engine for Java callers. Nearly every instance method forwards its
 * arguments to the shared VideoNative.proxy, turning enums into their ordinal and IP lists into
 * parallel arrays; the static helpers and Mp4Utils call YYVideoJniProxy statics directly.
 * Subclasses supply camera, encode-size and view handling through the abstract methods, which
 * startVideo reads when it connects. Per-channel identity lives in mVideoId: prepare fills it,
 * joinChannel overwrites part of it, and networkOP sends its current contents to native
 * yyvideo_prepare. networkOP therefore sends whatever those calls most recently stored.
 */
package com.ralbevan.mobile.videosdk;

import android.opengl.GLSurfaceView;

import com.ralbevan.mobile.mediasdk.IPInfo;
import com.ralbevan.mobile.util.MicconnectMode;
import com.ralbevan.mobile.util.PlayerRole;
import com.ralbevan.mobile.util.SdkEnvironment;
import com.ralbevan.mobile.util.SessionType;

import java.util.List;
import java.util.Map;

import sdk.host.core.log.Logger2;
import sdk.host.core.common.VideoConstants;
import sdk.host.media.data.VideoIdInfo;
import app.videosdk.VideoNative;
import sdk.util.DeviceUtils2;

public abstract class YYVideoInterface {

    /**
     * Static and stateless: host and port go to native unchanged as an int and a short, with no
     * validation on the Java side.
     */
    public static void setProxy(boolean proxy, int host, short port) {
        YYVideoJniProxy.yyvideo_set_proxy_info(proxy, host, port);
    }

    public static void setProxyAuth(boolean needAuth, String userName, String password) {
        YYVideoJniProxy.yyvideo_set_proxy_auth_name(needAuth, userName, password);
    }

    public static void triggerCrash() {
        YYVideoJniProxy.yyvideo_triggerCrash();
    }

    /**
     * Groups result codes 0 to 13, with CONV_ERR_SUC at 0, alongside the two conversion calls. The
     * int each call returns comes straight from native and can be compared against these
     * constants.
     */
    public static class Mp4Utils {
        public static final int CONV_ERR_SUC = 0;
        public static final int CONV_ERR_INVAL = 1;
        public static final int CONV_ERR_FOPEN = 2;
        public static final int CONV_ERR_FTPY_SIZE_ABNORMAL = 3;
        public static final int CONV_ERR_MOOV_SIZE_ABNORMAL = 4;
        public static final int CONV_ERR_OUT_OF_MEMORY = 5;
        public static final int CONV_ERR_FSEEK = 6;
        public static final int CONV_ERR_FTELL = 7;
        public static final int CONV_ERR_FREAD = 8;
        public static final int CONV_ERR_FWRITE = 9;
        public static final int CONV_ERR_FILE_CORRUPT = 10;
        public static final int CONV_ERR_CMOV_ATOM_NOT_SUPPORT = 11;
        public static final int CONV_ERR_GET_FILE_SIZE = 12;
        public static final int CONV_ERR_UNKNOWN = 13;

        /**
         * Passes both paths straight to native and returns its int result unchanged. The Java side
         * does no check on the paths or on the result.
         */
        public static int processMp4ToEnableFaststart2(String inputfilepath, String outputfilepath) {
            return YYVideoJniProxy.yyvideo_processMp4ToEnableFaststart2(inputfilepath, outputfilepath);
        }

        /**
         * Same argument order as processMp4ToEnableFaststart2, but it calls a different native
         * entry point.
         */
        @Deprecated
        public static int processMp4ToEnableFaststart(String inputfilepath, String outputfilepath) {
            return YYVideoJniProxy.yyvideo_processMp4ToEnableFaststart(inputfilepath, outputfilepath);
        }
    }

    /**
     * Rate-control method that startVideo passes to yyvideo_connectVS. It defaults to 2 and is
     * read only at that moment, so changing it after startVideo does not affect the connection
     * already made.
     */
    public int mRCMethodType = 2;

    public boolean peerSupportNewAlgo = false;

    public boolean peerSupportLongGop = false;

    /**
     * Sdk_IsAnchor is the only constant and has ordinal 0. setDefType sends the ordinal, so
     * inserting a constant before it would change the number native receives.
     */
    public enum SdkClientDef {
        Sdk_IsAnchor,
    }

    /**
     * Handed to native through setSdkDataListener. It describes a map from UDP port to uid that
     * can be added to, erased by port, read as a whole and cleared.
     */
    public interface SdkDataListener {
        void insertGlobalRecvUdpPort(int port, long uid);

        void eraseGlobalRecvUdpPort(int port);

        Map<Integer, Long> getGlobalRecvUdpPortMap();

        void clearGlobalRecvUdpPortMap();
    }

    /**
     * Plain holder of one user's layout. Only renderMode gets a non-default value, CENTER_CROP, in
     * the constructor; uid and all the shorts start at 0.
     */
    public static class InteractiveUserInfo {

        public InteractiveUserInfo() {
            renderMode = YYVideo.RenderMode.CENTER_CROP;
        }

        public long uid;
        public short left;
        public short right;
        public short top;
        public short bottom;
        public short orientation;
        public YYVideo.RenderMode renderMode;
    }

    /**
     * Passed to the native proxy by setSdkStatResultReport; this class never calls it itself.
     */
    public interface SdkStatResultReport {
        void onStatResultReport(StatResult result);
    }

    public abstract boolean switchCamera(int camera);

    public abstract void pauseCapture();

    public abstract void resumeCapture();

    public abstract int getVideoDuration();

    public abstract boolean getVideoPlaySmoothStatus();

    /**
     * startVideo reads these four size getters just before connecting, so a subclass must return
     * usable values by then.
     */
    public abstract int getEncodeWidth();

    public abstract int getEncodeHeight();

    public abstract int getCameraOpenWidth();

    public abstract int getCameraOpenHeight();

    public abstract int getRemoteWidth();

    public abstract int getRemoteHeight();

    public abstract void setEncodeResolution(int w, int h);

    public abstract void setOnVideoPlaySmoothStatusListener(YYVideoInterface.OnVideoPlaySmoothStatusListener listener);

    public abstract void setShowView(GLSurfaceView showView);

    public void initLog() {
        VideoNative.proxy.yyvideo_initLog();
    }

    /**
     * Sends role.ordinal(), so the native side depends on PlayerRole's declaration order.
     * Reordering that enum changes the number sent here, and also in setPlayerRoleAndSeatId and
     * preMicconnect.
     */
    public void setPlayerRole(PlayerRole role) {
        VideoNative.proxy.yyvideo_setPlayerRole(role.ordinal());
    }

    public void setPlayerRoleAndSeatId(PlayerRole role, int seatId) {
        VideoNative.proxy.yyvideo_setPlayerRoleAndSeatId(role.ordinal(), seatId);
    }

    public void preMicconnect(PlayerRole role) {
        VideoNative.proxy.yyvideo_preMicconnect(role.ordinal());
    }

    public void setHasMicconnectUser(boolean has) {
        VideoNative.proxy.yyvideo_setHasMicconnectUser(has);
    }

    /**
     * The six arrays go to native unchanged. Nothing on the Java side checks that they have equal
     * lengths or are non-null.
     */
    public void setVideoInfoList(
            int[] profile_height,
            int[] profile_width,
            int[] profile_minCoderate,
            int[] profile_maxCodeRate,
            int[] profile_initCodeRate,
            int[] profile_initFrameRate) {
        VideoNative.proxy.yyvideo_setVideoInfoList(profile_height,
                profile_width,
                profile_minCoderate,
                profile_maxCodeRate,
                profile_initCodeRate,
                profile_initFrameRate);
    }

    /**
     * Same as setVideoInfoList but with a seventh array, mPexelFormats, also passed through
     * unchanged.
     */
    public void setVideoInfoList2(int[] profile_height,
                                  int[] profile_width,
                                  int[] profile_minCoderate,
                                  int[] profile_maxCodeRate,
                                  int[] profile_initCodeRate,
                                  int[] profile_initFrameRate,
                                  int[] mPexelFormats) {
        VideoNative.proxy.yyvideo_setVideoInfoList2(profile_height,
                profile_width,
                profile_minCoderate,
                profile_maxCodeRate,
                profile_initCodeRate,
                profile_initFrameRate,
                mPexelFormats);

    }

    public void setDefType(SdkClientDef type, int value) {
        VideoNative.proxy.yyvideo_setDefType(type.ordinal(), value);
    }

    public void initHardwareCodec() {
        VideoNative.proxy.initHardwareCodec();
    }

    public void markMicLinkUserAccepted() {
        VideoNative.proxy.yyvideo_markMicLinkUserAccepted();
    }

    /**
     * Only stores the value. It reaches native at the next startVideo, which passes mRCMethodType
     * to yyvideo_connectVS.
     */
    public void setRCMethod(int rcMethod) {
        mRCMethodType = rcMethod;
    }

    public void setConfigs(int[] keys, int[] vals) {
        VideoNative.proxy.yyvideo_setConfigs(keys, vals);
    }

    public void setBackground(boolean background) {
        VideoNative.proxy.yyvideo_setBackground(background);
    }

    public void setRemoteBackground(long uid, boolean background) {
        VideoNative.proxy.yyvideo_setRemoteBackground(uid, background);
    }

    public void setExchangeInfoWithPC(byte[] streamId, int bodyLen, boolean isQuic, boolean speedUp, boolean isAnchor) {
        VideoNative.proxy.yyvideo_setExchangeInfoWithPC(streamId, bodyLen, isQuic, speedUp, isAnchor);
    }

    public byte[] getExchangeInfoWithPC(boolean isQuic, boolean speedUp, boolean is2015, long streamId) {
        return VideoNative.proxy.yyvideo_getExchangeInfoWithPC(isQuic, speedUp, is2015, streamId);
    }

    public void setIsCaller(boolean isCaller) {
        VideoNative.proxy.yyvideo_setIsCaller(isCaller);
    }

    public void setCallAccepted(boolean callAccepted) {
        VideoNative.proxy.yyvideo_setCallAccepted(callAccepted);
    }

    public void setSsrcId(byte ssrcId) {
        VideoNative.proxy.yyvideo_setSsrcId(ssrcId);
    }

    public void setUid(long uid) {
        VideoNative.proxy.yyvideo_setUid(uid);
    }

    public void setBroadercastUid(long uid) {
        VideoNative.proxy.yyvideo_setBroadcastUid(uid);
    }

    /**
     * Like the other enum setters, this sends the ordinal, so it depends on SessionType's
     * declaration order.
     */
    public void setSessionType(SessionType type) {
        VideoNative.proxy.yyvideo_setSessionType(type.ordinal());
    }

    public void setStatId(int statId) {
        VideoNative.proxy.yyvideo_setStatId(statId);
    }

    public void setMicconnectMode(MicconnectMode mode) {
        VideoNative.proxy.yyvideo_setMicconnectMode(mode.ordinal());
    }

    public void setInteractiveDisabledSeatIds(int ids) {
        VideoNative.proxy.yyvideo_setInteractiveDisabledSeatIds(ids);
    }

    public void enableFecVideo(boolean enableFec) {
        VideoNative.proxy.yyvideo_enableFec(enableFec);
    }

    public void enableVideoInterleave(boolean enable) {
        VideoNative.proxy.yyvideo_enableVideoInterleave(enable);
    }

    public void enableLoopback(boolean enableLoopback) {
        VideoNative.proxy.yyvideo_setNetworkLoopTestMode(enableLoopback);
    }

    /**
     * Stores the flag, but the branch depends only on the current native congestion mode. Any
     * nonzero mode is rewritten to 1 through enableCongestionControl, and 0 stays 0. For example,
     * a mode of 3 becomes 1, so a later setPeerSupportLongGop will then see 1 and turn long GOP
     * off.
     */
    public void setPeerSupportNewAlgo(boolean peerSupportNewAlgo) {
        this.peerSupportNewAlgo = peerSupportNewAlgo;
        if (VideoNative.proxy.yyvideo_getCongestionControlMode() != 0) {
            enableCongestionControl(true);
        } else {
            enableCongestionControl(false);
        }
    }

    /**
     * Long GOP is enabled only when the peer supports it and the native mode is exactly 3. With
     * peer support and mode 1, or with mode 3 and no peer support, it is disabled. The field keeps
     * the peer flag even when long GOP ends up disabled.
     */
    public void setPeerSupportLongGop(boolean peerSupportLongGop) {
        this.peerSupportLongGop = peerSupportLongGop;

        int mode = VideoNative.proxy.yyvideo_getCongestionControlMode();

        if (peerSupportLongGop && mode == 3) {
            VideoNative.proxy.yyvideo_setLongGopEnabled(true);
        } else {
            VideoNative.proxy.yyvideo_setLongGopEnabled(false);
        }
    }

    /**
     * Maps true to mode 1 and false to mode 0. Other modes, such as the 3 that
     * setPeerSupportLongGop checks for, cannot be set through this method.
     */
    public void enableCongestionControl(boolean enableCongestionControl) {
        if (!enableCongestionControl) {
            VideoNative.proxy.yyvideo_setCongestionControlMode(0);
        } else {
            VideoNative.proxy.yyvideo_setCongestionControlMode(1);
        }
    }

    public void enableModifiedCongestionControl(boolean enableModifiedCongestionControl) {
        VideoNative.proxy.yyvideo_enableModifiedCongestionControl(enableModifiedCongestionControl);
    }

    public void enableVideoP2pModify(boolean enablePunch) {
        VideoNative.proxy.yyvideo_enableVideoModifiedP2p(enablePunch);
    }

    public void enableP2pInServer(boolean isServer) {
        VideoNative.proxy.yyvideo_enableP2pInServer(isServer);
    }

    /**
     * The second native argument is always VideoConstants.defaultP2pPunch; callers control only
     * the on or off flag.
     */
    public void enableP2pVideo(boolean enablePunch) {
        VideoNative.proxy.yyvideo_enableP2pPunch(enablePunch, VideoConstants.defaultP2pPunch);
    }

    public void setLowQualityMonitor(int lowCodeRateBps, int lowFrameRate, int continuedSeconds) {
        VideoNative.proxy.yyvideo_setLowQualityMonitor(lowCodeRateBps, lowFrameRate, continuedSeconds);
    }

    public void muteAllRemoteVideoStreams(boolean muted) {
        VideoNative.proxy.yyvideo_mute_all_remote_video_streams(muted);
    }

    public void muteRemoteVideoStream(long uid, boolean muted) {
        VideoNative.proxy.yyvideo_mute_remote_video_stream(uid, muted);
    }

    public void setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        VideoNative.proxy.yyvideo_set_default_mute_all_remote_video_streams(muted);
    }

    public void muteLocalVideoStream(boolean muted) {
        VideoNative.proxy.yyvideo_mute_local_video_stream(muted);
    }

    public void setRoundCorner(boolean hasRoundCorner) {
        VideoNative.proxy.yyvideo_setRoundCorner(hasRoundCorner);
    }

    public void setOperator(String operator, int signal) {
        VideoNative.proxy.yyvideo_set_operator(operator, signal);
    }

    public void setCountry(String country) {
        VideoNative.proxy.yyvideo_set_country(country);
    }

    public void remoteVideoIsClosed(boolean remoteVideoClosed) {
        VideoNative.proxy.yyvideo_remoteVideoIsClosed(remoteVideoClosed);
    }

    public void setLogHandler(Logger2.LogHandler logHandler) {
        VideoNative.proxy.setLogHandler(logHandler);
    }

    /**
     * Switches native debugging with the given level, then sets Logger2 with the same flag, so the
     * Java logger's enabled state follows the native one.
     */
    public void enableDebug(boolean enable, int logLevel) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_enableDebug(enable, logLevel);
        Logger2.setEnabled(enable);
    }

    public void setCodeRateRange(int max, int min) {
        VideoNative.proxy.yyvideo_setCodeRateRange(max, min);
    }

    public void setInitCodeRate(int n) {
        VideoNative.proxy.yyvideo_setInitCodeRate(n);
    }

    public void setInitFrameRate(int n) {
        VideoNative.proxy.yyvideo_setInitFrameRate(n);
    }

    public void setLiveType(int liveType) {
        VideoNative.proxy.yyvideo_setLiveType(liveType);
    }

    public void setJoinChannelProtocolVersion(int version) {
        VideoNative.proxy.yyvideo_set_join_channel_protocol_version(version);
    }

    public void setEncodeBitrateLimit(int n) {
        VideoNative.proxy.yyvideo_setEncodeBitrateLimit(n);
    }

    public void setSdkDataListener(SdkDataListener listener) {
        VideoNative.proxy.setSdkDataListener(listener);
    }

    /**
     * Only records identity data in mVideoId and logs the numeric fields; nothing reaches native
     * until networkOP. The byte arrays are stored by reference, so later changes the caller makes
     * to them show up in what networkOP sends.
     */
    public void prepare(long uid,
                        long sid,
                        long ownerUid,
                        long channelCreatedTs,
                        int joinMode,
                        int loginStamp,
                        int serviceVersion,
                        byte[] pSsid,
                        byte[] cert,
                        byte[] appInfo,
                        byte[] fixedTypeAttacher,
                        byte[] dynamicAttacher) {
        Logger2.debug("yy-biz", "prepare: uid=" + uid + ", sid=" + sid + ", ownerUid=" + ownerUid + ", channelCreatedTs=" + channelCreatedTs + ", loginStamp=" + loginStamp);

        mVideoId.uid = uid;
        mVideoId.sid = sid;
        mVideoId.ownerUid = ownerUid;
        mVideoId.channelCreatedTs = channelCreatedTs;
        mVideoId.joinMode = joinMode;
        mVideoId.loginStamp = loginStamp;
        mVideoId.pSsid = pSsid;
        mVideoId.certificate = cert;
        mVideoId.serviceVersion = serviceVersion;
        mVideoId.appInfo = appInfo;
        mVideoId.fixedTypeAttacher = fixedTypeAttacher;
        mVideoId.dynamicAttacher = dynamicAttacher;
    }

    public void setPeerDecoderCfg(int cfgType) {
        VideoNative.proxy.setPeerDecoderCfg(cfgType);
    }

    /**
     * Flattens ips into parallel arrays indexed by list position. For example, two entries give an
     * ipList of length 2, with tcpList[1] built from the second entry's tcpPorts. An empty list
     * gives zero-length arrays, and a null list throws on size().
     */
    public void joinChannel(long sid, long ownerUid, int loginVersion, int netMark, List<IPInfo> ips, byte[] certificate, int uRealAppid) {
        int length = ips.size();
        int[] ipList = new int[length];
        short[][] tcpList = new short[length][];
        short[][] udpList = new short[length][];

        int idx = 0;

        for (IPInfo ip : ips) {
            ipList[idx] = ip.ip;
            tcpList[idx] = DeviceUtils2.toShortArray(ip.tcpPorts);
            udpList[idx] = DeviceUtils2.toShortArray(ip.udpPorts);
            idx++;
        }
        // Overwrites these five fields so a later networkOP sends the joined channel's values.
        // loginVersion is stored as loginStamp and netMark as serviceVersion. uid,
        // channelCreatedTs, joinMode, pSsid, appInfo and the attachers keep their prepare values.
        mVideoId.sid = sid;
        mVideoId.ownerUid = ownerUid;
        mVideoId.loginStamp = loginVersion;
        mVideoId.certificate = certificate;
        mVideoId.serviceVersion = netMark;

        VideoNative.proxy.yyvideo_join_channel(sid, ownerUid, loginVersion, ipList, tcpList, udpList, certificate, uRealAppid);
    }

    /**
     * Builds the same parallel IP arrays as joinChannel, logging each entry, then sends them to
     * native along with every stored mVideoId field and mode.
     */
    public void networkOP(List<IPInfo> ips, int mode) {
        int length = ips.size();
        int[] ipList = new int[length];
        short[][] tcpPortsList = new short[length][];
        short[][] udpPortsList = new short[length][];

        int index = 0;

        for (IPInfo t : ips) {
            Logger2.info("yy-biz", "networkOP " + t.toString());
            ipList[index] = t.ip;
            tcpPortsList[index] = DeviceUtils2.toShortArray(t.tcpPorts);
            udpPortsList[index] = DeviceUtils2.toShortArray(t.udpPorts);
            index++;
        }

        YYVideoJniProxy proxy = VideoNative.proxy;
        // If prepare was never called, the fields not set by joinChannel still hold whatever a
        // fresh VideoIdInfo starts with.
        proxy.yyvideo_prepare(mVideoId.uid,
                mVideoId.sid,
                mVideoId.ownerUid,
                mVideoId.channelCreatedTs,
                mVideoId.joinMode,
                mVideoId.loginStamp,
                mVideoId.serviceVersion,
                mVideoId.pSsid,
                ipList, tcpPortsList, udpPortsList, mVideoId.certificate, mVideoId.appInfo, mVideoId.fixedTypeAttacher, mVideoId.dynamicAttacher, mode);

    }

    /**
     * Configures the hardware decoder mask and the force-disable flag, initialises the native UDP
     * port map, then connects using the four size getters and mRCMethodType. The last two connect
     * arguments are always 0.
     */
    public void startVideo() {
        YYVideoJniProxy proxy = VideoNative.proxy;

        // hw decoder config
        int hwDecoderCfg = proxy.getHWDecoderCfg();
        proxy.yyvideo_setHWDecoderMask(hwDecoderCfg);

        // whether hw decoder force disable
        boolean bForceDisableHWDecoder = SdkEnvironment.CONFIG.videoForceDisableHwDecoder != 0;
        // The value comes from SdkEnvironment.CONFIG: any nonzero value forces the decoder off.
        // This replaces any earlier setHWDocederForceDisable call.
        proxy.setHWDocederForceDisable(bForceDisableHWDecoder);

        proxy.initGlobalRecvUdpPortMap();

        int width = getEncodeWidth();
        int height = getEncodeHeight();
        int cameraWidth = getCameraOpenWidth();
        int cameraHeight = getCameraOpenHeight();

        proxy.yyvideo_connectVS(width, height, cameraWidth, cameraHeight, mRCMethodType, 0, 0);
    }

    public void setSdkStatResultReport(SdkStatResultReport report) {
        VideoNative.proxy.setSdkStatResultReport(report);
    }

    /**
     * Passing false makes no native call at all; this method offers no way to turn resident mode
     * off.
     */
    public void enableResident(boolean enableResident) {
        if (enableResident) {
            VideoNative.proxy.yyvideo_enableResident();
        }
    }

    public int getSocketType() {
        return VideoNative.proxy.yyvideo_getSocketType();
    }

    public void enableVideoDataWithAck(boolean videoDataWithAck) {
        VideoNative.proxy.yyvideo_enableVideoDataWithAck(videoDataWithAck);
    }

    public void enableGroup(boolean enable) {
        VideoNative.proxy.yyvideo_enableGroup(enable);
    }

    public void enableMultiConferenceLivePolicy(boolean multiConfLivePolicy) {
        VideoNative.proxy.yyvideo_enableMultiConferenceLivePolicy(multiConfLivePolicy);
    }

    public byte[] getVideoConnectorTraceData() {
        return VideoNative.proxy.yyvideo_get_videoconnector_trace_data();
    }

    public byte[] getVideoStatsEventsData(int pid, long lastUid) {
        return VideoNative.proxy.yyvideo_get_stats_events_data(pid, lastUid);
    }

    public void stopStat() {
        VideoNative.proxy.yyvideo_stopStat();
    }

    public void checkConnect() {
        VideoNative.proxy.yyvideo_checkConnect();
    }

    /**
     * Flattens ips the same way as joinChannel, but does not touch mVideoId. A later networkOP
     * still sends the main channel's identity, not newSid or newCert.
     */
    public void joinPKChannel(
            final long topSid,
            final long newSid,
            final int newSubSid,
            final byte[] newCert,
            final List<IPInfo> ips,
            final byte[] newAppInfo,
            final int loginStamp,
            final int serviceVersion) {
        int length = ips.size();
        int[] ipList = new int[length];
        short[][] tcpPortsList = new short[length][];
        short[][] udpPortsList = new short[length][];

        int index = 0;

        for (IPInfo t : ips) {
            ipList[index] = t.ip;
            tcpPortsList[index] = DeviceUtils2.toShortArray(t.tcpPorts);
            udpPortsList[index] = DeviceUtils2.toShortArray(t.udpPorts);
            index++;
        }

        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_join_pk_channel(
                topSid,
                newSid,
                newSubSid,
                newCert,
                ipList, tcpPortsList, udpPortsList,
                newAppInfo,
                loginStamp,
                serviceVersion);
    }

    public void leavePKChannel(long pSsid) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_leave_pk_channel(pSsid);
    }

    /**
     * Pause and resume share one native call and differ only in the boolean, true here and false
     * in resumeVideoFromServer.
     */
    public void pauseVideoFromServer() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_startMuteReq(true);
    }

    public void resumeVideoFromServer() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_startMuteReq(false);
    }

    /**
     * This getter and the statistics getters that follow each read the value fresh from native on
     * every call; nothing is cached on the Java side.
     */
    public int getLossPackageCount() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        int lost = proxy.yyvideo_getLossPackageCount();
        return lost;
    }

    public int getRttP2P() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        int rtt = proxy.yyvideo_getRttP2P();
        return rtt;
    }

    public int getRtt() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        int rtt = proxy.yyvideo_getRtt();
        return rtt;
    }


    public int getLossRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        int rate = proxy.yyvideo_getLossRate();
        return rate;
    }

    public int getCodeRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        int rate = proxy.yyvideo_getCodeRate();
        return rate;
    }

    public int getFrameRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        int rate = proxy.yyvideo_getFrameRate();
        return rate;
    }

    public int getBandwidth() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getBandwidth();
    }

    public int getBytesSend() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getBytesSend();
    }

    public int getBytesRecv() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getBytesRecv();
    }

    public int getPlayedFrameCount() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getPlayedFrameCount();
    }

    public int getCameraCapCount() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getCameraFrameCount();
    }

    public int getEncodeCount() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getEncodeFrameCount();
    }

    public int getLastDownsamplingTime() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getLastDownsamplingTime();
    }

    public int getRxLossRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getRxLossRate();
    }

    /**
     * Returns a float, unlike getLossRate and getRxLossRate, which return int.
     */
    public float getLinkRecvLossRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getLinkRecvLossRate();
    }

    public int getEncryptionStatus() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getEncryptionStatus();
    }

    public int getReadCodeRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getReadCodeRate();
    }

    public int getWriteCodeRate() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getWriteCodeRate();
    }

    public int getPlayFrameRate(long uid) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getPlayFrameRate(uid);
    }

    public int getCodecType() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getCodecType();
    }

    public int getDeccodeType() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getDeccodeType();
    }

    public int getVideoBrokenCount() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getVideoBrokenCount();
    }

    public int getVideoBrokenTime() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getVideoBrokenTime();
    }

    public boolean isSupportHardWareEncode() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.isSupportHardWareEncode();
    }

    public int getHWEncoderEnable() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.getHWEncoderEnable();
    }

    /**
     * Takes a boolean, while isHWEncoderForceDisable reports the state back as an int.
     */
    public void setHWEncoderForceDisable(boolean bForceDisableHWEncoder) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.setHWEncoderForceDisable(bForceDisableHWEncoder);
    }

    public int isHWEncoderForceDisable() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.isHWEncoderForceDisable();
    }

    public int getHWDecoderEnable() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.getHWDecoderEnable();
    }

    /**
     * startVideo calls the same native setter with a value derived from SdkEnvironment.CONFIG. A
     * value set here before startVideo is replaced at that point.
     */
    public void setHWDocederForceDisable(boolean bForceDisableHWDecoder) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.setHWDocederForceDisable(bForceDisableHWDecoder);
    }

    public int isHWDecoderForceDisable() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.isHWDecoderForceDisable();
    }

    public int getVideoEncodeBytes() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getVideoEncodeBytes();
    }

    public void clearFirstVideoPacketDataFlag() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_clearFirstVideoPacketDataFlag();
    }

    /**
     * The caller-supplied out array is passed through to native, and native's boolean is returned
     * unchanged.
     */
    public boolean getFirstFrameInfo(long uid, int[] out) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getFirstFrameInfo(uid, out);
    }

    /**
     * wanterUids travels to native as a single String rather than a list.
     */
    public void enableMic(long sid, boolean enable, int mode, String wanterUids) {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_enable_mic(sid, enable, mode, wanterUids);
    }

    public int getHDEncodingEnable() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.getHDEncodingEnable();
    }

    public int getKeyLoginPackageLengthRandom() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getKeyLoginPackageLengthRandom();
    }

    public int getKeyTcpAVSwitch() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getKeyTcpAVSwitch();
    }

    public int getLastEncodeTime() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        return proxy.yyvideo_getLastEncodeTime();
    }

    public void leaveChannel() {
        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_leave_channel();
    }

    /**
     * Uses the same IP flattening as joinChannel, together with sid and service_type. mVideoId is
     * not updated here.
     */
    public void handleReget(List<IPInfo> ips, long sid, int service_type) {
        int length = ips.size();
        int[] ipList = new int[length];
        short[][] tcpPortsList = new short[length][];
        short[][] udpPortsList = new short[length][];

        int index = 0;

        for (IPInfo t : ips) {
            ipList[index] = t.ip;
            tcpPortsList[index] = DeviceUtils2.toShortArray(t.tcpPorts);
            udpPortsList[index] = DeviceUtils2.toShortArray(t.udpPorts);
            index++;
        }

        YYVideoJniProxy proxy = VideoNative.proxy;
        proxy.yyvideo_handleRegetRes(ipList, tcpPortsList, udpPortsList, sid, service_type);
    }

    public int getFirstConnectionType() {
        return VideoNative.proxy.yyvideo_getFirstConnectionType();
    }

    public int getExtraDelayForSug() {
        return VideoNative.proxy.yyvideo_getExtraDelayForSug();
    }

    /**
     * Type accepted by the abstract setOnVideoPlaySmoothStatusListener. It receives a single
     * smooth/not-smooth flag per update.
     */
    public static interface OnVideoPlaySmoothStatusListener {
        void onVideoPlaySmoothStatusUpdate(boolean smooth);
    }

    /**
     * One instance per object, shared by prepare, joinChannel and networkOP. Because the field is
     * public, outside code can also replace it or change its fields before networkOP reads them.
     */
    public VideoIdInfo mVideoId = new VideoIdInfo();
}
