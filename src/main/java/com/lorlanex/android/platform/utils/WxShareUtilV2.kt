/*
 * Shares content through the Umeng social SDK as WeChat mini-program cards, web pages and images
 * sent to a chosen platform, and launches a mini program through the WeChat open SDK. Image
 * sharing scales and crops the bitmap, then hands it to shareMiniProgram, which wraps it as the
 * card thumbnail and sends it to WEIXIN. WXConfig.sharedValue is read twice: a value of 2 sends
 * shareImage to WxShareUtil instead, and launchMiniProgram uses it as the mini-program type. Web
 * and image sharing to SINA first checks for Weibo and reports through the listener instead of
 * sharing.
 */
package com.lorlanex.android.platform.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.text.TextUtils
import com.lorlanex.android.platform.R
import com.lorlanex.android.platform.config.WXConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

object WxShareUtilV2 {
    @JvmOverloads
    @JvmStatic
    fun shareImage(
        activity: Activity?, webUrl: String?, title: String?, path: String?,
        userName: String?, shareBitmap: Bitmap, isComposite: Boolean,
        listener: UMShareListener? = null
    ) {
        if (WXConfig.sharedValue == 2) {
            WxShareUtil.shareImage(activity, webUrl, title, path, userName, shareBitmap, isComposite)
            return
        }
        // Shrinks the width to width/2.5 and keeps the aspect ratio with integer math, so a
        // 1000x800 bitmap becomes 400x320.
        val initialSize = (shareBitmap.width / 2.5).toInt()
        val scaledBitmap = ImageUtil.scaleBitmap(shareBitmap, initialSize, initialSize * shareBitmap.height / shareBitmap.width)
        // The caller's isComposite only reaches the crop step, because the cropped result is
        // passed on with isComposite fixed to true.
        val compressedBitmap = ImageUtil.cropBitmap(scaledBitmap, 5, 4, isComposite, true)
        shareMiniProgram(activity, webUrl, title, path, userName, compressedBitmap, true, listener)
    }

    @JvmOverloads
    @JvmStatic
    fun shareMiniProgram(
        activity: Activity?, webUrl: String?, title: String?, path: String?,
        userName: String?, thumb: Bitmap?, isComposite: Boolean = true,
        listener: UMShareListener? = null
    ) {
        // The card reuses title as its description, and the thumbnail comes from
        // WxShareUtil.toThumb.
        val adminama = UMMin(webUrl)
        adminama.setThumb(UMImage(activity, WxShareUtil.toThumb(thumb, isComposite)))
        adminama.title = title
        adminama.description = title
        adminama.path = path
        adminama.setUserName(userName)
        adminama.toUrlExtraParams()
        // The target is always WEIXIN, and the listener may be null.
        ShareAction(activity).withMedia(adminama).setCallback(listener).setPlatform(SHARE_MEDIA.WEIXIN).share()
    }

    /**
     * When no description is given, it defaults to the slogan string read from activity, which is
     * null if activity is null.
     */
    @JvmOverloads
    @JvmStatic
    fun shareWebPage(
        activity: Activity?,
        share_media: SHARE_MEDIA?, title: String?, webUrl: String?,
        description: String? = activity?.getString(R.string.platform_app_slogan_notice),
        thumb: Int = R.drawable.ic_launcher,
        listener: UMShareListener? = null
    ) {
        // A null platform returns without calling the listener.
        if (share_media == null) {
            return
        }
        // For SINA without Weibo, the listener gets onError with a RuntimeException and nothing is
        // shared. Other platforms go straight to sharing.
        if (share_media == SHARE_MEDIA.SINA) {
            if (!isWeiboInstalled(activity)) {
                if (listener != null) {
                    listener.onError(share_media, RuntimeException("没有安装应用"))
                }
                return
            }
        }
        val web = UMWeb(webUrl)
        web.title = title
        web.setThumb(UMImage(activity, thumb))
        web.description = description
        ShareAction(activity).setCallback(listener).setPlatform(share_media).withMedia(web).share()
    }

    /**
     * 分享网页：参数顺序为标题、描述、链接、缩略图资源
     */
    @JvmStatic
    fun shareWeb(activity: Activity?, share_media: SHARE_MEDIA?, title: String?, description: String?,
                 webUrl: String?, thumb: Int) {
        // Swaps the argument order, because shareWeb takes description before webUrl and
        // shareWebPage takes webUrl first. No listener is passed.
        shareWebPage(activity, share_media, title, webUrl, description, thumb)
    }

    /**
     * 分享图片到指定平台，并附带缩略图
     */
    @JvmOverloads
    @JvmStatic
    fun shareImageToPlatform(
        activity: Activity?, bitmap: Bitmap?, share_meida: SHARE_MEDIA?,
        listener: UMShareListener? = null
    ) {
        if (bitmap == null || share_meida == null) {
            return
        }
        if (share_meida == SHARE_MEDIA.SINA) {
            if (!isWeiboInstalled(activity)) {
                if (listener != null) {
                    listener.onError(share_meida, RuntimeException("没有安装应用"))
                }
                return
            }
        }
        // Divides the shorter side by THUMB_MAX_SIZE so that side of the thumbnail becomes about
        // 300. A 600x1200 bitmap gives a ratio of 2.0 and a 300x600 thumbnail, and a square uses
        // its width.
        val compressRatio: Double
        if (bitmap.width < bitmap.height && bitmap.height > 0) {
            compressRatio = bitmap.width * 1.0 / THUMB_MAX_SIZE
        } else if (bitmap.width > bitmap.height && bitmap.width > 0) {
            compressRatio = bitmap.height * 1.0 / THUMB_MAX_SIZE
        } else {
            compressRatio = bitmap.width * 1.0 / THUMB_MAX_SIZE
        }
        val thumBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / compressRatio).toInt(),
                (bitmap.height / compressRatio).toInt(),
                true
        )

        // The full bitmap is the shared image, and the scaled copy is attached only as its
        // thumbnail.
        val umImage = UMImage(activity, bitmap)
        umImage.setThumb(UMImage(activity, thumBitmap))
        ShareAction(activity).setCallback(listener).withMedia(umImage).setPlatform(share_meida).share()
    }


    /**
     * Counts Weibo as present when any service answers its SDK identity action. A null context
     * gives false.
     */
    private fun isWeiboInstalled(context: Context?): Boolean {
        val intent = Intent("com.sina.weibo.action.sdkidentity")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        var resolveinfoList: List<ResolveInfo>? = null
        context?.let {
            resolveinfoList = it.packageManager.queryIntentServices(intent, 0)
        }

        return resolveinfoList?.isNotEmpty() ?: false
    }

    @JvmStatic
    fun buildMiniProgramQrUrl(host: String?, mpId: String?, page: String?, width: Int, scene: String?): String? {
        // Joins the parts as plain text without URL encoding, so a null argument appears as the
        // text "null".
        return host + "/weixin/v1/interface/getwxacodeunlimit?mp=" + mpId + "&page=" + page + "&width=" + width + "&scene=" + scene
    }

    @JvmStatic
    fun launchMiniProgram(context: Context?, wxAppId: String?, userName: String?, path: String?) {
        val api = WXAPIFactory.createWXAPI(context, wxAppId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        // An empty or null path is left unset on the request.
        if (!TextUtils.isEmpty(path)) {
            req.path = path
        }
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXConfig.sharedValue
        api.sendReq(req)
    }

    /**
     * Target length in pixels for the shorter side of thumbnails made by shareImageToPlatform.
     */
    private const val THUMB_MAX_SIZE = 300
}
