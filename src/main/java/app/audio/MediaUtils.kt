package app.audio

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLES20
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import com.ralbevan.mobile.audio.AudioParams
import com.ralbevan.mobile.mediasdk.YYMedia
import com.ralbevan.mobile.mediasdk.YYMediaJniProxy
import sg.aestron.common.annotation.NonNull
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.api.IStatisticsManager
import sg.bigo.opensdk.proto.InvalidProtocolData
import sg.bigo.opensdk.rtm.IpInfo
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import app.event.MapStatEvent
import app.event.StatEvent
import app.protocol.Marshallable
import sdk.stats.keys.StatKeys
import media.sdk.core.runtime.env.loader.LibraryLoadCallback
import media.sdk.core.runtime.env.loader.LibraryPathResolver
import media.sdk.core.runtime.env.loader.NativeLibraryLoader
import sdk.storage.StatPrefs
import media.sdk.files.LibraryFileFilter
import sdk.host.core.log.Logger2

/**
 * MediaUtils — static helpers for native library loading, OpenGL textures and
 * shaders, protocol marshalling (Collection, Map, String, ByteArray), file I/O
 * with backups, statistics reporting and media debug commands.
 */
object MediaUtils {

    // ─── handler thread (lazy, shared) ───────────────────────────────────────
    @JvmField
    var handlerThread: HandlerThread? = null
    @JvmField
    var handler: Handler? = null

    /**
     * Synchronized so that concurrent first calls cannot start two threads or build two handlers.
     * Every later call returns the same Handler instance.
     */
    @JvmStatic
    @Synchronized
    fun getDaemonHandler(): Handler {
        if (handlerThread == null) {
            // The thread must be started before its looper is read on the next step.
            // HandlerThread.getLooper waits until a started thread has prepared its looper.
            handlerThread = HandlerThread("daemon").also { it.start() }
        }
        if (handler == null) {
            handler = Handler(handlerThread!!.looper)
        }
        return handler!!
    }

    // ─── utility ─────────────────────────────────────────────────────────────
    @JvmStatic
    fun isNullOrEmpty(string: CharSequence?): Boolean =
        string == null || string.isEmpty()

    // ─── files and device ────────────────────────────────────────────────────
    @JvmStatic
    fun listLibraryFiles(path: String?): Array<File>? {
        // Starts as an empty array, so a blank path or a missing or unreadable directory yields no
        // files rather than null. listFiles itself can still return null, which is why the return
        // type is nullable.
        var files: Array<File>? = emptyArray()
        if (!TextUtils.isEmpty(path)) {
            val dir = File(path!!)
            if (dir.exists() && dir.isDirectory && dir.canRead()) {
                files = dir.listFiles(LibraryFileFilter())
            }
        }
        return files
    }

