/*
 * Holds one report record about an SDK session (device, network, app and channel fields plus event
 * and media blobs) and converts it to and from a flat binary layout through the Marshallable
 * methods. marshall writes the fields in a fixed order, and unmarshall reads them back in that
 * same order. size adds up the byte count of each field so a caller can allocate an exact buffer
 * first, which means all three must change together when a field is added or moved. copyFrom and
 * reset let one instance be refilled between reports.
 */
package sg.bigo.opensdk.libreport.proto

import android.util.Log
import app.audio.MediaUtils
import app.protocol.Marshallable
import sg.bigo.opensdk.proto.InvalidProtocolData
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

const val TAG = "SDKReportInfo"

class SDKReportInfo : Marshallable {
    var appInt = 0
    var appIdStr: String? = ""
    var countryCode: String? = ""
    var debug: Short = 0
    var isp: String? = ""
    var timeZone: String? = ""
    var tobVersion: String? = ""
    var mediaSdkVersion: String? = ""
    var model: String? = ""
    var vendor: String? = ""
    var osVersion: String? = ""
    var platform: Byte = 1

    /**
     * Stored as ULong but written and read as a signed 8-byte long, so values above Long.MAX_VALUE
     * pass through as negative longs and come back intact; for example, ULong.MAX_VALUE travels as
     * -1.
     */
    @kotlin.ExperimentalUnsignedTypes
    var traceId: ULong = 0u

    var sid: Long = 0
    var channel: String? = ""

    var interval: Short = 0

    var uid: Long = 0
    var user: String? = ""
    var net: Short = 0
    var roomType: Byte = 0
    var curState: Byte = 0
    var joinChannelTime: Long = 0
    /**
     * unmarshall hands this existing list object to MediaUtils.unmarshallCollection instead of
     * assigning a new list.
     */
    var extraInfo: MutableList<ParamInfo> = mutableListOf<ParamInfo>()
    var cEvents = LibOpenEvents()
    var audioData: ByteArray? = null
    var videoData: ByteArray? = null
    var createChannelTs: Int = 0

    fun isValid(): Boolean {
        return true
    }

    /**
     * Clears only the per-report event record and the two media blobs; identity, device and
     * channel fields and extraInfo keep their values for the next report.
     */
    fun reset() {
        cEvents = LibOpenEvents()
        audioData = null
        videoData = null
    }

    /**
     * Shallow copy: extraInfo, cEvents and both byte arrays become the same objects in both
     * instances, so a later change through one is seen by the other, while strings and numbers are
     * plain assignments.
     */
    fun copyFrom(other: SDKReportInfo) {
        appInt = other.appInt
        appIdStr = other.appIdStr
        countryCode = other.countryCode
        debug = other.debug
        isp = other.isp
        timeZone = other.timeZone
        tobVersion = other.tobVersion
        mediaSdkVersion = other.mediaSdkVersion
        model = other.model
        vendor = other.vendor
        osVersion = other.osVersion
        platform = other.platform
        sid = other.sid
        channel = other.channel
        traceId = other.traceId
        interval = other.interval
        uid = other.uid
        createChannelTs = other.createChannelTs
        user = other.user
        net = other.net
        roomType = other.roomType
        curState = other.curState
        joinChannelTime = other.joinChannelTime
        extraInfo = other.extraInfo
        cEvents = other.cEvents
        audioData = other.audioData
        videoData = other.videoData
    }

    override fun toString(): String {
        return "SDKReportInfo(appInt=${appInt}, appIdStr=$appIdStr, countryCode=$countryCode, " +
                "debug=$debug, isp=$isp, timeZone=$timeZone, tobVersion=$tobVersion, " +
                "mediaSdkVersion=$mediaSdkVersion, model=$model, vendor=$vendor, " +
                "os_version=$osVersion, platform=$platform, sid=$sid, channel=$channel, " +
                "traceId=$traceId, interval=$interval, uid=$uid, user=$user, net=$net, " +
                "roomType=$roomType, curState=$curState, createChannelTs=$createChannelTs" +
                "extraInfo=${extraInfo}, cEvents=$cEvents, joinChannelTime=$joinChannelTime, " +
                "audioData=${audioData?.contentToString()}, " +
                "videoData=${videoData?.contentToString()})"
    }

