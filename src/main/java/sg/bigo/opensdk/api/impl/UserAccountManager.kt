/*
 * Resolves users between a numeric uid and a string account. It answers from an in-memory cache
 * when it can, and otherwise sends a request through the SessionManager reached via
 * avContext.engineSettings. Each successful server reply is written back through saveUserInfo into
 * cachedUsers, so later lookups for the same uid or account complete without a round trip.
 * Registration also makes the result the current userInfo and records a UserEvent 22 statistic,
 * whether the answer came from the cache or the server. Cache hits call back at once on the
 * calling thread, and misses call back from the response handler.
 */
package sg.bigo.opensdk.api.impl

import android.text.TextUtils
import app.audio.MediaUtils
import engine.core.impl.net.proto.RegisterUserAccountRequest
import engine.core.impl.net.proto.RegisterUserAccountResponse
import engine.core.impl.net.proto.UserInfoByAccountRequest
import engine.core.impl.net.proto.UserInfoByAccountResponse
import engine.core.impl.net.proto.UserInfoByUidRequest
import engine.core.impl.net.proto.UserInfoByUidResponse
import engine.core.impl.net.proto.UserInfoListRequest
import engine.core.impl.net.proto.UserInfoListResponse
import app.rpc.IdentifiedCallback
import app.stats.session.SessionManager
import app.event.StatEvent
import app.event.UserEvent
import app.sdk.common.utils.NetworkUtils2
import app.debug.DebugLog2
import sg.aestron.common.annotation.NonNull
import sg.bigo.opensdk.api.IUserAccountManagerEx
import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback
import sg.bigo.opensdk.api.struct.AppConfig
import sg.bigo.opensdk.api.struct.UserInfo
import sg.bigo.opensdk.utils.Log

class UserAccountManager(var avContext: AVContext) : IUserAccountManagerEx {
    /**
     * The current local user. It starts as uid 0 with an empty account and is replaced only by a
     * successful registration or a direct updateUserInfo call.
     */
    var userInfo: UserInfo = UserInfo(0, "")
    /**
     * Read and written by both callers and response callbacks, so every access to it here is done
     * inside synchronized(cachedUsers).
     */
    val cachedUsers: MutableSet<UserInfo> = HashSet()
    var appConfig: AppConfig = AppConfig()

    /**
     * Replaces rather than appends. Any entry sharing the uid or the account is dropped before the
     * new one is added, so an older pairing of that uid with another account, or of that account
     * with another uid, can no longer be matched.
     */
    private fun updateCache(userInfo: UserInfo) {
        val uid = userInfo.uid
        val account = userInfo.userAccount
        synchronized(cachedUsers) {
            // The matches are collected into a separate list first, so the set is not modified
            // while it is being iterated.
            cachedUsers.removeAll(
                cachedUsers.filter {
                    it.uid == uid || TextUtils.equals(it.userAccount, account)
                })
            cachedUsers.add(userInfo)
        }
    }

    override fun queryUserInfoByName(
        userAccount: String?,
        @NonNull callback: OnUserInfoNotifyCallback?
    ) {
        requireNotNull(callback) { "registerLocalUserAccount OnUserInfoNotifyCallback should not null" }
        // A cached hit must carry a nonzero uid, so an account is served locally only once the
        // server has assigned it one. An empty or null account always goes to the server.
        val insensitiveUserInfo = findCachedUserInfoByAccount(userAccount)
        if (null != insensitiveUserInfo) {
            Log.error(
                LOG_TAG,
                "registerLocalUserAccount: is already registered userAccount " + userAccount + " callback " + callback
            )
            callback.onUserInfoReceived(insensitiveUserInfo)
            // The local path still records event 22, with resCode 200, regTime 0 and useLocal
            // true. This sets it apart from server registrations, which log useLocal false and a
            // measured time.
            val event: StatEvent = UserEvent(22)
            event.put("resCode", 200)
            event.put("regTime", 0)
            event.put("useLocal", true)
            event.put("uid", insensitiveUserInfo.uid)
            event.put("userAccount", insensitiveUserInfo.userAccount)
            avContext.statisticsManager.recordStat(event)
            return
        }
        registerLocalUserAccountToServer(userAccount, callback)
    }

