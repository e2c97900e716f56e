/*
 * Manages one user's stay in a media channel: joining by uid or by user account, joining a PK
 * channel, switching role and mode, renewing tokens, refreshing media proxy addresses, and
 * leaving. A join runs in stages: joinChannelWithUid or joinChannelWithUserAccount claim the
 * session, optionally resolve the account to a uid, query room info through lbsApi, and then
 * handleJoinResult starts the audio and video services and records the result in channelState.
 * Each join attempt gets a fresh channelState.streamId. Every async callback captures that id and
 * drops its result once the id has changed, so responses from an abandoned or left join are
 * ignored. channelState.flags moves from 0 (idle) to 1 (joining) to 2 (joined), and leaveChannel2
 * resets it to 0.
 */
package sg.bigo.opensdk.api.impl

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.ralbevan.mobile.mediasdk.BigoImage
import com.ralbevan.mobile.mediasdk.MediaCrossPlatformApi
import com.ralbevan.mobile.mediasdk.TranscodingUser
import java.util.concurrent.ConcurrentHashMap
import app.audio.engine.PkChannelEntry
import app.audio.engine.BaseService
import app.audio.engine.UserSession
import app.room.proto.ChannelInfo2
import app.room.proto.CheckToken
import app.room.proto.CheckTokenRes
import media.core.engine.lbs.proto.PriorityUserListResponse
import media.core.engine.lbs.proto.MediaServerResponse
import app.stats.session.JoinRequest
import app.stats.session.PkRequest
import app.stats.session.SessionManager
import app.rpc.IdentifiedCallback
import sdk.stat.StatManager
import app.event.UserEvent
import app.event.MapStatEvent
import sdk.net.request.JoinUuidEntry
import sdk.net.request.JoinUuidTask
import app.sdk.common.utils.HandlerThreads
import app.sdk.common.utils.NetworkUtils2
import app.debug.DebugLog2
import sg.aestron.common.annotation.NonNull
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IChannelCallback
import sg.bigo.opensdk.api.IChannelLbsApi
import sg.bigo.opensdk.api.IChannelManagerEx
import sg.bigo.opensdk.api.IRoomSessionOperater
import sg.bigo.opensdk.api.callback.JoinChannelCallback
import sg.bigo.opensdk.api.callback.OnChannelUsersCallback
import sg.bigo.opensdk.api.callback.OnSetPriorityUidListCallback
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback
import sg.bigo.opensdk.api.callback.RoomOperateCallback
import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback
import sg.bigo.opensdk.api.struct.ChannelMicUser
import sg.bigo.opensdk.api.struct.LiveTranscoding
import sg.bigo.opensdk.api.struct.UserInfo
import sg.bigo.opensdk.lbs.proto.room.SdkType
import sg.bigo.opensdk.log.TraceLogUploader
import sg.bigo.opensdk.log.stat.getJoinUuidCallBack
import sg.bigo.opensdk.utils.Log

/**
 * Most entry points delegate to userManager, roomSessionOperater, lbsApi or the two media
 * services. This class keeps the session bookkeeping that ties those services together.
 */
class ChannelManager(avContext: IAVContext) : IChannelManagerEx {
    /**
     * Holds every shared service this manager talks to: audio and video services, statistics,
     * tokens, account lookup and callbacks to the app.
     */
    @JvmField
    var avContext: IAVContext
    /**
     * Shared with avContext.userSession, so field writes here are seen by every other holder.
     * flags, streamId, name and pendingEntry are read and written under
     * synchronized(channelState).
     */
    @JvmField
    @NonNull
    var channelState: UserSession
    /**
     * Tracks mic users, the main sid and the PK sub sid, and dispatches IChannelCallback events.
     */
    @JvmField
    @NonNull
    val userManager: ChannelUserManager
    /**
     * Receives this manager so its queries can reach the current session state.
     */
    @JvmField
    val userQuery: ChannelUserQueryImpl
    /**
     * Carries room-level operations: leaving, role changes, privacy limits and groups.
     */
    @JvmField
    var roomSessionOperater: IRoomSessionOperater
    /**
     * Answers room info, proxy address, priority list and RTMP url queries, and returns results
     * through CommonLbsCallback.
     */
    @JvmField
    @NonNull
    val lbsApi: IChannelLbsApi

    /**
     * True between clearMicUsers starting the media services and release disposing them. It is
     * guarded by this object's monitor.
     */
    @JvmField
    var sessionStarted = false
    /**
     * elapsedRealtime of the last queryProxyAddress request. 0 means no request yet, and that
     * value lets the next call through without throttling.
     */
    @JvmField
    var lastRequestTime = 0L

    /**
     * Last state passed to onConnectStateChanged, where 3 means reconnecting. It is reset to 0
     * whenever a state arrives while not in a channel.
     */
    @JvmField
    var connectState = 0
    /**
     * Posted on the media handler 30000 ms after the state first turns 3. It reports
     * onStatsChanged(4, 1) only if no state has since moved connectState away from 3.
     */
    @JvmField
    val reconnectTimeoutTask: Runnable = Runnable {
        // still reconnecting when the timeout fires: report the failure
        if (connectState == 3) {
            DebugLog2.debug(TAG, "mMsReconnectTimeoutRunable executed")
            this.avContext.callbackWrapper.onStatsChanged(4, 1)
        } else {
            DebugLog2.debug(
                TAG,
                "mMsReconnectTimeoutRunable executed, ignore state " + connectState
            )
        }
    }