    /**
     * Joins build fields with slashes, lowercases the result and returns it as a 32-character
     * lowercase MD5 hex string. It returns an empty string if the digest cannot be computed.
     */
    @JvmStatic
    fun getDeviceFingerprint(): String? {
        var manufacturer = Build.MANUFACTURER
        val device = Build.DEVICE
        val sdkVersion = Build.VERSION.SDK_INT
        val osVersion = System.getProperty("os.version")
        var fp = "$manufacturer/${Build.MODEL}/${Build.PRODUCT}/$device/$sdkVersion/$osVersion"
        if (fp != null) fp = fp.lowercase(Locale.getDefault())

        val buildId = Build.ID
        // Matches build IDs that end in an uppercase letter, then a letter from A to M, then a
        // digit. The branch below applies only when this does not match.
        val simulatorBuiltPattern = Pattern.compile(".*[A-Z][A-M][0-9]\$")
        val simulatorMatcher = simulatorBuiltPattern.matcher(buildId)

        if (Build.BRAND.lowercase(Locale.getDefault()) == "samsung"
            && Build.DEVICE.lowercase(Locale.getDefault()).startsWith("cs02")
            && !simulatorMatcher.find()
            && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
        ) {
            // The replacement string is built from raw build fields after the lowercasing step, so
            // it keeps its original case before hashing.
            fp = "yeshen/simulator/${Build.MODEL}/${Build.PRODUCT}/${Build.DEVICE}/" +
                "${Build.VERSION.SDK_INT}/${System.getProperty("os.version")}"
        }
        // fp is always non-null by this point, so the null return is never taken.
        fp = fp ?: return null

        val data: ByteArray = fp.toByteArray()
        val sb = StringBuilder()
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val md5Bytes = md5.digest(data)
            val hexString = StringBuilder()
            for (b in md5Bytes) {
                // Masks the signed byte into 0..255 and pads single hex digits. A byte of -1
                // becomes 255 and gives "ff", and a byte of 10 gives "0a" rather than "a".
                val v = b.toInt() and 0xFF
                if (v < 16) hexString.append("0")
                hexString.append(Integer.toHexString(v))
            }
            sb.append(hexString.toString())
        } catch (e: Exception) {
            sg.bigo.opensdk.utils.Log.warn("BigoSysUtils", "md5", e)
        }
        return sb.toString()
    }

    // ─── ByteBuffer helpers ──────────────────────────────────────────────────
    @JvmStatic
    fun readLittleEndianInt(byteBuffer: ByteBuffer?): Int {
        // This changes the byte order of the caller's buffer, and the change stays after the call.
        // The absolute getInt(4) reads bytes 4..7 without moving the position. Bytes 01 00 00 00
        // there give 1.
        byteBuffer!!.order(ByteOrder.LITTLE_ENDIAN)
        return byteBuffer.getInt(4)
    }

    /**
     * Reads a 2-byte length prefix in the buffer's current order, then that many bytes. A length
     * of 0 returns null rather than an empty array. A negative length is rejected, so arrays of
     * 32768 bytes or more cannot round-trip: writeByteArray would store 40000 as the short -25536.
     */
    @JvmStatic
    @Throws(InvalidProtocolData::class)
    fun readByteArray(buf: ByteBuffer?): ByteArray? {
        try {
            val len: Short = buf!!.getShort()
            if (len < 0) {
                throw InvalidProtocolData("byteLen < 0")
            } else if (len > 0) {
                val result = ByteArray(len.toInt())
                buf.get(result)
                return result
            }
        } catch (e: BufferUnderflowException) {
            // Turns a truncated buffer into the protocol exception, so callers handle a single
            // checked type.
            throw InvalidProtocolData(e)
        }
        return null
    }

    @JvmStatic
    fun writeByteArray(byteBuffer: ByteBuffer, byteArray: ByteArray?) {
        // Null and empty arrays both write a zero prefix, and readByteArray returns null for both.
        if (byteArray != null) {
            byteBuffer.putShort(byteArray.size.toShort())
            byteBuffer.put(byteArray)
        } else {
            byteBuffer.putShort(0)
        }
    }

    /**
     * Counts the 2-byte prefix plus the payload, so a 5-byte array needs 7 bytes and null needs 2.
     * This matches what writeByteArray puts in the buffer.
     */
    @JvmStatic
    fun calcByteArraySize(byteArray: ByteArray?): Int =
        byteArray?.size?.plus(2) ?: 2

    /**
     * Counts encoded bytes, not characters. Kotlin's toByteArray defaults to UTF-8, so "héllo" is
     * 6 bytes plus 2, giving 8.
     */
    @JvmStatic
    fun calcStringSize(str: String?): Int =
        if (str != null) str.toByteArray().size + 2 else 2

    /**
     * Uses the same framing as readByteArray and decodes with Kotlin's default UTF-8. A zero
     * prefix returns null, so an empty string written by writeString comes back as null.
     */
    @JvmStatic
    @Throws(InvalidProtocolData::class)
    fun readString(buffer: ByteBuffer?): String? {
        try {
            val size: Short = buffer!!.getShort()
            if (size < 0) {
                throw InvalidProtocolData("byteLen < 0")
            } else if (size > 0) {
                val stringArray = ByteArray(size.toInt())
                buffer.get(stringArray)
                return String(stringArray)
            }
        } catch (e: BufferUnderflowException) {
            throw InvalidProtocolData(e)
        }
        return null
    }

    @JvmStatic
    fun writeString(byteBuffer: ByteBuffer?, str: String?) {
        // Null and "" both write a zero prefix. calcStringSize still gives 2 for both, so size and
        // written bytes agree.
        if (str != null && str.isNotEmpty()) {
            val stringArray = str.toByteArray()
            byteBuffer!!.putShort(stringArray.size.toShort())
            byteBuffer.put(stringArray)
        } else {
            byteBuffer!!.putShort(0)
        }
    }

    /**
     * Reads a 4-byte element count, then decodes each element according to elemClass. elemClass
     * must be the boxed Java class, such as Integer, to reach the primitive branches. collection
     * must be non-null unless the count is 0.
     */
    @JvmStatic
    @Throws(InvalidProtocolData::class)
    fun <T> unmarshallCollection(buffer: ByteBuffer, collection: MutableCollection<T>?, elemClass: Class<T>) {
        try {
            val size: Int = buffer.getInt()
            for (i in 0 until size) {
                val elem: Any? = when {
                    elemClass == java.lang.Integer::class.java -> buffer.getInt()
                    elemClass == java.lang.Short::class.java -> buffer.getShort()
                    elemClass == java.lang.Byte::class.java -> buffer.get()
                    elemClass == java.lang.Long::class.java -> buffer.getLong()
                    elemClass == String::class.java -> readString(buffer)
                    elemClass == ByteArray::class.java -> readByteArray(buffer)
                    else -> {
                        // Any other class is built through its no-arg constructor. A
                        // non-Marshallable class is only logged, and its blank instance is still
                        // added to the collection.
                        val instance = elemClass.newInstance()
                        if (instance is Marshallable) {
                            instance.unmarshall(buffer)
                        } else {
                            Log.e("ProtoHelper", "IProtoHelper::unMarshall invalid elemClass type ${elemClass.name}")
                        }
                        instance
                    }
                }
                @Suppress("UNCHECKED_CAST")
                collection!!.add(elem as T)
            }
        } catch (e: BufferUnderflowException) {
            // Buffer underflow and the reflection failures from newInstance are all rethrown as
            // InvalidProtocolData.
            throw InvalidProtocolData(e)
        } catch (e: InstantiationException) {
            throw InvalidProtocolData(e)
        } catch (e: IllegalAccessException) {
            throw InvalidProtocolData(e)
        }
    }

    /**
     * Writes a 4-byte count, then each element. The return value must replace the caller's buffer,
     * because Marshallable.marshall may hand back a different ByteBuffer. A null or empty
     * collection writes just the 0 count.
     */
    @JvmStatic
    fun <T> marshallCollection(byteBuffer: ByteBuffer, collection: Collection<T>?, elemClass: Class<T>): ByteBuffer {
        var target = byteBuffer
        if (collection == null || collection.size == 0) {
            target.putInt(0)
        } else {
            target.putInt(collection.size)
            for (elem in collection) {
                if (elemClass == java.lang.Integer::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    target.putInt(elem as Int)
                } else if (elemClass == java.lang.Short::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    target.putShort(elem as Short)
                } else if (elemClass == java.lang.Byte::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    target.put(elem as Byte)
                } else if (elemClass == java.lang.Long::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    target.putLong(elem as Long)
                } else if (elemClass == String::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    writeString(target, elem as String)
                } else if (elemClass == ByteArray::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    writeByteArray(target, elem as ByteArray?)
                } else if (elem is Marshallable) {
                    target = elem.marshall(target)
                } else {
                    // When this throws, the count and the earlier elements are already written, so
                    // the buffer is left partly filled.
                    throw RuntimeException("unable to marshal element of class ${elemClass.name}")
                }
            }
        }
        return target
    }

    /**
     * Picks each element's size from its runtime type rather than from a class argument. Three
     * Ints give 4 + 3×4 = 16, and the list ["ab"] gives 4 + (2 + 2) = 8.
     */
    @JvmStatic
    fun <T> calcCollectionSize(collection: Collection<T>?): Int {
        var sum = 4 // the element count prefix takes 4 bytes
        if (collection != null) {
            for (elem in collection) {
                val elemSize: Int = when (elem) {
                    is Int -> 4
                    is Short -> 2
                    is Byte -> 1
                    is Long -> 8
                    is Marshallable -> elem.size()
                    is String -> calcStringSize(elem)
                    is ByteArray -> calcByteArraySize(elem)
                    else -> throw IllegalStateException("IProtoHelper::calcMarshallSize invalid T type:$elem")
                }
                sum += elemSize
            }
        }
        return sum
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("UseSparseArrays")
    @JvmStatic
    @Throws(InvalidProtocolData::class)
    fun <K, T> unmarshallMap(buffer: ByteBuffer, map: MutableMap<K, T>, keyClass: Class<K>, valClass: Class<T>) {
        try {
            val size: Int = buffer.getInt()
            for (i in 0 until size) {
                val key: K = when {
                    keyClass == java.lang.Short::class.java -> buffer.getShort() as K
                    keyClass == java.lang.Integer::class.java -> buffer.getInt() as K
                    keyClass == java.lang.Byte::class.java -> buffer.get() as K
                    keyClass == java.lang.Long::class.java -> buffer.getLong() as K
                    keyClass == ByteArray::class.java -> readByteArray(buffer) as K
                    keyClass == String::class.java -> readString(buffer) as K
                    else -> throw IllegalStateException("unMarshall Map but unknown key type: ${keyClass.name}")
                }
                val valueRaw: Any? = when {
                    valClass == java.lang.Integer::class.java -> buffer.getInt()
                    valClass == java.lang.Short::class.java -> buffer.getShort()
                    valClass == java.lang.Byte::class.java -> buffer.get()
                    valClass == java.lang.Long::class.java -> buffer.getLong()
                    valClass == ByteArray::class.java -> readByteArray(buffer)
                    valClass == String::class.java -> readString(buffer)
                    else -> {
                        val instance = valClass.newInstance()
                        if (instance !is Marshallable) {
                            throw IllegalStateException("unMarshall Map but unknown value type: ${valClass.name}")
                        }
                        instance.unmarshall(buffer)
                        instance
                    }
                }
                map[key] = valueRaw as T
            }
        } catch (e: BufferUnderflowException) {
            throw InvalidProtocolData(e)
        } catch (e: InstantiationException) {
            throw InvalidProtocolData(e)
        } catch (e: IllegalAccessException) {
            throw InvalidProtocolData(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <K, T> marshallMap(byteBuffer: ByteBuffer, map: Map<K, T>?, valClass: Class<T>): ByteBuffer {
        var target = byteBuffer
        if (map == null || map.size == 0) {
            target.putInt(0)
        } else {
            target.putInt(map.size)
            for (entry in map.entries) {
                val k = entry.key!!
                when (k) {
                    is Short -> target.putShort(k)
                    is Int -> target.putInt(k)
                    is Byte -> target.put(k)
                    is Long -> target.putLong(k)
                    is ByteArray -> writeByteArray(target, k)
                    is String -> writeString(target, k)
                    else -> throw IllegalStateException("marshall Map but unknown key type: ${k.javaClass.name}")
                }
                val v = entry.value!!
                if (valClass == java.lang.Integer::class.java) {
                    target.putInt(v as Int)
                } else if (valClass == java.lang.Short::class.java) {
                    target.putShort(v as Short)
                } else if (valClass == java.lang.Byte::class.java) {
                    target.put(v as Byte)
                } else if (valClass == java.lang.Long::class.java) {
                    target.putLong(v as Long)
                } else if (v is Marshallable) {
                    // Marshallable is checked before String and ByteArray, and its marshall result
                    // replaces target for the following entries.
                    target = (v as Marshallable).marshall(target)
                } else if (v is String) {
                    writeString(target, v)
                } else if (v is ByteArray) {
                    writeByteArray(target, v)
                } else {
                    throw IllegalStateException("marshall Map but unknown value type: ${v!!.javaClass.name}")
                }
            }
        }
        return target
    }

    @JvmStatic
    fun <K, T> calcMapSize(map: Map<K, T>?): Int {
        var sum = 4 // the entry count prefix takes 4 bytes
        if (map != null) {
            val entries = map.entries
            for (entry in entries) {
                val k = entry.key!!
                val keySize = when (k) {
                    is Short -> 2
                    is Int -> 4
                    is Byte -> 1
                    is Long -> 8
                    is ByteArray -> calcByteArraySize(k)
                    is String -> calcStringSize(k)
                    else -> throw IllegalStateException("calcMarshallSize Map but unknown key type: ${k.javaClass.name}")
                }
                sum += keySize
                val v = entry.value
                val valSize = when (v) {
                    is Int -> 4
                    is Short -> 2
                    is Byte -> 1
                    is Long -> 8
                    is Marshallable -> (v as Marshallable).size()
                    is String -> calcStringSize(v)
                    is ByteArray -> calcByteArraySize(v)
                    else -> throw IllegalStateException("calcMarshallSize Map but unknown value type: $v")
                }
                sum += valSize
            }
        }
        return sum
    }

    // ─── misc ────────────────────────────────────────────────────────────────
    @JvmStatic
    fun addFileToZip(file: File?, zos: ZipOutputStream, basePath: String, password: String?, filter: FileFilter?): Boolean {
        var basePath = basePath
        var nextPath: String
        if (file!!.isDirectory) {
            Log.d("CompressTool", "compress：$basePath${file.name}")
            if (file.exists()) {
                val subFiles = file.listFiles(filter) ?: return false
                if (subFiles.isEmpty()) return false
                basePath += "${file.name}/"
                for (subFile in subFiles) {
                    // Each child gets the parent's extended path. Adding to basePath once outside
                    // the loop keeps sibling names from piling up.
                    nextPath = basePath
                    addFileToZip(subFile, zos, nextPath, password, filter)
                }
                return true
            }
        } else {
            Log.d("CompressTool", "compress：$basePath${file.name}")
            if (file.exists()) {
                var fis: BufferedInputStream? = null
                try {
                    fis = BufferedInputStream(FileInputStream(file))
                    val entry = ZipEntry("$basePath${file.name}")
                    zos.putNextEntry(entry)
                    // Copies in 1 KB chunks. Any failure is logged and the method returns false,
                    // and the stream is closed in finally either way.
                    val bt = ByteArray(1024)
                    var len = fis.read(bt, 0, bt.size)
                    while (len != -1) {
                        zos.write(bt, 0, len)
                        len = fis.read(bt, 0, bt.size)
                    }
                    return true
                } catch (e: Exception) {
                    Log.e("CompressTool", "comPressFileEx", e)
                } finally {
                    closeQuietly(fis)
                }
            }
        }
        return false
    }

    /**
     * Accepts null and ignores only IOException. Any other exception still propagates.
     */
    @JvmStatic
    fun closeQuietly(resource: Closeable?) {
        try {
            resource?.close()
        } catch (e: IOException) {
            // ignore
        }
    }

    @JvmStatic
    fun intToIpString(i: Int): String {
        val bytes = ByteBuffer.allocate(4).putInt(i).array()
        return java.lang.String.format(Locale.ENGLISH, "%d.%d.%d.%d",
            (bytes[3].toInt() and 0xFF),
            (bytes[2].toInt() and 0xFF),
            (bytes[1].toInt() and 0xFF),
            (bytes[0].toInt() and 0xFF)
        )
    }

    /**
     * Returns maxSize dates as yyyyMMdd strings, starting with today and going back one day each
     * step. A maxSize of 0 or less gives an empty list. Each step uses a fresh Calendar, and
     * setting DAY_OF_YEAR below 1 rolls back into the previous year because Calendar is lenient by
     * default.
     */
    @JvmStatic
    fun getRecentDates(maxSize: Int): List<String> {
        val result = ArrayList<String>()
        for (n in 0 until maxSize) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] - n
            val date = calendar.time
            val day = SimpleDateFormat("yyyyMMdd").format(date)
            result.add(day)
        }
        return result
    }

    @JvmStatic
    fun listIpAddresses(ipInfoList: List<IpInfo>?): List<String> {
        // Returns one dotted string per IpInfo, in list order. A null list gives an empty list.
        val result = ArrayList<String>()
        if (ipInfoList == null) return result
        for (ipInfo in ipInfoList) {
            result.add(intToIpString(ipInfo.ip))
        }
        return result
    }

    @JvmStatic
    fun joinIpAddresses(ipInfoList: List<IpInfo>?): String {
        // Joins the dotted addresses with "|", so two entries give "a.b.c.d|e.f.g.h". A null or
        // empty list gives "". The isEmpty check only catches the first entry, because a formatted
        // address is never empty.
        var result = ""
        if (ipInfoList == null) return result
        for (ipInfo in ipInfoList) {
            if (TextUtils.isEmpty(result)) {
                result += intToIpString(ipInfo.ip)
            } else {
                result = "$result|${intToIpString(ipInfo.ip)}"
            }
        }
        return result
    }

    @JvmStatic
    fun hasPackageUpdated(context: Context): Boolean {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val lastUpdateTime = sp.getLong("key_bigo_tob_last_install_time", 0)
        var packageLuTime: Long = 0
        val packageName = context.packageName
        try {
            packageLuTime = context.packageManager.getPackageInfo(packageName, 0).lastUpdateTime
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return if (lastUpdateTime != packageLuTime) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // commit writes synchronously, so the new time is on disk before true is returned.
            sharedPreferences.edit()
                .putLong("key_bigo_tob_last_install_time", packageLuTime)
                .commit()
            true
        } else {
            false
        }
    }

    // ─── file helpers ─────────────────────────────────────────────────────────
    @JvmStatic
    fun getFileInAppDir(context: Context, @NonNull appDirName: String, fileName: String): File {
        val dirFile = File(context.filesDir, appDirName)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        return File(dirFile, fileName)
    }

    @JvmStatic
    @Throws(Exception::class)
    fun readFileWithBackup(file: File): ByteArray? {
        // A leftover ".bak" means a writeFileWithBackup call did not finish, so the backup
        // replaces the main file before anything is read.
        val backup = File(file.path + ".bak")
        if (backup.exists()) {
            file.delete()
            backup.renameTo(file)
        }
        // A missing file returns null. An empty file ends in an exception further down.
        if (!file.exists()) {
            return null
        }
        var fis: FileInputStream? = null
        try {
            val fileLength = file.length().toInt()
            var buf: ByteArray? = null
            if (fileLength != 0) {
                fis = FileInputStream(file)
                buf = ByteArray(fileLength)
                // A single read can return fewer bytes than the length. In that case, and when the
                // length is 0, buf is null and the stream loop below does the read instead.
                val realLength = fis.read(buf)
                if (realLength != fileLength) buf = null
            }
            return if (buf != null) {
                buf
            } else {
                sg.bigo.opensdk.utils.Log.info("FileUtils", "readFileLocked length=$fileLength, fileName=${file.name}")
                val bos = ByteArrayOutputStream()
                fis = FileInputStream(file)
                val tmp = ByteArray(1024)
                var read = fis.read(tmp)
                while (read != -1) {
                    bos.write(tmp, 0, read)
                    read = fis.read(tmp)
                }
                val data = bos.toByteArray()
                sg.bigo.opensdk.utils.Log.info("FileUtils", "readFileLocked data=${data.size}, fileName=${file.name}")
                // This exception is caught by the catch below and rethrown wrapped, so callers see
                // "read file ... failed" with this one as its cause.
                if (data.isEmpty()) {
                    sg.bigo.opensdk.utils.Log.error("FileUtils", "read ${file.name} failed, data's length is 0.")
                    throw Exception("read ${file.name} failed, data's length is 0.")
                }
                data
            }
        } catch (e: Exception) {
            sg.bigo.opensdk.utils.Log.warn("FileUtils", "read file ${file.path} failed", e)
            throw Exception("read file ${file.path} failed", e)
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    sg.bigo.opensdk.utils.Log.error("FileUtils", "close file ${file.path} failed", e)
                }
            }
        }
    }

    @JvmStatic
    fun writeFileWithBackup(file: File, data: ByteArray) {
        val backup = File(file.path + ".bak")
        if (file.exists()) {
            if (!backup.exists()) {
                if (!file.renameTo(backup)) {
                    sg.bigo.opensdk.utils.Log.error("FileUtils", "rename locked file failed: ${file.name}")
                }
            } else if (!file.delete()) {
                sg.bigo.opensdk.utils.Log.error("FileUtils", "delete locked file failed: ${file.name}")
            }
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            fos.write(data)
            // Forces the bytes to storage before the backup is deleted, so a crash between the two
            // steps still leaves one complete copy.
            fos.fd.sync()
            if (backup.exists() && !backup.delete()) {
                sg.bigo.opensdk.utils.Log.error("FileUtils", "delete backup file failed: ${backup.name}")
            }
        } catch (e: Exception) {
            sg.bigo.opensdk.utils.Log.warn("FileUtils", "write file ${file.path} failed", e)
            if (file.exists() && !file.delete()) {
                sg.bigo.opensdk.utils.Log.error("FileUtils", "delete locked file with exception failed: ${file.name}")
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // ─── OpenGL helpers ───────────────────────────────────────────────────────
    @JvmStatic
    fun checkGlError(op: String) {
        // glGetError returns one pending error flag per call. Any nonzero value is logged and
        // thrown as a RuntimeException carrying op and the hex code.
        val error = GLES20.glGetError()
        if (error != 0) {
            val msg = "$op: glError 0x${Integer.toHexString(error)}"
            Log.e("preproc", msg)
            throw RuntimeException(msg)
        }
    }

    @JvmStatic
    fun createYuvTextures(
        dataY: ByteArray, dataU: ByteArray, dataV: ByteArray,
        width: Int, height: Int, textures: IntArray
    ): IntArray {
        val result = IntArray(3)
        val data = arrayOf(dataY, dataU, dataV)
        val widths = intArrayOf(width, width / 2, width / 2)
        val heights = intArrayOf(height, height / 2, height / 2)
        if (textures[0] == -1) {
            // Generates the three texture names into result, which the caller must pass back as
            // textures on the next call.
            GLES20.glGenTextures(3, result, 0)
            var error = GLES20.glGetError()
            // A generation error is only logged. Setup and upload still go ahead.
            if (error != 0) {
                Log.e("preproc", "First loading textures error ")
            } else {
                Log.e("preproc", "First loading textures" + result[0] + " " + result[1] + " " + result[2])
            }
            for (i in 0..2) {
                // Each plane i gets its own active-unit offset and its own texture, and the
                // parameters below apply to the texture just bound.
                GLES20.glActiveTexture(33984 + i)
                GLES20.glBindTexture(3553, result[i])
                GLES20.glPixelStorei(3317, 1)
                GLES20.glTexParameteri(3553, 10241, 9729)
                GLES20.glTexParameteri(3553, 10240, 9729)
                GLES20.glTexParameteri(3553, 10242, 33071)
                GLES20.glTexParameteri(3553, 10243, 33071)
                GLES20.glTexImage2D(3553, 0, 6409,
                    widths[i], heights[i], 0, 6409, 5121, ByteBuffer.wrap(data[i]))
            }
        } else {
            // The update path only rebinds and uploads through TexSubImage. It keeps the
            // parameters and storage created on the first call.
            for (i in 0..2) {
                GLES20.glBindTexture(3553, textures[i])
                GLES20.glTexSubImage2D(3553, 0, 0, 0,
                    widths[i], heights[i], 6409, 5121, ByteBuffer.wrap(data[i]))
                result[i] = textures[i]
            }
        }
        return result
    }

    @JvmStatic
    fun compileShader(shaderCode: String, type: Int): Int {
        val status = IntArray(1)
        val shader = GLES20.glCreateShader(type)
        checkGlError("glCreateShader error :$shader")
        GLES20.glShaderSource(shader, shaderCode)
        checkGlError("glShaderSource error :$shaderCode")
        GLES20.glCompileShader(shader)
        checkGlError("glCompileShader error :$shader")
        // The queried compile status lands in status[0]. Zero takes the failure branch below.
        GLES20.glGetShaderiv(shader, 35713, status, 0)
        checkGlError("glGetShaderiv error :$shader")
        return if (status[0] == 0) {
            Log.d("preproc", "Compilation\n${GLES20.glGetShaderInfoLog(shader)}")
            0
        } else shader
    }

    // ─── statistics ──────────────────────────────────────────────────────────
    @JvmStatic
    fun reportUploadResult(ctx: IAVContext, requestType: Byte, uploadType: Byte, resultCode: Int) {
        // Records one event carrying the stored uuid (or "" if none) and the three codes given.
        // ctx.statisticsManager must be non-null, because it is !!-asserted on the last line.
        val statistic: IStatisticsManager? = ctx.statisticsManager
        var uuid = StatPrefs.getString(StatKeys.uuid)
        val event: StatEvent = MapStatEvent(28)
        if (uuid == null) uuid = ""
        event.put("uuid", uuid)
        event.put("request_type", requestType)
        event.put("upload_type", uploadType)
        event.put("result_code", resultCode)
        statistic!!.recordStat(event)
    }

    // ─── native library loading ───────────────────────────────────────────────
    @JvmStatic
    fun loadNativeLibrary(libName: String) {
        // On Lollipop and newer, the system loader is tried first and a forced loader is the
        // fallback. Older releases go straight to a legacy-mode loader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                System.loadLibrary(libName)
            } catch (e: UnsatisfiedLinkError) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    createLibraryLoader().loadLibrary(StatKeys.context, libName)
                } else {
                    val loader = createLibraryLoader()
                    loader.legacyMode = true
                    loader.loadLibrary(StatKeys.context, libName)
                }
            }
        } else {
            val loader = NativeLibraryLoader(LibraryPathResolver(), LibraryLoadCallback())
            loader.legacyMode = true
            loader.loadLibrary(StatKeys.context, libName)
        }
    }

    @JvmStatic
    fun createLibraryLoader(): NativeLibraryLoader {
        // Sets the loader's force flag, which is what sets this loader apart from the one built
        // inline in loadNativeLibrary.
        val loader = NativeLibraryLoader(LibraryPathResolver(), LibraryLoadCallback())
        loader.force = true
        return loader
    }

    @JvmStatic
    fun areLibrariesLoaded(context: Context, useOpenGl: Boolean): Boolean {
        val loaded = loadNativeLibraryFromApk(context, "c++_shared")
        var success = loaded
        // stops loading at the first library that fails
        success = success && loadNativeLibraryFromApk(context, "audiotools")
        success = success && loadNativeLibraryFromApk(context, "bigovoipcc")
        success = success && loadNativeLibraryFromApk(context, "bigoopus")
        success = success && loadNativeLibraryFromApk(context, "mp3")
        success = success && loadNativeLibraryFromApk(context, "silk")
        success = success && loadNativeLibraryFromApk(context, "openssl")
        success = success && loadNativeLibraryFromApk(context, "pollyaudio")
        success = success && loadNativeLibraryFromApk(context, "FraunhoferAAC")
        if (useOpenGl) {
            success = success && loadNativeLibraryFromApk(context, "pollyvideo")
        }
        return success
    }

    @JvmStatic
    fun loadNativeLibraryFromApk(context: Context, libName: String): Boolean {
        val apkLibDir = File(context.applicationInfo.nativeLibraryDir)
        val apkLibFile = File(apkLibDir, "lib$libName.so")
        val apkLibPath = if (apkLibFile.exists()) apkLibFile.absolutePath else null

        if (apkLibPath != null && loadLibraryFile(apkLibPath)) {
            Logger2.info("LibraryLoader", "$apkLibPath loaded")
            return true
        }

        var flag = false
        try {
            System.loadLibrary(libName)
            flag = true
        } catch (e: Throwable) {
            Logger2.error("LibraryLoader", "Fail to load library ${e.message}")
            Log.e("LibraryLoader", "Fail to load library ", e)
        }
        if (flag) {
            Logger2.info("LibraryLoader", "$apkLibPath loaded")
            return true
        }

        var zipFile: ZipFile? = null
        try {
            // The .txt marker is created only after a complete extraction. Both the .so and its
            // marker must exist for extraction to be skipped.
            val dstFile = File(context.getDir("lib_ext", Context.MODE_PRIVATE), "lib$libName.so")
            val apkFile = File(context.applicationInfo.sourceDir)
            val dstFileTxt = File(context.getDir("lib_ext", Context.MODE_PRIVATE), "${libName}_5839.txt")

            val needExtract = !dstFile.exists() || !dstFileTxt.exists()
            if (needExtract) {
                // Clears every .txt file in lib_ext whose name starts with libName, so a stale
                // marker cannot vouch for a new extraction.
                context.getDir("lib_ext", Context.MODE_PRIVATE).listFiles()?.forEach {
                    if (it.name.startsWith(libName) && it.name.endsWith("txt")) {
                        try {
                            it.delete()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The APK is opened only when extraction is needed. Otherwise zipFile stays null,
                // which closeQuietly accepts.
                zipFile = ZipFile(apkFile)
                if (!extractLibrary(zipFile, libName, dstFile, dstFileTxt)) {
                    closeQuietly(zipFile)
                    return false
                }
            }

            if (loadLibraryFile(dstFile.absolutePath)) {
                Logger2.info("LibraryLoader", "${dstFile.absolutePath} loaded")
                closeQuietly(zipFile)
                return true
            }
        } catch (e: Throwable) {
            // swallowed — falls through to failure branch
        }

        closeQuietly(zipFile)
        Logger2.error("LibraryLoader", "$libName load failed")
        return false
    }

    @JvmStatic
    fun loadLibraryFile(libPath: String): Boolean {
        try {
            System.load(libPath)
            return true
        } catch (e: Throwable) {
            Logger2.warn("LibraryLoader", "Fail to load library ", e)
            Log.e("LibraryLoader", "Fail to load library ", e)
            return false
        }
    }

    @JvmStatic
    fun extractLibrary(zipFile: ZipFile, libName: String, dstFile: File, dstFileTxt: File): Boolean {
        val entry: ZipEntry = zipFile.getEntry("lib/armeabi-v7a/lib$libName.so") ?: return false
        if (dstFile.exists()) {
            dstFile.delete()
        }
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = zipFile.getInputStream(entry)
            outputStream = FileOutputStream(dstFile)
            val buf = ByteArray(2048)
            var n = inputStream.read(buf)
            while (n != -1) {
                outputStream.write(buf, 0, n)
                n = inputStream.read(buf)
            }
        } catch (e: Throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            return false
        }
        try {
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            dstFileTxt.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    @JvmStatic
    fun handleMediaCommand(media: YYMedia, cmd: Int, value: Int, isQuery: Boolean): String {
        var result = ""
        if (cmd < 999) {
            when (cmd) {
                11 -> {
                    // Command 11 builds a multi-line diagnostic of versions, device, audio mode,
                    // player, recorder and call configs. It returns "" when there is no device
                    // manager instance.
                    if (AudioDeviceManager.getInstance() != null) {
                        val adm = AudioDeviceManager.getInstance()!!
                        val info = StringBuilder()
                        info.append("Version:").append(YYMedia.getVersion()).append(" ")
                            .append(YYMedia.getVersionCode()).append(" ")
                            .append(YYMedia.getVersionTag()).append("; ")
                            .append("Sdk ").append(YYMediaJniProxy.yymedia_get_build_time())
                            .append(" ADM 160725 allinone lianmai\n")
                        info.append("Model:").append(Build.MODEL).append(", ")
                            .append("Android:").append(Build.VERSION.RELEASE).append(", ")
                            .append("Manu:").append(Build.MANUFACTURER).append("\n")
                        val audioManager = adm.audioManager!!
                        info.append("Mode:").append(audioManager.mode).append(", ")
                            .append("Speaker:").append(if (audioManager.isSpeakerphoneOn) "on" else "off")
                            .append("\n")
                        val player = AudioDeviceManager.player
                        info.append(player.describe()).append("\n")
                        val recorder = AudioDeviceManager.recorder
                        info.append(recorder.describe()).append("\n")
                        info.append("CallConfigs: ")
                        val iterable = adm.callConfigMap!!.entries
                        for (entry in iterable) {
                            info.append("key:").append(entry.key).append("->")
                                .append(entry.value).append("; ")
                        }
                        result = info.toString()
                    }
                }
                1 -> {
                    // A query returns "1" for karaoke host and "0" otherwise. A set returns "" and
                    // changes nothing.
                    if (!isQuery) return ""
                    return if (media.isKaraokeHost) "1" else "0"
                }
                2 -> {
                    // A query here returns "0" for host and "1" otherwise, the reverse of command
                    // 1. A set stops karaoke.
                    if (isQuery) return if (media.isKaraokeHost) "0" else "1"
                    media.stopKaraoke()
                    return result
                }
                3 -> {
                    if (isQuery) return media.karaokeVolume.toString()
                    media.setKaraokeVolume(value)
                    return result
                }
                4 -> {
                    if (isQuery) return media.micVolume.toString()
                    media.setMicVolume(value)
                    return result
                }
                5 -> {
                    if (isQuery) return media.karaokeTone.toString()
                    media.setKaraokeTone(value)
                    return result
                }
                6 -> {
                    if (isQuery) return media.karaokeEqualizerPreset.toString()
                    media.setKaraokeEqualizerPreset(value)
                    return result
                }
                15 -> {
                    // A set switches to call mode when value > 0.
                    if (!isQuery) media.switchToCallMode(value > 0)
                    return result
                }
                17 -> {
                    // Value 2 passes (true, true), 1 passes (true, false), −1 passes (false, true)
                    // and 0 passes (false, false).
                    if (!isQuery) media.adjustSystemVol(value > 0, value > 1 || value <= -1)
                    return result
                }
                else -> return result
            }
        } else if (cmd >= 10000) {
            val callCmd = cmd - 10000
            // Command 10003 with value 1 calls setCallConfig([3], [1]). Queries in this range
            // return "".
            val values = intArrayOf(callCmd)
            val configs = intArrayOf(value)
            if (!isQuery) {
                media.setCallConfig(values, configs)
                return result
            }
        } else if (cmd >= 1000) {
            val index = cmd - 1000
            if (index < 0) {
                return "Error:$index/64"
            }
            // Indexes 64 and above are rejected, so cmd 1064 returns "Error:64/64".
            if (index >= 64) {
                return "Error:$index/64"
            }
            val inst = AudioParams.inst()
            // With no AudioParams instance, both queries and sets return "".
            if (inst != null) {
                if (isQuery) {
                    return inst.getParamsFromIndex(index).toString()
                }
                inst.setParamsFromIndex(index, value)
            }
        }
        return result
    }
}
