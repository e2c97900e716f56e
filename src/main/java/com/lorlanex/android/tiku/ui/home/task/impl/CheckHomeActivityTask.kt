/*
 * Shows a banner ad dialog on the home screen for the current subject. awaitResult skips the
 * request when the stored banner time falls on today's date; otherwise it fetches banners for the
 * subject. doTask uses only the first banner and loads its image with Glide on an io thread. The
 * result is handled on the main thread, where a dialog is shown or the chain resumes. doTask
 * returns before the image arrives, so resumeContinuation or scheduleDelayed is called later from
 * the subscriber.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation
import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.lorlanex.android.tiku.model.Banner
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.ui.home.task.TaskNotificationListener
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork
import com.lorlanex.android.tiku.utils.DateUtils
import com.lorlanex.android.tiku.widgets.BannerDialog
import com.yy.android.educommon.log.YLog
import java.util.Calendar
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckHomeActivityTask @JvmOverloads constructor(context: Context, override val priority: Int, override var notificationListener: TaskNotificationListener? = null) : Task(context) {
    override suspend fun awaitResult(): Any? {
        val calendar = Calendar.getInstance()
        val bannerAdsCalendar = Calendar.getInstance()
        bannerAdsCalendar.timeInMillis = EduPrefStore.getInstance().getBannerAdsTime(context)
        // The banner ad is shown at most once a day
        if (DateUtils.sameDate(calendar, bannerAdsCalendar)) {
            return null
        }
        val subjectId = EduPrefStore.getInstance().getCurrentSecondCategory(context)
        // An empty or non-numeric subject id makes toInt throw NumberFormatException.
        return TaskNetwork.getHomeBanner(subjectId.toInt())
    }

    override suspend fun doTask(result: Any?) {
        // Only data[0] is checked. An empty list or an unavailable first banner resumes without
        // loading anything, even if later banners are available.
        if (result !is TikuBannerRes || !result.isSuccessful || result.data == null || result.data.size <= 0 || !result.data.get(0).isAvailable) {
            resumeContinuation()
            return
        }
        val banner = result.data.get(0)

        Observable.create(Observable.OnSubscribe<Bitmap> { subscriber ->
            try {
                // submit(...).get() blocks until the image is ready, which is why this runs on
                // Schedulers.io(). skipMemoryCache forces a fresh load instead of reusing a cached
                // bitmap, and any load failure is passed to onError.
                val bannerBitmap = Glide.with(context)
                        .asBitmap()
                        .load(banner.path)
                        .skipMemoryCache(true)
                        .transform(RoundedCornersTransformation(context, 8, 1, RoundedCornersTransformation.CornerType.ALL))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                subscriber.onNext(bannerBitmap)
                subscriber.onCompleted()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Bitmap>() {
                    // Nothing is needed here, because onNext has already either shown the dialog
                    // or resumed.
                    override fun onCompleted() {

                    }

                    // A failed load resumes the chain just as an invalid response does. The banner
                    // time is not saved, so a later check on the same day fetches and tries again.
                    override fun onError(e: Throwable) {
                        YLog.error(this, e)
                        resumeContinuation()
                    }

                    override fun onNext(bannerBitmap: Bitmap?) {
                        if (bannerBitmap == null) {
                            resumeContinuation()
                        } else {
                            // The day is marked as used only once there is a bitmap to show.
                            EduPrefStore.getInstance().setBannerAdsTime(context.applicationContext, System.currentTimeMillis())
                            val bannerDialog = BannerDialog(context, bannerBitmap)
                            // A click follows the banner's target and then dismisses the dialog,
                            // which triggers the scheduleDelayed listener below.
                            bannerDialog.setOnBannerClickListener(View.OnClickListener {
                                Banner.jumpByBanner(context, banner, "首页", "弹窗广告", null)
                                bannerDialog.dismiss()
                            })
                            bannerDialog.setOnDismissListener {
                                scheduleDelayed()
                            }
                            bannerDialog.showDialog()
                            detachCallbacks()

                        }
                    }
                })
    }
}