    /**
     * Registers the account for this device. On success it caches the returned pair and makes it
     * the current user before notifying the caller. On failure the cache and the current user stay
     * untouched.
     */
    private fun registerLocalUserAccountToServer(
        account: String?,
        onUserInfoNotifyCallback: OnUserInfoNotifyCallback
    ) {
        val registerUserAccountRequest = RegisterUserAccountRequest()
        registerUserAccountRequest.appId = avContext.developerInfo.developerName
        registerUserAccountRequest.userAccount = account
        registerUserAccountRequest.deviceId = MediaUtils.getDeviceFingerprint()
        registerUserAccountRequest.serviceType = 5839
        DebugLog2.debug(LOG_TAG, "registerLocalUserAccountToServer: $registerUserAccountRequest")
        // Taken before sending, so the response handler can compute the round-trip time that is
        // reported as regTime.
        val currentTimeMillis = NetworkUtils2.getCurrentTimeMillis()
        val session = avContext.engineSettings
        (session as SessionManager).sendRequest(
            registerUserAccountRequest,
            object : IdentifiedCallback<RegisterUserAccountResponse>() {
                override fun onResponse(registerUserAccountResponse: RegisterUserAccountResponse) {
                    val userInfo: UserInfo
                    DebugLog2.debug(
                        LOG_TAG,
                        "registerLocalUserAccountToServer\$onNotifyUserInfo $registerUserAccountResponse"
                    )
                    // The elapsed milliseconds since the request was sent. For example, a request
                    // sent at 10000 and answered at 10250 gives 250.
                    val intValue =
                        (NetworkUtils2.getCurrentTimeMillis() - currentTimeMillis).toInt()
                    if (!registerUserAccountResponse.isSuccess) {
                        Log.error(
                            LOG_TAG,
                            "registerLocalUserAccountToServer\$onFailed $registerUserAccountResponse"
                        )
                        // Built only to give the statistic below a value; this uid-0 entry is
                        // never cached.
                        userInfo = UserInfo(0L, account)
                        onUserInfoNotifyCallback.onFailed(registerUserAccountResponse.resCode)
                    } else {
                        userInfo = UserInfo(
                            registerUserAccountResponse.uid,
                            registerUserAccountResponse.userAccount
                        )
                        // Caching comes before the callback, so a caller that queries again from
                        // inside onUserInfoReceived already hits the cache.
                        saveUserInfo(this@UserAccountManager, userInfo)
                        updateUserInfo(userInfo)
                        onUserInfoNotifyCallback.onUserInfoReceived(userInfo)
                    }
                    val statisticsManager = avContext.statisticsManager
                    val resCode = registerUserAccountResponse.resCode
                    val event: StatEvent = UserEvent(22)
                    event.put("resCode", resCode)
                    event.put("regTime", intValue)
                    event.put("useLocal", false)
                    // The uid and account are added to the statistic only for resCode 200. Any
                    // other code logs just the code and the timing.
                    if (resCode == 200) {
                        event.put("uid", userInfo.uid)
                        event.put("userAccount", userInfo.userAccount)
                    }
                    statisticsManager.recordStat(event)
                }
            })
    }

    /**
     * Uid 0 is treated as no user and is never looked up. An entry counts as a hit only if it also
     * has a non-empty account, so a partly filled entry falls through to the server.
     */
    private fun findCachedUserInfoByUid(uid: Long): UserInfo? {
        return if (uid == 0L)
            null
        else synchronized(cachedUsers) {
            cachedUsers.firstOrNull {
                it.uid == uid && !TextUtils.isEmpty(it.userAccount)
            }
        }
    }