    @Throws(InvalidProtocolData::class)
    override fun unmarshall(bb: ByteBuffer) {
        // Fields are read in exactly the order marshall writes them; a buffer that ends early
        // raises BufferUnderflowException, which is rethrown as InvalidProtocolData after the
        // fields read so far have already been overwritten.
        try {
            debug = bb.short
            platform = bb.get()
            interval = bb.short
            net = bb.short
            appInt = bb.int
            uid = bb.long
            roomType = bb.get()
            curState = bb.get()
            sid = bb.long
            channel = MediaUtils.readString(bb)
            traceId = bb.long.toULong()
            appIdStr = MediaUtils.readString(bb)
            countryCode = MediaUtils.readString(bb)
            isp = MediaUtils.readString(bb)
            timeZone = MediaUtils.readString(bb)
            tobVersion = MediaUtils.readString(bb)
            mediaSdkVersion = MediaUtils.readString(bb)
            model = MediaUtils.readString(bb)
            vendor = MediaUtils.readString(bb)
            osVersion = MediaUtils.readString(bb)
            user = MediaUtils.readString(bb)
            joinChannelTime = bb.long
            MediaUtils.unmarshallCollection(bb, extraInfo, ParamInfo::class.java)
            cEvents.unmarshall(bb)
            audioData = MediaUtils.readByteArray(bb)
            videoData = MediaUtils.readByteArray(bb)
            createChannelTs = bb.int
        } catch (e: BufferUnderflowException) {
            throw InvalidProtocolData(e)
        }
        // Logs the whole record, including both byte arrays, and is reached only after a complete
        // read.
        Log.d(TAG, "unmarshall() called with: info = ${toString()}")
    }

    /**
     * Writes from the buffer's current position in its current byte order, so the caller must
     * provide at least size() bytes of room and set the byte order before calling.
     */
    override fun marshall(out: ByteBuffer): ByteBuffer {
        out.putShort(debug)
        out.put(platform)
        out.putShort(interval)
        out.putShort(net)
        out.putInt(appInt)
        out.putLong(uid)
        out.put(roomType)
        out.put(curState)
        out.putLong(sid)
        MediaUtils.writeString(out, channel)
        out.putLong(traceId.toLong())
        MediaUtils.writeString(out, appIdStr)
        MediaUtils.writeString(out, countryCode)
        MediaUtils.writeString(out, isp)
        MediaUtils.writeString(out, timeZone)
        MediaUtils.writeString(out, tobVersion)
        MediaUtils.writeString(out, mediaSdkVersion)
        MediaUtils.writeString(out, model)
        MediaUtils.writeString(out, vendor)
        MediaUtils.writeString(out, osVersion)
        MediaUtils.writeString(out, user)
        out.putLong(joinChannelTime)
        MediaUtils.marshallCollection(out, extraInfo, ParamInfo::class.java)
        cEvents.marshall(out)
        MediaUtils.writeByteArray(out, audioData)
        MediaUtils.writeByteArray(out, videoData)
        out.putInt(createChannelTs)
        return out
    }

    /**
     * Must equal the bytes marshall writes: the fixed fields give 2+1+2+2+4+8+1+1+8+8+8+4 = 49
     * bytes, and the strings, collection, events and arrays add their variable sizes; the terms
     * here are summed in a different order from the wire layout, and only the total is used.
     */
    override fun size(): Int {
        var size = 2// debug
        size += 1 // platform
        size += 2 // interval
        size += 2 // net
        size += 4 // appInt
        size += 8 // uid
        size += 1 // roomType
        size += 1 // curState
        size += 8 // sid
        size += MediaUtils.calcStringSize(channel) // channel
        size += 8 // traceId
        size += MediaUtils.calcStringSize(appIdStr)
        size += MediaUtils.calcStringSize(countryCode)
        size += MediaUtils.calcStringSize(isp)
        size += MediaUtils.calcStringSize(timeZone)
        size += MediaUtils.calcStringSize(tobVersion)
        size += MediaUtils.calcStringSize(mediaSdkVersion)
        size += MediaUtils.calcStringSize(model)
        size += MediaUtils.calcStringSize(vendor)
        size += MediaUtils.calcStringSize(osVersion)
        size += MediaUtils.calcStringSize(user)
        size += 8 // joinChannelTime
        size += cEvents.size() // cEvents
        size += MediaUtils.calcByteArraySize(audioData) // audioData
        size += MediaUtils.calcByteArraySize(videoData) // videoData
        size += MediaUtils.calcCollectionSize(extraInfo)
        size += 4 // createChannelTs
        return size
    }
}