    /**
     * Binds both media services when the manager is built, but does not start them. Starting waits
     * for clearMicUsers during a join.
     */
    init {
        this.avContext = avContext
        channelState = avContext.userSession
        userManager = ChannelUserManager(avContext)
        lbsApi = ChannelLbsApi(avContext)
        roomSessionOperater = RoomSessionOperater(avContext)
        userQuery = ChannelUserQueryImpl(this, avContext)
        this.avContext.videoService.bindService()
        this.avContext.audioService.bindService()
    }

    /**
     * Binds, then stops, both services. This leaves them bound but idle before a join's
     * joinChannel calls. It is reached only from clearMicUsers.
     */
    private fun initMediaModules() {
        val service: BaseService = avContext.audioService
        val helper: BaseService = avContext.videoService
        service.bindService()
        helper.bindService()
        service.stop()
        helper.stop()
    }

    /**
     * Full teardown of the joined channel. It also runs after a failed join result, so it must
     * work from any flags value.
     */
    override fun leaveChannel2() {
        DebugLog2.debug(TAG, "leaveChannel")
        // Stops a pending reconnect timeout from reporting a failure after the user has already
        // left.
        HandlerThreads.getMediaHandler().removeCallbacks(reconnectTimeoutTask)
        userManager.leaveChannel()
        roomSessionOperater.leaveRoom()
        avContext.audioService.pause()
        avContext.videoService.pause()
        // Logs the leave as a statistics event, then runs the log uploader's xlog query and stops
        // its weather upload loop.
        avContext.statisticsManager.recordStat(UserEvent(25))
        val configSorterParser = avContext.logUploader as TraceLogUploader
        configSorterParser.queryUploadXlog()
        configSorterParser.stopQueryWeatherUploadLoop()

        // Sends the reporter's counters and modes to the app as extra info type 2. The
        // LinkedHashMap keeps the keys in insertion order.
        val reporter: StatManager = avContext.statisticsManager.reporter
        val statMap: HashMap<String, String> = LinkedHashMap()
        statMap["role"] = reporter.retryCount.toString()
        statMap["error"] = reporter.lastSDKErr.toString()
        statMap["connectTs"] = reporter.reconnectCount.toString()
        statMap["firstAudioPkgTs"] = reporter.firstAudioPkgTs.toString()
        statMap["firstVideoPkgTs"] = reporter.channelMode.toString()
        statMap["firstAudioDecodeTs"] = reporter.videoMode.toString()
        statMap["firstVideoDecodeTs"] = reporter.mediaMode.toString()
        statMap["firstAudioPlayTs"] = reporter.audioMode.toString()
        statMap["firstVideoPlayTs"] = reporter.linkType.toString()
        avContext.callbackWrapper.onExtraInfo(2, statMap)

        // Session fields go back to their idle values. volume returns to 1 and enabled to true,
        // not to zero.
        avContext.tokenManager.clearToken()
        // With the throttle reset, the first proxy query in the next session is sent at once.
        lastRequestTime = 0L
        // Setting streamId to 0 makes any in-flight join, account or PK callback see a mismatched
        // trace id and return early.
        channelState.streamId = 0L
        // Setting flags to 0 lets joinChannelWithUid or joinChannelWithUserAccount accept a new
        // join.
        channelState.flags = 0
        channelState.name = ""
        channelState.startTime = 0L
        channelState.endTime = 0L
        channelState.mode = 0
        channelState.volume = 1
        channelState.status = 0
        channelState.enabled = true
        channelState.userInfo = UserInfo(0L, "")
        channelState.label = ""
        channelState.pendingEntry = null
        // channelKeys sits in the companion object, so clearing it drops the sid-to-extraInfo
        // entries for every ChannelManager instance.
        channelKeys.clear()
        // Disposes the media services last, after they were paused above. The next join restarts
        // them through clearMicUsers.
        release()
    }

    /**
     * The new mode is stored in channelState.volume. If it differs from the stored one while media
     * is running, the services are disposed so the next join starts them again under the new mode.
     */
    override fun setChannelMode(mode: Int) {
        if (mode != channelState.volume) {
            // Reads sessionStarted under the same monitor that release and clearMicUsers use.
            val started = synchronized(this) { sessionStarted }
            if (started) {
                release()
            }
        }
        channelState.volume = mode
        // Also sets the role to 1 ("broadcast" in roleName). force is false, so the services are
        // told only when the role actually changes and a session is live.
        markClientRole(1, false)
        avContext.statisticsManager.recordStat(
            UserEvent(29).apply { put("mode", mode) }
        )
        DebugLog2.debug(TAG, "setChannelMode $mode")
    }

    /**
     * Idempotent. A second call sees sessionStarted false and does nothing.
     */
    @Synchronized
    override fun release() {
        if (sessionStarted) {
            avContext.audioService.dispose()
            avContext.videoService.dispose()
            sessionStarted = false
        }
    }

    /**
     * Takes the connection state from the audio service alone, not from connectState.
     */
    override fun getChannelState(): Int {
        return avContext.audioService.connectState
    }

