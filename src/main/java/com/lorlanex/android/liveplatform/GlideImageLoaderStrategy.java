package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltenex.edu.ImageLoader;

import java.io.File;

/**
 * 直播课堂的图片加载交给 Host 的 Glide
 */
public class GlideImageLoaderStrategy implements ImageLoader.IImageLoaderStrategy {

    /**
     * Blocks until loaded; call off the main thread. Null when loading fails.
     */
    @Nullable
    @Override
    public Bitmap loadBitmap(Context context, String url, int width, int height) {
        try {
            return Glide.with(context).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The cached original file; blocks like loadBitmap.
     */
    @Nullable
    @Override
    public File loadFile(Context context, String url, int width, int height) {
        try {
            return Glide.with(context).downloadOnly().load(url).submit(width, height).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void display(String url, ImageView image, ImageLoader.ImageLoaderOption option) {
        show(Glide.with(image), url, image, option);
    }

    @Override
    public void display(Context context, String url, ImageView imageView, ImageLoader.ImageLoaderOption option) {
        show(Glide.with(context), url, imageView, option);
    }

    @Override
    public void display(Activity activity, String url, ImageView image, ImageLoader.ImageLoaderOption option) {
        show(Glide.with(activity), url, image, option);
    }

    @Override
    public void display(Fragment fragment, String url, ImageView image, ImageLoader.ImageLoaderOption option) {
        show(Glide.with(image), url, image, option);
    }

    @Override
    public void display(androidx.fragment.app.Fragment fragment, String url, ImageView image, ImageLoader.ImageLoaderOption option) {
        show(Glide.with(fragment), url, image, option);
    }

    private static void show(RequestManager manager, String url, ImageView image, ImageLoader.ImageLoaderOption option) {
        RequestBuilder<?> request = manager.load(url);
        if (option != null) {
            request = request.apply(toRequestOptions(option));
        }
        request.into(image);
    }

    private static RequestOptions toRequestOptions(ImageLoader.ImageLoaderOption option) {
        RequestOptions options = new RequestOptions();
        if (option.placeholderResId != 0) {
            options = options.placeholder(option.placeholderResId);
        }
        if (option.errorResId != 0) {
            options = options.error(option.errorResId);
        }
        if (option.width > 0 && option.height > 0) {
            options = options.override(option.width, option.height);
        }
        if (option.scaleType == ImageLoader.BitmapOptions.centerCrop) {
            options = options.centerCrop();
        } else if (option.scaleType == ImageLoader.BitmapOptions.fitCenter) {
            options = options.fitCenter();
        }
        if (option.circleCrop) {
            options = options.circleCrop();
        } else if (option.cornerRadius >= 1) {
            options = options.transform(new RoundedCorners((int) option.cornerRadius));
        }
        return options;
    }
}
