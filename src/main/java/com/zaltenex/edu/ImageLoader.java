/*
 * Holds one process-wide image loader that forwards every load and display call to a pluggable
 * strategy set through setStrategy. Until a strategy is set, each call logs a debug message and
 * then returns null or does nothing, so callers must handle null results. ImageLoaderOption and
 * BitmapOptions are only carried through to the strategy; what they do depends on the
 * implementation supplied.
 */
package com.zaltenex.edu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.io.File;

public class ImageLoader {

    private static final String TAG = "ImageLoader";

    private static ImageLoader instance = null;

    /**
     * Read on every call without locking. setStrategy(null) puts the loader back into the no-op
     * state.
     */
    private IImageLoaderStrategy strategy;

    private ImageLoader() {
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A null result means either that no strategy is set or that the strategy itself returned
     * null. width and height are passed through unchanged.
     */
    @Nullable
    public  Bitmap loadBitmap(Context context, String url, int width, int height){

        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return null;
        }
        return strategy.loadBitmap(context,url,width, height);
    }

    @Nullable
    public  File loadFile(Context context, String url, int width, int height){

        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return null;
        }
        return strategy.loadFile(context,url,width, height);
    }

    /**
     * This overload passes the strategy no Context, Activity or Fragment, only the URL, the view
     * and the option.
     */
    public  void display(String url, ImageView image,ImageLoaderOption option){

        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return;
        }
        strategy.display(url,image,option);
    }

    public void display(Context context, String url, ImageView imageView, ImageLoaderOption option) {

        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return;
        }
        strategy.display(context,url,imageView,option);
    }

    public void display(Activity activity, String url, ImageView image, ImageLoaderOption option) {

        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return;
        }
        strategy.display(activity,url,image,option);

    }

    /**
     * android.app.Fragment and the androidx Fragment each get their own overload; the compiler
     * picks one by the argument's static type.
     */
    public void display(Fragment fragment, String url, ImageView image, ImageLoaderOption option) {
        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return;
        }
        strategy.display(fragment,url,image,option);
    }
    public void display(androidx.fragment.app.Fragment fragment, String url, ImageView image, ImageLoaderOption option) {
        if(strategy == null){
            CLog.logDebug(TAG, "ImageLoaderStrategy is null,you must call setStrategy first! ");
            return;
        }
        strategy.display(fragment,url,image,option);
    }

    public void setStrategy(IImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }


    /**
     * Plain mutable holder with public fields and default values of zero, false or null. None of
     * its fields are read here; the whole object is only passed to the strategy.
     */
    public static class ImageLoaderOption{
        public int placeholderResId;
        public int errorResId;
        public int width;
        public int height;
        public float cornerRadius;
        public boolean circleCrop;
        public ImageLoader.BitmapOptions scaleType;
        public int quality;
    }
    public enum BitmapOptions {
        /**
         * Scale with the longer side to ensure the entire view can hold the scaled image
         * Will definitely show the whole picture, but fill color is required
         */
        fitCenter,
        /**
         * Scale with the shorter side,
         * Will definitely fill the view, but may not see the whole picture
         */
        centerCrop

    }
    public interface IImageLoaderStrategy {
        @Nullable
        Bitmap loadBitmap(Context context, String url, int width, int height);

        @Nullable
        File loadFile(Context context, String url, int width, int height);

        void display(String url, ImageView image, ImageLoaderOption option);

        void display(Context context, String url, ImageView imageView, ImageLoaderOption option);

        void display(Activity activity, String url, ImageView image, ImageLoaderOption option);

        void display(Fragment fragment, String url, ImageView image, ImageLoaderOption option);


        void display(androidx.fragment.app.Fragment fragment, String url, ImageView image, ImageLoaderOption option);
    }
}
