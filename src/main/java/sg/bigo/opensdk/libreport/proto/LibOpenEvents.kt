/*
 * Batches LibOpenEvent records into one message, identified by a fixed uri and a sequence number,
 * with three flag bytes ahead of the list. marshall writes the three flags and then hands the
 * event collection to MediaUtils, and unmarshall reads them back in the same order. size must
 * therefore stay at 3 plus the collection size. The nested EVENT_ID object holds the Short ids
 * placed in an event's eventId and maps them to readable names, while NODE_TYPE holds a single
 * node type byte.
 */
package sg.bigo.opensdk.libreport.proto

import app.protocol.Message2
import app.audio.MediaUtils
import sg.bigo.opensdk.proto.InvalidProtocolData
import java.nio.ByteBuffer

/**
 * The sequence value is exposed only through seq and setSeq; it is not part of the bytes marshall
 * writes or the count size returns.
 */
class LibOpenEvents : Message2 {
    var eventList: MutableList<LibOpenEvent> = mutableListOf()
    var flagEventList: Byte = 0
    var flagEvent: Byte = 0
    var flagParam: Byte = 0
    var sequence: Int = 0

    override fun seq(): Int {
        return sequence
    }

    override fun setSeq(value: Int) {
        sequence = value
    }

    override fun uri(): Int {
        // Fixed message uri; every instance returns the same value whatever its contents.
        return 0x38A02
    }

    override fun marshall(out: ByteBuffer): ByteBuffer {
        out.put(flagEventList)
        out.put(flagEvent)
        out.put(flagParam)
        MediaUtils.marshallCollection(out, eventList, LibOpenEvent::class.java)
        return out
    }

    override fun size(): Int {
        // 3 counts the three flag bytes written before the event list, plus whatever
        // MediaUtils.calcCollectionSize reports for eventList.
        return 3 + MediaUtils.calcCollectionSize(eventList)
    }

    override fun toString(): String {
        return "PCS_ClientEvents(eventList=$eventList, flagEventList=$flagEventList, flagEvent=$flagEvent, flagParam=$flagParam)"
    }

    @Throws(InvalidProtocolData::class)
    override fun unmarshall(bb: ByteBuffer?) {
        // A null buffer leaves the message unchanged; the events are read into the existing
        // eventList object rather than a new list.
        bb?.let {
            flagEventList = it.get()
            flagEvent = it.get()
            flagParam = it.get()
            MediaUtils.unmarshallCollection(bb, eventList, LibOpenEvent::class.java)
        }
    }

    /**
     * Ids are declared as var, so a when on them compares against their current values at call
     * time. The numbering has gaps (33, 47, 51 and 52 are not declared) and is not listed in
     * order, with 42 and 43 appearing after 46. joinChannelComplete is the only val.
     */
    object EVENT_ID {
        val joinChannelComplete: Short = 0
        var leaveChannel: Short = 1
        var networkChangeEvent: Short = 2
        var setBeautifyBigEye: Short = 3
        var setBeautifyWhiteSkin: Short = 4
        var setBeautifySmoothSkin: Short = 5
        var setBeautifyThinFace: Short = 6
        var backgroundChange: Short = 7
        var enableSpeakerphone: Short = 8
        var switchCamera: Short = 9
        var renewToken: Short = 10
        var micInfo: Short = 11
        var setClientRole: Short = 12
        var liveTranscoding: Short = 13
        var publishStreamUrl: Short = 14
        var enableCustomVideoCapture: Short = 15
        var switchRoomType: Short = 16
        var kickUser: Short = 17
        var attachRendererView: Short = 18
        var sdkError: Short = 19
        var enableLocalAudio: Short = 20
        var muteLocalAudioStream: Short = 21

