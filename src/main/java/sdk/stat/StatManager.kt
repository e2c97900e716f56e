/*
 * Holds a mutable record of device, session and channel statistics for an AV context. Construction
 * fills device facts from Build and Android system services (SIM operator, network type, country
 * code, time zone). The remaining fields start at defaults and are assigned by callers as a
 * session proceeds. reportRoomType and getNetType give a derived read and a Java-facing read, and
 * toString renders a subset of the fields for logging.
 */
package sdk.stat

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import app.netinfo.NetworkUtils2
import app.audio.MediaUtils.joinIpAddresses
import app.audio.MediaUtils.listIpAddresses
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.rtm.IpInfo

class StatManager(context: IAVContext) {
    lateinit var avContext: IAVContext

    //---------统计数据字段如下-----------
    @JvmField
    var timeZone: String = NetworkUtils2.getTimeZoneHours().toString()
    var appIdInt  = 0 // android值为 0
    var appIdStr: String = "" // android值为空
    var countryCode = ""
    var debug: Short = 0
    var isp: String = ""
    var mediaSdkVersion: String = 5839.toString()
    var model: String = Build.MODEL
    var osVersion: String = Build.VERSION.RELEASE
    var platform: Byte = 1 //表示 Android
    var vendor: String = Build.BRAND
    var regisResCode = 0
    var uid:Long = 0
    var userAccount: String = ""
    var roleType = 3
    var registTime = 0
    var channelName: String = ""
    var joinTime = 0
    var joinResCode = 0
    var serverTs = 0
    var serverCreateTs:Long = 0
    var startTs: Long = 0
    var totalTs = 0
    var statVersion = 0
    //------------end---------------
    var timeoutMs: ULong = 0u

    //-------------扩展字段-----------
    @JvmField
    var roomType: Byte = 0
    /**
     * A PK session always reports 3, overriding roomType; otherwise roomType is returned as set,
     * so isPK=false with roomType=1 gives 1.
     */
    fun reportRoomType(): Byte {
        return if (isPK) 3 else roomType
    }

    var sid: Long = 0 //频道ID
    var isPK = false

    fun getNetType(): Short {
        return netType
    }

    @JvmField
    var netType : Short = 0
    var logLevel : Byte =0
    var lastSDKErr = 0
    var retryCount = 0
    var reconnectCount = 0
    var linkType = 0
    var mediaMode = 0
    var channelMode = 0
    var audioMode = 0
    var videoMode = 0
    var rendererViewHashCode = 0
    var enableCustomVideoCapture = false
    var tokenRemainSeconds = 0
    var msIpList: List<IpInfo>? = null
    var vsIpList: List<IpInfo>? = null
    var statId = 0
    var joinChannelTs:Long = 0
    var firstPacketTs:Long = 0
    var lastPacketTs:Long = 0
    var leaveChannelTs:Long = 0 //频道离开时间戳

    var sessionTag: String = ""
    var sessionIndex = -1
    var firstAudioPkgTs = 0

    /**
     * Runs after the property initializers above, so the Build-derived fields are already set when
     * the context-dependent ones are filled here.
     */
    init {
        app.sdk.common.utils.NetworkUtils2.getCurrentTimeMillis()
        // The lateinit avContext is assigned here, so it is initialized before any method can run.
        this.avContext = context
        val tm =
            context.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // simOperator is the SIM's MCC plus MNC as reported by TelephonyManager.
        isp = tm.simOperator

        netType = app.sdk.common.utils.NetworkUtils2.getNetType(context.getContext())
        countryCode = NetworkUtils2.getCountryCode(context.getContext())
    }

    /**
     * Only a subset of fields is printed. role is always written as 0 and extraInfo as null rather
     * than read from fields, each IP list is printed twice through the two MediaUtils helpers, and
     * avContext is appended through its own toString.
     */
    override fun toString(): String {
        return "StatManager(" +
                "timeZone='$timeZone', " +
                "appIdInt=$appIdInt, " +
                "appIdStr='$appIdStr', " +
                "countryCode='$countryCode', " +
                "debug=$debug, " +
                "isp='$isp', " +
                "mediaSdkVersion='$mediaSdkVersion', " +
                "model='$model', " +
                "osVersion='$osVersion', " +
                "platform=$platform, " +
                "vendor='$vendor', " +
                "regisResCode=$regisResCode, " +
                "uid=$uid, " + "userAccount='$userAccount', " +
                "role=0, " +
                "registTime=$registTime, " + "channelName='$channelName', " +
                "sid=$sid, " + "statId=$statId, " +
                "joinChannelTs=$joinChannelTs, " +
                "leavelChannelTs=$leaveChannelTs, " +
                "joinTime=$joinTime, " + "joinResCode=$joinResCode, " +
                "ServerTs=$serverTs, " + "serverCreateTs=$serverCreateTs, " +
                "totalTs=$totalTs, " + "extraInfo=null, " + "isPK=$isPK, " +
                "rendererViewHashCode=$rendererViewHashCode, " +
                "enableCustomVideoCapture=$enableCustomVideoCapture, " +
                "tokenRemainSeconds=$tokenRemainSeconds, " +
                "vsIp=${joinIpAddresses(vsIpList)}, " +
                "vsIpList=${listIpAddresses(vsIpList)}, " +
                "msIp=${joinIpAddresses(msIpList)}, " +
                "msIpList=${listIpAddresses(msIpList)}, " +
                "netType=$netType, " +
                "lastSDKErr=$lastSDKErr, " +
                "context=$avContext" +
                ")"
    }
}