    /**
     * Reverses applyJoinedInfo: it stops PK on both services, drops the sub sid and clears
     * pendingEntry. After this, setLiveTranscoding2 sends entry id 0.
     */
    override fun renewChannelKey() {
        avContext.audioService.stopPk()
        avContext.videoService.stopPk()
        userManager.resetSubSid()
        // Locks channelState because applyJoinedInfo and setLiveTranscoding2 access pendingEntry
        // under the same lock.
        synchronized(channelState) { channelState.pendingEntry = null }
        avContext.statisticsManager.recordStat(UserEvent(47))
    }

    override fun getMicUsers(): Map<Long, ChannelMicUser?> {
        return userManager.allMicUsers
    }

    override fun addChannelCallback(channelCallback: IChannelCallback) {
        userManager.addCallback(channelCallback)
    }

    override fun removeChannelCallback(channelCallback: IChannelCallback) {
        userManager.removeCallback(channelCallback)
    }

    /**
     * Starts the media services once per session. Repeated calls while sessionStarted is true do
     * nothing, and release undoes it.
     */
    @Synchronized
    override fun clearMicUsers() {
        if (!sessionStarted) {
            initMediaModules()
            sessionStarted = true
        }
    }

    /**
     * Validates the url with checkPublishUrl and returns its nonzero code at once. Otherwise it
     * starts an async backup LBS query and returns 0 before that query completes.
     */
    override fun joinChannelWithKey(channelKey: String): Int {
        val errCode = checkPublishUrl(channelKey)
        if (errCode != 0) {
            DebugLog2.debug(
                TAG,
                "addPublishStreamUrl  url = [$channelKey] sth wrong $errCode"
            )
            return errCode
        }
        // The result goes to the cross-platform media API with true as the first flag.
        // setChannelKey passes false for the same call.
        lbsApi.queryLbsBackup(channelKey) { lbsAuthRes, _ ->
            MediaCrossPlatformApi.instance().setRtmpUrlRes(
                true,
                channelKey,
                lbsAuthRes.resCode,
                lbsAuthRes.uid
            )
        }
        return errCode
    }

    /**
     * Same flow as joinChannelWithKey, but it uses the plain queryLbs and reports false to
     * setRtmpUrlRes.
     */
    override fun setChannelKey(url: String): Int {
        val errCode = checkPublishUrl(url)
        if (errCode != 0) {
            DebugLog2.debug(TAG, "removePublishStreamUrl  url = [$url] sth wrong $errCode")
            return errCode
        }
        lbsApi.queryLbs(url) { lbsAuthRes, _ ->
            MediaCrossPlatformApi.instance().setRtmpUrlRes(
                false,
                url,
                lbsAuthRes.resCode,
                lbsAuthRes.uid
            )
        }
        return errCode
    }

    /**
     * Checks run in order, and the first failure wins. For example, volume 0 with an empty url
     * gives -17, not -18. An empty url with volume 1 gives -18. A valid url while not started
     * gives -4.
     */
    private fun checkPublishUrl(url: String): Int {
        return if (channelState.volume == 0) {
            -17
        } else if (TextUtils.isEmpty(url)) {
            -18
        } else if (!channelState.isStarted) {
            -4
        } else 0
    }

    /**
     * Unlike markClientRole, this pushes the role whenever the channel is started, even if it is
     * unchanged. It does not check sessionStarted and does not set the mic mode.
     */
    override fun correctClientRole(clientRole: Int) {
        DebugLog2.debug(TAG, "correctClientRole -> clientRole:" + roleName(clientRole))
        val manager = avContext.statisticsManager
        val isStart: Boolean = channelState.isStarted
        manager.recordStat(
            UserEvent(20).apply {
                put("role", clientRole)
                put("isInChannel", if (isStart) 1.toByte() else 0.toByte())
            }
        )
        // The role is stored even when not in a channel, so it applies on the next join through
        // markClientRole(status, true).
        channelState.status = clientRole
        if (channelState.isStarted) {
            roomSessionOperater.setRoomRole(channelState.status)
            avContext.audioService.markClientRole(channelState.status)
            avContext.videoService.markClientRole(channelState.status)
        } else {
            DebugLog2.debug(TAG, "correctClientRole but not in channel")
        }
    }

    override fun removeChannelPrivacyUsers(
        groupId: Int,
        sessionId: String,
        action: Set<Long>,
        permissions: Set<Long>,
        callback: RoomOperateCallback
    ) {
        roomSessionOperater.removeRoomUsers(groupId, sessionId, action, permissions, callback)
    }

    override fun queryUsers(uids: LongArray) {
        userQuery.handleTimeout(uids)
    }

    override fun stopLiveTranscoding3() {
        MediaCrossPlatformApi.instance().stopLiveTranscoding()
    }

    override fun onNoop(s: String, s1: String, s2: String) {
    }

    override fun leaveChannel() {
        lbsApi.release()
    }

    /**
     * Starts the media services if needed, hands both the same JoinRequest, records the main sid
     * and uid, and re-applies the stored role. extraInfo is accepted but not used here.
     */
    private fun setupChannelInfo(
        channelInfo: ChannelInfo2,
        key: String,
        extraInfo: String,
        cost: Int
    ) {
        // Ensures the services are bound and sessionStarted is true before joinChannel is called
        // on them.
        clearMicUsers()
        val service: BaseService = avContext.audioService
        val helper: BaseService = avContext.videoService
        val request = JoinRequest(
            channelInfo.sid, channelInfo, key.toByteArray(), cost,
            channelInfo.timestamp
        )
        service.joinChannel(request)
        helper.joinChannel(request)
        Log.debug(TAG, "channelInfo $request")
        userManager.updateMainSid(channelInfo.sid, channelInfo.uid)
        // force=true pushes the role to the room and the services even though it matches the
        // stored status, because they have just joined and have no role yet.
        markClientRole(channelState.status, true)
    }

