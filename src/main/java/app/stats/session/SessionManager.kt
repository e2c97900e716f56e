/*
 * Wraps a NetworkEngine that sends requests and reports link statistics. The constructor builds
 * the engine with a stat filter and TEST_ENV_PROVIDER, registers this object for link events,
 * forwards LBS status codes and flags to avContext.callbackWrapper, and listens for foreground
 * changes. sendRequest opens a stat session when neither the link nor the network is up and parks
 * its name in pendingSessions. onLinkConnect then ends all parked sessions with the link result,
 * and onLinkDetail records a stat event and keeps the last media LBS IP.
 */
package app.stats.session

import android.content.Context
import app.sdk.common.utils.HandlerThreads
import app.sdk.common.utils.NetworkUtils2
import app.foreground.AppForegroundManager
import app.lbs.link.LbsLinkListener
import app.lbs.link.LbsManager
import app.lbs.link.LbsStatusListener
import app.rpc.NetworkEngine
import y.y.y.a.z.ensure.stat.StatSink
import app.protocol.Message2
import app.protocol.UploadResponse
import app.rpc.IdentifiedCallback
import java.net.InetSocketAddress
import app.event.MapStatEvent
import sg.bigo.opensdk.api.IAVContext
import sg.bigo.opensdk.rtm.TestEnv
import sg.bigo.opensdk.rtm.rtmexchangekey.SignUtil
import sg.bigo.opensdk.utils.Log

open class SessionManager(context: Context, val avContext: IAVContext) : MediaState,
        LbsLinkListener, AppForegroundManager.ForegroundListener {
    @JvmField
    val connection: NetworkEngine
    /**
     * Names of stat sessions started while offline. The list is guarded by its own monitor and
     * emptied by onLinkConnect after each session is ended.
     */
    val pendingSessions = ArrayList<String>()

    class TestEnvSnapshot(var signTest: Boolean, var proxyInterface: Boolean, var ip: String, var port: Int) {
        // Copies the four values once, so later changes to the given TestEnv are not seen.
        constructor(testEnv: TestEnv) : this(testEnv.isSignTest(), testEnv.isProxyInterface(), testEnv.getIp(), testEnv.getPort())
    }

    init {
        connection = NetworkEngine.create(context,
                SessionConfig(avContext, context, TEST_ENV_PROVIDER), object : StatSink {
            override fun filter(sessionName: String, info: HashMap<String, String>) {
                // For session "2" the client IP and uid are removed from the info map; other
                // session names pass through unchanged.
                if ("2" == sessionName) {
                    info.remove("clientIp")
                    info.remove("uid")
                } else if ("1" == sessionName) {
                }
            }
        })
        connection.setListener(this)
        connection.setConfig(object : LbsStatusListener {
            override fun onStatusChanged(status: Int, subStatus: Int) {
                this@SessionManager.avContext.callbackWrapper.onCodeChanged(status, subStatus)
            }

            override fun onStatusFlag(status: Int, enable: Boolean) {
                this@SessionManager.avContext.callbackWrapper.onFlagChanged(status, enable)
            }
        })
        AppForegroundManager.getInstance().addListener(this)
        // This is read only once, at construction. Sign test mode is switched on only if both
        // flags are true at that moment, and a later setTestEnv does not change it.
        if (TEST_ENV_PROVIDER.isSignTest() && TEST_ENV_PROVIDER.isProxyInterface()) {
            SignUtil.setTestEnv(true)
        }
    }

    fun <Req : Message2, Res : UploadResponse> sendRequest(request: Req, callback: IdentifiedCallback<Res>) {
        var sessionName = ""
        // A stat session starts only when both the link and the network state report disconnected.
        // Its name then goes into pendingSessions so that onLinkConnect can end it.
        if (!(connection as LbsManager).linkManager.isConnected) {
            val networkState = connection.linkManager.networkState
            val available = synchronized(networkState) { networkState.connected }
            if (!available) {
                sessionName = (connection as LbsManager).statManager.markSessionStart(19)
                synchronized(pendingSessions) { pendingSessions.add(sessionName) }
            }
        }
        // Only a seq of 0 is replaced by the next sequence number. Any nonzero value set by the
        // caller is kept.
        if (request.seq() == 0) request.setSeq(connection.status)
        // The sequence number is set on the caller's thread, and the submit runs later on the
        // request handler thread.
        HandlerThreads.requestHandler.post { connection.submit(SendTask(sessionName, request, callback)) }
    }

    override fun onLinkConnect(connected: Boolean, clearQueue: Boolean) {
        synchronized(pendingSessions) {
            for (session in pendingSessions) {
                // Each parked session is ended with 0 on connect and 1 otherwise. Clearing the
                // list afterwards keeps any session from being ended twice.
                if (connected) {
                    (connection as LbsManager).statManager.markSessionEnd(session, 0)
                } else {
                    (connection as LbsManager).statManager.markSessionEnd(session, 1)
                }
            }
            pendingSessions.clear()
        }
    }

    override fun onLinkDetail(connected: Boolean, clearQueue: Boolean, ipStart: Int, ipMid: Int, ipEnd: Int, port: Int, proxy: Boolean, addr: InetSocketAddress?) {
        val st = avContext.statisticsManager
        if (st != null) {
            val stat = MapStatEvent(26)
            stat.put("connect", connected)
            stat.put("clearQueue", clearQueue)
            // Packs four values into one number, 16 bits each from the top: ipStart=1, ipMid=2,
            // ipEnd=3, port=4 gives 0x0001000200030004.
            stat.put("LbsTime", (ipStart.toULong() shl 48) +
                    (ipMid.toULong() shl 32) + (ipEnd.toULong() shl 16) + port.toULong())
            stat.put("proxy", proxy)
            if (addr != null) {
                stat.put("ip", NetworkUtils2.bytesToInt(addr.address.address))
                stat.put("port", addr.port)
            }
            st.recordStat(stat)
        }
        // Without address bytes, mediaLbsIp keeps its previous value, and that value is what gets
        // logged.
        if (addr != null && addr.address != null && addr.address.address != null) {
            mediaLbsIp = NetworkUtils2.bytesToIp(addr.address.address)
        }
        Log.error("Lbs", "onLbsLinkReport mediaLbsIp = $mediaLbsIp")
    }

    override fun onForegroundChanged(foreground: Boolean) {
        val sessionMgr = (connection as LbsManager).statManager
        sessionMgr.markForeground(foreground)
    }

    companion object {
        var mediaLbsIp: String? = null

        var defaultTestEnv = TestEnvSnapshot(false, false, "", 0)

        var TEST_ENV = defaultTestEnv

        /**
         * Reads TEST_ENV on every call, so a setTestEnv made after construction is seen by later
         * reads through this provider.
         */
        val TEST_ENV_PROVIDER: TestEnv = object : TestEnv {
            override fun isSignTest(): Boolean {
                return TEST_ENV.signTest
            }

            override fun getPort(): Int {
                return TEST_ENV.port
            }

            override fun getIp(): String {
                return TEST_ENV.ip
            }

            override fun isProxyInterface(): Boolean {
                return TEST_ENV.proxyInterface
            }
        }


        fun setTestEnv(testEnv: TestEnv) {
            TEST_ENV = TestEnvSnapshot(testEnv)
        }
    }
}
