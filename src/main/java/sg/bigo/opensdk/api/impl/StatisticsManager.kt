/*
 * Collects SDK statistics and turns them into report events for a StatisticReporter. Callers pass
 * StatEvent objects to recordStat, which posts each one to a dedicated HandlerThread. There the
 * event first updates the shared StatManager fields and then goes to ReportAdapter.dispatchEvent,
 * which picks a builder by event source and type and queues LibOpenEvent records on the reporter.
 * A non-PK join result starts the reporter and a periodic Timer whose ticks send media data.
 * Leaving the channel stops both, flushes the report and replaces the StatManager with a fresh
 * one. Application lifecycle, audio focus and volume or headset broadcasts come back in as device
 * events or direct listener calls.
 */
package sg.bigo.opensdk.api.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.telephony.TelephonyManager
import app.common.AudioFocusHelper
import app.audio.MediaUtils
import app.audio.engine.VideoService
import app.sdk.common.utils.NetworkUtils2
import sdk.stat.StatManager
import app.event.DeviceEvent
import app.event.GenericEvent
import app.event.UserEvent
import app.event.MapStatEvent
import app.event.StatEvent
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IStatisticsManager
import sg.bigo.opensdk.libreport.biz.ITimerRunner
import sg.bigo.opensdk.libreport.biz.Timer
import sg.bigo.opensdk.libreport.proto.LibOpenEvent
import sg.bigo.opensdk.libreport.proto.LibOpenEvents
import sg.bigo.opensdk.libreport.proto.ParamInfo
import sg.bigo.opensdk.libreport.proto.SDKReportInfo
import sg.bigo.opensdk.libreport.statistic.StatisticReporter
import sg.bigo.opensdk.rtm.IpInfo
import sg.bigo.opensdk.stat.AudioManagerObserver
import sg.bigo.opensdk.utils.Log

/**
 * The lint suppression covers the getSystemService cast to TelephonyManager in the network change
 * handler.
 */
@SuppressLint("ServiceCast")
class StatisticsManager(private val avContext: IAVContext) : IStatisticsManager {
    /**
     * Per-session statistics store, read by every builder here and returned by getReporter. It is
     * a var because leaving the channel replaces it with a new StatManager, so a reference a
     * caller obtained earlier keeps pointing at the previous session's values.
     */
    private var stats: StatManager = StatManager(avContext)
    /**
     * Started in init. Its looper backs handler, which serialises all recordStat work and is
     * handed to the report Timer.
     */
    private var handlerThread: HandlerThread
    private var handler: Handler
    /**
     * Built in init after handler exists, because its timer field captures handler during
     * construction.
     */
    private val reportAdapter: ReportAdapter
    /**
     * Assigned at the end of init. startVolumeObserver and stopVolumeObserver must not run before
     * that, or the lateinit access throws.
     */
    private lateinit var volumeObserver: AudioManagerObserver

