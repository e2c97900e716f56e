/*
 * Single-method callback, usable as a Kotlin lambda, receiving one Int result.
 */
package sg.bigo.opensdk.api

fun interface IUpLoadLogCallBack {
    fun onUploadLogResult(result: Int)
}
