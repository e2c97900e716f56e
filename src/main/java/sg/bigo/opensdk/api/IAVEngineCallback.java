/*
 * Provides the engine's event hooks as a concrete class whose methods all have empty bodies. A
 * listener extends it and overrides only the events it needs; any event it leaves alone is
 * silently ignored. Being a class rather than an interface, it can gain new events without
 * breaking existing subclasses. Instances are what IAVEngine.create, addCallback and
 * removeCallback take.
 */
package sg.bigo.opensdk.api;

import com.ralbevan.mobile.mediasdk.AudioStats;
import com.ralbevan.mobile.mediasdk.KMediaRtmpStreamErrCode;
import com.ralbevan.mobile.mediasdk.KMediaRtmpStreamState;
import com.ralbevan.mobile.mediasdk.LocalAudioStats;
import com.ralbevan.mobile.videosdk.LocalVideoStats;
import com.ralbevan.mobile.videosdk.VideoStats;

import java.util.Map;

import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.struct.ChannelMicUser;

/**
 * AVEngine 回调类
 */
public class IAVEngineCallback {
    public void onJoinSuccess() {
    }

    public void onError(int code) {
    }

    public void onStateChanged(int oldCode, int newCode) {
    }

    public void onQualityChanged(int type, int downLinkBps, int upLinkBps) {
    }

    public void onMicUserChanged(int conn, int old, @Nullable ChannelMicUser out) {
    }

    @Deprecated
    public void onExtraInfo(int type, Map<String, String> data) {
    }

    @Deprecated
    public void onFlagChanged(int code, boolean out) {
    }

    public void onUserJoined(long userId) {
    }

    public void onUserStateChanged(long userId, int state) {
    }

    public void onUserQualityChanged(long userId, int quality, int type, int volume) {
    }

    public void onUserMuteChanged(long userId, boolean audioOnly) {
    }

    /**
     * Remote and local audio stats arrive through separate hooks, as do remote and local video
     * stats below.
     */
    public void onAudioStats(AudioStats stats) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {

    }

    public void onLocalVideoStats(LocalVideoStats stats) {

    }

    public void onVideoStats(VideoStats stats) {

    }

    public void onMessage(String msg) {

    }

    /**
     * The state and reason use the library's KMediaRtmpStreamState and KMediaRtmpStreamErrCode
     * types, not the int codes in AVEngineConstant.
     */
    public void onRtmpStreamState(String url, KMediaRtmpStreamState state, KMediaRtmpStreamErrCode reason) {

    }

    /**
     * Here, unlike onMicUserChanged, the user is declared non-null.
     */
    public void onMicUserStatus(@NonNull ChannelMicUser deviceStats, int voiceType) {
    }

    public void onLocalAudioStateChanged(boolean out) {
    }

    public void onAudioFrame(byte[] data, int orientationEn, int dataLength, int dataSvc,
                             int bufferLen, int delta, long avsync_type) {

    }

    public void onUidList(long[] listUser) {

    }

    public void onUsersInfo(long[] configServer, int[] pingInfo, int[] wifiInfo,
                            String[] participantInfo, int timeoutInterval) {

    }

    public void onLeave() {

    }

    public void onMicUserFlag(@NonNull ChannelMicUser user, int status) {
    }

    public void onWarning(int code) {
    }

    public void onStatsChanged(int state, int netType) {
    }

    public void onUserLeft(long userId) {
    }

    public void onUserFlagChanged(long userId, boolean cycle) {
    }

    public void onUserStatsChanged(long userId, int type) {
    }

    public void onReconnecting() {
    }

    public void onConnectState(int state) {
    }

    @Deprecated
    public void onCodeChanged(int old, int new_) {
    }

    public void onUserAudioChanged(long userId) {
    }

    public void onUserVideoChanged(long userId, int code) {
    }

    public void onReconnected() {

    }

    public void onKicked(int reason) {
    }

    public void onRoleChanged(int role) {
    }

    public void onNetworkChanged(int type) {
    }
}
