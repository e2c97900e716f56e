/*
 * Relays engine events to registered IAVEngineCallback listeners and records statistics for many
 * of them. Each override of IAVEngineCallbackEx wraps a matching private notify method in
 * runOnHandler, so the loop over listeners runs on the handler's looper. Many overrides also build
 * a MapStatEvent with a numeric id and fields and pass it to avContext.statisticsManager.
 * Registration goes through the same handler path, so list changes and most loops over callbacks
 * share one thread. onAudioFrame is the exception and iterates under the list lock on the caller's
 * thread; three overrides only log, and onCustomEvent only records a stat.
 */
package sg.bigo.opensdk.api.impl

import android.os.Handler
import android.os.Looper
import com.ralbevan.mobile.mediasdk.AudioStats
import com.ralbevan.mobile.mediasdk.KMediaRtmpStreamErrCode
import com.ralbevan.mobile.mediasdk.KMediaRtmpStreamState
import com.ralbevan.mobile.mediasdk.LocalAudioStats
import com.ralbevan.mobile.videosdk.LocalVideoStats
import com.ralbevan.mobile.videosdk.VideoStats
import java.util.ArrayList
import java.util.Collections
import sg.bigo.opensdk.api.IAVEngineCallback
import sg.bigo.opensdk.api.IAVEngineCallbackEx
import sg.bigo.opensdk.api.struct.ChannelMicUser
import sg.bigo.opensdk.utils.Log
import app.event.MapStatEvent
import app.debug.DebugLog2

/**
 * Open, so subclasses can override single event methods. avContext supplies statisticsManager and
 * userSession, and looper fixes the thread on which listeners are called and the list is changed.
 */
