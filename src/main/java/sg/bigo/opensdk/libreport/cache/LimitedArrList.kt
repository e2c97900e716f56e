/*
 * A LinkedList base that keeps at most maxSize entries when items are added one at a time,
 * dropping the oldest from the head. It reports changes to subclasses through notifyChanged. The
 * public add, remove, clear and addAll go through helper methods with notify set to true, and
 * callers can call those helpers with false to change the list without a callback.
 */
package sg.bigo.opensdk.libreport.cache

import app.protocol.Marshallable
import java.util.LinkedList

internal abstract class LimitedArrList<T: Marshallable>(maxSize: Int) : LinkedList<T>() {

    /**
     * Starts at DEFAULT_MAX_SIZE, but init replaces it with the constructor argument. If it is
     * lowered later, each later add trims at most one element.
     */
    var maxSize = DEFAULT_MAX_SIZE

    init {
        this.maxSize = maxSize
    }

    fun clearInternal(notify: Boolean) {
        super.clear()
        // Clearing passes inc = true, the same flag used for additions.
        if (notify) notifyChanged(true)
    }


    override fun clear() {
        clearInternal(true)
    }

    fun removeInternal(e: T, notify: Boolean): Boolean {
        val removed = super.remove(e)
        if (removed && notify) {
            notifyChanged(false)
        }
        return removed
    }

    /**
     * Trims after adding: with maxSize 2, adding c to [a, b] leaves [b, c]. The callback still
     * gets true even though the size did not grow.
     */
    fun addInternal(e: T, notify: Boolean): Boolean {
        val added = super.add(e)
        if (size > maxSize) {
            super.removeAt(0)
        }
        if (added && notify) {
            notifyChanged(true)
        }
        return added
    }

    override fun contains(element: T): Boolean {
        return super.contains(element)
    }

    override fun add(e: T): Boolean {
        return addInternal(e, true)
    }

    abstract fun notifyChanged(inc: Boolean)
    override fun remove(element: T): Boolean {
        return removeInternal(element, true)
    }

    /**
     * Removes by index without calling notifyChanged.
     */
    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(e: T): Int {
        return super.indexOf(e)
    }


    override fun addAll(c: Collection<T>): Boolean {
        return addAllAndNotify(c, true)
    }

    /**
     * Does not trim to maxSize, so a bulk add can leave the list longer than the cap.
     */
    fun addAllAndNotify(c: Collection<T>, notify: Boolean): Boolean {
        val result = super.addAll(c)
        if (result && notify) notifyChanged(true)
        return result
    }

    override fun lastIndexOf(o: T): Int {
        return super.lastIndexOf(o)
    }
}
