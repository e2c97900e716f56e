/*
 * Holds a statistics event as a source number plus a mutable map from string keys to values of any
 * type. Subclasses fill the map through put, usually from their init blocks. Readers get values
 * back through typed getters that check the runtime type instead of converting it.
 */
package app.event

abstract class StatEvent constructor(val source: Int) {

    /**
     * Shared by put and every getter. Values keep their runtime type, so put("n", 5) stores an
     * Int, and getLong("n") then returns 0L rather than 5L.
     */
    val data = mutableMapOf<String, Any>()

    fun getString(key: String): String {
        val value = data[key]
        return if (value is String) {
            value
        } else {
            ""
        }
    }

    // Getters fall back to a default value when the key is missing or holds another type

    fun getUnsignedLong(key: String): ULong {
        val value = data[key]
        return if (value is ULong) {
            value
        } else {
            ULong.MIN_VALUE
        }
    }

    fun getBoolean(key: String): Boolean {
        val value = data[key]
        return value is Boolean && value
    }

    fun getBooleanAsByte(key: String): Byte {
        val value = data[key]
        return if (value is Boolean && value) {
            1
        } else {
            0
        }
    }

    fun getLong(key: String): Long {
        val value = data[key]
        return if (value is Long) {
            value
        } else {
            0L
        }
    }

    fun getInt(key: String): Int {
        val value = data[key]
        return if (value is Int) {
            value
        } else {
            0
        }
    }

    fun getShort(key: String): Short {
        val value = data[key]
        return if (value is Short) {
            value
        } else {
            0
        }
    }

    fun getByte(key: String): Byte {
        val value = data[key]
        return if (value is Byte) {
            value
        } else {
            0
        }
    }

    /**
     * Copies into a new list, so callers can change the result without touching the stored value.
     * The element type is unchecked, so a wrong T only fails when an element is used.
     */
    fun <T> getList(key: String): MutableList<T> {
        val value = data[key]
        val list = mutableListOf<T>()
        if (value is List<*>) {
            @Suppress("UNCHECKED_CAST")
            list.addAll(value as List<T>)
        }
        return list
    }

    override fun toString(): String {
        return "IEvent(source=$source, data=$data)"
    }

    fun put(key: String, value: Any) {
        data[key] = value
    }
}