    /**
     * Records the PK channel as pendingEntry, keyed by its sid, and starts PK on both media
     * services with the same request. It then registers the sub sid and mic status.
     */
    private fun applyJoinedInfo(channelInfo: ChannelInfo2) {
        val newPending = PkChannelEntry(channelInfo.channelName)
        newPending.id = channelInfo.sid
        synchronized(channelState) { channelState.pendingEntry = newPending }
        val request = PkRequest(channelInfo.sid, channelInfo.uid, channelInfo, null)
        avContext.audioService.startPk(request)
        avContext.videoService.startPk(request)
        // More than one mic user is only logged. The code still passes every mic user to
        // updateMicStatus below.
        if (channelInfo.micUsers.size > 1) {
            Log.error(TAG, "PK channel can only has one mic user")
        }
        userManager.updateSubSid(channelInfo.sid)
        avContext.userMicConnector
            .updateMicStatus(channelInfo.channelName, channelInfo.sid, channelInfo.extraData, channelInfo.micUsers)
    }

    override fun setClientRole(clientRole: Int) {
        markClientRole(clientRole, false)
        DebugLog2.debug(TAG, "setClientRole $clientRole")
    }

    /**
     * Always records the stat and stores the role. It forwards the role to the room, the services
     * and the mic connector only when the role changed or force is set, and only while both
     * channelState.isStarted and sessionStarted are true.
     */
    private fun markClientRole(role: Int, force: Boolean) {
        val oldRole = channelState.status
        DebugLog2.debug(TAG,
            "markClientRole -> role:" + roleName(role)
                    + ", oldRole:" + roleName(oldRole)
                    + ", force:" + force)
        val manager = avContext.statisticsManager
        val isStart = channelState.isStarted
        manager.recordStat(
            UserEvent(20).apply {
                put("role", role)
                put("isInChannel", if (isStart) 1.toByte() else 0.toByte())
            }
        )
        channelState.status = role
        if (oldRole != role || force) {
            if (channelState.isStarted && sessionStarted) {
                roomSessionOperater.setRoomRole(channelState.status)
                avContext.audioService.markClientRole(channelState.status)
                avContext.videoService.markClientRole(channelState.status)
                avContext.userMicConnector.setMicMode(channelState.status)
            } else {
                DebugLog2.debug(TAG, "setClientRole but no in channel")
            }
        } else {
            DebugLog2.debug(TAG, "setClientRole role not changed role is $oldRole")
        }
    }

    /**
     * Any value other than 1 is named "audience", including values that are not valid roles.
     */
    private fun roleName(role: Int): String {
        return if (role == 1) "broadcast" else "audience"
    }

    //用户joinchannel设置的uid,进房前必须要有uid
    override fun joinChannelWithUid(
        key: String, name: String, uid: Long,
        extraInfo: String, callback: JoinChannelCallback
    ) {
        // A nonzero flags means a join is in progress or done. The caller then gets -10 and no
        // state changes.
        val preState: Int = synchronized(channelState) { channelState.flags }
        if (preState != 0) {
            callback.onFailed(-10)
            return
        }
        // Claims the session and issues a new trace id in one locked step, so late callbacks from
        // earlier attempts become stale.
        synchronized(channelState) {
            channelState.flags = 1
            // sCounter is shared by every UserSession, so ids keep rising across instances and
            // sessions and are never 0 after an increment.
            channelState.streamId = UserSession.sCounter.incrementAndGet()
            channelState.name = name
        }
        avContext.statisticsManager.recordStat(
            UserEvent(52).apply {
                put("uid", uid)
                data["channelName"] = name
                data["extraInfo"] = extraInfo
            }
        )
        DebugLog2.debug(TAG, "joinChannelWithUserAccount: has uid $uid we can markJoinChannel directly")
        // The uid is already known, so the account lookup is skipped. The log uploader's query
        // loop starts right after the join is started, not after it succeeds.
        joinChannelInternal(key, uid, name, extraInfo, callback)
        (avContext.logUploader as TraceLogUploader).startQueryLoop()
    }

    //用户joinchannel设置的useraccount
    override fun joinChannelWithUserAccount(
        key: String,
        name: String,
        userAccount: String,
        extraInfo: String,
        callback: JoinChannelCallback
    ) {
        // Same guard as joinChannelWithUid. A second join while flags is 1 or 2 fails with -10.
        val preState: Int = synchronized(channelState) { channelState.flags }
        if (preState != 0) {
            callback.onFailed(-10)
            return
        }
        synchronized(channelState) {
            channelState.flags = 1
            channelState.streamId = UserSession.sCounter.incrementAndGet()
            channelState.name = name
        }
        // Stored on the existing userInfo object. leaveChannel2 later replaces that object with a
        // fresh UserInfo.
        channelState.userInfo.userAccount = userAccount
        avContext.statisticsManager.recordStat(
            UserEvent(53).apply {
                data["userAccount"] = userAccount
                data["channelName"] = name
                data["extraInfo"] = extraInfo
            }
        )
        DebugLog2.debug(TAG, "joinChannelWithUserAccount: no uid we should get uid first before markJoinChannel")
        registerUserAccountThenJoinChannel(key, name, userAccount, extraInfo, callback)
        (avContext.logUploader as TraceLogUploader).startQueryLoop()
    }