    /**
     * Mirrors the uid lookup. Empty or null accounts never match, and an entry needs a nonzero uid
     * to count.
     */
    private fun findCachedUserInfoByAccount(account: String?): UserInfo? {
        return if (TextUtils.isEmpty(account))
            null
        else synchronized(cachedUsers) {
            cachedUsers.firstOrNull {
                TextUtils.equals(it.userAccount, account) && it.uid != 0L
            }
        }
    }

    /**
     * Always goes to the server and never reads or fills the cache. A null list simply adds no ids
     * to the request.
     */
    override fun queryUserInfoList(
        uid: Long,
        list: List<Long>?,
        @NonNull onUserInfoListNotifyCallback: OnUserInfoListNotifyCallback
    ) {
        val userInfoListRequest = UserInfoListRequest()
        userInfoListRequest.uid = uid
        list?.let { userInfoListRequest.userIds.addAll(it) }
        userInfoListRequest.appId = avContext.developerInfo.developerName
        val session = avContext.engineSettings
        (session as SessionManager).sendRequest(
            userInfoListRequest, object : IdentifiedCallback<UserInfoListResponse>() {
                override fun onResponse(userInfoListResponse: UserInfoListResponse) {
                    if (userInfoListResponse.isSuccess) {
                        onUserInfoListNotifyCallback.onUserInfoListReceived(userInfoListResponse.userInfoList)
                    } else {
                        onUserInfoListNotifyCallback.onFailed(userInfoListResponse.resCode)
                    }
                }
            })
    }

    /**
     * Fetches one user by uid and caches a successful reply. Unlike registration, it leaves the
     * current userInfo unchanged.
     */
    private fun queryUserInfoByUidFromServer(
        uid: Long,
        onUserInfoNotifyCallback: OnUserInfoNotifyCallback
    ) {
        val userInfoByUidRequest = UserInfoByUidRequest()
        userInfoByUidRequest.uid = uid
        userInfoByUidRequest.appId = avContext.developerInfo.developerName
        DebugLog2.debug(LOG_TAG, "queryUserInfoFormServer: req $userInfoByUidRequest")
        val session = avContext.engineSettings
        (session as SessionManager).sendRequest(
            userInfoByUidRequest,
            object : IdentifiedCallback<UserInfoByUidResponse>() {
                override fun onResponse(userInfoByUidResponse: UserInfoByUidResponse) {
                    DebugLog2.debug(
                        LOG_TAG,
                        "queryUserInfoFormServer\$onNotifyUserInfo: $userInfoByUidResponse"
                    )
                    if (!userInfoByUidResponse.isSuccess) {
                        Log.error(
                            LOG_TAG,
                            "queryUserInfoFormServer\$onFailed: $userInfoByUidResponse"
                        )
                        // Failures here report the fixed code -2, not the server's resCode; the
                        // account lookup passes the resCode through.
                        onUserInfoNotifyCallback.onFailed(-2)
                        return
                    }
                    val userInfo = UserInfo(
                        userInfoByUidResponse.uid,
                        userInfoByUidResponse.userAccount
                    )
                    saveUserInfo(this@UserAccountManager, userInfo)
                    onUserInfoNotifyCallback.onUserInfoReceived(userInfo)
                }
            })
    }

