/*
 * Starts a live lesson through EduLauncher. enterChannel unpacks a LiveParams into
 * enterChannelFull, which records the lesson on this singleton and collects optional order ids. It
 * then checks three LiveConfig fields and fills the launcher with config, account, package and
 * lesson values before launching. The caller gets true only when the launch call is reached and
 * false when a config check fails.
 */
package com.lorlanex.android.liveplatform

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.zaltenex.edu.EduLauncher
import com.zaltenex.edu.ImageLoader
import com.lorlanex.android.service.ServiceFactory

/**
 *
 * Desc: 进入直播
 *
 */
object LiveEntrance {
    /**
     * Lesson id from the latest enterChannelFull call, or 0 before any call; it is written before
     * the config checks, so a rejected entry still updates it.
     */
    @JvmField
    var channelId: Long = 0

    /**
     * Course name from the latest enterChannelFull call, written at the same point as channelId
     * and likewise kept even when entry returns false.
     */
    @JvmField
    var channelKey: String? = null

    /**
     * Reads the running app's own versionCode from its package info; yields -1 when the package
     * lookup throws NameNotFoundException.
     */
    private fun getVersionCode(context: Context): Int {
        var versionCode = -1
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // 找不到包信息时返回 -1
        }
        return versionCode
    }

    /**
     * JvmOverloads gives Java callers overloads that drop trailing defaults; a 0 id means absent
     * and is left out of the extra params.
     */
    @JvmStatic
    @JvmOverloads
    fun enterChannelFull(
        activity: Activity,
        sid: Long,
        subSid: Long,
        lessonId: Long,
        courseName: String?,
        roomId: Long,
        liveId: Long = 0,
        examId: Long = 0,
        examName: String? = "",
        lessonName: String? = "",
        goodsId: Long = 0,
        productId: Long = 0,
        orderId: Long = 0
    ): Boolean {
        // Insertion order stays goodsId, productId, orderId, with only positive ids kept; goodsId
        // 12, productId 0, orderId 7 gives {goodsId=12, orderId=7}.
        val extParams = LinkedHashMap<String, String>()
        if (goodsId > 0) {
            extParams["goodsId"] = goodsId.toString()
        }
        if (productId > 0) {
            extParams["productId"] = productId.toString()
        }
        if (orderId > 0) {
            extParams["orderId"] = orderId.toString()
        }
        Log.i("LivePlatform", "LiveEntrance enterChannel goodsId: $goodsId  productId :$productId orderId :$orderId ")
        val uId = ServiceFactory.getAccountService().uid
        val versionCode = getVersionCode(activity)
        // Stored before validation, so these fields change even if a check below returns false.
        channelId = lessonId
        channelKey = courseName
        //设置自定义ImageLoader
        ImageLoader.getInstance().setStrategy(GlideImageLoaderStrategy())
        val liveConfig = LiveConfig.getConfig()
        //检查必须参数的配置
        if (TextUtils.isEmpty(liveConfig.appId)) {
            Log.w("LivePlatform", "enterChannel: live sign key is empty or null!")
            return false
        }
        if (TextUtils.isEmpty(liveConfig.token)) {
            Log.w("LivePlatform", "enterChannel: wx pay appid is empty or null!")
            return false
        }
        if (TextUtils.isEmpty(liveConfig.liveId)) {
            Log.w("LivePlatform", "enterChannel: wx share appid is empty or null!")
            return false
        }
        val accountService = ServiceFactory.getAccountService()
        // The user's nickname is the username the room shows; without one, the account name.
        var appUsername = accountService.nickName
        // An empty nickname falls back to the account name, which may itself be empty.
        if (TextUtils.isEmpty(appUsername)) {
            appUsername = accountService.name
        }
        val eduLauncher = EduLauncher()
            .setContext(activity)
            .setPluginClass(LivePlugin::class.java)
            .setOrgId(liveConfig.themeColor)
            .setAppId(liveConfig.shareUrl)
            .setCourseCode(liveConfig.appId)
            .setAppVer(versionCode.toString())
            .setAppName(getAppName(activity))
            .setAppImKey(liveConfig.appSecret)
            .setWechatAppId(liveConfig.liveId) //校验的微信AppId是传注册微信的AppId
            .setPreferredWechatAppId(liveConfig.token) //传入的是WX支付的APPId
            .setSid(sid)
            .setSubSid(subSid)
            .setRoomId(roomId)
            .setLessonId(lessonId)
            .setCourseName(courseName)
            .setAppUid(uId)
            .setAppToken(accountService.getAccessToken())
            .setAppUsername(appUsername)
            .setSubtitle(accountService.getAvatarUrl())
            .setEnableDocument(true)
            .setTrialMode(liveConfig.isAutoPlay)
            .setSchId(liveConfig.timeoutSeconds.toLong())
            .setPschId(liveConfig.maxRetryCount.toLong())
            .setLiveId(liveId)
            .setExamId(examId)
            .setExamName(examName)
            .setLessonName(lessonName)
            .setExtraParams(extParams)
        // Launch happens only after all three config checks pass, which is the only path to true.
        eduLauncher.launch()
        return true
    }

    /**
     * Resolves the app label from its resource id; any exception, including a missing
     * applicationInfo, is printed and yields null.
     */
    private fun getAppName(context: Context): String? {
        var name: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            name = context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return name
    }

    /**
     *
     * @param activity
     * @param liveParams 直播所需参数
     */
    @JvmStatic
    fun enterChannel(activity: Activity, liveParams: LiveParams): Boolean {
        // Maps topId to sid, sid to subSid, classId to roomId and channelId to liveId; exam,
        // lesson-name and order arguments keep their defaults.
        return enterChannelFull(activity,
                liveParams.topId,
                liveParams.sid,
                liveParams.lessonId,
                liveParams.courseName,
                liveParams.classId,
                liveParams.channelId)
    }
}