    /**
     * Resolves the account to a uid first, then joins on the caller's looper. A failed lookup
     * releases the session claim only if the claim still belongs to this attempt.
     */
    private fun registerUserAccountThenJoinChannel(
        key: String, name: String, userAccount: String,
        extraInfo: String, @NonNull callback: JoinChannelCallback
    ) {
        // callback is a non-null Kotlin type, so a null can reach here only from Java callers.
        if (callback == null) {
            throw IllegalArgumentException("registerUserAccountThenJoinChannel JoinChannelCallback is null")
        }
        DebugLog2.debug(TAG, "queryUserInfoByAccount userAccount $userAccount")
        // Captured before the async lookup so the result can be matched against the attempt that
        // started it.
        val streamId = channelState.streamId
        // Requires the calling thread to have a Looper. On a thread without one, the !! throws.
        val mainHandler = Handler(Looper.myLooper()!!)
        avContext.accountManager
            .queryUserInfoByAccount(userAccount, object : OnUserInfoNotifyCallback {
                override fun onUserInfoReceived(userInfo: UserInfo) {
                    HandlerThreads.postSafely(mainHandler,
                        Runnable {
                            joinWithAccount(
                                streamId,
                                key,
                                userInfo,
                                name,
                                extraInfo,
                                callback
                            )
                        })
                }

                override fun onFailed(res: Int) {
                    Log.error(TAG, "queryUserInfoByAccount userAccount onFailed:$res")
                    // Resets flags only if this attempt is still current and still joining. A
                    // newer join, or one that already moved to 2, is left alone.
                    synchronized(channelState) {
                        if (streamId == channelState.streamId && channelState.flags == 1) {
                            channelState.flags = 0
                        }
                    }
                    callback.onFailed(res)
                }
            })
    }

    private fun joinWithAccount(
        traceId: Long, key: String, userInfo: UserInfo, name: String,
        extraInfo: String, callback: JoinChannelCallback
    ) {
        // Drops the account result if a leave or another join changed streamId while the lookup
        // was running.
        if (traceId != channelState.streamId) {
            Log.warn(TAG, "ignore last register user account response")
            return
        }
        joinChannelInternal(key, userInfo.uid, name, extraInfo, callback)
    }

    /**
     * Queries room info and posts the result back to the calling thread's looper, where
     * handleJoinResult checks it against the trace id and the elapsed time captured here.
     */
    private fun joinChannelInternal(
        key: String, uid: Long, name: String,
        extraInfo: String, callback: JoinChannelCallback
    ) {
        val startTime = SystemClock.elapsedRealtime()
        val traceId = channelState.streamId
        DebugLog2.debug(TAG, "joinChannel with role " + if (channelState.isActive) " broadcaster " else " audience ")
        val mainHandler = Handler(Looper.myLooper()!!)
        avContext.statisticsManager.recordStat(
            UserEvent(23).apply {
                put("uid", uid)
                data["channelName"] = name
                put("isPk", false)
            }
        )
        // false marks this as a normal join. joinPkChannel passes true for the same query.
        lbsApi.queryRoomInfo(key, uid, name, false,
            object : CommonLbsCallback<ChannelInfo2> {
                override fun onResult(channelInfo2: ChannelInfo2, seq: Long) {
                    HandlerThreads.postSafely(mainHandler,
                        Runnable {
                            handleJoinResult(
                                traceId,
                                callback,
                                startTime,
                                channelInfo2,
                                extraInfo,
                                key,
                                name
                            )
                        })
                }
            })
    }