    /**
     * Follows the same flow as the uid lookup but is keyed by account. The returned uid and
     * account are cached together, so a later uid query for this user also hits the cache.
     */
    private fun queryUserInfoByAccountFromServer(
        account: String?,
        onUserInfoNotifyCallback: OnUserInfoNotifyCallback
    ) {
        val userInfoByAccountRequest = UserInfoByAccountRequest()
        userInfoByAccountRequest.appId = avContext.developerInfo.developerName
        userInfoByAccountRequest.userAccount = account
        DebugLog2.debug(LOG_TAG, "queryUserInfoFormServer: req $userInfoByAccountRequest")
        val session = avContext.engineSettings
        (session as SessionManager).sendRequest(
            userInfoByAccountRequest,
            object : IdentifiedCallback<UserInfoByAccountResponse>() {
                override fun onResponse(userInfoByAccountResponse: UserInfoByAccountResponse) {
                    DebugLog2.debug(
                        LOG_TAG,
                        "queryUserInfoFormServer\$onNotifyUserInfo: $userInfoByAccountResponse"
                    )
                    if (!userInfoByAccountResponse.isSuccess) {
                        Log.error(
                            LOG_TAG,
                            "queryUserInfoFormServer\$onFailed: $userInfoByAccountResponse"
                        )
                        onUserInfoNotifyCallback.onFailed(userInfoByAccountResponse.resCode)
                        return
                    }
                    val userInfo = UserInfo(
                        userInfoByAccountResponse.uid,
                        userInfoByAccountResponse.userAccount
                    )
                    saveUserInfo(this@UserAccountManager, userInfo)
                    onUserInfoNotifyCallback.onUserInfoReceived(userInfo)
                }
            })
    }

    /**
     * Both query methods just route to their subscribe counterparts, so they share the same
     * cache-first behaviour.
     */
    override fun queryUserInfo(uid: Long, onUserInfoNotifyCallback: OnUserInfoNotifyCallback) {
        subscribeUserInfo(uid, onUserInfoNotifyCallback)
    }

    override fun queryUserInfoByAccount(
        account: String?,
        onUserInfoNotifyCallback: OnUserInfoNotifyCallback
    ) {
        subscribeUserInfoByAccount(account, onUserInfoNotifyCallback)
    }

    /**
     * Throws IllegalArgumentException for a null callback before touching the cache. A cache hit
     * calls back synchronously, and a miss calls back when the server responds.
     */
    override fun subscribeUserInfoByAccount(
        account: String?,
        onUserInfoNotifyCallback: OnUserInfoNotifyCallback?
    ) {
        requireNotNull(onUserInfoNotifyCallback) { "queryUserInfoByAccount OnUserInfoNotifyCallback should not null" }
        val insensitiveUserInfo = findCachedUserInfoByAccount(account)
        if (null != insensitiveUserInfo) {
            Log.error(
                LOG_TAG,
                "queryUserInfoByAccount: is already registered userAccount $account callback $onUserInfoNotifyCallback"
            )
            onUserInfoNotifyCallback.onUserInfoReceived(insensitiveUserInfo)
            return
        }
        queryUserInfoByAccountFromServer(account, onUserInfoNotifyCallback)
    }

    /**
     * Keeps the same cache-first contract keyed by uid: a cached entry with a non-empty account is
     * returned at once, and otherwise the server is queried.
     */
    override fun subscribeUserInfo(uid: Long, onUserInfoNotifyCallback: OnUserInfoNotifyCallback?) {
        requireNotNull(onUserInfoNotifyCallback) { "queryUserInfoByUid OnUserInfoNotifyCallback should not null" }
        val cachedUserInfoByUid = findCachedUserInfoByUid(uid)
        if (null != cachedUserInfoByUid) {
            DebugLog2.debug(
                LOG_TAG,
                "queryUserInfoByUid: is already registered uid $uid callback $onUserInfoNotifyCallback"
            )
            onUserInfoNotifyCallback.onUserInfoReceived(cachedUserInfoByUid)
            return
        }
        queryUserInfoByUidFromServer(uid, onUserInfoNotifyCallback)
    }

    /**
     * Sets only the current user and leaves cachedUsers untouched, so lookups do not see this
     * value unless it was cached separately.
     */
    override fun updateUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }

    companion object {
        private val LOG_TAG: String = Constants.classTag(UserAccountManager::class.java)
        /**
         * Works on the manager passed in because companion members have no implicit outer
         * instance; it only forwards to updateCache.
         */
        private fun saveUserInfo(
            userAccountManager: UserAccountManager,
            userInfo: UserInfo
        ) {
            userAccountManager.updateCache(userInfo)
        }
    }
}
