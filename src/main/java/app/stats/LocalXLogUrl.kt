package app.stats

class LocalXLogUrl(isChina: Boolean) {
    @JvmField
    var xLogUrl = "https://stats.sdk-host.example"

    init {
        // Overwrites the field default: isChina true selects the -cn host.
        xLogUrl =
            if (isChina) "https://stats.sdk-host-cn.example" else "https://stats.sdk-host.example"
    }

    override fun toString(): String {
        return "LocalXLogUrl[xLogUrl : $xLogUrl]"
    }

}