    private fun handleJoinResult(
        traceId: Long, callback: JoinChannelCallback, startTime: Long,
        info: ChannelInfo2, extraInfo: String, key: String, name: String
    ) {
        android.util.Log.e(TAG, "onRes: looper" + Looper.myLooper())
        // A streamId change since the query was sent means this response is from an abandoned
        // attempt. It is dropped without calling the callback.
        if (traceId != channelState.streamId) {
            Log.warn(TAG, "ignore last join channel response")
            return
        }
        // The trace id can still match while flags is not 1. In that case the caller gets -11.
        val state = synchronized(channelState) { channelState.flags }
        if (state != 1) {
            Log.warn(TAG, "state invalid: " + synchronized(channelState) { channelState.flags })
            callback.onFailed(-11)
            return
        }
        // Round-trip time in milliseconds. For example, a start at 12000 and a result at 12350
        // give a cost of 350, which goes to the stat and to ChannelInfo.
        val cost = (SystemClock.elapsedRealtime() - startTime).toInt()
        avContext.statisticsManager.recordStat(
            UserEvent.create(
                info, cost.toLong(), false
            )
        )
        if (info.isSuccess) {
            // Keyed by sid, so a later join to the same sid overwrites the earlier extraInfo.
            channelKeys[info.sid] = extraInfo
            // Marks the session as joined before media setup, so a join attempted now is refused
            // with -10.
            synchronized(channelState) { channelState.flags = 2 }
            // reselect=true stores the key with info.tokenLeftTs as its expiry directly, without a
            // CheckToken round trip.
            renewToken(key, true, info.tokenLeftTs)
            // startTime holds the sid and endTime the uid. renewToken reads them as the CheckToken
            // seqId and uid, and queryProxyAddress compares startTime with the response seqId.
            channelState.startTime = info.sid
            channelState.endTime = info.uid
            setupChannelInfo(info, key, extraInfo, cost)
            // hand the channel profile and mode to both media services
            val profile = info.channelProfile
            avContext.videoService.setAppId(profile)
            avContext.audioService.setAppId(profile)
            val mode = info.mode
            channelState.mode = mode
            avContext.videoService.setStatId(mode)
            avContext.audioService.setStatId(mode)
            roomSessionOperater.sendRoomMessage(
                channelState.status, info.uid, info.sid,
                info.channelName
            )
            avContext.developerInfo.setDeveloperType(info.channelProfile)
            callback.onChannelInfo(
                ChannelInfo(
                    info.channelName, info.uid, info.sid,
                    cost, info.uids
                )
            )
            avContext.userMicConnector.updateMicStatus(
                info.channelName, info.sid,
                info.extraData, info.micUsers
            )

            // The join-uuid report is sent only when logging is enabled. Its uid comes from
            // channelState.endTime, which was set from info.uid above.
            if (Constants.logEnabled) {
                val appId = avContext.developerInfo.developerName
                val sid = info.sid.toString()
                val uid = channelState.endTime
                val statCallback = getJoinUuidCallBack(avContext, info.uid)
                JoinUuidTask(
                    JoinUuidEntry(
                        appId, name,
                        sid, uid, statCallback
                    )
                ).sendAsync()
            } else {
                DebugLog2.debug(TAG, "try joinuuid but log enable is false, so return")
            }
        } else if (info.resCode == 10 || info.tokenLeftTs == 0) {
            Log.error(TAG, "PCS_SDKJoinChannelRes:Failed " + info.resCode)
            avContext.tokenManager.setToken(key)
            callback.onJoinSuccess(key)
            leaveChannel2()
        } else {
            Log.error(TAG, "PCS_SDKJoinChannelRes:Failed " + info.resCode)
            callback.onFailed(info.errorCode)
            leaveChannel2()
        }
    }

    /**
     * Joins a second channel for PK on top of the current one. It does not claim flags, and it
     * uses the current streamId only to drop responses that arrive after a leave or a new join.
     */
    override fun joinPkChannel(
        channelKey: String, channelName: String, optionalInfo: String,
        pkUid: Long, callback: JoinChannelCallback
    ) {
        if (callback == null) {
            throw IllegalArgumentException("JoinChannelCallback callback is null")
        }
        val traceId = channelState.streamId
        SystemClock.elapsedRealtime()
        avContext.statisticsManager.recordStat(
            UserEvent(54).apply {
                put("uid", pkUid)
                data["channelName"] = channelName
                data["optionalInfo"] = optionalInfo
            }
        )
        avContext.statisticsManager.recordStat(
            UserEvent(23).apply {
                put("uid", pkUid)
                data["channelName"] = channelName
                put("isPk", true)
            }
        )
        lbsApi.queryRoomInfo(channelKey, pkUid, channelName, true,
            object : CommonLbsCallback<ChannelInfo2> {
                // This callback is not posted to a looper, so it runs on whichever thread lbsApi
                // delivers results on.
                override fun onResult(res: ChannelInfo2, seq: Long) {
                    if (traceId != channelState.streamId) {
                        Log.warn(TAG, "ignore last join pk channel response")
                        return
                    }
                    // Here seq is used as the cost in both the stat and ChannelInfo. No local
                    // timing is taken.
                    val cost = seq
                    avContext.statisticsManager.recordStat(
                        UserEvent.create(
                            res, cost, true
                        )
                    )
                    val resCode = res.resCode
                    // PK success is checked with resCode 200, not isSuccess as in
                    // handleJoinResult.
                    if (200 == resCode) {
                        applyJoinedInfo(res)
                        callback.onChannelInfo(
                            ChannelInfo(
                                res.channelName, res.uid,
                                res.sid, cost.toInt(), res.uids
                            )
                        )
                        if (Constants.logEnabled) {
                            val appId = avContext.developerInfo.developerName
                            val sid = res.sid.toString()
                            val uid = channelState.endTime
                            val statCallback = getJoinUuidCallBack(avContext, res.uid)
                            JoinUuidTask(
                                JoinUuidEntry(
                                    appId, channelName,
                                    sid, uid, statCallback
                                )
                            ).sendAsync()
                        } else {
                            DebugLog2.debug(TAG, "try joinuuid but log enable is false, so return")
                        }
                    } else if (resCode == 10 || res.tokenLeftTs == 0) {
                        callback.onJoinSuccess(channelKey)
                    } else {
                        callback.onFailed(res.errorCode)
                    }
                }
            })
        (avContext.logUploader as TraceLogUploader).startQueryLoop()
    }

    override fun setChannelPrivacy(
        groupId: Int, sessionId: String,
        permission: Int, callback: RoomOperateCallback
    ) {
        roomSessionOperater.setRoomLimit(groupId, sessionId, permission, callback)
    }

