/*
 * Adapts a YYVideo engine to the VideoService interface for a multi-conference room session, and
 * relays engine events back into the IAVContext. stop() pushes debug, codec, network and
 * resolution settings into the engine. joinChannel() then prepares the engine through firstJoin on
 * the first call and uses reJoinChannel afterwards, with the started flag choosing between them.
 * Engine status codes arrive through the onVideoStatusChange overloads; most are posted to
 * HandlerThreads.mediaHandler and all reach handleVideoStatus or handleVideoStatusParams. Those
 * two methods update connectState, record statistics events and notify callbackWrapper,
 * channelManager or the registered MuteListeners. Shared state includes started, connectState,
 * currentResolution, seatUidMap and videoConfigs.
 */
package app.audio.engine

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import app.BooleanConstants
import host.app.bridge.log.BridgeLogHandler
import app.audio.MediaUtils
import app.beautify.BeautyCallbacks
import app.debug.DebugLog2
import app.sdk.common.utils.CameraUtils
import app.sdk.common.utils.DeviceUtils2
import app.sdk.common.utils.HandlerThreads
import app.stats.session.JoinRequest
import app.stats.session.PkRequest
import com.ralbevan.mobile.mediasdk.IPInfo
import com.ralbevan.mobile.util.AppSubType
import com.ralbevan.mobile.util.AppType
import com.ralbevan.mobile.util.CPUFeatures
import com.ralbevan.mobile.util.PlayerRole
import com.ralbevan.mobile.util.SessionType
import com.ralbevan.mobile.videosdk.AestronOrientation
import com.ralbevan.mobile.videosdk.AestronVideoFrameParam
import com.ralbevan.mobile.videosdk.OnLocalVideoStatsListener
import com.ralbevan.mobile.videosdk.LocalVideoStats
import com.ralbevan.mobile.videosdk.VideoStats
import com.ralbevan.mobile.videosdk.OnVideoRoomStatsListener
import com.ralbevan.mobile.videosdk.OnVsMicSeatChangeListener
import com.ralbevan.mobile.videosdk.VideoChannelInfo
import com.ralbevan.mobile.videosdk.VideoCrossPlatformApi
import com.ralbevan.mobile.videosdk.VsEnableMicRes
import com.ralbevan.mobile.videosdk.VsMicSeats
import com.ralbevan.mobile.videosdk.YYVideo
import com.ralbevan.mobile.videosdk.YYVideoInterface
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import app.event.MapStatEvent
import app.event.StatEvent
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback
import sg.bigo.opensdk.api.callback.BigoMediaSideCallback
import sg.bigo.opensdk.api.impl.ChannelManager
import sg.bigo.opensdk.api.impl.Constants
import sg.bigo.opensdk.api.impl.EntityTransverter
import sg.bigo.opensdk.api.impl.VideoPlaySmoothStatusListener
import sg.bigo.opensdk.api.struct.ChannelMicUser
import sg.bigo.opensdk.api.struct.VideoRenderInfo
import sg.bigo.opensdk.api.struct.WatermarkOptions
import sg.bigo.opensdk.libreport.biz.LiveConnectState
import sg.bigo.opensdk.rtm.IpInfo
import sg.bigo.opensdk.utils.Log
import sg.bigo.opensdk.utils.PrintUtils
import sg.bigo.opensdk.utils.`VideoEncoderConfiguration$VideoResolutionConfigType` as VideoResolutionConfigType

