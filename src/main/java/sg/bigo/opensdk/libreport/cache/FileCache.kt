/*
 * Persists SDKReportInfo records as files in one cache directory, one file per key, turning each
 * record into little-endian bytes with its marshall and unmarshall methods. save and load handle a
 * file holding one record with no length prefix. append and saveAll write length-prefixed records,
 * which loadAll reads back before deleting the file. The inner FileManager maps keys to file
 * names, sets a file's modification time when it is accessed, and keeps those times in a shared
 * map that evictOldest searches. The constructor creates the directory before FileManager scans
 * it.
 */
package sg.bigo.opensdk.libreport.cache

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import sg.bigo.opensdk.libreport.proto.SDKReportInfo

internal class FileCache(var cachePath: String, max_size: Long, max_count: Int) : ICache<SDKReportInfo> {
    private var fileManager: FileManager
    /**
     * Expiry threshold in milliseconds: 15 × 24 × 3600 × 1000 = 1,296,000,000, which still fits in
     * an Int.
     */
    private var maxAge = 15 * 24 * 3600 * 1000

    override fun getLastModified(key: String): Long {
        val file = fileManager.touchFile(key)
        return file.lastModified()
    }

    /**
     * Reads the whole file as one unprefixed record, which is the layout save writes. The file is
     * deleted unless a record was unmarshalled. If reading throws, null is returned from the catch
     * block and the delete step is skipped.
     */
    override fun load(key: String): SDKReportInfo? {
        var info: SDKReportInfo? = null
        var fileda: RandomAccessFile? = null
        var delTmf = true
        try {
            val file = fileManager.touchFile(key)
            if (!file.exists()) {
                return null
            }
            fileda = RandomAccessFile(file, "r")
            val data = ByteArray(fileda.length().toInt())
            fileda.read(data)
            val age = System.currentTimeMillis() - file.lastModified()
            if (age < maxAge) {
                val loaded = SDKReportInfo()
                val buffer = ByteBuffer.wrap(data)
                // The byte order has to match the little-endian order save uses before marshall.
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                buffer.rewind()
                loaded.unmarshall(buffer)
                info = loaded
                delTmf = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return info
        } finally {
            try {
                fileda?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (delTmf) {
            fileManager.deleteFile(key)
        }
        return info
    }

    /**
     * Reads records in the layout append and saveAll write: a 4-byte length from writeInt, which
     * RandomAccessFile stores big-endian, followed by that many little-endian payload bytes.
     * Returns null only when the file is absent. Otherwise the file is deleted after reading, even
     * when records were skipped for age or a read failed, and the records parsed so far are
     * returned.
     */
    override fun loadAll(key: String): Array<SDKReportInfo>? {
        val infos = ArrayList<SDKReportInfo>()
        var fd: RandomAccessFile? = null
        try {
            val file = fileManager.touchFile(key)
            if (!file.exists()) {
                return null
            }
            fd = RandomAccessFile(file, "r")
            val outTime = System.currentTimeMillis() - file.lastModified() >= maxAge
            var len: Int
            // The loop stops on a non-positive length. At end of file readInt throws EOFException,
            // which the catch below absorbs, so the records gathered before it are kept.
            while (fd.readInt().also { len = it } > 0) {
                val data = ByteArray(len)
                fd.read(data)
                // For an expired file each length and payload is still read, so the loop reaches
                // the end, but nothing is parsed.
                if (!outTime) {
                    val info = SDKReportInfo()
                    val buffer = ByteBuffer.wrap(data)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    buffer.rewind()
                    info.unmarshall(buffer)
                    infos.add(info)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        fileManager.deleteFile(key)
        return infos.toTypedArray()
    }

    /**
     * Adds one length-prefixed record at the end of the file, and rw mode creates the file if it
     * is missing. A 12-byte record grows the file by 16 bytes.
     */
    override fun append(key: String, value: SDKReportInfo) {
        val dataFile = fileManager.getFile(key)
        var fd: RandomAccessFile? = null
        try {
            fd = RandomAccessFile(dataFile, "rw")
            fd.seek(fd.length())
            val len = value.size()
            fd.writeInt(len)
            val buff = ByteBuffer.allocate(len)
            buff.order(ByteOrder.LITTLE_ENDIAN)
            value.marshall(buff)
            buff.rewind()
            val data = ByteArray(buff.remaining())
            // buff[data] is ByteBuffer.get(data), which copies every byte remaining after the
            // rewind.
            buff[data]
            fd.write(data)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // This runs even when writing failed, so the file time and its fileTimes entry are
            // refreshed either way.
            fileManager.touch(dataFile)
        }
    }

    // 将指定的记录列表写到缓存文件中，返回已写入记录的长度之和
    override fun saveAll(key: String, infos: Array<SDKReportInfo>?): Int {
        if (null == infos || infos.size <= 0) {
            fileManager.deleteFile(key)
            return 0
        }
        val dataFile = fileManager.getFile(key)
        var fd: RandomAccessFile? = null
        // Counts payload bytes only. Two records of 10 and 20 bytes return 30, while the file
        // holds 38 bytes including the two 4-byte prefixes.
        var totalLen = 0
        try {
            // The file is truncated first, so no old bytes stay after the new records.
            fd = RandomAccessFile(dataFile, "rw")
            fd.setLength(0)
            for (value in infos) {
                val len = value.size()
                fd.writeInt(len)
                val buff = ByteBuffer.allocate(len)
                buff.order(ByteOrder.LITTLE_ENDIAN)
                value.marshall(buff)
                buff.rewind()
                val data = ByteArray(buff.remaining())
                buff[data]
                fd.write(data)
                totalLen += len
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            fileManager.touch(dataFile)
        }
        return totalLen
    }

    /**
     * Writes one record with no length prefix, and FileOutputStream truncates the old contents;
     * only load reads this layout. A null info deletes the file and returns 0. A write failure
     * also returns 0, while the finally block still closes and touches the file.
     */
    override fun save(key: String, info: SDKReportInfo?): Int {
        if (null == info) {
            fileManager.deleteFile(key)
            return 0
        }
        val dataFile = fileManager.getFile(key)
        var writer: FileOutputStream? = null
        val len = info.size()
        try {
            writer = FileOutputStream(dataFile)
            val buff = ByteBuffer.allocate(len)
            buff.order(ByteOrder.LITTLE_ENDIAN)
            info.marshall(buff)
            buff.rewind()
            val data = ByteArray(buff.remaining())
            buff[data]
            writer.write(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        } finally {
            try {
                writer?.flush()
                writer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            fileManager.touch(dataFile)
        }
        return len
    }

    /**
     * Resolves keys to files inside cacheDir and records each file's last access time in
     * fileTimes. Its init seeds that map from the files already present.
     */
    private inner class FileManager(var cacheDir: File) {
        /**
         * Each single call on this synchronized map is atomic, but iterating over it needs an
         * explicit lock on the map.
         */
        val fileTimes = Collections.synchronizedMap(HashMap<File, Long>())
        fun clearCache() {
            fileTimes.clear()
            val files = cacheDir.listFiles()
            if (files != null) {
                files.forEach { f: File -> f.delete() }
            }
        }

        fun evictOldest() {
            if (fileTimes.isEmpty()) {
                return
            }
            var oldestFile: File? = null
            var oldestTime: Long? = 0L
            // Iteration holds the map's lock so that a concurrent touch cannot change the map
            // mid-loop and raise ConcurrentModificationException.
            synchronized(fileTimes) {
                for ((key, value) in fileTimes) {
                    if (oldestFile == null) {
                        oldestFile = key
                        oldestTime = value
                    } else if (value < oldestTime!!) {
                        oldestFile = key
                        oldestTime = value
                    }
                }
            }
            // The map entry is removed only after the file was actually deleted.
            if (oldestFile!!.delete()) {
                fileTimes.remove(oldestFile)
            }
        }

        fun getFile(key: String): File {
            return getFileForKey(key, false)
        }

        fun deleteFile(key: String): Boolean {
            val f = touchFile(key)
            fileTimes.remove(f)
            return f.delete()
        }

        fun touch(file: File) {
            val t: Long = System.currentTimeMillis()
            file.setLastModified(t)
            fileTimes[file] = t
        }

        /**
         * Unlike touch, this takes a key and stores the current time in fileTimes even when the
         * file does not exist, because getFile never creates it.
         */
        fun touchFile(key: String): File {
            val f = getFile(key)
            val t: Long = System.currentTimeMillis()
            f.setLastModified(t)
            fileTimes[f] = t
            return f
        }

        init {
            val files = cacheDir.listFiles()
            if (files != null) {
                for (f in files) {
                    fileTimes[f] = f.lastModified()
                }
            }
        }

        /**
         * The file name is the decimal hashCode of the key, so keys with equal hash codes share
         * one file. When create is true or the file already exists, the file is registered with
         * deleteOnExit, which removes it when the JVM exits normally. createNewFile does nothing
         * for an existing file.
         */
        fun getFileForKey(key: String, create: Boolean): File {
            val f = File(cacheDir, key.hashCode().toString() + "")
            if (create || f.exists()) {
                f.deleteOnExit()
                f.createNewFile()
            }
            return f
        }
    }

    // 参数分别为缓存目录、最大缓存大小、最大缓存条数
    init {
        // The directory must exist before FileManager is built, because its init lists cacheDir.
        // If it cannot be created, a RuntimeException is thrown.
        val f = File(cachePath)
        if (!f.exists()) {
            if (!f.mkdirs()) {
                throw RuntimeException("can't make dirs in " + cachePath)
            }
        }

        // 初始化文件管理器
        fileManager = FileManager(File(cachePath))
    }
}
