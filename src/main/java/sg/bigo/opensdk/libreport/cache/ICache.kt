/*
 * Contract for keyed persistent storage of Marshallable values, covering single records, batches
 * built by appending, and modification times.
 */
package sg.bigo.opensdk.libreport.cache

import app.protocol.Marshallable

internal interface ICache<T : Marshallable> {
    fun save(key: String, value: T?): Int
    fun saveAll(key: String, infos: Array<T>?): Int
    fun getLastModified(key: String): Long
    fun append(key: String, value: T)
    fun loadAll(key: String): Array<T>?
    fun load(key: String): T?
}