    override fun setChannelPrivacyUsers(
        groupId: Int, sessionId: String, action: Set<Long>,
        permission: Int, callback: RoomOperateCallback
    ) {
        roomSessionOperater.setRoomUserLimit(groupId, sessionId, action, permission, callback)
    }

    override fun setChannelPrivacyUids(
        groupId: Int, sessionId: String, permissions: Set<Long>,
        callback: RoomOperateCallback
    ) {
        roomSessionOperater.setRoomUsers(groupId, sessionId, permissions, callback)
    }

    override fun setChannelPrivacyLists(
        groupId: Int, sessionId: String, action: Set<Long>,
        permission: Set<Long>, callback: RoomOperateCallback
    ) {
        roomSessionOperater.setRoomUserLists(groupId, sessionId, action, permission, callback)
    }

    /**
     * Always forwards the state to the app first. The reconnect timer is managed only while in a
     * channel.
     */
    override fun onConnectStateChanged(
        state: Int,
        reason: Int
    ) {
        avContext.callbackWrapper.onStatsChanged(state, reason)
        // Outside a channel, any pending timeout is cancelled and the state is forgotten, so a
        // later 3 starts a fresh timer.
        if (!channelState.isStarted) {
            connectState = 0
            HandlerThreads.getMediaHandler().removeCallbacks(reconnectTimeoutTask)
            return
        }
        if (state == 2) {
            HandlerThreads.getMediaHandler().removeCallbacks(reconnectTimeoutTask)
        } else if (state == 3) {
            // Repeated 3 reports do not restart the timer. Only the move into state 3 schedules
            // it, so the 30000 ms is counted from the first report.
            if (connectState != 3) {
                DebugLog2.debug(TAG, "start reconnect timeout task")
                HandlerThreads.getMediaHandler().removeCallbacks(reconnectTimeoutTask)
                HandlerThreads.getMediaHandler()
                    .postDelayed(reconnectTimeoutTask, RECONNECT_TIMEOUT_MS.toLong())
            }
        } else if (state == 4) {
            HandlerThreads.getMediaHandler().removeCallbacks(reconnectTimeoutTask)
        }
        // Stored after the timer logic, so the check above compares against the previous state.
        connectState = state
    }

    override fun updateMicUsers(
        uid: Long,
        changedUsers: Map<Long, ChannelMicUser>
    ) {
        userManager.onMicUserUpdate(uid, changedUsers)
    }

    override fun queryUserInfos(uids: LongArray) {
        userQuery.handleResult(uids)
    }

    override fun getChannelUsers(type: Int, callback: OnChannelUsersCallback) {
        userQuery.queryPage(type, callback)
    }

    /**
     * Throttled to one request per 5000 ms. For example, with lastRequestTime 10000, a call at
     * 13000 returns (a gap of 3000), and a call at 15000 proceeds and becomes the new
     * lastRequestTime.
     */
    override fun queryProxyAddress(flag: Long, linkInfo: Long) {
        val now = SystemClock.elapsedRealtime()
        if (lastRequestTime != 0L && Math.abs(now - lastRequestTime) < 5000L) {
            return
        }
        lastRequestTime = now
        // The trace id at request time, which the callback compares with the current one.
        val id = channelState.streamId
        val startTime: Long = NetworkUtils2.getCurrentTimeMillis()
        lbsApi.queryChannel(
            flag, linkInfo,
            object : CommonLbsCallback<MediaServerResponse> {
                // Reports -15 only for a 408 answer that belongs to the same join attempt and to
                // the current channel sid, while still in a channel.
                private fun checkProxyTimeout(
                    id: Long,
                    traceId: Long,
                    res: MediaServerResponse
                ) {
                    var isReportTimeout = traceId == id && channelState.isStarted
                    if (isReportTimeout) {
                        val joinSessionId = channelState.startTime
                        isReportTimeout =
                            res.resCode.toInt() == 408 && joinSessionId == res.seqId
                    }
                    if (isReportTimeout) {
                        avContext.callbackWrapper.onError(-15)
                    }
                }

                override fun onResult(res: MediaServerResponse, seq: Long) {
                    val traceId = channelState.streamId
                    val endTime: Long = NetworkUtils2.getCurrentTimeMillis()
                    checkProxyTimeout(id, traceId, res)
                    val joinSessionId = channelState.startTime
                    // A seqId of 0 is skipped even when it matches, because startTime is 0 after
                    // leaveChannel2. Only responses for the current sid update the services' IP
                    // lists.
                    if (joinSessionId == res.seqId && res.seqId != 0L) {
                        avContext.statisticsManager.recordStat(
                            MapStatEvent(29).apply {
                                put("resCode", res.resCode)
                                put("useTime", endTime - startTime)
                                put("msIp", res.mediaProxyInfo)
                                put("vsIp", res.videoProxyInfo)
                            }
                        )
                        avContext.audioService.updateIpList(res.seqId, res.mediaProxyInfo)
                        avContext.videoService.updateIpList(res.seqId, res.videoProxyInfo)
                    }
                }
            })
    }

