/*
 * Holds sale code strings, app type and sale type constants, and two helpers for sale beans.
 * getAppType classifies the running app by its package name. shareToWechat has two paths. For
 * beans that are not QQ code type it builds a mini program path whose form depends on the bean
 * class, launches it through WxShareUtil or shows an error toast when the path is empty, and then
 * records an add-teacher stat event. For QQ code beans it passes the bean's weChatNo to the app
 * service's showMessage instead.
 */
package com.lorlanex.android.wechatsale.util

import android.content.Context
import android.text.TextUtils
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.velrono.data.server.wechatsale.entity.WechatSaleBean
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.WxShareUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.wechatsale.stat.WechatSaleStat

object WechatSaleUtil {

    @JvmField
    val SALE_CODE_2 = "2"

    @JvmField
    val SALE_CODE_3 = "3"

    @JvmField
    val SALE_CODE_4 = "4"

    @JvmField
    val SALE_CODE_6 = "6"

    @JvmField
    val SALE_CODE_8 = "8"

    @JvmField
    val SALE_CODE_9 = "9"

    @JvmField
    val SALE_CODE_10 = "10"

    @JvmField
    val SALE_CODE_11 = "11"

    @JvmField
    val SALE_CODE_12 = "12"

    @JvmField
    val SALE_CODE_29 = "29"
    /**
     * Holds the same string as SALE_CODE_29, so a comparison against either one matches the same
     * code.
     */
    @JvmField
    val SALE_CODE_29_ALT = "29"

    @JvmField
    val SALE_CODE_21 = "21"
    @JvmField
    val SALE_CODE_22 = "22"

    /**
     * 默认
     */
    const val APP_TYPE_DEFAULT = 1
    /**
     * 联盟
     */
    const val APP_TYPE_UNION = 2
    const val APP_TYPE_TIKU = 3
    const val SALE_TYPE_1 = 1
    const val SALE_TYPE_2 = 2
    const val SALE_TYPE_3 = 3
    const val SALE_TYPE_4 = 4

    @JvmStatic
    fun getAppType(context: Context?): Int {

        // A null context falls back to the default type.
        context ?: return APP_TYPE_DEFAULT

        // Exact names are checked first, so com.android.tiku.union gives APP_TYPE_UNION even
        // though it also starts with com.android.tiku. A package such as com.android.tiku.demo
        // gives APP_TYPE_TIKU, and any other package gives APP_TYPE_DEFAULT.
        return when(context.packageName) {
            "com.zaltenex.newclass" -> APP_TYPE_DEFAULT
            "com.android.tiku.union" -> APP_TYPE_UNION
            else -> {
                // 题库
                if (context.packageName.startsWith("com.android.tiku")) {
                    APP_TYPE_TIKU
                } else {
                    APP_TYPE_DEFAULT
                }
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun shareToWechat(context: Context,
                      se: String?,
                      saleBean: ISaleBean,
                      order: Long = 0L) {
        if (!saleBean.isQQCodeType) {
            val miniProgramPath: String?
            if (saleBean is WechatSaleBean) {
                // Only this branch passes the extra 3 and the order argument, so order has no
                // effect for other beans.
                miniProgramPath = if (saleBean.wechatFromBeikao()) {
                        saleBean.getPllUpMiniPramaPath(
                            0, saleBean.isOfficialAccount,
                            ServiceFactory.getAccountService().accessToken,
                            3,
                            order
                    )
                } else {
                        saleBean.getPllUpMiniPramaPath(
                            0, saleBean.isOfficialAccount,
                            ServiceFactory.getAccountService().accessToken
                    )
                }
            } else if (saleBean is CrmSaleCodeBean) {
                miniProgramPath = saleBean.getMiniProgramPathV2(
                        ServiceFactory.getAppService().region,
                        ServiceFactory.getAccountService().uid,
                        ServiceFactory.getAccountService().accessToken
                )
            } else {
                // Any other ISaleBean class yields no path and so ends in the error toast.
                miniProgramPath = null
            }
            if (!TextUtils.isEmpty(miniProgramPath)) {
                WxShareUtil.launchMiniProgram(context,
                        ServiceFactory.getAppService().getImei(context),
                        ServiceFactory.getAppService().getUserAgent(context),
                        miniProgramPath)
            } else {
                ToastUtil.showPlainMessage(context, "参数错误")
            }
            // The stat is sent even when the path was empty and only the toast was shown.
            WechatSaleStat.sendAddTeacherEventWithCourse(context,
                    se,
                    saleBean.name,
                    saleBean.id,
                    saleBean.getQRCodeType(),
                    saleBean.getAddTeacherPathString(),
                    saleBean.secondCategoryName,
                    saleBean.courseID,
                    saleBean.courseCategory,
                    saleBean.courseName,
                    saleBean.goodsID,
                    saleBean.goodsCategory,
                    saleBean.goodsTitle)
        } else {
            // Any exception from showMessage is caught and reported with a toast on the
            // application context.
            try {
                ServiceFactory.getAppService().showMessage(context, saleBean.weChatNo)
            } catch (e: Exception) {
                ToastUtil.showPlainMessage(context.applicationContext, "当前未安装QQ或QQ版本异常")
            }
        }
    }
}
