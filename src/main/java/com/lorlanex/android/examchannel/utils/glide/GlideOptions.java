/*
 * Typed request options for Glide: every builder method calls the RequestOptions version and casts
 * the result back to GlideOptions, so chains keep this type. Static with methods start a new
 * instance with one option set, while the defaultOptions methods lazily build and then reuse one
 * auto-cloning instance per common setting. The casts hold because the base builders return either
 * this instance or a clone of it, and cloning keeps the runtime class.
 */
package com.lorlanex.android.examchannel.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options that return {@link GlideOptions} from every builder method.
 */
public final class GlideOptions extends RequestOptions implements Cloneable{

    /**
     * Each cache holds one shared instance, built on the first call of its defaultOptions method
     * and returned on every later call.
     */
    private static GlideOptions cachedOptionsE;
    private static GlideOptions cachedOptionsD;
    private static GlideOptions cachedOptionsF;
    private static GlideOptions cachedOptionsC;
    private static GlideOptions cachedOptionsH;
    private static GlideOptions cachedOptionsG;

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsE() {
        if (cachedOptionsE == null) {
            // The trailing autoClone() locks the options so this shared instance can't be changed in place
            // by callers.
            cachedOptionsE = new GlideOptions().centerCrop().autoClone();
        }
        return cachedOptionsE;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsD() {
        if (cachedOptionsD == null) {
            // centerInside only scales down to fit the target; an image already smaller than the
            // target keeps its size.
            cachedOptionsD = new GlideOptions().centerInside().autoClone();
        }
        return cachedOptionsD;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsF() {
        if (cachedOptionsF == null) {
            cachedOptionsF = new GlideOptions().circleCrop().autoClone();
        }
        return cachedOptionsF;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsC() {
        if (cachedOptionsC == null) {
            // fitCenter scales the whole image, up or down, until it fits the target, keeping its
            // aspect ratio.
            cachedOptionsC = new GlideOptions().fitCenter().autoClone();
        }
        return cachedOptionsC;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsH() {
        if (cachedOptionsH == null) {
            // Turns off animation, so an animated GIF loads as a still image.
            cachedOptionsH = new GlideOptions().dontAnimate().autoClone();
        }
        return cachedOptionsH;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsG() {
        if (cachedOptionsG == null) {
            // Images loaded with this are only downsampled to the request size, never cropped or
            // fitted.
            cachedOptionsG = new GlideOptions().dontTransform().autoClone();
        }
        return cachedOptionsG;
    }

    @CheckResult
    @NonNull
    public static GlideOptions withQuality(
            @IntRange(from = 0, to = 100)
                    int quality) {
        // Sets the quality, 0 to 100, used when bitmaps are encoded into the disk cache with a
        // lossy format such as JPEG or WEBP.
        return (GlideOptions) new GlideOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withResourceId(
            @DrawableRes
                    int theResourceId) {
        return (GlideOptions) new GlideOptions().error(theResourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverrideSize(
            int changedOverrideSize) {
        // Uses the one size for both width and height, so withOverrideSize(200) requests a 200 by
        // 200 image whatever the view's size.
        return (GlideOptions) new GlideOptions().override(changedOverrideSize);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorResourceId(
            @DrawableRes
                    int errorDrawableId) {
        // Shown in place of the image when the load fails, replacing any placeholder at that
        // point.
        return (GlideOptions) new GlideOptions().error(errorDrawableId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriorityOffset(
            @IntRange(from = 0)
                    int priorityOffet) {
        return (GlideOptions) new GlideOptions().timeout(priorityOffet);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholder(
            @Nullable
                    Drawable drawable) {
        // The drawable is shown while the request runs; passing null sets no placeholder drawable.
        return (GlideOptions) new GlideOptions().placeholder(drawable);
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // After lock, any further builder call throws instead of changing the options, so locked
        // instances can be shared.
        return (GlideOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // Optional variants skip types for which no matching transformation is registered, while
        // centerCrop treats such a type as an error and fails the load.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        // Also resets the transformation-required flag, so an earlier centerCrop no longer
        // applies.
        return (GlideOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorDrawable(
            @Nullable
                    Drawable errorDrawable) {
        return (GlideOptions) new GlideOptions().error(errorDrawable);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Returns a copy with its own option maps, so changing the copy leaves this instance
        // alone.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0) int priorityOffet) {
        // Sets the timeout in milliseconds for loads that honour it, such as HTTP URL fetches.
        return (GlideOptions) super.timeout(priorityOffet);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSkipMemory(
            boolean skipMemory) {
        // With true the memory cache is neither read nor written for this request; the disk cache
        // still applies.
        return (GlideOptions) new GlideOptions().skipMemoryCache(skipMemory);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTransformation(
            @NonNull
                    Transformation<Bitmap> transformation) {
        return (GlideOptions) new GlideOptions().transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean isAnimationAllowed) {
        // Lets source loads run on an executor without a fixed thread limit.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(isAnimationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean retain) {
        // Sends decoding of animated resources to Glide's animation executor when true.
        return (GlideOptions) super.useAnimationPool(retain);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        // The drawable and resource-id forms replace each other: setting one clears the other.
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        // Stops decoding into hardware bitmaps, whose pixels can't be read or drawn into in
        // software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        // The fallback is shown when the model itself is null, before any load is attempted.
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int overrideSize) {
        return (GlideOptions) super.override(overrideSize);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSizeMultiplier(
            @FloatRange(from = 0, to = 1)
                    float sizeMultiplier) {
        // Scales the requested size by the multiplier, so 0.5 on a 400 by 300 target loads a 200
        // by 150 image.
        return (GlideOptions) new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int placeholderId) {
        return (GlideOptions) super.fallback(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        // circleCrop center-crops the image to a square and masks it to a circle with transparent
        // corners.
        return (GlideOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDiskCacheStrategy(
            @NonNull
                    DiskCacheStrategy strategy) {
        // Controls which data is written to and read from disk; DiskCacheStrategy.NONE, for
        // example, skips the disk cache.
        return (GlideOptions) new GlideOptions().diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriority(
            @NonNull
                    Priority priority) {
        // Priority orders pending requests against each other and cancels none.
        return (GlideOptions) new GlideOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverrideDimensions(
            int width, int height) {
        // Forces the decoded size to width by height instead of the target view's size.
        return (GlideOptions) new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSignature(
            @NonNull
                    Key theKey) {
        // The key becomes part of the cache key, so changing it forces a new load of the same
        // model.
        return (GlideOptions) new GlideOptions().signature(theKey);
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions withOption(
            @NonNull
                    Option<T> theOption, @NonNull T theValue) {
        // Sets one typed option, such as a decoder setting, read by whatever component looks up
        // that option.
        return (GlideOptions) new GlideOptions().set(theOption, theValue);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withResourceClass(
            @NonNull
                    Class<?> resourceClass) {
        return (GlideOptions) new GlideOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDecodeFormat(
            @NonNull
                    DecodeFormat format) {
        // PREFER_RGB_565 uses two bytes per pixel instead of four for images without alpha,
        // halving memory.
        return (GlideOptions) new GlideOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFrameTime(
            @IntRange(from = 0)
                    long frameTimeMicros) {
        // Picks the video frame at this time in microseconds, so two seconds is 2000000.
        return (GlideOptions) new GlideOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDownsampleStrategy(
            @NonNull
                    DownsampleStrategy strategy) {
        // Decides how far the source is downsampled before transformations run; it does not crop.
        return (GlideOptions) new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withCompressFormat(
            @NonNull
                    Bitmap.CompressFormat format) {
        // Format used when bitmaps are written to the disk cache; pairs with the encode quality.
        return (GlideOptions) new GlideOptions().encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(
            @FloatRange(from = 0, to = 1)
                    float val) {
        // Throws at runtime for values outside 0 to 1, beyond what the range annotation checks.
        return (GlideOptions) super.sizeMultiplier(val);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // With true the request never goes to the source and fails if the data is not already
        // cached.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    @Deprecated
    @SafeVarargs
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Must be final because Java allows @SafeVarargs only on methods that can't be overridden.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> theClass, @NonNull Transformation<Y> transformation) {
        // Applies the transformation only to resources of the given class, such as Bitmap.
        return (GlideOptions) super.transform(theClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Setting the same option twice keeps the last value, since options are stored by key.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    @SafeVarargs
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations run in the given order as one multi-transformation; a single
        // argument is applied directly.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Like transform, but a resource type without a matching transformation is skipped rather
        // than treated as an error.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> theClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(theClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Copies every option the other instance set onto this one, replacing matching values;
        // options it left unset keep their values here.
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public GlideOptions autoClone() {
        // Each later builder call on an auto-cloning instance returns a new copy instead of
        // changing it, which is why callers must use the returned value.
        return (GlideOptions) super.autoClone();
    }
}
