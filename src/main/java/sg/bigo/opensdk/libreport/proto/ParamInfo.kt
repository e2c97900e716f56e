/*
 * Encodes one named, typed parameter of a reported event. paramType selects which value field is
 * live: 0 u8Value, 1 u16Value, 2 u32Value, 3 u64Value, 4 strValue, 5 arrValue. The secondary
 * constructors set codes 0 to 4 with the matching field, while code 5 has to be set by assigning
 * paramType and arrValue directly. marshall, size, toString and unmarshall all branch on the same
 * code, so adding a type means updating all four.
 */
package sg.bigo.opensdk.libreport.proto

import app.protocol.Marshallable
import app.audio.MediaUtils
import sg.bigo.opensdk.proto.InvalidProtocolData
import java.nio.ByteBuffer

/**
 * client 发出的事件的参数
 */
class ParamInfo() : Marshallable {

    /**
     * Value fields not selected by paramType keep their defaults and are neither written nor read.
     */
    var paramName: String? = ""
    var paramType: Byte = 0
    var u8Value: Byte = 0
    var u16Value: Short = 0
    var u32Value: Int = 0
    var u64Value: Long = 0
    var strValue: String? = ""
    var arrValue: List<Byte> = mutableListOf()

    constructor(name: String, value: Byte) : this() {
        paramName = name
        paramType = 0
        u8Value = value
    }

    constructor(name: String, value: Short) : this() {
        paramName = name
        paramType = 1
        u16Value = value
    }

    constructor(name: String, value: Int) : this() {
        paramName = name
        paramType = 2
        u32Value = value
    }

    constructor(name: String, value: Long) : this() {
        paramName = name
        paramType = 3
        u64Value = value
    }

    constructor(name: String, value: String) : this() {
        paramName = name
        paramType = 4
        strValue = value
    }

    override fun marshall(out: ByteBuffer): ByteBuffer {
        MediaUtils.writeString(out, paramName)
        out.put(paramType)
        // An unrecognised paramType writes only the name and the type byte with no value; size and
        // unmarshall do the same, so the byte count stays consistent with what is written.
        when (paramType) {
            0.toByte() -> {
                out.put(u8Value)
            }
            1.toByte() -> {
                out.putShort(u16Value)
            }
            2.toByte() -> {
                out.putInt(u32Value)
            }
            3.toByte() -> {
                out.putLong(u64Value)
            }
            4.toByte() -> {
                MediaUtils.writeString(out, strValue)
            }
            5.toByte() -> {
                MediaUtils.writeByteArray(out, arrValue.toByteArray())
            }
        }
        return out
    }

    override fun size(): Int {
        // The leading 1 is the paramType byte. Example: ParamInfo(name, 7) takes the Int
        // constructor, type 2, so the result is 1 + the name's string size + 4.
        var ret = 1 + MediaUtils.calcStringSize(paramName)
        when (paramType) {
            0.toByte() -> ret += 1
            1.toByte() -> ret += 2
            2.toByte() -> ret += 4
            3.toByte() -> ret += 8
            4.toByte() -> ret += MediaUtils.calcStringSize(strValue)
            5.toByte() -> ret += MediaUtils.calcByteArraySize(arrValue.toByteArray())
        }
        return ret
    }

    override fun toString(): String {
        val str = StringBuilder()
        str.append("ParamInfo(paramName='$paramName', paramType=$paramType,")
        // For a type outside 0 to 5 the else branch appends Unit, whose string form is
        // kotlin.Unit.
        str.append(
            when (paramType) {
                0.toByte() -> "u8Val=$u8Value"
                1.toByte() -> "u16Val=$u16Value"
                2.toByte() -> "u32Val=$u32Value"
                3.toByte() -> "u64Val=$u64Value"
                4.toByte() -> "strVal='$strValue'"
                5.toByte() -> "arrVal=$arrValue"
                else -> Unit
            }
        )
        return str.toString()
    }

    @Throws(InvalidProtocolData::class)
    override fun unmarshall(bb: ByteBuffer?) {
        // The type byte follows the name and decides how many value bytes are read next; a null
        // buffer changes nothing.
        bb?.let {
            paramName = MediaUtils.readString(it)
            paramType = bb.get()
            when (paramType) {
                0.toByte() -> {
                    u8Value = it.get()
                }
                1.toByte() -> {
                    u16Value = it.short
                }
                2.toByte() -> {
                    u32Value = it.int
                }
                3.toByte() -> {
                    u64Value = it.long
                }
                4.toByte() -> {
                    strValue = MediaUtils.readString(it)
                }
                5.toByte() -> {
                    // A null result from readByteArray becomes an empty list rather than leaving
                    // arrValue null.
                    arrValue = MediaUtils.readByteArray(bb)?.toList() ?: mutableListOf()
                }
            }
        }
    }
}
