/*
 * Periodically asks the account server whether the logged-in user on this device should be kicked
 * out, and if so broadcasts a kick-out intent carrying the server's message as JSON. schedule
 * registers a unique periodic request named check_kick_off_worker that runs every 15 minutes while
 * a network is connected, and cancelWork removes it by the same name. Each run reads the device id
 * and security token first, calls checkKickOff, and turns the callback outcome into the
 * WorkManager result.
 */
package com.lorlanex.android.tiku.workers

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.lorlanex.android.account.repo.AccountRepoFactory
import com.lorlanex.android.account.response.UserResponseRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.anroid.did.HqDid
import com.yy.android.educommon.log.YLog
import java.util.concurrent.TimeUnit
import rx.functions.Action1

class CheckKickoffWorker(
        var context: Context,
        workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {

        Log.d("CheckKickoffWorker", "CheckKickoffWorker start")

        val did: String = HqDid.instance.getDid(context)
        val userSecToken: String? = UserHelper.getUserSecToken()
        // If either value is missing, the run ends with failure before any network call, and an
        // empty device id counts the same as a missing token.
        if (did.isEmpty() || userSecToken.isNullOrEmpty()) {
            // 没有设备id或登录token，不检查
            return Result.failure()
        }
        // This stays retry unless the success callback sets it before the return below; an error
        // or a response without doKick == 1 leaves it as retry.
        var result: Result = Result.retry()

        // 检查
        val accountApi = AccountRepoFactory.getInstance().userApi
        accountApi.checkKickOff(UserHelper.getUserId(context).toInt(), did, userSecToken)
                .subscribe(object : Action1<UserResponseRes> {
                    override fun call(userResponseRes: UserResponseRes) {
                        // Only doKick equal to 1 on a successful response triggers the broadcast;
                        // any other value is ignored.
                        if (userResponseRes.isSuccessful && userResponseRes.data.doKick == 1) {
                            val intent = Intent("zaltenex.intent.action_KICK_OUT")
                            userResponseRes.data?.apply {
                                intent.putExtra("kick_out_msg", Gson().toJson(this.msginfo))
                            }
                            context.sendBroadcast(intent)
                            result = Result.success()
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        YLog.error(this@CheckKickoffWorker, throwable.message)
                    }
                })

        return result
    }

    companion object {

        @JvmStatic
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val request = PeriodicWorkRequest.Builder(
                    CheckKickoffWorker::class.java, 15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()
            // KEEP leaves an already enqueued request untouched, so calling schedule again does
            // not restart the 15-minute period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    "check_kick_off_worker",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request)
        }

        @JvmStatic
        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("check_kick_off_worker")
        }
    }
}