class VideoServiceImpl(context: Context, avContext: IAVContext, session: UserSession) : VideoService,
    YYVideoInterface.SdkDataListener, YYVideo.OnVideoStatusListener {
    /**
     * Set only by joinChannel after a successful firstJoin, and cleared by dispose; pause returns
     * early while it is false.
     */
    var started = false
    /**
     * Listeners told about network connect and disconnect status codes in handleVideoStatus; being
     * a HashSet, adding the same listener twice keeps one entry.
     */
    val networkListeners: MutableSet<MuteListener> = HashSet()
    /**
     * Extra engine config pairs, replaced as a whole by setVideoExtra and sent to the engine by
     * stop(); those two methods lock on this map while touching it.
     */
    var videoConfigs: MutableMap<Int, Int> = HashMap()
    /**
     * Seat number to uid, rebuilt on each setRenderInfos call; the LinkedHashMap keeps the order
     * of the render map passed in, so getVideoCodec lists seats in that order.
     */
    var seatUidMap: MutableMap<Int, Long> = LinkedHashMap()
    /**
     * Each counter keeps its own baseline, so the encode and capture rates are measured
     * independently across successive getVideoCodec calls.
     */
    var encodeFpsCounter = FrameRateCounter()
    var captureFpsCounter = FrameRateCounter()
    /**
     * Holds -1 until isLowEndCpu first probes the CPU, then 1 for low-end or 0 otherwise. It must
     * stay declared above defaultResolution, because initializers run top to bottom: declared
     * below, the probe's cached result would be overwritten with -1 and the CPU probed again
     * later.
     */
    var cachedCpuLevel = -1
    /**
     * Evaluated once at construction, so a low-end device uses 540p as its floor and its fallback
     * resolution for the life of the object.
     */
    val defaultResolution: Int = (if (isLowEndCpu) VideoResolutionConfigType.Resolution_1User_540p
    else VideoResolutionConfigType.Resolution_1User_high).getValue()
    /**
     * Starts at the default and changes only through setRenderMode. stop(), setOrientation and,
     * when session.volume is 0, setRenderInfos all read it.
     */
    var currentResolution: Int = defaultResolution

    /**
     * Receives mic seat results from VideoCrossPlatformApi (registered in bindService) and
     * forwards them, converted to ChannelMicUser maps, to avContext.userMicConnector.
     */
    var micSeatListener: OnVsMicSeatChangeListener = object : OnVsMicSeatChangeListener() {
        override fun onEnableMicRes(res: VsEnableMicRes) {
            // Both callbacks post to the media handler, so conversion and connector updates run in
            // posting order on that handler's thread, not on the caller's thread.
            HandlerThreads.mediaHandler.post { handleEnableMicRes(res) }
        }

        override fun onMicSeatsUpdate(seats: VsMicSeats) {
            HandlerThreads.mediaHandler.post { handleMicSeatsUpdate(seats) }
        }

        // Turns an enable-mic response into one ChannelMicUser per seat. Every user carries the
        // channel key looked up for the response's sid, and the map is handed to the connector
        // together with the response's sequence id, result code and order version.
        private fun handleEnableMicRes(res: VsEnableMicRes) {
            DebugLog2.debug(TAG, "onEnableMicRes  res = [$res] ")
            val channelKey = avContext.userMicConnector.getMicInfo(res.sid)
            val connector = avContext.userMicConnector
            val sid = res.sid
            val seqId = res.seqId
            val resCode = res.resCode
            val orderVersion = res.orderVersion
            // Keyed by uid, so if two seats report the same uid, the seat that comes later in the
            // list replaces the earlier one.
            val micUsers = HashMap<Long, ChannelMicUser>()
            for (seat in res.micSeats) {
                val user = ChannelMicUser(
                    channelKey,
                    res.sid,
                    seat.uid,
                    seat.micNum,
                    seat.videoMuted,
                    seat.audioMuted,
                    seat.timestamp,
                    seat.extraInfo
                )
                micUsers[user.uid] = user
            }
            connector.updateMicUsers(1, sid, seqId, resCode, orderVersion, micUsers)
        }

        // Same conversion as handleEnableMicRes, but for an unsolicited seat list. Only the sid
        // and list version go along, via updateMicUserList instead of updateMicUsers.
        private fun handleMicSeatsUpdate(micSeats: VsMicSeats) {
            DebugLog2.debug(TAG, "onMicSeatsUpdate  micSeats = [$micSeats] ")
            val channelKey = avContext.userMicConnector.getMicInfo(micSeats.sid)
            val connector = avContext.userMicConnector
            val sid = micSeats.sid
            val version = micSeats.version
            val micUsers = HashMap<Long, ChannelMicUser>()
            for (seat in micSeats.micSeats) {
                val user = ChannelMicUser(
                    channelKey,
                    micSeats.sid,
                    seat.uid,
                    seat.micNum,
                    seat.videoMuted,
                    seat.audioMuted,
                    seat.timestamp,
                    seat.extraInfo
                )
                micUsers[user.uid] = user
            }
            connector.updateMicUserList(1, sid, version, micUsers)
        }
    }
    /**
     * Hands every captured frame, with all of its parameters unchanged, to
     * avContext.callbackWrapper.onAudioFrame.
     */
    var frameObserver: YYVideo.IVideoFrameObserver = object : YYVideo.IVideoFrameObserver {
        override fun onCaptureVideoFrame(
            data: ByteArray,
            width: Int,
            height: Int,
            stride: Int,
            format: Int,
            rotation: Int,
            timestamp: Long
        ) {
            avContext.callbackWrapper.onAudioFrame(data,
                width,
                height,
                stride,
                format,
                rotation,
                timestamp)
        }
    }
    /**
     * This listener and the one below pass the engine's local and room video stats straight to
     * callbackWrapper; stop() registers both with VideoCrossPlatformApi.
     */
    var localStatsListener: OnLocalVideoStatsListener =
        object : OnLocalVideoStatsListener() {
            override fun onLocalVideoStats(stats: LocalVideoStats) = avContext.callbackWrapper.onLocalVideoStats(stats)
        }
    var roomStatsListener: OnVideoRoomStatsListener =
        object : OnVideoRoomStatsListener() {
            override fun onVideoRoomStats(stats: VideoStats) = avContext.callbackWrapper.onVideoStats(stats)
        }
    /**
     * Changed by updateConnectState for recognised status codes and forced to VS_DISCONNECTED by
     * pause. Its current value decides whether status 5010 becomes reconnecting or connecting.
     */
    var connectState: LiveConnectState = LiveConnectState.VS_DISCONNECTED
    var session: UserSession = session
    var avContext: IAVContext = avContext
    var context: Context
    var videoEngine: YYVideo
    var cameraIndex: Int

    /**
     * Creates the engine as a Room session of the MultiConferenceParty sub type. appType is a
     * constant getter, so reading it here, before later properties exist, is fine.
     */
    init {
        this.context = context.getApplicationContext()
        videoEngine = YYVideo(context, appType, false)
        videoEngine.setSessionType(SessionType.Room)
        videoEngine.setAppSubType(AppSubType.MultiConferenceParty)
        this.context = context.getApplicationContext()
        // Prefers the front camera and falls back to the back camera id when CameraUtils reports
        // -1 for the front one.
        cameraIndex =
            if (CameraUtils.getFrontCameraId() != -1) CameraUtils.getFrontCameraId() else CameraUtils.getBackCameraId()
        DebugLog2.debug(TAG, "VideoService create, with cameraIndex: $cameraIndex")
    }

    /**
     * Binds the engine, registers micSeatListener on the shared VideoCrossPlatformApi instance and
     * turns engine debug off. It returns true whatever those calls do, unless one of them throws.
     */
    override fun bindService(): Boolean {
        DebugLog2.debug(TAG, "VideoService bindService.")
        videoEngine.bind()
        VideoCrossPlatformApi.instance().setMicSeatChangeListener(micSeatListener)
        videoEngine.enableDebug(false, -1)
        return true
    }

    override fun setSmoothListener(listener: VideoPlaySmoothStatusListener?) {
        videoEngine.setOnVideoPlaySmoothStatusListener(listener)
    }

    /**
     * Passes the seats' render layout to the engine and then picks an encode resolution type. The
     * choice uses the number of seats that converted to interactive user info, not the size of the
     * channel's mic list, which is only logged.
     */
    override fun setRenderInfos(
        renderInfos: Map<Int, VideoRenderInfo?>,
        w: Short,
        h: Short
    ) {
        val builder = StringBuilder()
        // Cleared before the loop, so seats missing from this call no longer show up in
        // getVideoCodec.
        seatUidMap.clear()
        builder.append("setupVideoRenderInfo: w -> ").append(w).append(" h -> ").append(h)
            .append(" size -> ")
            .append(renderInfos.size).append("\n")
        for ((key, value) in renderInfos) {
            builder.append("seat: ").append(key).append(",canvas: ").append(value)
                .append("\n")
            // Every value in renderInfos must be non-null: a null value makes the !! throw, after
            // the map has already been cleared and partly refilled.
            seatUidMap[key] = value!!.uid
        }
        DebugLog2.debug(TAG, builder.toString())
        // Keeps only seats whose conversion yields non-null info, running the converter twice per
        // seat (once to filter, once to map), and keeps insertion order through the LinkedHashMap.
        val bigooRenderInfoMap = renderInfos
            .filterValues { input -> EntityTransverter.toInteractiveUserInfo(input) != null }
            .mapValuesTo(LinkedHashMap()) { entry -> EntityTransverter.toInteractiveUserInfo(entry.value) }
        videoEngine.setInteractiveUids(bigooRenderInfoMap, w, h, 0L)
        val channelMicCount = avContext.channelManager.micUsers.size
        val videoMicCount = bigooRenderInfoMap.size
        // Worked example: 3 convertible seats give Resolution_multiUser_3to4_360p and 6 give the
        // 5to6_240p type. Zero seats, or more than nine, fall to the else branch and get the
        // 7to9_240p type.
        val seatResolution = when (videoMicCount) {
            1, 2 -> VideoResolutionConfigType.Resolution_multiUser_1to2_360p.getValue()
            3, 4 -> VideoResolutionConfigType.Resolution_multiUser_3to4_360p.getValue()
            5, 6 -> VideoResolutionConfigType.Resolution_multiUser_5to6_240p.getValue()
            7, 8, 9 -> VideoResolutionConfigType.Resolution_multiUser_7to9_240p.getValue()
            else -> VideoResolutionConfigType.Resolution_multiUser_7to9_240p.getValue()
        }
        // When session.volume is 0, the seat-count choice is dropped and the resolution last set
        // through setRenderMode (or the default) is applied again.
        val toSet = (if (session.volume == 0) currentResolution else seatResolution)
        DebugLog2.debug(TAG, "updateVideoRate micCount -> $channelMicCount, videoMicCount -> $videoMicCount, type -> $toSet")
        videoEngine.setConfigResolutionType(toSet)
    }

    val appType: AppType
        get() = AppType.MultiConference

    /*是否是低端CPU*/
    val isLowEndCpu: Boolean
        get() {
            // Probes the CPU only on the first call and reuses cachedCpuLevel afterwards.
            if (cachedCpuLevel == -1) {
                // 1是低端cpu, 0是高端cpu
                var cpuType = 0
                val maxFrq = CPUFeatures.getMaxCpuFreq()
                // Low-end means fewer than 2 cores or a maximum frequency of at most 1000000 in
                // CPUFeatures' units; a negative reading is already covered by the second test.
                // Example: 4 cores at 1800000 gives high-end, while 8 cores reporting -1 gives
                // low-end.
                if (CPUFeatures.getCpuCoreCount() < 2 || maxFrq <= 1000000 || maxFrq < 0) {
                    cpuType = 1
                }
                cachedCpuLevel = cpuType
            }
            return cachedCpuLevel == 1 /*如果是高端cpu是false， 低端cpu是true*/
        }

    /**
     * Maps engine status codes to LiveConnectState and records statistics event 20 holding the new
     * state. Codes not listed leave connectState alone and return false without recording
     * anything. handleVideoStatus calls it for every status outside its filtered set.
     */
    fun updateConnectState(state: Int): Boolean {
        var result = true
        when (state) {
            6004 -> connectState = LiveConnectState.VS_CONNECTED
            12001 -> connectState = LiveConnectState.VS_CONNECTFAILED
            5003 -> connectState = LiveConnectState.VS_CONNECTED
            5004 -> connectState = LiveConnectState.VS_DISCONNECTED
            9000 -> connectState = LiveConnectState.VS_P2PCONNECTED
            9001 -> connectState = LiveConnectState.VS_P2PDISCONNECTED
            // Reconnecting is reported only if the previous state was connected, connect-failed or
            // P2P-disconnected; from any other state, such as VS_DISCONNECTED after pause, 5010
            // means connecting.
            5010 -> connectState = if (connectState.state == LiveConnectState.VS_CONNECTED
                    .state
                || connectState.state == LiveConnectState.VS_CONNECTFAILED.state
                || connectState.state == LiveConnectState.VS_P2PDISCONNECTED.state
            ) {
                LiveConnectState.VS_RECONNECTING
            } else {
                LiveConnectState.VS_CONNECTING
            }
            else -> result = false
        }
        // A recognised code is recorded even when the state stays the same, so repeated 5003 codes
        // each produce an event.
        if (result) {
            val event: StatEvent = MapStatEvent(20)
            event.put("stat", connectState)
            avContext.statisticsManager.recordStat(event)
        }
        return result
    }

    //   退出语音视频引擎
    override fun dispose() {
        // Reads the pending PK entry under the session lock, so a concurrent writer of
        // pendingEntry cannot be seen half-way. Unlike stopPk and pause, an entry with id 0 is
        // still passed to leavePKChannel here.
        val pkEntry = synchronized(session) { session.pendingEntry }
        if (pkEntry != null) {
            videoEngine.leavePKChannel(pkEntry.id)
        }
        // Pauses capture and puts render mode and orientation back to center-crop portrait before
        // unbinding. Any exception from these steps is logged, and the method still goes on to
        // clear started.
        try {
            videoEngine.pauseCapture()
            videoEngine.setShowViewRenderMode(YYVideo.RenderMode.CENTER_CROP)
            videoEngine.setDisplayOrientation(YYVideo.Orientation.PORTRAIT)
            videoEngine.unbindForResident()
        } catch (ex: Exception) {
            Log.error(TAG, "VideoService unPrepare stop video failed", ex)
        }
        // Clearing started makes the next joinChannel go through firstJoin and prepare the engine
        // again.
        started = false
        DebugLog2.debug(TAG, "VideoService unPrepare")
    }

    override fun destroy() {
        videoEngine.clearRenderData()
    }

    /**
     * Leaves the PK channel only when a pending entry exists and its id is non-zero.
     */
    override fun stopPk() {
        val pkEntry = synchronized(session) { session.pendingEntry }
        if (pkEntry != null && pkEntry.id != 0L) {
            DebugLog2.debug(TAG, "VideoService stopPk pkSid -> " + pkEntry.id)
            videoEngine.leavePKChannel(pkEntry.id)
        }
    }

    /**
     * Pushes the full engine configuration: debug logging (level 3 when Constants.debugEnabled,
     * otherwise -1), extra config pairs, role, codec, congestion and transport switches, camera,
     * listeners, country, operator and resolution. Changes made to videoConfigs afterwards reach
     * the engine only on the next call.
     */
    override fun stop() {
        val debugEnabled = Constants.debugEnabled
        if (debugEnabled) {
            videoEngine.initLog()
        }
        videoEngine.enableDebug(debugEnabled, if (!debugEnabled) -1 else 3)
        videoEngine.setLogHandler(BridgeLogHandler.getInstance())
        // Copies the map into two parallel arrays under its lock. Entry i of keys matches entry i
        // of values because both are filled in the same pass over the key set. An empty map skips
        // setConfigs altogether.
        synchronized(videoConfigs) {
            if (videoConfigs.size > 0) {
                val keys = IntArray(videoConfigs.size)
                val values = IntArray(videoConfigs.size)
                var index = 0
                for (key in videoConfigs.keys) {
                    keys[index] = key
                    values[index] = videoConfigs[key]!!
                    index++
                }
                videoEngine.setConfigs(keys, values)
            }
        }
        videoEngine.setAppType(AppType.MultiConference, AppSubType.MultiConferenceParty)
        // The role depends on session.isActive as it stands at this call; markClientRole can
        // change it later.
        videoEngine.setPlayerRole(if (session.isActive) PlayerRole.UserInteractive else PlayerRole.User)
        YYVideoInterface.setProxy(false, 0, 0.toShort())
        videoEngine.setFixGameOrientation(true)
        videoEngine.enableCamera2API(false)
        videoEngine.initHardwareCodec()
        // Each hardware codec is force-disabled when its flag in the app config is false: lowFlag
        // governs the decoder and midFlag the encoder.
        videoEngine.setHWDocederForceDisable(!avContext.clientConfig.appConfig.lowFlag)
        videoEngine.setHWEncoderForceDisable(!avContext.clientConfig.appConfig.midFlag)
        // Bitrate bounds of 1000 to 1000000 with a starting rate of 400000 and a starting frame
        // rate of 8, in whatever units the engine uses.
        videoEngine.setCodeRateRange(1000, 1000000)
        videoEngine.setInitCodeRate(400000)
        videoEngine.setInitFrameRate(8)
        videoEngine.setPeerDecoderCfg(0)
        videoEngine.enableP2pInServer(false)
        videoEngine.enableFecVideo(false)
        videoEngine.enableVideoP2pModify(false)
        videoEngine.enableVideoDataWithAck(false)
        videoEngine.remoteVideoIsClosed(false)
        videoEngine.enableGroup(true)
        videoEngine.setIsCaller(false)
        videoEngine.setCallAccepted(true)
        videoEngine.enableCongestionControl(true)
        videoEngine.enableModifiedCongestionControl(true)
        videoEngine.setPeerSupportNewAlgo(false)
        videoEngine.setPeerSupportLongGop(false)
        videoEngine.enableVideoInterleave(false)
        videoEngine.setCameraIndex(cameraIndex)
        videoEngine.setSdkDataListener(this)
        videoEngine.setVideoStatusListener(this)
        videoEngine.setUid(0L)
        videoEngine.setCountry(DeviceUtils2.getCountryCode(context))
        // Reads the network operator while holding the DeviceUtils2 class lock. If the system
        // service lookup or the cast throws, it falls back to an empty string.
        val networkOperator: String? = synchronized(DeviceUtils2::class.java) {
            try {
                (context.getSystemService("phone") as TelephonyManager).networkOperator
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }
        videoEngine.setOperator(networkOperator, 1)
        videoEngine.setVideoFrameObserver(frameObserver)
        VideoCrossPlatformApi.instance().setLocalVideoStatsListener(localStatsListener)
        VideoCrossPlatformApi.instance().setVideoRoomStatsListener(roomStatsListener)
        // For an active session, the stored resolution is applied and capture resumes only when
        // session.enabled. Otherwise the fixed Resolution_1to2_ratio9to8_360p type is used and
        // capture is left as it was.
        if (session.isActive) {
            videoEngine.setConfigResolutionType(currentResolution)
            if (session.enabled) {
                videoEngine.resumeCapture()
            }
        } else {
            videoEngine.setConfigResolutionType(VideoResolutionConfigType.Resolution_1to2_ratio9to8_360p.getValue())
        }
        DebugLog2.debug(TAG, "VideoService preapre livemode -> " + true + ", isBroadcaster -> " + session.isActive)
    }

    /**
     * Builds a multi-line diagnostics report. The local seat contributes capture and encode
     * figures, each remote seat contributes decode size and play rate, and engine-wide network,
     * byte and delay counters plus the config pairs follow in a fixed order.
     */
    override fun getVideoCodec(): String {
            val audiocodec = StringBuilder()
            val remoteVideoStat = StringBuilder()
            val videocodec = StringBuilder()
            val videoconfig = StringBuilder()
            val videoStatsEvent = StringBuilder()
            // userSession.endTime is used as the local uid here, the same value
            // onVideoStatusChange supplies for status 6005.
            val currentUid: Long = avContext.userSession.endTime
            var codecType = -1
            var decodecType = -1
            // Only seats from the last setRenderInfos call are covered; with an empty seatUidMap,
            // the encoder lines and both codec type lines are left out.
            for ((key, value) in seatUidMap.entries) {
                if (currentUid == value) {
                    // The FPS counters advance only when the local uid holds a seat, so the rates
                    // shown are averaged over the time between such report calls.
                    codecType = videoEngine.codecType
                    encodeFpsCounter.update(videoEngine.encodeCount)
                    captureFpsCounter.update(videoEngine.cameraCapCount)
                    videocodec.append("captureWidth: ").append(videoEngine.cameraOpenWidth)
                        .append(" captureHeight: ")
                        .append(videoEngine.cameraOpenHeight).append("\n")
                    videocodec.append("encodeWidth: ").append(videoEngine.encodeWidth)
                        .append(" encodeHieght: ")
                        .append(videoEngine.encodeHeight).append("\n")
                    videocodec.append("codeRate: ").append(videoEngine.codeRate)
                        .append(" CodecType: ")
                        .append(videoEngine.codecType)
                        .append(" FrameRate: ").append(videoEngine.frameRate)
                        .append("\n")
                    videocodec.append("captureFrameRate: ")
                        .append(captureFpsCounter.fps.toInt())
                        .append(" encodeFrameRate: ")
                        .append(encodeFpsCounter.fps.toInt())
                        .append("\n")
                    videocodec.append("encodeCount: ").append(videoEngine.encodeCount)
                        .append("\n")
                } else {
                    // decodecType keeps the value read for the last remote seat visited; with
                    // several remote seats, only one decode type is reported.
                    decodecType = videoEngine.deccodeType
                    videoEngine.getPlayFrameRate(value)
                    remoteVideoStat.append("Mic").append(key).append(" , ")
                        .append(value).append("\n")
                    remoteVideoStat.append("decWidth: ").append(videoEngine.remoteWidth)
                        .append(" decHieght: ").append(videoEngine.remoteHeight)
                        .append(" PlayFrameRate: ")
                        .append(videoEngine.getPlayFrameRate(value))
                        .append("\n")
                }
            }
            // -1 marks a type never read because no matching seat was seen, and its line is then
            // left out.
            videoStatsEvent.append(if (codecType != -1) "codecType: $codecType\n" else "")
                .append(if (decodecType != -1) "decodecType: $decodecType\n" else "")
            // Reads videoConfigs without taking the lock that stop() and setVideoExtra use.
            if (!videoConfigs.isEmpty()) {
                videoconfig.append("VideoConfig: ")
                for ((key, value) in videoConfigs.entries) {
                    videoconfig.append(key).append("-").append(
                        value
                    ).append("  ")
                }
                videoconfig.append("\n")
            }
            // trimIndent strips the common indentation, leaving the heading line and a trailing
            // newline before the data flow line.
            audiocodec.append(
                """
                ----------Video statistics----------
                
                """.trimIndent()
            )
            audiocodec.append("VideoDataFlow: ").append(
                "read "
            ).append(videoEngine.readCodeRate).append(" kbps, ")
                .append("write ").append(videoEngine.writeCodeRate).append(
                    " kbps "
                ).append("rtt: ").append(videoEngine.rtt).append("\n").append(
                    "LossPkgCount: "
                ).append(videoEngine.lossPackageCount).append(" LossRate: ")
                .append(videoEngine.lossRate)
                .append("\n").append(videocodec.toString()).append(
                    "video bandwidth: "
                ).append(videoEngine.bandwidth).append("\n")
                .append("remote width: ").append(
                    videoEngine.remoteWidth
                ).append(" ").append("remote height: ").append(
                    videoEngine.remoteHeight
                ).append("\n").append("send Byte: ").append(
                    videoEngine.bytesSend
                ).append(" ").append("recv byte: ").append(
                    videoEngine.bytesRecv
                ).append("\n").append("loss rate: ").append(
                    videoEngine.lossRate
                ).append(" ").append("loss rate count: ").append(
                    videoEngine.lossPackageCount
                ).append("\n")
                .append("playFrameRate: ").append(videoEngine.getPlayFrameRate(currentUid))
                .append("\n")
                .append("EncodeOutputDelayed: ")
                .append(videoEngine.mEncodeOutputDelayed).append(" ")
                .append("DecodeOutputDelayed: ")
                .append(videoEngine.mDecodeOutputDelayed).append("\n")
                .append("EncodeASMDisabled: ").append(videoEngine.mEncodeASMDisabled)
                .append("\n")
                .append("DecoderConfig: ").append(videoEngine.decoderConfig)
                .append("\n")
                .append("socketType: ").append(videoEngine.socketType).append("\n")
                .append(remoteVideoStat.toString())
                .append(videoStatsEvent.toString())
                .append(videoconfig.toString())
            return audiocodec.toString()
        }

    /**
     * Only the engine's read and write code rates are exposed, under the videoReadKbps and
     * videoWriteKbps keys.
     */
    override fun getVideoStats(): Map<String, Any> {
            val stats: MutableMap<String, Any> = HashMap()
            stats["videoReadKbps"] = videoEngine.readCodeRate
            stats["videoWriteKbps"] = videoEngine.writeCodeRate
            return stats
        }

    override fun getBlackFrameRatio(): Float = videoEngine.blackFrameRatio()

    override fun getGlobalRecvUdpPortMap(): Map<Int, Long> = HashMap()

    override fun clearGlobalRecvUdpPortMap() {
    }

    override fun insertGlobalRecvUdpPort(port: Int, uid: Long) {
    }

    override fun eraseGlobalRecvUdpPort(port: Int) {
    }

    override fun isInChannel(): Boolean = VideoCrossPlatformApi.instance().inChannel()

    //是否打开前置摄像头
    override fun isFrontCamera(): Boolean {
            // Probes cameras again before comparing, so the answer follows the current front
            // camera id rather than the one seen at construction.
            val index = cameraIndex
            CameraUtils.probeCameras()
            return index == CameraUtils.frontCameraId
        }

    override fun release() {
        VideoServiceUtils.resetService(this)
    }

    override fun setEnableBeauty(enable: Boolean) {
        videoEngine.EnableFaceBeautify(enable)
    }

    /**
     * Mode 1 turns front camera mirroring on and mode 2 turns it off; any other mode only logs.
     */
    override fun setLocalVideoMirrorMode(mode: Int) {
        DebugLog2.debug(TAG, "VideoService setLocalVideoMirrorMode mode -> $mode")
        // 本地预览画面的模式发生改变
        if (1 == mode) {
            videoEngine.enableFrontCameraMirrorImage(true)
        } else if (2 == mode) {
            videoEngine.enableFrontCameraMirrorImage(false)
        }
    }

    override fun resetCamera() {
        videoEngine.getFaceNum()
    }

    override fun isPreviewing(): Boolean = videoEngine.videoPlaySmoothStatus

    override fun setLowLight(enable: Boolean) {
        videoEngine.enableCustomVideoCapture(enable)
    }

    /**
     * Unlike the other overloads, this one runs handleVideoStatus on the caller's thread instead
     * of posting to the media handler.
     */
    override fun onVideoStatusChange(status: Int) {
        DebugLog2.debug(TAG, "VideoService onStatusChange -> status($status)")
        // The first-packet-sent status carries no uid of its own, so the local uid from
        // userSession is supplied as param.
        if (6005 == status) {
            handleVideoStatus(status,
                avContext.userSession.endTime,
                0)
            return
        }
        handleVideoStatus(status, 0, 0)
    }

    // 停止视频服务引擎
    override fun pause() {
        // Does nothing unless a join has succeeded. started is not cleared here, so a later
        // joinChannel uses reJoinChannel, not firstJoin.
        DebugLog2.debug(TAG, "VideoService stop mStarted -> $started")
        if (!started) {
            return
        }
        // The pending entry is read under the session lock; a zero PK sid is skipped.
        val pkEntry = synchronized(session) { session.pendingEntry }
        if (pkEntry != null) {
            val pkSid = pkEntry.id
            if (pkSid != 0L) {
                videoEngine.leavePKChannel(pkSid)
            }
        }
        videoEngine.EnableFaceBeautify(false)
        // Forcing VS_DISCONNECTED means a following 5010 status is reported as connecting, not
        // reconnecting.
        connectState = LiveConnectState.VS_DISCONNECTED
        // Resets cameraIndex to the front camera, or to the back one when no front camera is
        // found, so the next stop() configures the default camera even if switchCamera changed it.
        CameraUtils.probeCameras()
        val nextIndex: Int
        if (CameraUtils.frontCameraId != -1) {
            CameraUtils.probeCameras()
            nextIndex = CameraUtils.frontCameraId
        } else {
            CameraUtils.probeCameras()
            nextIndex = CameraUtils.backCameraId
        }
        cameraIndex = nextIndex
        videoEngine.clearBlackFrameStat()
        videoEngine.leaveChannel()
    }

    override fun isTorchSupported(): Boolean = videoEngine.cameraSupportTorch()

    /**
     * Capture resumes only when session.enabled; otherwise the call only logs.
     */
    override fun startPreview() {
        DebugLog2.debug(TAG, "VideoService startPreview. ")
        if (session.enabled) {
            videoEngine.resumeCapture()
        }
    }

    override fun stopPreview() {
        DebugLog2.debug(TAG, "VideoService stopPreview. ")
        videoEngine.pauseCapture()
    }

    /**
     * Ignored when materialInfos is null or empty; the other arrays go to the engine as given,
     * nulls included.
     */
    override fun setFilterParams(
        materialInfos: IntArray?,
        lut2DArr: IntArray?,
        filterTypeArr: IntArray?,
        strengthFArr: IntArray?,
        shadowLv1: IntArray?,
        shadowLv2: IntArray?,
        shadowLv3: IntArray?
    ) {
        if (materialInfos != null && materialInfos.isNotEmpty()) {
            videoEngine.setVideoInfoList2(
                materialInfos,
                lut2DArr,
                filterTypeArr,
                strengthFArr,
                shadowLv1,
                shadowLv2,
                shadowLv3
            )
        }
    }

    /**
     * Gated by beautifyEnabled. The angle goes in the second slot with -1 in the first, the
     * reverse of setRotation.
     */
    override fun setRotationAngle(angle: Int) {
        if (beautifyEnabled) {
            videoEngine.setFaceliftLevel(-1, angle)
        }
    }

    override fun setStatId(statId: Int) {
        videoEngine.setStatId(statId)
    }

    override fun enableTorch(enable: Boolean) {
        videoEngine.enableTorch(enable)
    }

    override fun setAppId(appId: Int) {
        videoEngine.setAppId(appId)
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean) {
        videoEngine.muteAllRemoteVideoStreams(mute)
    }

    /**
     * Same gate as setRotationAngle, but the angle fills the first slot and -1 the second.
     */
    override fun setRotation(angle: Int) {
        if (beautifyEnabled) {
            videoEngine.setFaceliftLevel(angle, -1)
        }
    }

    override fun setBeautifyStrength(level: Int) {
        videoEngine.setBeautifyStrength(level)
    }

    // 切换摄像头
    override fun switchCamera() {
        val index = cameraIndex
        CameraUtils.probeCameras()
        val nextId: Int
        if (index == CameraUtils.frontCameraId) {
            CameraUtils.probeCameras()
            nextId = CameraUtils.backCameraId
        } else {
            CameraUtils.probeCameras()
            nextId = CameraUtils.frontCameraId
        }
        // A target id of -1 means that camera was not found; cameraIndex then stays as it was, the
        // engine is not asked to switch and a warning is logged.
        if (nextId != -1) {
            cameraIndex = nextId
            videoEngine.switchCamera(nextId)
            DebugLog2.debug(TAG, "VideoService switchCamera -> $cameraIndex")
        } else {
            Log.warn(TAG, "VideoService get swtich camera idx error, maybe there is only one camera")
        }
    }

    override fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean) {
        DebugLog2.debug(TAG, "VideoService setDefaultMuteAllRemoteVideoStreams muted -> $muted")
        videoEngine.setDefaultMuteAllRemoteVideoStreams(muted)
    }

    /**
     * Posts to the media handler so status handling runs serially with the mic seat callbacks.
     */
    override fun onVideoStatusChange(status: Int, param: Long) {
        DebugLog2.debug(TAG, "VideoService onStatusChange -> status($status) param($param)")
        HandlerThreads.mediaHandler.post({ notifyStatus(status, param) })
    }

    private fun notifyStatus(status: Int, param: Long) {
        handleVideoStatus(status, param, 0)
    }

    override fun onVideoStatusChange(status: Int, param: Long, param2: Long) {
        DebugLog2.debug(TAG,
            "VideoService onStatusChange -> status($status) param($param) param2($param2)")
        HandlerThreads.mediaHandler.post({ notifyStatusWithParam(status, param, param2) })
    }

    private fun notifyStatusWithParam(status: Int, param: Long, param2: Long) {
        handleVideoStatus(status, param, param2)
    }

    /**
     * Status handling for the array form is posted as well; handleVideoStatusParams then unpacks
     * params by status code.
     */
    override fun onVideoStatusChange(status: Int, params: LongArray?) {
        DebugLog2.debug(TAG, "VideoService onStatusChange -> status($status) params" + PrintUtils.joinLongs(params))
        HandlerThreads.mediaHandler.post { handleVideoStatusParams(status, params) }
    }

    /**
     * Stores a checked resolution type in currentResolution and applies it as both the maximum
     * encode parameters and the active config.
     */
    override fun setRenderMode(videoResolutionType: Int, param1: Int) {
        var resolutionType = videoResolutionType
        // set video resolution
        if (resolutionType < defaultResolution || resolutionType >= VideoResolutionConfigType.Resolution_num.getValue()) {
            resolutionType = defaultResolution
        }
        // On a low-end CPU the default is swapped for 540p. This matches defaultResolution there,
        // since that was also computed from isLowEndCpu.
        if (resolutionType == defaultResolution && isLowEndCpu) {
            resolutionType = VideoResolutionConfigType.Resolution_1User_540p.getValue()
        }
        currentResolution = resolutionType
        videoEngine.setVideoMaxEncodeParams(resolutionType, param1)
        videoEngine.setConfigResolutionType(currentResolution, true)
    }

    /**
     * This overload and the next only log; their payloads are not acted on.
     */
    override fun onVideoStatusChange(
        status: Int,
        ipList: List<IPInfo>,
        timestamp: Long,
        sid: Long,
        data: ByteArray,
        mediaType: Int,
        mediaFlag: Int
    ) {
        DebugLog2.debug(TAG,
            "VideoService onStatusChange -> status($status) timestamp($timestamp) sid($sid) mediaType($mediaType)")
    }

    override fun onVideoStatusChange(status: Int, uid: Long, sid: Long, resCode: Short) {
        DebugLog2.debug(TAG,
            "VideoService onStatusChange -> status($status) uid($uid) sid($sid) resCode($resCode)")
    }

    override fun setFilterStrength(path: String, intensity: Int) {
        videoEngine.setFilterProgress(path, intensity)
    }

    /**
     * With beautify enabled, a null or empty path unloads the current material and any other path
     * loads it as sticker material; with beautify disabled, nothing happens.
     */
    override fun setFilterPath(path: String?) {
        if (beautifyEnabled) {
            if (path == null || path.isEmpty()) {
                videoEngine.unloadMaterial()
            } else {
                videoEngine.loadStickerMaterial(path)
            }
        }
    }

    // 设置 markClientRole 实现角色和media角色的映射
    override fun markClientRole(role: Int) {
        DebugLog2.debug(TAG, "VideoService markClientRole role -> $role")
        // Role 1 makes the local user an interactive player, with capture following
        // session.enabled and the multi-conference live policy off. Any other role makes a plain
        // User, pauses capture and sets the policy to the negation of appConfig.highFlag.
        if (role == 1) {
            videoEngine.muteVideo(false)
            videoEngine.setPlayerRole(PlayerRole.UserInteractive)
            if (session.enabled) {
                videoEngine.resumeCapture()
            } else {
                videoEngine.pauseCapture()
            }
            videoEngine.enableMultiConferenceLivePolicy(false)
        } else {
            videoEngine.muteVideo(false)
            videoEngine.setPlayerRole(PlayerRole.User)
            videoEngine.pauseCapture()
            videoEngine.enableMultiConferenceLivePolicy(!avContext.clientConfig.appConfig.highFlag)
        }
    }

    /**
     * Replaces all config pairs under the lock; the engine receives them on the next stop() call.
     */
    override fun setVideoExtra(extra: Map<Int, Int>) {
        synchronized(videoConfigs) {
            videoConfigs.clear()
            videoConfigs.putAll(extra)
        }
    }

    override fun takeSnapshot(uid: Int, stream: OutputStream): Boolean {
        return videoEngine.snapshot(uid, stream)
    }

    // 处理进房事件
    override fun joinChannel(request: JoinRequest): Boolean {
        // Join timestamp and preview uid are set on every join, whether first or repeated.
        VideoCrossPlatformApi.instance()
            .preSetJoinChannelInfo(VideoChannelInfo(request.channelInfo.joinChannelTs))
        videoEngine.updatePreviewUid(request.channelInfo.uid)
        val result: Boolean
        // started becomes true only when firstJoin succeeds, so a failed first join is tried again
        // as a first join next time.
        if (!started) {
            result = firstJoin(request)
            started = result
        } else {
            result = reJoinChannel(request)
        }
        DebugLog2.debug(TAG, "VideoService start suc -> $result")
        return result
    }

    /*pk*/
    override fun startPk(request: PkRequest) {
        // Joins the PK channel as an interactive player with seat id -1 and live type 0, using the
        // request's join timestamp, token, region and converted proxy list.
        DebugLog2.debug(TAG, "VideoService startPk pkSid -> " + request.sid + ", pkUid -> " + request.uid)
        videoEngine.setJoinPKChannelTs(request.channelInfo.joinChannelTs)
        videoEngine.setLiveType(0)
        videoEngine.setPlayerRoleAndSeatId(PlayerRole.UserInteractive, -1)
        videoEngine.joinPKChannel(request.sid,
            request.uid,
            request.channelInfo.token,
            request.channelInfo.region,
            EntityTransverter.toIpInfoList(request.channelInfo.videoProxyInfo),
            null,
            request.sid.toInt(),
            0)
    }

    override fun sendMediaSideInfo(buffer: ByteBuffer) {
        videoEngine.sendMediaSideInfo(buffer)
    }

    override fun pushRawFrame(
        data: ByteArray,
        width: Int,
        height: Int,
        format: Int,
        rotation: Int
    ) {
    }

    /**
     * A null callback clears the engine's callback. Otherwise the wrapper holds it only weakly, so
     * the engine does not keep it alive.
     */
    override fun setMediaSideCallback(mediaSideCallback: BigoMediaSideCallback?) {
        DebugLog2.debug(TAG, "setBigoMediaSideCallback")
        val mediaSideCallbackWrapper = mediaSideCallback?.let { MediaSideCallbackWrapper(it) }
        videoEngine.setMediaSideCallback(mediaSideCallbackWrapper)
    }

    override fun setBeautifyCallback(callback: BigoBeautifyDrawFrameCallback?) {
    }

    override fun enableMic(uid: Long, enable: Boolean, micNum: Int) {
        // The extra info is the channel key stored for this uid, or an empty string when none is
        // stored.
        val extraInfo = ChannelManager.channelKeys[uid] ?: ""
        DebugLog2.debug(TAG, "enableMic: $uid,enable: $enable,micNum: $micNum,extraInfo: $extraInfo")
        videoEngine.enableMic(uid, enable, micNum, extraInfo)
    }

    override fun setupRemoteView(uid: Long, view: GLSurfaceView, index: Int) {
        videoEngine.setupRemoteView(uid, view, index)
    }

    override fun queryChannelUserList(uid: Long, page: Int) {
        DebugLog2.debug(TAG, "queryChannelUserList: $uid,pageIdx: $page")
        videoEngine.getRoomUserList(uid, page)
    }

    override fun updateIpList(sid: Long, ipList: List<IpInfo>?) {
        DebugLog2.debug(TAG, "VideoService onRegetChannelRes sid -> $sid")
        // Ignored when the list is null or the sid is 0.
        if (ipList != null && sid != 0L) {
            videoEngine.handleReget(EntityTransverter.toIpInfoList(ipList), sid, 0)
        }
    }

    /**
     * The same flag goes to both engine calls, muteVideo and muteLocalVideoStream.
     */
    override fun muteLocalVideoStream(enable: Boolean) {
        videoEngine.muteVideo(enable)
        videoEngine.muteLocalVideoStream(enable)
    }

    override fun setLocalView(view: GLSurfaceView) {
        /* attach local video renderer view to engine */
        DebugLog2.debug(TAG, "VideoService attachRendererView. ")
        videoEngine.setShowView(view)
    }

    override fun setLogoBitmap(bitmap: Bitmap?, width: Int, height: Int) {
        if (bitmap != null) {
            // Allocates 4 bytes per pixel from the given size; for example, 100 by 50 gives 20000
            // bytes. copyPixelsToBuffer throws if the bitmap holds more bytes than that, so width
            // and height must cover the bitmap's own pixel data.
            val bytes = ByteArray(width * height * 4)
            bitmap.copyPixelsToBuffer(ByteBuffer.wrap(bytes))
            videoEngine.setBackgroundDisplay(bytes, width, height)
        } else {
            videoEngine.clearBackgroundDisplay()
        }
    }

    override fun setAudioMuteListener(listener: MuteListener?) {
        // A null listener is ignored.
        if (listener != null) {
            networkListeners.add(listener)
        }
    }

    /*进入视频频道*/
    fun firstJoin(request: JoinRequest): Boolean {
        // Prepares the engine with the channel credentials, sets the live policy, hands over the
        // proxy list and starts video when the session is enabled. It returns true only if none of
        // these steps throw.
        val uid = request.sid
        val extraInfo = request.cookie
        val videoProxyInfo = request.channelInfo
        // request.interval / 2 uses integer division, so intervals of 30 and 31 both become 15.
        // The device fingerprint is force-unwrapped, so a null fingerprint throws and ends in the
        // catch below.
        try {
            // video init
            videoEngine.prepare(videoProxyInfo.uid,
                uid,
                0,
                videoProxyInfo.serverId,
                videoProxyInfo.codecType,
                videoProxyInfo.token,
                request.interval / 2,
                videoProxyInfo.region,
                extraInfo,
                "1.7.2".toByteArray(),
                Build.MODEL.toByteArray(),
                MediaUtils.getDeviceFingerprint()!!.toByteArray())
            // The live policy is on for a session that is not active and off for an active one,
            // the same rule markClientRole applies through the role.
            videoEngine.enableMultiConferenceLivePolicy(!session.isActive)

            // set media server, target ip list
            val ipList = EntityTransverter.toIpInfoList(videoProxyInfo.videoProxyInfo)
            videoEngine.networkOP(ipList, 0)
            // When session.enabled is false, the engine is prepared and networked but not started;
            // startPreview and markClientRole can resume capture later.
            if (session.enabled) {
                videoEngine.startVideo()
            }
            DebugLog2.debug(TAG,
                "VideoService firstJoin sid=" + uid + " mVideoProxyInfo=" + videoProxyInfo)
            return true
        } catch (ex: Exception) {
            Log.error(TAG, "VideoService start video failed", ex)
            return false
        } catch (ex: Throwable) {
            return false
        }
    }

    //观众重进频道
    fun reJoinChannel(request: JoinRequest): Boolean {
        // Rejoins an already prepared engine using the request's token, halved interval and
        // converted proxy list. Failures return false, and only Exceptions are logged.
        var result = false
        val uid = request.sid
        val extraInfo = request.cookie
        val proxyInfo = request.channelInfo
        try {
            DebugLog2.debug(TAG, "VideoService reJoin sid=$uid mVideoProxyInfo=$proxyInfo")
            val ipInfo = EntityTransverter.toIpInfoList(proxyInfo.videoProxyInfo)
            videoEngine.joinChannel(uid,
                0,
                proxyInfo.token,
                request.interval / 2,
                ipInfo,
                extraInfo,
                0)
            result = true
        } catch (ex: Exception) {
            Log.error(TAG, "VideoService reJoin failed", ex)
        } catch (ex: Throwable) {
        }
        return result
    }

    /**
     * Handles status codes whose payload is a long array. Room-user and mic-order codes go to
     * channelManager or userMicConnector, the first-I-frame code is unpacked here, 18001 and 18003
     * are dropped, and everything else goes to handleVideoStatus with the first two elements.
     */
    private fun handleVideoStatusParams(status: Int, params: LongArray?) {
        var uid = 0L
        var sid = 0L
        var extra = 0L
        when (status) {
            // The whole params array, possibly null, is handed to queryUserInfos unchanged.
            18002 -> {
                DebugLog2.debug(TAG,
                    "OnVideoStatusListener [OP_VIDEO_ROOM_USER_LIST] -> " + PrintUtils.formatStatusLongs(
                        status,
                        params
                    )
                )
                avContext.channelManager.queryUserInfos(params)
            }
            5002 -> {
                // With fewer than 3 elements, or a null array, sid, uid and extra stay 0 and the
                // quality callback still fires. Example: [7, 42, 3] gives sid 7, uid 42 and extra
                // 3.
                if (params != null && params.size >= 3) {
                    sid = params[0]
                    uid = params[1]
                    extra = params[2]
                    if (params.size >= 4) {
                        val mediaFlag = params[3]
                    }
                }
                val elapse = avContext.statisticsManager.reportInterval
                DebugLog2.debug("AV_SDK",
                    "OnVideoStatusListener [OP_FIRST_IFRAME_ARRIVE] -> " + PrintUtils.formatStatusLongs(
                        status,
                        params
                    ) + ", elapse:" + elapse
                )
                avContext.callbackWrapper.onUserQualityChanged(sid,
                    uid.toInt(),
                    extra.toInt(),
                    elapse)
            }
            18004 -> {
                DebugLog2.debug(TAG,
                    "OnVideoStatusListener [OP_VIDEO_ENABLE_MIC_FAILED] -> " + PrintUtils.formatStatusLongs(
                        status,
                        params
                    )
                )
                // The raw params go to setMicOrder together with the constant 1.
                avContext.userMicConnector.setMicOrder(params, 1)
            }
            18005 -> {
                DebugLog2.debug(TAG,
                    "OnVideoStatusListener [OP_VIDEO_GET_USER_ROOM_LIST_FAILED] -> " + PrintUtils.formatStatusLongs(
                        status,
                        params
                    )
                )
                avContext.channelManager.queryUsers(params)
            }
            18001, 18003 -> {}
            else -> handleVideoStatus(status,
                if (params != null && params.size > 0) params[0] else 0,
                if (params != null && params.size > 1) params[1] else 0)
        }
    }

    /**
     * The four filtered codes (6003, 5022, 5002, 6005) skip updateConnectState and get their own
     * callbacks. Every other code first updates connectState and then, for known codes, logs or
     * notifies.
     */
    fun handleVideoStatus(status: Int, param: Long, param2: Long) {
        val filterStatus = (status == 6003
                || status == 5022
                || status == 5002
                || status == 6005)
        // updateConnectState runs before the switch, so listeners and callbacks below already see
        // the new connectState.
        if (!filterStatus) {
            updateConnectState(status)
            when (status) {
                9000 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_STATE_P2P_CONNECTED]")
                }
                9001 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_STATE_P2P_DISCONNECTED]")
                }
                12001 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_CONNECT_ERROR]")
                }
                12002 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_PK_STREAM_STATE_CHANGED] pk mark -> " + if (param == 1L) true else false)
                6002 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_INVALID_CAMERA_INDEX]")
                }
                5020 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_CAMERA_PREVIEW_DRAWN] -> $status")
                    avContext.callbackWrapper.onRoleChanged(1)
                }
                5007 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_CAMERA_OPEN_ERROR] -> $status")
                    avContext.callbackWrapper.onRoleChanged(2)
                    avContext.callbackWrapper.onError(-14)
                }
                5006 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_CAMERA_RESOLUTION_SET]")
                }
                5005 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_REMOTE_VIDEO_RESOLUTION_CHANGED]")
                }
                5010 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_NETWORK_RECONNECTING]")
                }
                5011 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_NETWORK_REQUEST_REGET] sid -> $param")
                    // A reget request asks channelManager for proxy addresses with the session's
                    // startTime and endTime; the sid in param is only logged.
                    avContext.channelManager.queryProxyAddress(session.startTime,
                        session.endTime)
                }
                // Both connected codes tell every registered MuteListener true, and 5004 below
                // tells them false. The listeners run on the thread that called handleVideoStatus.
                5003, 6004 -> {
                    DebugLog2.debug(TAG,
                        "OnVideoStatusListener [OP_NETWORK_CONNECTED] -> $status $param $param2")
                    for (listener in networkListeners) {
                        listener.onMuteChanged(true)
                    }
                }
                5004 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_NETWORK_DISCONNECTED]")
                    for (listener in networkListeners) {
                        listener.onMuteChanged(false)
                    }
                }
                //视频流相关事件
                5023 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_VIDEO_MIX_INFO_CHANGED] video mix info -> $param")
                5024 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_VIDEO_CROP_INFO_CHANGED]")
                }
                5025 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_VIDEO_ORIENTATION_CHANGED]")
                }
                5026 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_VIDEO_BLEND_UID_CHANGED] -> blend uid changed")
                }
                5027 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_UPSTREAM_BANDWIDTH_LOW] -> upstream bandwidth low")
                5028 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_UPSTREAM_BANDWIDTH_NORMAL] -> upstream bandwidth normal")
                }
                17000 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_RENDER_ENV_INIT_FAILED]")
                5029 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_PLAY_RECORD_PROCESS_DONE] -> video process done")
                5030 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_PLAY_RECORD_PROCESS_PERCENT] -> video process percentage $param")
                5031 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_VIDEO_RENDER_MODE_CHANGED] -> render mode changed $param")
                }
                // Success and failure of an IP report both record statistics event 21 with the ip
                // from param, differing only in the isConnected flag.
                16001 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_SUCCESS_VS_IP_REPORT]")
                    val event: StatEvent = MapStatEvent(21)
                    event.put("isConnected", java.lang.Boolean.TRUE)
                    event.put("ip", param)
                    avContext.statisticsManager.recordStat(event)
                }
                16002 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_FAIL_VS_IP_REPORT]")
                    val event: StatEvent = MapStatEvent(21)
                    event.put("isConnected", java.lang.Boolean.FALSE)
                    event.put("ip", param)
                    avContext.statisticsManager.recordStat(event)
                }
                16003 -> DebugLog2.debug(TAG, "OnVideoStatusListener [OP_MEDIA_VIDEO_FLAG_REPORT]")
                // This code ends in callbackWrapper.onLeave.
                19001 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [TEST_OP_KICKED]")
                    avContext.callbackWrapper.onLeave()
                }
                else -> {
                }
            }
        } else {
            PrintUtils.formatStatus(status, param, param2)
            when (status) {
                // Reaches onKicked with the statistics report interval; for this code, the
                // single-argument onVideoStatusChange passes the local uid as param.
                6005 -> {
                    val elapse = avContext.statisticsManager.reportInterval
                    Log.info(TAG, "OnVideoStatusListener [OP_VIDEO_FIRST_PACKET_SENDED] -> " + PrintUtils.formatStatus(status,
                        param,
                        param2))
                    avContext.callbackWrapper.onKicked(elapse)
                }
                // Here param2 is passed both as the first argument and, truncated to Int, as the
                // third, with param as the second. handleVideoStatusParams uses its own sid, uid
                // and extra order for the same code.
                5002 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_FIRST_IFRAME_ARRIVE] -> " + PrintUtils.formatStatus(
                        status,
                        param,
                        param2
                    )
                    )
                    val elapse = avContext.statisticsManager.reportInterval
                    avContext.callbackWrapper.onUserQualityChanged(param2, param.toInt(), param2.toInt(), elapse)
                }
                5022 -> {
                    DebugLog2.debug(TAG,
                        "OnVideoStatusListener [OP_FIRST_IFRAME_ASSEMBLED] -> " + PrintUtils.formatStatus(
                            status,
                            param,
                            param2
                        ) + ", myUid -> " + avContext.userSession.endTime
                    )
                    // param is passed as the uid whose first I-frame was assembled, along with the
                    // report interval.
                    avContext.callbackWrapper.onUserVideoChanged(param, avContext.statisticsManager.reportInterval)
                }
                6003 -> {
                    DebugLog2.debug(TAG, "OnVideoStatusListener [OP_FIRST_PACKET_RECEIVED] -> " + PrintUtils.formatStatus(
                        status,
                        param,
                        param2
                    )
                    )
                    avContext.callbackWrapper.onUserAudioChanged(param)
                }
                else -> {
                }
            }
        }
    }

    override fun muteRemoteVideo(uid: Long, muted: Boolean) {
        DebugLog2.debug(TAG,
            "VideoService muteRemoteVideoStream uid -> " + uid + ", muted -> " + muted)
        videoEngine.muteRemoteVideoStream(uid, muted)
    }

    override fun setupLocalView(uid: Long, view: GLSurfaceView, renderMode: Int) {
        videoEngine.setupLocalView(uid, view, renderMode)
    }

    override fun setBeautyParams(
        textureId: Int,
        width: Int,
        height: Int,
        type: Int,
        event: Boolean,
        factor: Double
    ) {
        videoEngine.sendCustomVideoCaptureTextureData(textureId,
            width,
            height,
            type,
            event,
            factor)
    }

    override fun pushVideoFrame(data: ByteBuffer, type: Int, param: AestronVideoFrameParam, factor: Double): Int {
        return videoEngine.sendCustomVideoCaptureDrawData(data, type, param, factor)
    }

    /**
     * A null param throws at the !!, so callers must always pass a value.
     */
    override fun getFrameData(type: Int, param: Long?): ByteArray {
        return videoEngine.getVideoStatsEventsData(type, param!!)
    }

    /**
     * A null options object removes the watermark; otherwise the watermark is added from the URL
     * and placement. Either way, the engine's result code is returned.
     */
    override fun setWatermark(options: WatermarkOptions?): Int {
        return if (options == null) {
            videoEngine.removeWaterMark()
        } else videoEngine.addWatermark(options.watermarkUrl, options.x, options.y, options.width,
            options.height)
    }

    override fun setLocalUid(uid: Long) {
        videoEngine.clearFirstVideoFrameFlag(uid)
    }

    /* orientation of video frame */
    override fun setOrientation(mode: AestronOrientation) {
        Log.info(TAG, "VideoService setLocalVideoOrientation orientation -> $mode")
        // Uses currentResolution, so calling setRenderMode first changes the resolution the
        // orientation is applied to.
        videoEngine.setVideoCaptureOrientation(currentResolution, mode)
    }

    override fun setShowViewRenderMode(profile: Int) {
        videoEngine.setShowViewRenderMode(YYVideo.RenderMode.valueOf(profile))
    }

    override fun enableVenusEngine(type: String) {
        if (beautifyEnabled) {
            videoEngine.enableVenusEngine(type, type)
        }
    }

    override fun setStickerParam(index: String, value: Int) {
        videoEngine.setWhitenProgress(index, value)
    }

    override fun setFaceNumListener(callback: BeautyCallbacks.FaceNumCallback?) {
        if (callback != null) {
            videoEngine.setFaceNumCallback(callback)
        }
    }

    /**
     * Adapts a BigoMediaSideCallback to the engine's side-info interface through a weak reference.
     */
    inner class MediaSideCallbackWrapper(callback: BigoMediaSideCallback) :
        YYVideo.IMediaSideCallback {
        var callbackRef: WeakReference<BigoMediaSideCallback> = WeakReference(callback)
        override fun onRecvMediaSideInfo(uid: Long, data: ByteBuffer, type: Int) {
            // Once the callback has been collected, incoming side info is silently dropped. get()
            // is called twice, so the object could in principle be collected between the check and
            // the call.
            if (callbackRef.get() != null) {
                callbackRef.get()!!.onRecvMediaSideInfo(uid, data, type)
            }
        }
    }

    /**
     * Turns a frame count that only grows into frames per second, updating at most once per second
     * of uptime and keeping the last rate in between.
     */
    class FrameRateCounter {
        var lastTimeMs: Long = 0
        var lastFrameCount = 0
        var fps = 0.0

        fun update(frameCount: Int) {
            val nowTimeMs = SystemClock.uptimeMillis()
            // The first call, or a count lower than the stored one (for example after the source
            // reset), stores a fresh baseline without changing fps.
            if (lastTimeMs != 0L && lastFrameCount <= frameCount) {
                val timeElapsedMs = nowTimeMs - lastTimeMs
                // Example: a baseline of 100 frames, then a call 2000 ms later with 160 frames,
                // gives (160 - 100) / 2.0 = 30.0 fps, and 160 becomes the new baseline.
                if (timeElapsedMs >= 1000) {
                    fps = (frameCount - lastFrameCount).toDouble() / (timeElapsedMs.toDouble() / 1000)
                    lastTimeMs = nowTimeMs
                    lastFrameCount = frameCount
                }
                // A call less than 1000 ms after the baseline returns here, keeping both the old
                // baseline and the old fps.
                return
            }
            lastTimeMs = nowTimeMs
            lastFrameCount = frameCount
        }
    }

    companion object {
        @JvmField
        val TAG: String = Constants.classTag(VideoServiceImpl::class.java)

        /**
         * Gates setRotationAngle, setRotation, setFilterPath and enableVenusEngine; when it is
         * false, those calls do nothing.
         */
        @JvmField
        val beautifyEnabled: Boolean = BooleanConstants.FALSE
    }
}