open class AVEngineCallbackWrapper(
    @JvmField val avContext: AVContext,
    looper: Looper
) :
    IAVEngineCallbackEx() {

    /**
     * Bound to the constructor's looper in init. runOnHandler compares the current looper with
     * handler.looper to decide whether to run a task inline or post it.
     */
    @JvmField
    val handler: Handler
    /**
     * Synchronized list, but handler-thread for-each loops over it are not locked, so add/remove are posted to
     * the handler thread to keep mutation and most iteration on one thread.
     */
    @JvmField
    var callbacks: MutableList<IAVEngineCallback?> = Collections.synchronizedList(ArrayList<IAVEngineCallback?>())


    init {
        this.handler = Handler(looper)
    }

    /**
     * Registration takes effect only when the handler runs the task, which is immediate if the
     * caller is already on the handler's looper. A listener added from another thread misses
     * events whose tasks were posted before this one. Adding the same listener twice leaves one
     * entry.
     */
    fun addCallback(cb: IAVEngineCallback?) {
        runOnHandler(Runnable { addListener(cb) })
    }

    /**
     * Removal is queued the same way, so event tasks posted before it still reach the listener.
     */
    fun removeCallback(cb: IAVEngineCallback?) {
        runOnHandler(Runnable { removeListener(cb) })
    }

    /**
     * [IAVEngineCallback] Implements
     */
    override fun onStatsChanged(state: Int, reason: Int) {
        DebugLog2.debug(TAG, "onConnectionStateChanged: state $state reason $reason")
        // Listeners get the event through the handler, while the stat is recorded on the calling
        // thread. When that thread is not the handler's, the stat can be recorded before any
        // listener runs. Stat id 3 carries state and reason.
        runOnHandler(Runnable { notifyConnectionStateChanged(state, reason) })
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(3)
        mapStatEvent.put("state", state)
        mapStatEvent.put("reason", reason)
        statisticsManager.recordStat(mapStatEvent)
    }

    /**
     * Passed to each listener's onCodeChanged through notifyRemoteIntPairEvent, with no log or
     * stat.
     */
    override fun onCodeChanged(event: Int, elapsed: Int) {
        runOnHandler(Runnable { notifyRemoteIntPairEvent(event, elapsed) })
    }

    override fun onMessage(elapsed: String?) {
        Log.error(TAG, "onTokenPrivilegeWillExpire")
        // The string reaches each listener's onMessage. Stat id 4 is recorded with no fields.
        runOnHandler(Runnable { notifyTokenPrivilegeWillExpire(elapsed) })
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(4)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onReconnecting() {
        DebugLog2.debug(TAG, "onRequestToken: ")
        // Listeners receive this as onReconnecting. Stat id 5 has no fields.
        runOnHandler(Runnable { notifyRequestToken() })
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(5)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onFlagChanged(type: Int, error: Boolean) {
        runOnHandler(Runnable { notifyIntBoolEvent(type, error) })
    }

    override fun onMicUserStatus(user: ChannelMicUser, errorType: Int) {
        DebugLog2.debug(TAG, "markOnUserJoined: uid " + user.uid + " elapsed " + errorType)
        // Stat id 1 copies sid, uid and timestamp from user and stores errorType under the key
        // "elapsed".
        runOnHandler(Runnable { notifyUserJoined(user, errorType) })
        val statisticsManager = this.avContext.statisticsManager
        val sid = user.sid
        val uid = user.uid
        val timestamp = user.timestamp
        val mapStatEvent = MapStatEvent(1)
        mapStatEvent.put("sid", sid)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("timestamp", timestamp)
        mapStatEvent.put("elapsed", errorType)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onLeave() {
        DebugLog2.debug(TAG, "onKicked ")
        // No stat here: notifyKicked records id 23 itself on the handler thread, after every
        // listener has returned.
        runOnHandler(Runnable { notifyKicked() })
    }

    override fun onUidList(list: LongArray?) {
        runOnHandler(Runnable { notifyUidList(list) })
    }

    override fun onMicUserChanged(oldRole: Int, newRole: Int, user: ChannelMicUser?) {
        DebugLog2.debug(TAG, "onClientRoleChanged: oldRole $oldRole newRole $newRole")
        // notifyClientRoleChanged records stat id 22 on the handler thread after notifying
        // listeners.
        runOnHandler(Runnable { notifyClientRoleChanged(oldRole, newRole, user) })
    }

    override fun onWarning(faceNum: Int) {
        // notifyFaceNumGot logs faceNum and passes it to each listener's onWarning. No stat is
        // recorded.
        runOnHandler(Runnable { notifyFaceNumGot(faceNum) })
    }

    override fun onRoleChanged(newRole: Int) {
        DebugLog2.debug(TAG, "onLocalVideoStateChanged: localVideoState $newRole")
        // Delivered to listeners' onRoleChanged. Only logged here, with no stat.
        runOnHandler(Runnable { this.notifyLocalVideoStateChanged(newRole) })
    }

    override fun onUserQualityChanged(uid: Long, width: Int, height: Int, elapsed: Int) {
        DebugLog2.debug(
            TAG,
            "onFirstRemoteVideoFrame: uid $uid width $width height $height elapsed $elapsed"
        )
        runOnHandler(Runnable { notifyFirstRemoteVideoFrame(uid, width, height, elapsed) })
        val statisticsManager = this.avContext.statisticsManager
        // Stat id 13 holds uid, width, height and elapsed, in the same order as the listener call.
        val mapStatEvent = MapStatEvent(13)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("width", width)
        mapStatEvent.put("height", height)
        mapStatEvent.put("elapsed", elapsed)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onNetworkChanged(type: Int) {
        DebugLog2.debug(TAG, "onNetworkTypeChanged: type $type")
        runOnHandler(Runnable { notifyNetworkTypeChanged(type) })
        val statisticsManager = this.avContext.statisticsManager
        // Stat id 17 stores the raw type value.
        val mapStatEvent = MapStatEvent(17)
        mapStatEvent.put("type", type)
        statisticsManager.recordStat(mapStatEvent)
    }

    /**
     * Not forwarded to listeners: the value is only logged and recorded as stat id 10.
     */
    override fun onCustomEvent(elapsed: Int) {
        DebugLog2.debug(TAG, "onFirstLocalAudioFrame: elapsed $elapsed")
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(10)
        mapStatEvent.put("elapsed", elapsed)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUserAudioChanged(uid: Long) {
        DebugLog2.debug(TAG, "onFirstRemoteVideoPkgReceived: uid $uid")
        // Listeners get onUserAudioChanged through a loop that uses !!. Stat id 9 stores uid.
        runOnHandler(Runnable { notifyFirstRemoteVideoPkgReceived(uid) })
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(9)
        mapStatEvent.put("uid", uid)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUserVideoChanged(uid: Long, frameSize: Int) {
        DebugLog2.debug(TAG, "onFirstRemoteVideoDecoded: uid $uid elapsed $frameSize")
        runOnHandler(Runnable { notifyFirstRemoteVideoDecoded(uid, frameSize) })
        val statisticsManager = this.avContext.statisticsManager
        // frameSize is passed on unchanged and stored under the key "elapsed" in stat id 12.
        val mapStatEvent = MapStatEvent(12)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("elapsed", frameSize)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUserJoined(soundID: Long) {
        runOnHandler(Runnable { notifyRemoteLongEvent(soundID) })
    }

    override fun onQualityChanged(state: Int, quality: Int, soundId: Int) {
        // Only the debug log is skipped for state 715. Listeners are notified for every state.
        if (715 != state) {
            Log.debug(TAG, "onAudioEffectStateChange() called with: state = [$state], soundID = [$quality], value = [$soundId]")
        }
        runOnHandler(Runnable { notifyAudioEffectStateChanged(state, quality, soundId) })
    }

    override fun onMicUserFlag(user: ChannelMicUser, flag: Int) {
        DebugLog2.debug(TAG, "markOnUserOffline: uid " + user.uid + " reason " + flag)
        // Follows the same pattern as onMicUserStatus: stat id 2 takes sid, uid and timestamp from
        // user and stores flag under "reason".
        runOnHandler(Runnable { notifyUserOffline(user, flag) })
        val statisticsManager = this.avContext.statisticsManager
        val sid = user.sid
        val uid = user.uid
        val timestamp = user.timestamp
        val mapStatEvent = MapStatEvent(2)
        mapStatEvent.put("sid", sid)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("timestamp", timestamp)
        mapStatEvent.put("reason", flag)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onJoinSuccess() {
        // Listeners receive this as onJoinSuccess through notifyCallbackNoArgs. No stat is
        // recorded.
        runOnHandler(Runnable { this.notifyCallbackNoArgs() })
    }

    override fun onError(errorCode: Int) {
        DebugLog2.debug(TAG, "onError: $errorCode")
        runOnHandler(Runnable { notifyError(errorCode) })
        val statisticsManager = this.avContext.statisticsManager
        // Stat id 0 stores errorCode under "errCode".
        val mapStatEvent = MapStatEvent(0)
        mapStatEvent.put("errCode", errorCode)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onConnectState(event: Int) {
        DebugLog2.debug(TAG, "onFirstLocalAudioPkgSend: elapsed $event")
        runOnHandler(Runnable { notifyFirstLocalAudioPkgSend(event) })
        val statisticsManager = this.avContext.statisticsManager
        // The value stored under "uid" is avContext.userSession.endTime, read at call time, not a
        // field of the event. The event value goes under "elapsed".
        val uid = this.avContext.userSession.endTime
        val mapStatEvent = MapStatEvent(6)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("elapsed", event)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUsersInfo(uid: LongArray?, audioLevel: IntArray?, vadFlag: IntArray?, isOwner: Array<String>?, length: Int) {
        // The arrays and length are forwarded as they are. Nothing here checks their sizes against
        // length.
        runOnHandler(Runnable { notifyRemoteStreamInfos(uid, audioLevel, vadFlag, isOwner, length) })
    }

    override fun onKicked(event: Int) {
        DebugLog2.debug(TAG, "onFirstLocalVideoPkgSend: elapsed $event")
        runOnHandler(Runnable { this.notifyFirstLocalVideoPkgSend(event) })
        val statisticsManager = this.avContext.statisticsManager
        // Same pattern as onConnectState, with stat id 7: endTime goes under "uid" and event under
        // "elapsed".
        val uid = this.avContext.userSession.endTime
        val mapStatEvent = MapStatEvent(7)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("elapsed", event)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUserLeft(userId: Long) {
        DebugLog2.debug(TAG, "onFirstRemoteAudioPkgReceived: uid $userId")
        runOnHandler(Runnable { notifyFirstRemoteAudioPkgReceived(userId) })
        val statisticsManager = this.avContext.statisticsManager
        // Stat id 8 stores userId under "uid".
        val mapStatEvent = MapStatEvent(8)
        mapStatEvent.put("uid", userId)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onReconnected() {
        runOnHandler(Runnable { notifyLiveTranscodingInfoUpdated() })
        // Stat id 25 is recorded with no fields, while listeners receive onReconnected.
        this.avContext.statisticsManager.recordStat(MapStatEvent(25))
    }

    /**
     * Delivered synchronously on the calling thread.
     */
    override fun onAudioFrame(data: ByteArray?, width: Int, height: Int, stride: Int, rotation: Int, format: Int, timestamp: Long) {
        // Runs on the engine's calling thread, not the handler, so the list is locked while this
        // loop runs; a null entry throws here because of the !!.
        synchronized(this.callbacks) {
            for (callback in this.callbacks) {
                callback!!.onAudioFrame(data, width, height, stride, rotation, format, timestamp)
            }
        }
    }

    override fun onUserStatsChanged(userId: Long, elapsed: Int) {
        DebugLog2.debug(TAG, "onFirstRemoteAudioFrame: uid $userId elapsed $elapsed")
        runOnHandler(Runnable { notifyFirstRemoteAudioFrame(userId, elapsed) })
        val statisticsManager = this.avContext.statisticsManager
        // Stat id 11 stores userId and elapsed.
        val mapStatEvent = MapStatEvent(11)
        mapStatEvent.put("uid", userId)
        mapStatEvent.put("elapsed", elapsed)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUserStateChanged(uid: Long, elapsed: Int) {
        DebugLog2.debug(TAG, "onFirstRemoteAudioDecoded: uid $uid elapsed $elapsed")
        // Forwarded to listeners' onUserStateChanged. Stat id 16 stores uid and elapsed.
        runOnHandler(Runnable { notifyVolumeIndication(uid, elapsed) })
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(16)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("elapsed", elapsed)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onUserFlagChanged(id: Long, volume: Boolean) {
        DebugLog2.debug(TAG, "markOnUserMuteAudio: uid $id muted $volume")
        runOnHandler(Runnable { notifyUserMuteAudio(id, volume) })
        val statisticsManager = this.avContext.statisticsManager
        // Stat id 14. onUserMuteChanged uses the same "uid" and "muted" fields under id 15.
        val mapStatEvent = MapStatEvent(14)
        mapStatEvent.put("uid", id)
        mapStatEvent.put("muted", volume)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onLocalAudioStateChanged(isSucceed: Boolean) {
        DebugLog2.debug(TAG, "onMicrophoneEnabled: enabled $isSucceed")
        // Forwarded as a Boolean only. No stat is recorded.
        runOnHandler(Runnable { notifyMicrophoneEnabled(isSucceed) })
    }

    override fun onStateChanged(state: Int, code: Int) {
        // As in onQualityChanged, state 715 only suppresses the log line.
        if (715 != state) {
            DebugLog2.debug(TAG, "onAudioMixingStateChanged state: $state errorCode :$code")
        }
        runOnHandler(Runnable { notifyAudioMixingStateChanged(state, code) })
    }

    override fun onAudioStats(localRxBytes: AudioStats?) {
        // Stats objects are forwarded without a stat record. notifyAudioRoomStats logs them at
        // info level on the handler thread.
        runOnHandler(Runnable { notifyAudioRoomStats(localRxBytes) })
    }

    override fun onLocalAudioStats(localAudioStats: LocalAudioStats?) {
        runOnHandler(Runnable { notifyLocalAudioStats(localAudioStats) })
    }

    override fun onUserMuteChanged(uid: Long, event: Boolean) {
        DebugLog2.debug(TAG, "markOnUserMuteVideo: uid $uid muted $event")
        runOnHandler(Runnable { notifyUserMuteVideo(uid, event) })
        val statisticsManager = this.avContext.statisticsManager
        val mapStatEvent = MapStatEvent(15)
        mapStatEvent.put("uid", uid)
        mapStatEvent.put("muted", event)
        statisticsManager.recordStat(mapStatEvent)
    }

    override fun onExtraInfo(type: Int, map: MutableMap<String, String>) {
        DebugLog2.debug(TAG, "onReport: type " + map.toString())
        // The same map instance goes to every listener in turn, so a change one listener makes is
        // seen by the ones after it.
        runOnHandler(Runnable { this.notifyReport(type, map) })
    }

    override fun onVideoStats(videoStats: VideoStats?) {
        runOnHandler(Runnable { notifyVideoRoomStats(videoStats) })
    }

    override fun onLocalVideoStats(localVideoStats: LocalVideoStats?) {
        runOnHandler(Runnable { notifyLocalVideoStats(localVideoStats) })
    }

    override fun onUserExtra(uid: Long, height: Int, width: Int) {
        // Logged only: neither listeners nor statistics see this event.
        Log.debug(TAG, "onNetworkQuality: uid " + uid + " txQuality " + height + " rxQuality " + width)
    }

    override fun onRtmpStreamState(
        rtmpUrl: String?,
        state: KMediaRtmpStreamState?,
        errCode: KMediaRtmpStreamErrCode?
    ) {
        // notifyRtmpStreamingStateChanged both delivers the event and records stat id 24, all on
        // the handler thread.
        runOnHandler(Runnable { this.notifyRtmpStreamingStateChanged(rtmpUrl, state, errCode) })
    }

    override fun onUserExtraEvent(uid: Long, routeSet: Int, isSpeaker: Int, rotation: Int) {
        // Logged only, like onUserExtra.
        Log.debug(
            TAG,
            "onVideoSizeChanged: uid $uid width $routeSet height $isSpeaker rotation $rotation"
        )
    }

    override fun onExtraEvent(uservoiceLevel: Int, micExposureLevel: Int, micSpeakerLevel: Int) {
        // Logged only. No listener call and no stat.
        Log.debug(TAG, "onFirstLocalVideoFrame: width $uservoiceLevel height $micExposureLevel elapsed $micSpeakerLevel")
    }

    /**
     * Inner Methods
     */

    private fun addListener(cb: IAVEngineCallback?) {
        // The contains check keeps each listener at most once, so repeated addCallback calls for
        // it have no further effect. A null is also stored at most once.
        if (!this.callbacks.contains(cb)) {
            this.callbacks.add(cb)
        }
    }

    private fun removeListener(cb: IAVEngineCallback?) {
        // Removes one matching entry. Does nothing if cb is absent.
        this.callbacks.remove(cb)
    }

    private fun runOnHandler(task: Runnable) {
        // Running inline when already on the handler's looper keeps delivery synchronous and in
        // call order. From other threads the task is posted, and the handler runs posted tasks in
        // the order they were posted.
        if (Looper.myLooper() == this.handler.looper)
            task.run()
        else
            this.handler.post(task)
    }

    private fun notifyUidList(list: LongArray?) {
        // Iterates without the list lock, which relies on add and remove also running on the
        // handler thread. The ?. skips a null entry.
        for (callback in this.callbacks) {
            callback?.onUidList(list)
        }
    }

    private fun notifyError(errorCode: Int) {
        for (callback in this.callbacks) {
            callback?.onError(errorCode)
        }
    }

    private fun notifyUserJoined(user: ChannelMicUser, elapsed: Int) {
        for (callback in this.callbacks) {
            callback?.onMicUserStatus(user, elapsed)
        }
    }

    private fun notifyClientRoleChanged(oldRole: Int, newRole: Int, user: ChannelMicUser?) {
        for (cb in this.callbacks) {
            cb?.onMicUserChanged(oldRole, newRole, user)
        }
        // Unlike most events, the stat for a role change is recorded here, after every listener
        // has returned.
        val statReport = this.avContext.statisticsManager
        val event = MapStatEvent(22)
        event.put("oldRole", oldRole)
        event.put("newRole", newRole)
        statReport.recordStat(event)
    }

    private fun notifyUserOffline(user: ChannelMicUser, reason: Int) {
        for (callback in this.callbacks) {
            callback?.onMicUserFlag(user, reason)
        }
    }

    private fun notifyRemoteIntPairEvent(first: Int, second: Int) {
        for (callback in this.callbacks) {
            callback?.onCodeChanged(first, second)
        }
    }

    private fun notifyFirstLocalAudioPkgSend(elapsed: Int) {
        for (callback in this.callbacks) {
            // Uses !!, unlike the ?. in most notify methods: a null entry throws and the remaining
            // listeners do not get the event.
            callback!!.onConnectState(elapsed)
        }
    }

    private fun notifyFirstLocalVideoPkgSend(elapsed: Int) {
        for (callback in this.callbacks) {
            callback!!.onKicked(elapsed)
        }
    }

    private fun notifyFirstRemoteAudioPkgReceived(userId: Long) {
        for (callback in this.callbacks) {
            callback!!.onUserLeft(userId)
        }
    }

    private fun notifyFirstRemoteVideoDecoded(uid: Long, elapsed: Int) {
        for (callback in this.callbacks) {
            callback?.onUserVideoChanged(uid, elapsed)
        }
    }

    private fun notifyRemoteStreamInfos(uid: LongArray?, audioLevel: IntArray?, vadFlag: IntArray?, isOwner: Array<String>?, length: Int) {
        for (callback in this.callbacks) {
            callback?.onUsersInfo(uid, audioLevel, vadFlag, isOwner, length)
        }
    }

    private fun notifyFirstRemoteAudioFrame(userId: Long, elapsed: Int) {
        for (callback in this.callbacks) {
            callback?.onUserStatsChanged(userId, elapsed)
        }
    }

    private fun notifyUserMuteVideo(uid: Long, muted: Boolean) {
        for (callback in this.callbacks) {
            callback?.onUserMuteChanged(uid, muted)
        }
    }

    private fun notifyUserMuteAudio(uid: Long, muted: Boolean) {
        for (callback in this.callbacks) {
            callback?.onUserFlagChanged(uid, muted)
        }
    }

    private fun notifyFirstRemoteVideoFrame(uid: Long, width: Int, height: Int, elapsed: Int) {
        for (callback in this.callbacks) {
            callback?.onUserQualityChanged(uid, width, height, elapsed)
        }
    }

    private fun notifyFirstRemoteVideoPkgReceived(uid: Long) {
        for (callback in this.callbacks) {
            callback!!.onUserAudioChanged(uid)
        }

    }

    private fun notifyAudioEffectStateChanged(left: Int, right: Int, top: Int) {
        for (callback in this.callbacks) {
            callback?.onQualityChanged(left, right, top)
        }
    }

    private fun notifyMicrophoneEnabled(enabled: Boolean) {
        for (callback in this.callbacks) {
            callback?.onLocalAudioStateChanged(enabled)
        }
    }

    private fun notifyTokenPrivilegeWillExpire(token: String?) {
        for (callback in this.callbacks) {
            callback?.onMessage(token)
        }
    }

    private fun notifyAudioMixingStateChanged(state: Int, reason: Int) {
        for (callback in this.callbacks) {
            callback?.onStateChanged(state, reason)
        }
    }

    private fun notifyKicked() {
        for (cb in this.callbacks) {
            cb?.onLeave()
        }
        val statReport = this.avContext.statisticsManager
        // Stat id 23 has no fields and is recorded only after the listener loop finishes.
        val event = MapStatEvent(23)
        statReport.recordStat(event)
    }

    private fun notifyRtmpStreamingStateChanged(url: String?, status: KMediaRtmpStreamState?, reason: KMediaRtmpStreamErrCode?) {
        DebugLog2.debug(TAG, "onRtmpStreamingStateChanged  url = [$url] state = [$status] errCode = [$reason] ")
        for (cb in this.callbacks) {
            // Listeners are called before the !! checks below, so they receive null values as they
            // are. The stat is built only when url, status and reason are all non-null; otherwise
            // a !! throws before recordStat.
            cb!!.onRtmpStreamState(url, status, reason)
        }
        val statReport = this.avContext.statisticsManager
        // The stat stores enum ordinals, so reordering the constants of either enum changes the
        // recorded numbers.
        val intStater = status!!.ordinal
        val intErrCode = reason!!.ordinal
        val event = MapStatEvent(24)
        event.put("url", url!!)
        event.put("state", intStater)
        event.put("errCode", intErrCode)
        statReport.recordStat(event)
    }

    private fun notifyCallbackNoArgs() {
        for (callback in this.callbacks) {
            callback?.onJoinSuccess()
        }
    }

    private fun notifyRequestToken() {
        for (callback in this.callbacks) {
            callback?.onReconnecting()
        }
    }

    private fun notifyLocalAudioStats(localAudioStats: LocalAudioStats?) {
        for (callback in this.callbacks) {
            callback!!.onLocalAudioStats(localAudioStats)
        }

    }

    private fun notifyReport(type: Int, map: MutableMap<String, String>) {
        for (callback in this.callbacks) {
            callback?.onExtraInfo(type, map)
        }
    }

    private fun notifyConnectionStateChanged(state: Int, reason: Int) {
        for (callback in this.callbacks) {
            callback?.onStatsChanged(state, reason)
        }
    }

    private fun notifyNetworkTypeChanged(newNetworkType: Int) {
        for (callback in this.callbacks) {
            callback?.onNetworkChanged(newNetworkType)
        }
    }

    private fun notifyLocalVideoStateChanged(localVideoState: Int) {
        for (callback in this.callbacks) {
            callback?.onRoleChanged(localVideoState)
        }
    }

    private fun notifyVolumeIndication(speakers: Long, totalVolume: Int) {
        for (callback in this.callbacks) {
            callback?.onUserStateChanged(speakers, totalVolume)
        }
    }

    private fun notifyVideoRoomStats(videoStats: VideoStats?) {
        // Logged on the handler thread at info level, once per delivery.
        Log.info(TAG, "onVideoRoomStats $videoStats")
        for (callback in this.callbacks) {
            callback!!.onVideoStats(videoStats)
        }
    }

    private fun notifyLocalVideoStats(localVideoStats: LocalVideoStats?) {
        for (callback in this.callbacks) {
            callback!!.onLocalVideoStats(localVideoStats)
        }
    }

    private fun notifyAudioRoomStats(localRxBytes: AudioStats?) {
        Log.info(TAG, "onAudioRoomStats  stats = [$localRxBytes] ")
        for (callback in this.callbacks) {
            callback!!.onAudioStats(localRxBytes)
        }
    }

    private fun notifyIntBoolEvent(type: Int, value: Boolean) {
        for (callback in this.callbacks) {
            callback?.onFlagChanged(type, value)
        }
    }

    private fun notifyFaceNumGot(faceNum: Int) {
        DebugLog2.debug(TAG, "onFaceNumGot $faceNum")
        for (callback in this.callbacks) {
            callback!!.onWarning(faceNum)
        }
    }

    private fun notifyLiveTranscodingInfoUpdated() {
        DebugLog2.debug(TAG, "onLiveTranscodingInfoUpdated")
        for (callback in this.callbacks) {
            callback!!.onReconnected()
        }
    }

    private fun notifyRemoteLongEvent(value: Long) {
        for (callback in this.callbacks) {
            callback?.onUserJoined(value)
        }
    }

    companion object {

        /**
         * Computed once, when the companion object is initialized, from Constants.classTag, and
         * used by every log call in this class.
         */
        @JvmField
        val TAG: String = Constants.classTag(AVEngineCallbackWrapper::class.java)
    }

}
