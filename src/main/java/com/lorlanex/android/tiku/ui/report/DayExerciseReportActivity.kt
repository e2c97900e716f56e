/*
 * Shows the daily-practice exercise report and turns it into a shareable picture card. The static
 * start builder packs homework, answer, category, streak count, clock-in time and an auto-share
 * flag into the intent, and parseIntent reads the last three back. When the report load succeeds
 * and the screen was opened with the auto-share flag, onShareClick runs straight away. That method
 * builds a card view from the stored values and shows a share popup over a blurred or dimmed
 * background, and each channel tap sends the card as an image.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import com.lorlanex.android.platform.model.ShareTypeModel
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.SharePopWindowV2
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.ui.dayexercise.DayExerciseShareContentView
import com.lorlanex.android.tiku.widgets.TikuSharePopWindow
import com.umeng.socialize.bean.SHARE_MEDIA
import jp.wasabeef.blurry.Blurry

/**
 * 每日一练—— 练习报告
 *
 */
class DayExerciseReportActivity : ExerciseReportActivityV2() {

    /**
     * Filled by parseIntent from the intent extras; defaults apply when the extra is absent: 0, 0
     * and false.
     */
    private var daysCount = 0
    private var clockTime: Long = 0
    private var fromExercise = false

    override fun parseIntent() {
        super.parseIntent()
        intent?.apply {
            daysCount = getIntExtra("extra_daysCount", 0)
            clockTime = getLongExtra("extra_clockTime", 0)
            fromExercise = getBooleanExtra("extra_fromExercise", false)
        }
    }

    override fun onShareClick() {
        // The card is filled once, with the values read at this moment; sharing later renders this
        // same view.
        val shareContentView = DayExerciseShareContentView(this)
        shareContentView.fillData(daysCount, getRightRate(), clockTime)

        // The anonymous subclass limits the popup's offered channels to the picture share types.
        mSharePopWindow = object : TikuSharePopWindow(this@DayExerciseReportActivity) {
            override val defaultDatas: ArrayList<ShareTypeModel>?
                get() {
                    return getTikuPictureTypeDatas()
                }
        }
        mSharePopWindow!!.addShareContentView(shareContentView, false)

        // 背景图处理
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && getBackgroundBitmap() != null) {
            mSharePopWindow!!.sharePopBinding.ivBg.visibility = View.VISIBLE
            // Blurs the background bitmap (radius 15, downsampled by 5) into the popup's
            // background image view.
            Blurry.with(this)
                    .radius(15)
                    .sampling(5)
                    .from(getBackgroundBitmap()!!)
                    .into(mSharePopWindow!!.sharePopBinding.ivBg)
        } else {
            mSharePopWindow!!.sharePopBinding.root.setBackgroundColor(Color.parseColor("#99000000"))
        }

        mSharePopWindow!!.setOnDismissListener { }

        mSharePopWindow!!.setCommonSharePopListener(object : SharePopWindowV2.CommonSharePopListener {
            override fun onShareTypeClick(model: ShareTypeModel) {
                // The bitmap is taken from the card view at tap time, so it reflects the card as
                // currently rendered.
                val bitmap = shareContentView.getShareBitmap()
                mSharePopWindow!!.shareWeChatImg(
                        this@DayExerciseReportActivity, bitmap, model.shareMedia)
                // The share event is logged with the picture type for every tapped channel.
                StatAgent.onAppShare(this@DayExerciseReportActivity, getPageName(),
                        model.shareChannel, 0, "报告结果", "图片")
            }

            override fun onImageSaved(path: String?) = Unit

            override fun onShareResult(share_media: SHARE_MEDIA?) {}
        })
        mSharePopWindow!!.showAtLocation(window.decorView, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun onGetExerciseReportSuccess(exerciseReportModel: ExerciseReportModel) {
        super.onGetExerciseReportSuccess(exerciseReportModel)

        // The base class handles the report first, so the auto-opened share card is built only
        // after that handling completes.
        if (fromExercise) {
            onShareClick()
        }
    }

    override fun getPageName(): String {
        return "每日一练-练习报告页"
    }

    companion object {

        @JvmOverloads
        @JvmStatic
        fun start(context : Context,
                  homeWorkId:String,
                  userAnswerId:String,
                  categoryId:Int,
                  daysCount:Int,
                  clockTime: Long = System.currentTimeMillis(),
                  fromExercise:Boolean = false){
            val intent = Intent(context, DayExerciseReportActivity::class.java)
            // These three extras are not read in this class; parseIntent here reads only the
            // daysCount, clockTime and fromExercise keys.
            intent.putExtra("extra_user_answer_id",userAnswerId)
            intent.putExtra("extra_homework_id",homeWorkId)
            intent.putExtra("extra_category_id",categoryId)
            intent.putExtra("extra_daysCount", daysCount)
            intent.putExtra("extra_clockTime", clockTime)
            intent.putExtra("extra_fromExercise", fromExercise)
            context.startActivity(intent)
        }
    }
}