        var setAllVideoMaxEncodeParams: Short = 22
        var audioFocusChange: Short = 23
        var startAudioMixing: Short = 24
        var stopAudioMixing: Short = 25
        var pauseAudioMixing: Short = 26
        var resumeAudioMixing: Short = 27
        var adjustPlaybackSignalVolume: Short = 28
        var setAppConfig: Short = 29
        var setMediaSideFlags: Short = 30
        var clientRoleChanged: Short = 31
        var kicked: Short = 32
        var rtmpStreamingStateChanged: Short = 34
        var transcodingUpdated: Short = 35
        var headSetConnect: Short = 36
        var enableInEarMonitoring: Short = 37

        var joinPKChannel: Short = 38
        var leavePKChannel: Short = 39
        var serverConnect: Short = 40
        var mediaConnect: Short = 41
        var audioRouteChanged: Short = 44
        var cameraZoom: Short = 45
        var viewInfo: Short = 46
        var recordRequestComplete: Short = 42
        var screenCaptureInfo: Short = 43

        var captureOrientationChanged: Short = 48
        var renderPositionAdjust: Short = 49
        var notifyChannelInfo: Short = 50
        var dauRegister: Short = 53

        /**
         * Returns the label of the first branch whose id equals eventId, for example nameOf(24)
         * gives StartAudioMixing. Any id without a branch here, such as serverConnect (40),
         * mediaConnect (41), viewInfo (46) or dauRegister (53), or any undeclared number, falls
         * through to the else label.
         */
        fun nameOf(eventId: Short): String {
            return when (eventId) {
                joinChannelComplete -> "JoinChannelComplete"
                leaveChannel -> "LeaveChannel"
                networkChangeEvent -> "NetworkChangeEvent"
                setBeautifyBigEye -> "SetBeautifyBigEye"
                setBeautifyWhiteSkin -> "SetBeautifyWhiteSkin"
                setBeautifySmoothSkin -> "SetBeautifySmoothSkin"
                setBeautifyThinFace -> "SetBeautifyThinFace"
                backgroundChange -> "BacakGroundChange"
                enableSpeakerphone -> "EnableSpeakerphone"
                switchCamera -> "SwitchCamera"
                renewToken -> "RENEW_TOKEN"
                micInfo -> "MIC_INFO"
                setClientRole -> "SetClientRole"
                liveTranscoding -> "LiveTranscoding"
                publishStreamUrl -> "PublishStreamUrl"
                enableCustomVideoCapture -> "EnableCustomVideoCapture"
                switchRoomType -> "SwitchRoomType"
                kickUser -> "KickUser"
                attachRendererView -> "AttachRendererView"
                sdkError -> "SDK_ERROR"
                enableLocalAudio -> "EnableLocalAudio"
                muteLocalAudioStream -> "MuteLocalAudioStream"
                setAllVideoMaxEncodeParams -> "SetAllVideoMaxEncodeParams"
                audioFocusChange -> "AudioFocusChange"
                startAudioMixing -> "StartAudioMixing"
                stopAudioMixing -> "StopAudioMixing"
                pauseAudioMixing -> "PauseAudioMixing"
                resumeAudioMixing -> "ResumeAudioMixing"
                leavePKChannel -> "LeavePKChannel"
                joinPKChannel -> "JoinPKChannel"

                enableInEarMonitoring -> "EnableInEarMonitoring"
                headSetConnect -> "HeadSetConnect"
                transcodingUpdated -> "onTranscodingUpdated"
                rtmpStreamingStateChanged -> "onRtmpStreamingStateChanged"
                kicked -> "onKicked"
                clientRoleChanged -> "onClientRoleChanged"
                setMediaSideFlags -> "SetMediaSideFlags"
                setAppConfig -> "SetAppConfig"
                adjustPlaybackSignalVolume -> "AdjustPlaybackSignalVolume"
                else -> "unknow"
            }
        }
    }

    object NODE_TYPE {
        /**
         * Declared as var, so an assignment anywhere changes the value every later reader sees.
         */
        var nodeType: Byte = 0x02
    }
}
