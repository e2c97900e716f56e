/*
 * Decides whether to show a new-gift popup on the home screen and, if the server supplies gift
 * info, shows it either as an animated dialog built from a downloaded JSON file or as a plain
 * image dialog. awaitResult bumps a stored show counter and fetches the entrance info, and doTask
 * stores the result in giftEntranceInfo. doTask then loads the image directly or asks
 * MyIntentService to download the JSON. The download outcome returns as a CommonMessage over
 * EventBus, so the task is registered in onTaskStart and unregistered in onTaskComplete. Whichever
 * dialog is shown, detachCallbacks follows at once and dismissal calls scheduleDelayed; paths with
 * nothing to show call resumeContinuation instead.
 */
package com.lorlanex.android.tiku.ui.home.task.impl

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.velrono.data.server.newgift.entity.GiftEntranceInfo
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.HqImageDialog
import com.lorlanex.android.platform.widgets.ImageSource
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.newgift.NewGiftDialog
import com.lorlanex.android.tiku.service.MyIntentService
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.browse.BrowseActivity
import com.lorlanex.android.tiku.ui.home.task.Task
import com.lorlanex.android.tiku.ui.home.task.TaskNotificationListener
import com.lorlanex.android.tiku.ui.home.task.network.TaskNetwork
import com.lorlanex.android.tiku.utils.URLUtils
import com.yy.android.educommon.log.YLog

import de.greenrobot.event.EventBus

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckNewGiftTask @JvmOverloads constructor(
    context: Context,
    override val priority: Int,
    private var notificationListener2: TaskNotificationListener? = null
) : Task(context) {

    //之前的缓存配置信息
    var giftEntranceInfo: GiftEntranceInfo? = null

    /**
     * Receives the download result posted for the JSON request made in handleGiftInfo, on the main
     * thread, which the dialogs need. Both branches read giftEntranceInfo, which handleGiftInfo
     * sets before starting the download. A failed download, or a NewGiftDialog that cannot load
     * its content, falls back to the image dialog.
     */
    fun onEventMainThread(message: CommonMessage) {
        when (message.type) {
            CommonMessage.Type.ON_DOWNLOAD_NEW_GIFT_FAILED -> {
                YLog.warn(this, "ON_DOWNLOAD_NEW_GIFT_FAILED")
                loadGiftImage(giftEntranceInfo!!)
            }
            CommonMessage.Type.ON_DOWNLOAD_NEW_GIFT_SUCCESS -> {
                YLog.info(this, "ON_DOWNLOAD_NEW_GIFT_FAILED")
                // The path arrives as an untyped extra. If it is missing or not a String, no
                // dialog is shown and neither resumeContinuation nor detachCallbacks is called
                // here.
                val zipFilePath = message.getExtra("down_load_json_path")
                if (zipFilePath is String) {
                    NewGiftDialog(context, zipFilePath).apply {
                        setOnNewGiftListener(object : NewGiftDialog.OnNewGiftListener {
                            override fun onGiftClick(dialog: Dialog) {
                                openGiftPage(giftEntranceInfo!!)
                            }

                            override fun onLoadFailed() {
                                loadGiftImage(giftEntranceInfo!!)
                            }
                        })
                        // Once a dialog is up, the chain continues from its dismiss listener
                        // through scheduleDelayed, not through resumeContinuation.
                        setOnDismissListener {
                            scheduleDelayed()
                        }
                    }.show()
                    detachCallbacks()
                }
            }
            else -> {
            }
        }
    }

    override fun onTaskStart() {
        super.onTaskStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * The listener lives in the constructor parameter so it can be passed at construction, or
     * omitted by Java callers through the generated overloads, and still be replaced later.
     */
    override var notificationListener: TaskNotificationListener?
        get() = notificationListener2
        set(listener) {
            notificationListener2 = listener
        }

    override fun onTaskComplete() {
        super.onTaskComplete()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only a successful response with non-null data goes on. A null from awaitResult, after the
     * limit is reached, or a failed response resumes the chain without showing anything.
     */
    override suspend fun doTask(taskData: Any?) {
        if (taskData is GiftEntranceInfoRes) {
            if (taskData.isSuccessful && taskData.data != null) {
                handleGiftInfo(taskData.data!!)
                return
            }
        }
        resumeContinuation()
    }


    private fun handleGiftInfo(data: GiftEntranceInfo) {
        giftEntranceInfo = data
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the plain
        // image path.
        if (TextUtils.isEmpty(data.jsonUrl)) {
            loadGiftImage(data)
        } else {
            MyIntentService.startLoadNewGiftJson(context, data.jsonUrl)
        }
    }

    private fun openGiftPage(data: GiftEntranceInfo) {
        val urlWithEntrance = URLUtils.addNewGiftSourceTypeParameter(data.url, true)
        val intent = BrowseActivity.createIntent(context, urlWithEntrance)
        context.startActivity(intent)
    }

    private fun loadGiftImage(data: GiftEntranceInfo) {
        subscription.add(
            Observable.create(object : Observable.OnSubscribe<Bitmap> {

                // Glide's submit returns a future, and get blocks until the full-size bitmap is
                // decoded. That is why the work is subscribed on the io scheduler. Any load
                // exception is swallowed and emitted as a null bitmap, so it reaches onNext
                // instead of onError.
                override fun call(sub: Subscriber<in Bitmap>) {
                    var bitmap: Bitmap? = null
                    try {
                        val future = Glide.with(context)
                            .asBitmap()
                            .load(data.imgUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        bitmap = future.get() as Bitmap
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    sub.onNext(bitmap)
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Bitmap>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        YLog.error(this, e)
                        resumeContinuation()
                    }

                    // A null bitmap, meaning the image failed to load, resumes the chain instead
                    // of showing an empty dialog.
                    override fun onNext(t: Bitmap?) {
                        if (t == null) {
                            resumeContinuation()
                        } else {
                            showGiftDialog(t, data)
                        }
                    }
                })
        )
    }

    /**
     * The counter is saved as count + 1 before the limit check, so it grows on every run even when
     * nothing is shown. With a stored 2, it saves 3 and still fetches. On the next run it reads 3,
     * saves 4 and returns null.
     */
    override suspend fun awaitResult(): Any? {
        val newGiftShowCount = EduPrefStore.getInstance().getNewGiftShowCount(context)
        EduPrefStore.getInstance().setNewGiftShowCount(context, newGiftShowCount + 1)
        Log.w(
            "TAG",
            "-------TASK CheckNewGiftTask getNetworkData newGiftShowCount $newGiftShowCount -----:"
        )
        if (newGiftShowCount >= 3) {
            return null
        }

        return TaskNetwork.getGiftEntranceInfo()
    }

    private fun showGiftDialog(bitmap: Bitmap, data: GiftEntranceInfo) {
        // The image is shown in a fixed 310 × 391 dp dialog, converted to pixels for the current
        // screen density. A tap on the image opens the gift page.
        HqImageDialog.Builder(context)
            .setHeight(DisplayUtils.dpToPx(context, 391.0f))
            .setWidth(DisplayUtils.dpToPx(context, 310.0f))
            .setImage(ImageSource.fromBitmap(bitmap), object : HqImageDialog.OnImageClickListener {
                override fun onImageClick(dialog: HqImageDialog) {
                    openGiftPage(data)
                }
            }).createDialog(true)
            .apply {
                setOnDismissListener {
                    scheduleDelayed()
                }
                show()
            }
        detachCallbacks()
    }
}
