/*
 * Shares images and web pages to WeChat chats, WeChat Moments, or any app through the system share
 * chooser. The three URL-based methods skip empty URLs and load the image with Glide on an IO
 * thread. They receive the bitmap on the main thread and then pass it to the WeChat wrapper with
 * scene 0 or 1, or write it to a file for an ACTION_SEND chooser. The web-page methods call the
 * wrapper directly. The wrapper is created in the constructor, and destroy() detaches it.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.WXApi;
import com.yy.android.educommon.log.YLog;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareHelper {

    private WXApi mWXApi;
    private Activity activity;
    /**
     * This listener is optional: shareImgOut checks it for null before each callback.
     */
    private EventListener mEventListener;

    public interface EventListener{
        void showLoading();
        void dismissLoading();
    }

    public ShareHelper(Activity activity) {
        this.activity = activity;
        mWXApi = new WXApi(activity, Constants.WX_APP_ID);
    }

    public void setEventListener(EventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    /**
     * 解除微信api的绑定
     */
    public void destroy(){
        mWXApi.detach();
    }

    /**
     * Nothing runs until subscription, and Glide's get() blocks, so callers subscribe on the IO
     * scheduler. It emits one bitmap and then completes, or it reports any exception through
     * onError. Integer.MIN_VALUE for width and height is Glide's SIZE_ORIGINAL, so the image is
     * requested at full size.
     */
    private Observable<Bitmap> getImage(final String url){
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    Bitmap bitmap = Glide.with(activity).asBitmap()
                            .load(url)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (final Exception ex) {
                    subscriber.onError(ex);
                }
            }
        });
    }

    /**
     * 分享到微信
     */
    public void shareWechat(String resUrl){
        // A null or empty URL returns silently, with no log and no callback.
        if (TextUtils.isEmpty(resUrl)){
            return;
        }
        getImage(resUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Load failures are only logged, so the caller is never told that the share did
                // not happen.
                YLog.error(this, e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                // Scene 0 here is the only difference from shareFriendCircle, which passes 1
                // through the same pipeline.
                mWXApi.shareImage(activity, 0, bitmap);
            }
        });
    }

    /**
     * 分享到微信网页
     * @param activity
     * @param title
     * @param url
     * @param bitmap
     * @param desc
     */
    public void shareWechatWebPage(Activity activity, String title, String url, Bitmap bitmap, String desc){
        // This runs on the calling thread and uses the activity passed in rather than the stored
        // one.
        mWXApi.shareWebPage(activity, 0, title, url, bitmap, desc);
    }

    /**
     * 分享到朋友圈
     */
    public void shareFriendCircle(String resUrl){
        if (TextUtils.isEmpty(resUrl)){
            return;
        }
        getImage(resUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                // This is identical to shareWechat apart from scene 1.
                mWXApi.shareImage(activity, 1, bitmap);
            }
        });
    }

    /**
     * 分享到朋友圈网页
     * @param activity
     * @param title
     * @param url
     * @param bitmap
     * @param desc
     */
    public void shareFriendCircleWebPage(Activity activity, String title, String url, Bitmap bitmap, String desc){
        // This mirrors shareWechatWebPage with scene 1.
        mWXApi.shareWebPage(activity, 1, title, url, bitmap, desc);
    }

    /**
     * 分享更多
     */
    public void shareMore(String resUrl){
        if (TextUtils.isEmpty(resUrl)){
            return;
        }
        getImage(resUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
            }

            @Override
            public void onNext(Bitmap bitmap) {
                // This callback runs on the main thread, so the file write in shareImgOut also
                // happens there.
                shareImgOut(bitmap);
            }
        });
    }

    /**
     * 外部分享
     * @param bitmap
     */
    private void shareImgOut(Bitmap bitmap) {
        // The value stays null if the write throws, and that later skips the chooser.
        File tempFile = null;
        if (mEventListener != null){
            mEventListener.showLoading();
        }
        try {
            tempFile = Utils.bitMap2File(bitmap);
        } catch (Exception e) {
            YLog.error(this, "share out img error " + e);
        }finally {
            if (mEventListener != null){
                mEventListener.dismissLoading();
            }
        }

        // The chooser opens only for an existing regular file; otherwise the share is dropped
        // after the error log.
        if (tempFile != null && tempFile.exists() && tempFile.isFile()){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(tempFile));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
        }
    }
}
