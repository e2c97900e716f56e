/*
 * Holds one reported event (a timestamp, a node type byte, an event id and a list of ParamInfo
 * values) and converts it to and from a ByteBuffer. marshall, size and unmarshall share one field
 * order: timestamp, nodeType, eventId, then the param collection. The three must therefore change
 * together.
 */
package sg.bigo.opensdk.libreport.proto

import app.protocol.Marshallable
import app.audio.MediaUtils
import sg.bigo.opensdk.proto.InvalidProtocolData
import java.nio.ByteBuffer

class LibOpenEvent() : Marshallable {
    var timestamp = 0
    var nodeType: Byte = 0
    var eventId: Short = 0
    var params: MutableList<ParamInfo> = mutableListOf()

    constructor(nodeType: Byte, eventId: Short, timestamp: Int) : this() {
        this.nodeType = nodeType
        this.eventId = eventId
        this.timestamp = timestamp
    }

    override fun marshall(out: ByteBuffer): ByteBuffer {
        out.putInt(timestamp)
        out.put(nodeType)
        out.putShort(eventId)
        MediaUtils.marshallCollection(out, params, ParamInfo::class.java)
        return out
    }

    override fun size(): Int {
        // 7 is the fixed header: 4 bytes for the Int timestamp, 1 for the Byte nodeType and 2 for
        // the Short eventId, with the param collection's size added on top.
        return 7 + MediaUtils.calcCollectionSize(params)
    }

    override fun toString(): String {
        return "ClientEvent(timestamp=$timestamp, nodeType=$nodeType, eventId=$eventId, params=$params)"
    }

    @Throws(InvalidProtocolData::class)
    override fun unmarshall(bb: ByteBuffer?) {
        // A null buffer leaves every field unchanged; otherwise fields are read back in the order
        // marshall wrote them.
        bb?.let {
            timestamp = bb.getInt()
            nodeType = bb.get()
            eventId = bb.getShort()
            MediaUtils.unmarshallCollection(bb, params, ParamInfo::class.java)
        }
    }

}
