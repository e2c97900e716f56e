package app.stats

/**
 * Asks the log server whether it wants this device's logs and uploads them when it does.
 */
interface LogUploader {
    fun startQueryLoop()

    fun queryUploadXlog()
}