    /**
     * With reselect, cost is taken directly as the token's remaining time. Without it, the token
     * is first checked with the server, and cost is used only for the stat.
     */
    override fun renewToken(token: String, reselect: Boolean, cost: Int) {
        avContext.statisticsManager.recordStat(
            UserEvent(26).apply {
                put("token", token)
                // tokenType is 0 for a reselect and 1 for a server-checked token.
                put("tokenType", if (reselect) 0.toShort() else (1).toShort())
                put("tokenLeftTs", cost)
            }
        )
        if (!reselect) {
            val request = CheckToken()
            // Narrows the stored sid (startTime) to an Int for the request's seqId.
            request.seqId = avContext.userSession.startTime.toInt()
            request.uid = avContext.userSession.endTime
            request.appId = avContext.developerInfo.developerName
            request.channelName = avContext.userSession.name
            request.token = token
            request.certType = SdkType.AV_SDK.`val`()
            DebugLog2.debug(TAG, "getTokenInner PCS_CheckToken $request")
            (avContext.engineSettings as SessionManager).sendRequest(request,
                object : IdentifiedCallback<CheckTokenRes>() {
                    // On success, the server's tokenRemainTime becomes the expiry. On failure, the
                    // app gets error -16 and the stored token is left unchanged.
                    override fun onResponse(res: CheckTokenRes) {
                        if (res.isSuccess) {
                            DebugLog2.debug(TAG, "getTokenInner PCS_CheckTokenRes $res")
                            updateToken(token, res.tokenRemainTime)
                        } else {
                            Log.error(TAG, "getTokenInner failed: " + res.resCode)
                            avContext.callbackWrapper.onError(-16)
                        }
                    }
                })
        } else {
            updateToken(token, cost)
        }
    }

    /**
     * The token is kept in channelState.label and in the token manager. leaveChannel2 clears both.
     */
    private fun updateToken(token: String, renewTokenTime: Int) {
        channelState.label = token
        avContext.tokenManager.setTokenWithExpiry(token, renewTokenTime)
    }

    /**
     * Forwards the priority list query and maps isSuccess to onSuccess, or otherwise to onFailed
     * with resCode.
     */
    override fun setPriorityUidList(
        channelKey: String, channelName: String, uid: Long,
        uids: List<Long>, callback: OnSetPriorityUidListCallback
    ) {
        lbsApi.queryUsers(channelKey, channelName, uid, uids,
            object : CommonLbsCallback<PriorityUserListResponse> {
                override fun onResult(res: PriorityUserListResponse, seq: Long) {
                    if (res.isSuccess) {
                        callback.onSuccess()
                    } else {
                        callback.onFailed(res.resCode)
                    }
                }
            })
    }

    /**
     * Returns -19 without calling the media API when not in a channel. Otherwise it returns the
     * media API's result as is.
     */
    override fun setLiveTranscoding2(transcoding: LiveTranscoding): Int {
        if (!channelState.isStarted) {
            return -19
        }
        val cLiveTranscoding = com.ralbevan.mobile.mediasdk.LiveTranscoding(
            transcoding.width,
            transcoding.height,
            transcoding.videoBitrate,
            transcoding.videoFramerate,
            transcoding.lowLatency,
            transcoding.videoGop,
            BigoImage(
                transcoding.watermark.url,
                transcoding.watermark.x,
                transcoding.watermark.y,
                transcoding.watermark.width,
                transcoding.watermark.height
            ),
            BigoImage(
                transcoding.backgroundImage.url,
                transcoding.backgroundImage.x,
                transcoding.backgroundImage.y,
                transcoding.backgroundImage.width,
                transcoding.backgroundImage.height
            ),
            transcoding.audioSampleRate,
            transcoding.audioBitrate,
            transcoding.audioChannels,
            transcoding.audioCodecProfile,
            transcoding.videoCodecProfile,
            transcoding.backgroundColor, "",
            HashMap<Long, TranscodingUser>().apply {
                // Rebuilds each transcoding user under the same uid key as a media SDK
                // TranscodingUser.
                putAll(transcoding.transcodingUsers.map {
                    it.key to TranscodingUser(
                        it.value.uid(),
                        it.value.x(),
                        it.value.y(),
                        it.value.width(),
                        it.value.height(),
                        it.value.zOrder(),
                        it.value.alpha(),
                        it.value.audioChannel()
                    )
                })
            }
        )
        // Uses the PK entry's sid when a PK channel is active, and 0 otherwise.
        val entryId = synchronized(channelState) {
            channelState.pendingEntry?.id ?: 0L
        }
        // channelState.mode, set from info.mode on a successful join, is passed as a Long together
        // with the entry id.
        var result = MediaCrossPlatformApi.instance()
            .setLiveTranscoding(channelState.mode.toLong(), entryId, cLiveTranscoding)
        DebugLog2.debug(TAG, "setLiveTranscoding result is $result")
        return result
    }

    override fun setRoomGroups(
        groupModelSet: Set<Long>,
        owner: Int,
        admin: Set<Long>,
        callback: RoomOperateCallback
    ) {
        roomSessionOperater.setRoomGroups(groupModelSet, owner, admin, callback)
    }

    companion object {
        @JvmField
        val TAG: String = Constants.classTag(ChannelManager::class.java)
        /**
         * Delay in milliseconds before reconnectTimeoutTask reports a failed reconnect.
         */
        const val RECONNECT_TIMEOUT_MS = 30000
        /**
         * A single ConcurrentHashMap shared by all instances, written from join results and
         * cleared on leave.
         */
        @JvmField
        var channelKeys: MutableMap<Long, String> =
            ConcurrentHashMap()
    }
}
