package app.stats

class LocalXLogUrl(isOverseaSdk: Boolean) {
    @JvmField
    var xLogUrl = "https://stats.sdk-host.example"

    init {
        // Overwrites the field default: isOverseaSdk true selects the -cn host.
        xLogUrl =
            if (isOverseaSdk) "https://stats.sdk-host-cn.example" else "https://stats.sdk-host.example"
    }

    override fun toString(): String {
        return "LocalXLogUrl[xLogUrl : $xLogUrl]"
    }

}
