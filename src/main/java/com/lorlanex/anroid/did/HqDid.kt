/*
 * Produces a device identifier and caches it in a file on external storage. initMdid asks the MDID
 * SDK for an OAID only while none is stored, and saves it in private preferences from the SDK
 * callback. getDid first reads the cached file; if that yields nothing it derives a name-based
 * UUID from the stored OAID or, failing that, from the Android ID, then tries to write the result
 * back. Because the OAID arrives through a callback, a getDid call made before it lands falls back
 * to the Android ID. One shared instance is exposed through a lazy companion property.
 */
package com.lorlanex.anroid.did

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

/**
 * The private constructor means the only instance is the one HOLDER creates.
 */
class HqDid private constructor() {

    companion object {
        @JvmStatic
        val instance: HqDid by lazy {
            HOLDER.instance
        }
    }

    /**
     * Both OAID accessors use the preferences file app_hqdid_pref under key_oaid; getOaid returns
     * an empty string when nothing was saved.
     */
    private fun Context.saveOaid(oaid: String) = getPreferences().edit().putString("key_oaid", oaid).apply()
    fun getOaid(context: Context) = context.getPreferences().getString("key_oaid", "")

    private fun Context.getPreferences(): SharedPreferences = getSharedPreferences("app_hqdid_pref", Context.MODE_PRIVATE)

    // 初始化 MDID
    fun initMdid(context: Context): Int {
        // The SDK is called only while no OAID is stored, and its InitSdk result is returned as
        // is; once an OAID exists this returns 0 without calling it.
        return if (getOaid(context).isNullOrEmpty()) {
            MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
                override fun OnSupport(isSupported: Boolean, idSupplier: IdSupplier?) {
                    // A null supplier saves nothing, so getOaid stays empty and getDid falls back
                    // to the Android ID.
                    idSupplier ?: return
                    context.saveOaid(idSupplier.oaid)
                }
            })
        } else {
            0
        }
    }


    fun getDid(context: Context): String {
        // 存储到设备中的标记读取
        var did = readDidFile(context)
        // A stored id wins, so derivation runs only while the file is missing, unreadable, empty
        // or the permissions are absent.
        if (did.isNullOrEmpty()) {
            val oaid = getOaid(context)
            if (oaid != null && oaid.isNotEmpty()) {
                // nameUUIDFromBytes is deterministic: the same OAID always yields the same UUID,
                // so the id can be recomputed identically.
                did = UUID.nameUUIDFromBytes(oaid.toByteArray(Charset.forName("utf8"))).toString()
            } else {
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                try {
                    // For this one fixed Android ID value a random UUID is used instead, so every
                    // device reporting that value does not get the same id.
                    did = if ("9774d56d682e549c" == androidId) {
                        UUID.randomUUID().toString()
                    } else {
                        UUID.nameUUIDFromBytes(androidId.toByteArray(Charset.forName("utf8"))).toString()
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // Writing comes after derivation; without storage permission nothing is written and
            // the id is derived again on the next call.
            try {
                writeDidFile(context, did)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return did!!
    }


    private fun writeDidFile(context: Context, s: String?) {
        s?.run {
            // Null or empty ids are never written.
            if (isEmpty()) {
                return
            }
        } ?: return
        // 写入到存储器 展示目录中
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val sdCard = Environment.getExternalStorageDirectory()
            val file = File(sdCard.absoluteFile, "hq.did")
            // An existing file is replaced, so it only ever holds the latest id.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            val fos = FileOutputStream(file)
            val osw = OutputStreamWriter(fos)
            val writer = BufferedWriter(osw)
            writer.write(s)
            writer.close()
        }

    }

    private fun readDidFile(context: Context): String? {
        var did: String? = null
        // Both storage permissions are required; without them this returns null, which getDid
        // treats like a missing file.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 读取sd card 中的hq.did文件
            val sdCard = Environment.getExternalStorageDirectory()
            val file = File(sdCard.absoluteFile, "hq.did")
            try {
                if (file.exists()) {
                    val fis = FileInputStream(file)
                    val isr = InputStreamReader(fis)
                    val reader = BufferedReader(isr)
                    // Only the first line is read, matching the single line writeDidFile writes
                    // without a line break.
                    did = reader.readLine()
                    reader.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return did
    }

    /**
     * The holder's instance is created once, the first time the companion's lazy property reads
     * it.
     */
    private object HOLDER {
        val instance = HqDid()
    }
}