    /**
     * Converts StatEvents into LibOpenEvent records on its own StatisticReporter. It also acts as
     * the timer runner and the audio route, headset and volume listener. Its mutable fields are
     * changed by dispatchEvent and by these callbacks without any locking.
     */
    inner class ReportAdapter : ITimerRunner, AudioManagerObserver.VolumeChangeListener {
        /**
         * Holds the previous onTick reading of blackFrameRatio times 1000, which the next tick
         * compares against. reset puts it back to 0.
         */
        var lastVolumePercent = 0f
        /**
         * Tick period in milliseconds, passed by value when the timer below is created. Changing
         * it afterwards does not reach that timer.
         */
        var reportInterval: Long = 3 * 1000
        /**
         * Owns the queued events and the current report header. Every builder in this adapter
         * writes to it.
         */
        private val reporter: StatisticReporter = StatisticReporter(avContext.context)
        /**
         * Last network type seen. It is initialised from stats at construction and compared in
         * handleStateEvent, so a network event is reported only when the type actually changes. It
         * is not cleared on leave.
         */
        var networkType: Int = stats.getNetType().toInt()
        /**
         * Runs this adapter as its ITimerRunner on handler with the 3000 ms period.
         * startVolumeObserver starts it and stopVolumeObserver stops it.
         */
        var timer: Timer = Timer(reportInterval, this, handler)
        /**
         * Latest volume event waiting to be sent. A new one overwrites the old, so several changes
         * between flushes are reported once: volumes 30, 40 and then 50 before the next tick or
         * user event leave only 50.
         */
        var pendingEvent: LibOpenEvent? = null

        /**
         * Snapshots the session fields of stats into the report header handed to reporter.start,
         * so it must run after recordStat has stored the join result fields. The header always
         * carries one joinChannelComplete event with offset 0, built from the join, registration
         * and LBS timing values. It also carries a setAppConfig event when app config was
         * recorded.
         */
        fun buildReportInfo(info: UserEvent): SDKReportInfo {
            val reportInfo = SDKReportInfo()
            reportInfo.appIdStr = stats.appIdStr
            reportInfo.appInt = stats.appIdInt
            reportInfo.countryCode = stats.countryCode
            reportInfo.debug = stats.debug
            reportInfo.isp = stats.isp
            reportInfo.timeZone = stats.timeZone
            reportInfo.tobVersion = "1.7.2"
            reportInfo.mediaSdkVersion = stats.mediaSdkVersion
            reportInfo.model = stats.model
            reportInfo.vendor = stats.vendor
            reportInfo.osVersion = stats.osVersion
            reportInfo.platform = stats.platform
            reportInfo.uid = stats.uid
            reportInfo.user = stats.userAccount
            reportInfo.roomType = stats.reportRoomType()
            reportInfo.sid = stats.sid
            // Millisecond fields become seconds here. A serverCreateTs of 5000123 gives 5000, and
            // a statVersion of 5000 (a reportInterval byte of 5 times 1000) gives an interval of
            // 5.
            reportInfo.createChannelTs = (stats.serverCreateTs / 1000).toInt()
            reportInfo.channel = stats.channelName
            reportInfo.interval = (stats.statVersion / 1000).toShort()
            reportInfo.net = stats.netType
            reportInfo.joinChannelTime = stats.startTs

            val eventsList = reportInfo.cEvents.eventList
            val libOpenEvent = LibOpenEvent(
                LibOpenEvents.NODE_TYPE.nodeType,
                LibOpenEvents.EVENT_ID.joinChannelComplete,
                0
            )
            libOpenEvent.params.add(ParamInfo("createChannelTs", stats.serverCreateTs))
            libOpenEvent.params.add(ParamInfo("joinTime", stats.joinTime))
            libOpenEvent.params.add(ParamInfo("joinResCode", stats.joinResCode))
            libOpenEvent.params.add(ParamInfo("joinChannelSvcTs", stats.startTs))
            // ispk comes from the triggering event, not from stats, so it reflects the join that
            // started this report.
            libOpenEvent.params.add(ParamInfo("ispk", info.getBooleanAsByte("ispk")))
            libOpenEvent.params.add(ParamInfo("regTime", stats.registTime))
            libOpenEvent.params.add(ParamInfo("regCode", stats.regisResCode))
            // timeoutMs is filled from the LBS time of a server connect stat received while
            // joining. If none arrived, it keeps whatever value StatManager starts with.
            libOpenEvent.params.add(ParamInfo("LbsTime", stats.timeoutMs.toLong()))
            eventsList.add(libOpenEvent)

            // Added only after recordStat has stored a non-empty sessionTag and a non-negative
            // sessionIndex from user event 44. A negative index skips this event.
            if (stats.sessionTag.isNotEmpty() && stats.sessionIndex >= 0) {
                val eventsList = reportInfo.cEvents.eventList
                val libOpenEvent = LibOpenEvent(
                    LibOpenEvents.NODE_TYPE.nodeType,
                    LibOpenEvents.EVENT_ID.setAppConfig,
                    0
                )
                libOpenEvent.params.add(ParamInfo("countryCode", stats.sessionTag))
                libOpenEvent.params.add(ParamInfo("flag", stats.sessionIndex))
                eventsList.add(libOpenEvent)
            }

            Log.debug(
                "StatisticsManager",
                "exportPCSSDKEvent() called with: result = $reportInfo \n,this = $this"
            )
            return reportInfo
        }

        /**
         * Milliseconds from the join start plus half of the join time, used as the offset of every
         * event except the two built in buildReportInfo. firstPacketTs is stored relative to
         * NetworkUtils2.startElapsedMillis in recordStat. Example: elapsed 50000, firstPacketTs
         * 20000 and joinTime 3000 give 50000 - 20000 + 1500 = 31500. Until a non-PK join start
         * sets firstPacketTs it is 0, and the offset is 0.
         */
        val joinTimeOffset: Int
            get() {
                if (0L == stats.firstPacketTs) {
                    return 0
                }
                return (NetworkUtils2.getElapsedSinceStart() - stats.firstPacketTs + (stats.joinTime / 2)).toInt()
            }

        /**
         * Stops the timer before startDelayed, so the delayed start always begins from a stopped
         * timer. It then registers a fresh broadcast receiver for the volume, headset plug and
         * becoming-noisy actions. isRegistered gates the unregister in stopVolumeObserver.
         */
        fun startVolumeObserver() {
            timer.stop()
            timer.startDelayed()
            volumeObserver.volumeReceiver = AudioManagerObserver.VolumeBroadcastReceiver(volumeObserver)
            val filter = IntentFilter()
            filter.addAction("android.media.VOLUME_CHANGED_ACTION")
            filter.addAction("android.intent.action.HEADSET_PLUG")
            filter.addAction("android.media.AUDIO_BECOMING_NOISY")
            volumeObserver.context.registerReceiver(volumeObserver.volumeReceiver, filter)
            volumeObserver.isRegistered = true
        }

        /**
         * Stops the timer and unregisters the receiver only if one is registered. If
         * unregisterReceiver throws, the stack trace is printed and isRegistered stays true.
         */
        fun stopVolumeObserver() {
            timer.stop()
            if (volumeObserver.isRegistered) {
                try {
                    volumeObserver.context.unregisterReceiver(volumeObserver.volumeReceiver)
                    volumeObserver.isRegistered = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Handles UserEvents after recordStat has updated stats. Each known type may build one
         * event, with three exceptions: type 23 only cancels the reporter's pending tasks, a
         * non-PK type 24 starts reporting instead of building an event, and type 6 parks its event
         * in pendingEvent. Types with no branch build nothing. After the switch, any parked volume
         * event is flushed ahead of the new event, so report order matches call order.
         */
        private fun buildEvent(info: UserEvent) {
            var event: LibOpenEvent? = null
            when (info.type) {
                23 -> {
                    reporter.cancelPendingTasks()
                }

                // With ispk set, this records the PK join and refreshes the room type on the
                // running report. Otherwise it starts a new report from buildReportInfo with the
                // join timestamps and interval, then starts the timer and receiver. The non-PK
                // path adds no event of its own.
                24 -> if (info.getBoolean("ispk")) {
                    val statInfo = reporter.currentReport
                    if (statInfo != null) {
                        statInfo.roomType = stats.reportRoomType()
                    }
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.joinPKChannel,
                        joinTimeOffset
                    )
                    // PK join values come from the event, not from stats, because recordStat does
                    // not copy them for a PK join.
                    event.params.add(ParamInfo("createChannelTs", info.getLong("createChannelTs")))
                    event.params.add(ParamInfo("resCode", info.getInt("resCode")))
                    event.params.add(ParamInfo("joinChannelTs", info.getLong("joinChannelTs")))
                    event.params.add(ParamInfo("ispk", info.getBooleanAsByte("ispk")))
                    event.params.add(ParamInfo("channel", info.getString("channelName")))
                    event.params.add(ParamInfo("sid", info.getLong("sid")))
                } else {
                    reporter.start(buildReportInfo(info), stats.startTs, stats.joinChannelTs, stats.statVersion, stats.serverCreateTs)
                    startVolumeObserver()
                }

                // Stops ticks and the receiver before queuing leaveChannel, which then triggers
                // the reporter stop and session reset below. duration is the outer manager's
                // reportInterval, read through getReportInterval.
                25 -> {
                    stopVolumeObserver()
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.leaveChannel,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("duration", this@StatisticsManager.reportInterval))
                }

                // Leaving PK refreshes the report's room type from stats. recordStat has already
                // cleared isPK for this type.
                47 -> {
                    val statInfo = reporter.currentReport
                    if (statInfo != null) {
                        statInfo.roomType = stats.reportRoomType()
                    }
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.leavePKChannel,
                        joinTimeOffset
                    )
                }

                48 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.recordRequestComplete,
                        joinTimeOffset
                    )

                    event.params.add(ParamInfo("uuid", info.getString("uuid")))
                    event.params.add(ParamInfo("result_code", info.getInt("result_code")))
                }

                26 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.renewToken,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("tokenType", info.getShort("tokenType")))
                    event.params.add(ParamInfo("tokenLeftTs", info.getInt("tokenLeftTs")))
                }

                18 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setBeautifyBigEye,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("level", info.getInt("level")))
                }

                17 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setBeautifyWhiteSkin,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("level", info.getInt("level")))
                }

                16 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setBeautifySmoothSkin,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("level", info.getInt("level")))
                }

                19 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setBeautifyThinFace,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("level", info.getInt("level")))
                }

                0 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.enableSpeakerphone,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("enable", info.getByte("enable")))
                }

                28 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.switchCamera,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("frontCamera", info.getByte("frontCamera")))
                }

                20 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setClientRole,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("role", info.getInt("role")))
                    event.params.add(ParamInfo("isInChannel", info.getByte("isInChannel")))
                }

                // Types 1 and 30 share the liveTranscoding event and differ only in isStart: 1 for
                // type 1 and 0 for type 30. Types 2 and 3 do the same for publishStreamUrl.
                1 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.liveTranscoding,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("isStart", 1.toByte()))
                }

                30 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.liveTranscoding,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("isStart", 0.toByte()))
                }

                2 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.publishStreamUrl,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("isStart", 1.toByte()))
                }

                3 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.publishStreamUrl,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("isStart", 0.toByte()))
                }

                4 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.enableCustomVideoCapture,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("enable", info.getByte("enable")))
                }

                // The new room type is written onto the running report header as well as into the
                // event. recordStat stored it in stats before this runs.
                31 -> {
                    val roomType = info.getByte("roomType")
                    val statReporter = reporter.currentReport
                    if (statReporter != null) {
                        statReporter.roomType = roomType
                    }
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.switchRoomType,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("roomType", roomType))
                }

                32 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.kickUser,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("kickSize", info.getInt("kickSize")))
                }

                34 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.switchRoomType,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("enable", info.getByte("enable")))
                }

                11 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.attachRendererView,
                        joinTimeOffset
                    )
                    event.params.add(
                        ParamInfo(
                            "viewHashCode",
                            info.getInt("viewHashCode")
                        )
                    )
                }

                // The event is built for its parameters, then moved into pendingEvent and cleared,
                // so nothing is queued now. It goes out on the next tick or the next non-volume
                // user event, and a later volume event replaces it.
                6 -> {
                    // 音量事件暂存，下次上报时一并发送
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.adjustPlaybackSignalVolume,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("volume", info.getInt("volume")))
                    pendingEvent = event
                    event = null
                }

                7 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.enableLocalAudio,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("enabled", info.getBooleanAsByte("enabled")))
                }

                8 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.muteLocalAudioStream,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("muted", info.getBooleanAsByte("muted")))
                }

                36 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setAllVideoMaxEncodeParams,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("maxType", info.getInt("maxType")))
                    event.params.add(ParamInfo("maxFrameRate", info.getInt("maxFrameRate")))
                }

                37 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.startAudioMixing,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("filePath", info.getString("filePath")))
                    event.params.add(ParamInfo("loopback", info.getBooleanAsByte("loopback")))
                    event.params.add(ParamInfo("replace", info.getBooleanAsByte("replace")))
                    event.params.add(ParamInfo("cycle", info.getInt("cycle")))
                }

                38 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.stopAudioMixing,
                        joinTimeOffset
                    )
                }

                39 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.pauseAudioMixing,
                        joinTimeOffset
                    )
                }

                40 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.resumeAudioMixing,
                        joinTimeOffset
                    )
                }

                45 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.setMediaSideFlags,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("start", info.getBooleanAsByte("start")))
                    event.params.add(ParamInfo("onlyAudioPublish", info.getBooleanAsByte("onlyAudioPublish")))
                    event.params.add(ParamInfo("seiSendType", info.getInt("seiSendType")))
                }

                46 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.enableInEarMonitoring,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("enable", info.getByte("enable")))
                }

                49 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.captureOrientationChanged,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("degree", info.getInt("degree")))
                }

                50 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.renderPositionAdjust,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("x", info.getInt("x")))
                    event.params.add(ParamInfo("y", info.getInt("y")))
                    event.params.add(ParamInfo("w", info.getInt("w")))
                    event.params.add(ParamInfo("h", info.getInt("h")))
                }

                33 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.viewInfo,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("isLocal", info.getBooleanAsByte("isLocal")))
                    event.params.add(ParamInfo("isMultiView", info.getBooleanAsByte("isMultiView")))
                    event.params.add(ParamInfo("viewRenderMode", info.getInt("viewRenderMode")))
                    event.params.add(ParamInfo("viewIsNull", info.getInt("viewIsNull")))
                    event.params.add(ParamInfo("viewHashCode", info.getInt("viewHashCode")))
                }

                55 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.notifyChannelInfo,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("uid", info.getLong("uid")))
                }
            }
            // Every user event other than type 6 flushes the parked volume event first, including
            // type 23 and types with no branch. The volume event therefore precedes the event
            // built above.
            if (info.type != 6) {
                val pendingEventTemp = pendingEvent
                if (pendingEventTemp != null) {
                    reporter.addEvent(pendingEventTemp)
                    pendingEvent = null
                }
            }
            if (event != null) {
                reporter.addEvent(event)
                // Leaving closes the report. The last aux and frame data for the current index are
                // read and handed to reporter.stop. Then stats is replaced so the next join starts
                // from blank values, and reset drops lastVolumePercent and any parked volume
                // event. recordStat has already written leaveChannelTs and totalTs into the old
                // stats before this point.
                if (event.eventId == LibOpenEvents.EVENT_ID.leaveChannel) {
                    val data = avContext.audioService.readAuxData(
                        reporter.currentIndex().toInt(),
                        NetworkUtils2.getCurrentTimeMillis()
                    )
                    val logMemData = avContext.videoService.getFrameData(
                        reporter.currentIndex().toInt(),
                        NetworkUtils2.getCurrentTimeMillis()
                    )
                    reporter.stop(data, logMemData)
                    stats = StatManager(avContext)
                    reset()
                }
            }
        }

        /**
         * Handles DeviceEvents. Type 0 is a network change, type 1 comes from the lifecycle
         * callbacks in init and type 2 from the AudioFocusHelper listener. Other types build
         * nothing.
         */
        private fun handleStateEvent(info: DeviceEvent) {
            var eventInfo: LibOpenEvent? = null
            when (info.type) {
                0 -> {
                    val type = info.getInt("type")
                    // Only a changed type is reported, so repeating the same type produces no
                    // event. On a change, the running report header gets a fresh network type from
                    // NetworkUtils2 and the SIM operator as isp, while the event parameter keeps
                    // the raw type from the event.
                    if (networkType != type) {
                        networkType = type
                        val statInfo = reporter.currentReport
                        if (statInfo != null) {
                            statInfo.net = NetworkUtils2.getNetType(avContext.context)
                            val telephonyManager = avContext.context.getSystemService(
                                Context.TELEPHONY_SERVICE
                            ) as TelephonyManager
                            statInfo.isp = telephonyManager.simOperator
                        }
                        eventInfo = LibOpenEvent(
                            LibOpenEvents.NODE_TYPE.nodeType,
                            LibOpenEvents.EVENT_ID.networkChangeEvent,
                            joinTimeOffset
                        )
                        eventInfo.params.add(ParamInfo("type", networkType))
                    }
                }

                1 -> {
                    eventInfo = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.backgroundChange,
                        joinTimeOffset
                    )
                    eventInfo.params.add(ParamInfo("isBackground", info.getInt("isBackground")))
                }

                2 -> {
                    eventInfo = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.audioFocusChange,
                        joinTimeOffset
                    )
                    eventInfo.params.add(ParamInfo("streamType", info.getInt("streamType")))
                    eventInfo.params.add(ParamInfo("focusType", info.getInt("focusType")))
                }
            }
            if (eventInfo != null) {
                reporter.addEvent(eventInfo)
            }
        }

        /**
         * Handles MapStatEvents. Types 1 and 2 both produce micInfo and are told apart by a type
         * parameter of 0 or 1; type 1 carries elapsed and type 2 carries reason. Types with no
         * branch build nothing.
         */
        private fun handleRtcStatEvent(info: MapStatEvent) {
            var event: LibOpenEvent? = null
            when (info.type) {
                1 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.micInfo,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("type", 0.toByte()))
                    event.params.add(ParamInfo("sid", info.getLong("sid")))
                    event.params.add(ParamInfo("uid", info.getLong("uid")))
                    event.params.add(ParamInfo("timestamp", info.getInt("timestamp")))
                    event.params.add(ParamInfo("elapsed", info.getInt("elapsed")))
                }

                2 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.micInfo,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("type", 1.toByte()))
                    event.params.add(ParamInfo("sid", info.getLong("sid")))
                    event.params.add(ParamInfo("uid", info.getLong("uid")))
                    event.params.add(ParamInfo("timestamp", info.getInt("timestamp")))
                    event.params.add(ParamInfo("reason", info.getInt("reason")))
                }

                0 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.sdkError,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("errCode", info.getInt("errCode")))
                }

                22 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.clientRoleChanged,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("oldRole", info.getInt("oldRole")))
                    event.params.add(ParamInfo("newRole", info.getInt("newRole")))
                }

                23 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.kicked,
                        joinTimeOffset
                    )
                }

                24 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.rtmpStreamingStateChanged,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("url", info.getString("url")))
                    event.params.add(ParamInfo("state", info.getInt("state")))
                    event.params.add(ParamInfo("errCode", info.getInt("errCode")))
                }

                25 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.transcodingUpdated,
                        joinTimeOffset
                    )
                }

                26 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.serverConnect,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("connect", info.getBooleanAsByte("connect")))
                    event.params.add(ParamInfo("LbsTime", info.getLong("LbsTime")))
                    event.params.add(ParamInfo("proxy", info.getBooleanAsByte("proxy")))
                    event.params.add(ParamInfo("ip", info.getInt("ip")))
                    event.params.add(ParamInfo("port", info.getInt("port")))
                    event.params.add(ParamInfo("tls", 0.toByte()))
                }

                // sameIp is 1 only when both the vs and ms address lists match the ones in stats.
                // Lists match when their sizes are equal and every new address appears in the old
                // list, so order does not matter: old [a, b] and new [b, a] match. A differing
                // list replaces the stored one. ms is compared only when vs matched, so a vs
                // change leaves stats.msIpList as it was and reports 0.
                29 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.mediaConnect,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("resCode", info.getInt("resCode")))
                    // useTime arrives as a Long and is truncated to Int.
                    event.params.add(ParamInfo("useTime", info.getLong("useTime").toInt()))
                    var isVsSame = false
                    var isMsSame = false
                    val vsIpList = info.getList<IpInfo>("vsIp")
                    val oldVsIp = MediaUtils.listIpAddresses(stats.vsIpList)
                    val vsIp = MediaUtils.listIpAddresses(vsIpList)
                    if (oldVsIp.size == vsIp.size && vsIp.all { oldVsIp.contains(it) }) {
                        isVsSame = true
                    } else {
                        stats.vsIpList = vsIpList
                    }

                    // vs 未变化时才比较 ms
                    if (isVsSame) {
                        val msIpList = info.getList<IpInfo>("msIp")
                        val oldMsIp = MediaUtils.listIpAddresses(stats.msIpList)
                        val msIp = MediaUtils.listIpAddresses(msIpList)
                        if (oldMsIp.size == msIp.size && msIp.all { oldMsIp.contains(it) }) {
                            isMsSame = true
                        } else {
                            // ms 信息发生变化
                            stats.msIpList = msIpList
                        }
                    }
                    event.params.add(
                        ParamInfo(
                            "sameIp",
                            if (isVsSame && isMsSame) {
                                1.toByte()
                            } else {
                                0.toByte()
                            }
                        )
                    )
                }

                27 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.screenCaptureInfo,
                        joinTimeOffset
                    )
                    event.params.add(ParamInfo("uuid", info.getString("uuid")))
                    event.params.add(ParamInfo("uid", info.getLong("uid")))
                    event.params.add(ParamInfo("result_code", info.getInt("result_code")))
                }

                28 -> {
                    event = LibOpenEvent(
                        LibOpenEvents.NODE_TYPE.nodeType,
                        LibOpenEvents.EVENT_ID.dauRegister,
                        joinTimeOffset
                    )

                    event.params.add(ParamInfo("uuid", info.getString("uuid")))
                    event.params.add(ParamInfo("upload_type", info.getByte("upload_type")))
                    event.params.add(ParamInfo("request_type", info.getByte("request_type")))
                    event.params.add(ParamInfo("result_code", info.getInt("result_code")))
                }
            }
            if (event != null) {
                reporter.addEvent(event)
            }
        }

        /**
         * GenericEvents are accepted, but every source falls into the empty else, so they produce
         * no report.
         */
        private fun handleUnknownEvent(info: GenericEvent) {
            when (info.source) {
                else -> {
                }
            }
        }

        /**
         * Called only after leaveChannel. It does not touch networkType or the timer, which
         * stopVolumeObserver has already stopped.
         */
        private fun reset() {
            lastVolumePercent = 0f
            pendingEvent = null
        }

        /**
         * Event source 1 is UserEvent, 2 is MapStatEvent, 3 is DeviceEvent and 0 is
         * GenericEvent. The casts assume the source field matches the class. Other types are
         * ignored.
         */
        fun dispatchEvent(event: StatEvent) {
            when (event.source) {
                1 -> buildEvent(event as UserEvent)
                3 -> handleStateEvent(event as DeviceEvent)
                2 -> handleRtcStatEvent(event as MapStatEvent)
                0 -> handleUnknownEvent(event as GenericEvent)
            }
        }

        /**
         * The new route is stored in stats.logLevel and then read back as the event's type byte.
         */
        override fun onAudioRouteChanged(newAudioRoute: Byte) {
            stats.logLevel = newAudioRoute
            var event = LibOpenEvent(
                LibOpenEvents.NODE_TYPE.nodeType,
                LibOpenEvents.EVENT_ID.audioRouteChanged,
                joinTimeOffset
            )
            event.params.add(ParamInfo("type", stats.logLevel.toByte()))
            reporter.addEvent(event)
        }

        override fun onHeadsetPlugChanged(isPlug: Boolean) {
            val event = LibOpenEvent(
                LibOpenEvents.NODE_TYPE.nodeType,
                LibOpenEvents.EVENT_ID.headSetConnect,
                joinTimeOffset
            )
            event.params.add(ParamInfo("connect", if (isPlug) 1.toByte() else 0.toByte()))
            reporter.addEvent(event)
        }

        /**
         * Only the stream matching stats.roleType counts; recordStat sets that to 0 or 3 from user
         * event 35. A maxVolume of 0 or less is skipped, which avoids dividing by zero. The volume
         * is a whole percentage by integer division: 7 of 15 gives 700 / 15 = 46. The event is
         * parked, not queued, like user type 6.
         */
        override fun onVolumeChanged(streamType: Int, currentVolume: Int, maxVolume: Int) {
            if (maxVolume > 0 && streamType == stats.roleType) {
                val event = LibOpenEvent(
                    LibOpenEvents.NODE_TYPE.nodeType,
                    LibOpenEvents.EVENT_ID.adjustPlaybackSignalVolume,
                    joinTimeOffset
                )
                event.params.add(ParamInfo("type", streamType))
                event.params.add(ParamInfo("volume", (currentVolume * 100) / maxVolume))
                pendingEvent = event
            }
        }

        /**
         * Periodic work. It may report the black frame ratio, then sends the aux and frame data
         * for the current index along with any parked volume event. The index is read once, so
         * both data reads and addMediaData use the same value.
         */
        override fun onTick() {
            val index = reporter.currentIndex()
            val newZoomRatio = avContext.videoService.blackFrameRatio * 1000
            // A reading is reported when the ratio times 1000 changed since the last tick, or on
            // every tick while it stays at 1000, but never when it is 0. Example: 0.25 gives 250,
            // which is sent once and then skipped while it stays 250; 1.0 gives 1000 and is sent
            // each tick.
            if ((newZoomRatio != lastVolumePercent || newZoomRatio == 1000f) && newZoomRatio != 0f) {
                val event = LibOpenEvent(
                    LibOpenEvents.NODE_TYPE.nodeType,
                    LibOpenEvents.EVENT_ID.cameraZoom,
                    joinTimeOffset
                )
                event.params.add(ParamInfo("percent", newZoomRatio.toInt()))
                reporter.addEvent(event)
            }
            // Stored even when not reported, so a drop to 0 followed by a return to 250 reports
            // 250 again.
            lastVolumePercent = newZoomRatio
            val data = avContext.audioService.readAuxData(
                index.toInt(),
                NetworkUtils2.getCurrentTimeMillis()
            )
            val logMemData = avContext.videoService.getFrameData(
                index.toInt(),
                NetworkUtils2.getCurrentTimeMillis()
            )
            // The parked volume event is queued before this tick's addMediaData.
            val pendingEventTemp = pendingEvent
            if (pendingEventTemp != null) {
                reporter.addEvent(pendingEventTemp)
                pendingEvent = null
            }
            reporter.addMediaData(data, logMemData, index)
        }

        /**
         * The given string becomes baseRemoteUrl of the reporter's report task; null is passed
         * through unchanged.
         */
        fun setReportTag(reportTag: String?) {
            reporter.reportTask.report.baseRemoteUrl = reportTag
        }
    }

    /**
     * Returns the current StatManager. After a leave this is a new instance, so a result kept
     * across a leave refers to the previous session.
     */
    override fun getReporter(): StatManager = stats

    /**
     * Appends nine label and value lines from the current stats. The label text is fixed, and each
     * value is the StatManager field named in its template.
     */
    override fun appendLog(log: StringBuilder) {
        stats?.apply {
            log.append("joinChannelUseTime $joinTime\n")
            log.append("vsIp ${MediaUtils.joinIpAddresses(vsIpList)}\n")
            log.append("msIp ${MediaUtils.joinIpAddresses(msIpList)}\n")
            log.append("netConnectedTime  $reconnectCount\n")
            log.append("firstAudioDecodeTime $videoMode\n")
            log.append("firstAudioFrameTime $audioMode\n")
            log.append("firstVideoPkgTime $channelMode\n")
            log.append("firstVideoDecodeTime $mediaMode\n")
            log.append("firstVideoFrameTime $linkType\n")
        }
    }

    /**
     * Milliseconds since joinChannelTs, or 0 before any join time is recorded. Example:
     * joinChannelTs 1000000 and now 1045000 give 45000. The Long difference is truncated to Int.
     */
    override fun getReportInterval(): Int {
            return if (stats.joinChannelTs == 0L) {
                0
            } else (NetworkUtils2.getCurrentTimeMillis() - stats.joinChannelTs).toInt()
        }

    /**
     * Entry point for all stat events, callable from any thread. The log line runs on the caller's
     * thread; everything else is posted to handler, so events are applied one at a time in posting
     * order. Inside the post, stats is updated first and dispatchEvent runs last, so builders such
     * as buildReportInfo see the values this event just stored.
     */
    override fun recordStat(event: StatEvent) {
        Log.info("StatisticsManager", "notifyEvent() called " + event.toString())
        handler.post {
            when (event.source) {
                1 -> {
                    when ((event as UserEvent).type) {
                        52 -> {
                            stats.joinChannelTs = event.getLong("time")
                        }

                        53 -> {
                            stats.joinChannelTs = event.getLong("time")
                        }

                        54 -> {
                        }

                        23 -> {
                            // Only a non-PK join start resets the packet timestamps. firstPacketTs
                            // is stored relative to NetworkUtils2.startElapsedMillis.
                            if (!event.getBoolean("isPk")) {
                                stats.appIdStr = avContext.developerInfo.developerName
                                stats.lastPacketTs = event.getLong("time")
                                stats.firstPacketTs = stats.lastPacketTs - NetworkUtils2.startElapsedMillis
                            }
                            // isPK is set from every type 23 event, PK or not, and decides how the
                            // next type 24 is stored.
                            stats.isPK = event.getBoolean("isPk")
                        }

                        // A PK result other than 200 clears isPK, so the following events are
                        // treated as non-PK. A non-PK result stores the join fields that
                        // buildReportInfo and joinTimeOffset read when dispatchEvent starts the
                        // report right after.
                        24 -> {
                            if (stats.isPK) {
                                val channelName = event.getString("channelName")
                                val sid = event.getLong("sid")
                                val resCode = event.getInt("resCode")
                                if (resCode != 200) {
                                    stats.isPK = false
                                }
                            } else {
                                stats.statId = event.getInt("serverTs")
                                stats.joinTime = event.getLong("elapsedTime").toInt()
                                stats.joinResCode = event.getInt("resCode")
                                stats.appIdInt = event.getInt("appId")
                                stats.msIpList = event.getList<IpInfo>("msIp")
                                stats.vsIpList = event.getList<IpInfo>("vsIp")
                                stats.serverTs = stats.statId
                                stats.uid = event.getLong("uid")
                                stats.channelName = event.getString("channelName")
                                stats.sid = event.getLong("sid")
                                stats.serverCreateTs = event.getLong("createChannelTs")
                                stats.startTs = event.getLong("joinChannelTs")
                                // Seconds from the event become milliseconds: a reportInterval of
                                // 5 stores 5000, which buildReportInfo turns back into 5.
                                stats.statVersion = event.getByte("reportInterval") * 1000
                                stats.tokenRemainSeconds = event.getInt("tokenRemainSeconds")
                            }
                        }

                        47 -> {
                            stats.isPK = false
                        }

                        31 -> {
                            stats.roomType = event.getByte("roomType")
                        }

                        // Written into the current stats before dispatchEvent replaces it on
                        // leave, so these values end with that StatManager instance. Example: join
                        // at 1000000 and leave at 1045000 give a totalTs of 45000.
                        25 -> {
                            stats.leaveChannelTs = event.getLong("time")
                            stats.totalTs = (stats.leaveChannelTs - stats.joinChannelTs).toInt()
                        }

                        22 -> {
                            stats.regisResCode = event.getInt("resCode")
                            stats.userAccount = event.getString("userAccount")
                            stats.registTime = event.getInt("regTime")
                        }

                        // enable true selects stream type 0 and false selects 3. onVolumeChanged
                        // reports only the stream equal to roleType.
                        35 -> {
                            val enable = event.getBoolean("enable")
                            if (enable) {
                                stats.roleType = 0
                            } else {
                                stats.roleType = 3
                            }
                        }

                        11 -> {
                            stats.rendererViewHashCode = event.getInt("viewHashCode")
                        }

                        4 -> {
                            stats.enableCustomVideoCapture = event.getBoolean("enable")
                        }

                        26 -> {
                            stats.tokenRemainSeconds = event.getInt("tokenRemainSeconds")
                        }

                        20 -> {
                            stats.retryCount = event.getInt("role")
                        }

                        // Feeds the optional setAppConfig event in buildReportInfo.
                        44 -> {
                            stats.sessionTag = event.getString("mChannelCountryCode")
                            stats.sessionIndex = event.getInt("configFlag")
                        }
                    }
                }

                // Network events refresh stats.netType before handleStateEvent compares types.
                3 -> {
                    when ((event as DeviceEvent).type) {
                        0 -> {
                            stats.netType = NetworkUtils2.getNetType(avContext.context)
                        }
                    }
                }

                2 -> {
                    when ((event as MapStatEvent).type) {
                        0 -> {
                            stats.lastSDKErr = event.getInt("errCode")
                        }

                        16 -> {
                            stats.videoMode = event.getInt("elapsed")
                        }

                        11 -> {
                            stats.audioMode = event.getInt("elapsed")
                        }

                        8 -> {
                            stats.firstAudioPkgTs = event.getInt("elapsed")
                        }

                        // Stored as milliseconds after joinChannelTs: a time of 1012000 with a
                        // joinChannelTs of 1000000 gives 12000.
                        9 -> {
                            stats.channelMode =
                                (event.getLong("time") - stats.joinChannelTs).toInt()
                        }

                        11 -> {
                            stats.mediaMode = event.getInt("elapsed")
                        }

                        11 -> {
                            stats.linkType = event.getInt("elapsed")
                        }

                        // Also stored relative to joinChannelTs, in the same way as type 9.
                        19 -> {
                            stats.reconnectCount =
                                (event.getLong("time") - stats.joinChannelTs).toInt()
                        }

                        // The LBS time is kept only while a join is under way, meaning
                        // joinChannelTs is set and no joinTime is stored yet. Later server
                        // connects therefore do not overwrite the value that buildReportInfo sends
                        // as LbsTime.
                        26 -> {
                            if (stats.joinTime == 0 && stats.joinChannelTs > 0) {
                                stats.timeoutMs = event.getUnsignedLong("LbsTime")
                            }
                        }
                    }
                }
            }
            // Runs for every source, including events whose type made no change to stats above.
            reportAdapter.dispatchEvent(event)
        }
    }

    /**
     * Does not queue an event; the string is only handed to setReportTag.
     */
    override fun addEvent(format: String?) {
        reportAdapter.setReportTag(format)
    }

    /**
     * Order matters here. The thread and handler must exist before ReportAdapter, whose timer
     * captures handler, and reportAdapter must exist before it is registered as the volume
     * listener at the end. avContext.context must be an Application or null, because any other
     * Context type makes the cast below throw.
     */
    init {
        handlerThread = HandlerThread("bigosdk-Statistics").also {
            it.start()
        }
        handler = Handler(handlerThread.looper)
        reportAdapter = ReportAdapter()

            // 添加app 前台、后台日志
            val application = avContext.context as Application?
            application?.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {
                // Last known background state, first read at construction. The callbacks below
                // report only transitions of this value.
                private var isBackground: Boolean? = NetworkUtils2.isAppInBackground(avContext.context)
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                // Nothing is reported until a join result code is in stats. Resume reports only a
                // background-to-foreground change, and it sets the flag first so the event carries
                // 0.
                override fun onActivityResumed(activity: Activity) {
                    if (stats.joinResCode == 0) {
                        return
                    }
                    if (isBackground == true) {
                        isBackground = false
                        recordStat(DeviceEvent(1).also {
                            it.put("isBackground", if (isBackground == true) 1 else 0)
                        })
                    }
                }

                // Re-queries the app's background state on each stop and reports only when it
                // differs from the stored value. The report goes through recordStat as DeviceEvent
                // type 1 and ends up as a backgroundChange event.
                override fun onActivityStopped(activity: Activity) {
                    if (stats.joinResCode == 0) {
                        return
                    }
                    val background = NetworkUtils2.isAppInBackground(avContext.context)
                    if (background != isBackground) {
                        isBackground = background
                        recordStat(DeviceEvent(1).also {
                            it.put("isBackground", if (isBackground == true) 1 else 0)
                        })
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                fun getBackground(): Boolean? {
                    return isBackground
                }

                fun setBackground(background: Boolean?) {
                    isBackground = background
                }
            })
        // 监听AudioFocus 变化
        AudioFocusHelper.getInstance(avContext.context).addListener(object :
            AudioFocusHelper.AudioFocusListener {
            // Audio focus changes enter through recordStat as DeviceEvent type 2, so they are
            // serialised on handler like other events.
            override fun onFocusChange(streamType: Int, focusType: Int) {
                recordStat(DeviceEvent(2).also {
                    it.put("streamType", streamType)
                    it.put("focusType", focusType)
                })
            }
        })
        // 监听耳机插拔和音量变化
        volumeObserver = AudioManagerObserver(avContext.context)
        // The adapter receives route, headset and volume callbacks. The receiver itself is
        // registered only when startVolumeObserver runs on a non-PK join.
        volumeObserver.setVolumeListener(reportAdapter)
    }
}
