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
     * Shared preset options, created lazily on first use and then reused by every caller.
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
        // The check is unsynchronized, so two threads may each build an instance; both are equal,
        // and one is kept.
        if (cachedOptionsE == null) {
            // The trailing a() locks the options so this shared instance can't be changed in place
            // by callers.
            cachedOptionsE = new GlideOptions().b().a();
        }
        return cachedOptionsE;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsD() {
        if (cachedOptionsD == null) {
            cachedOptionsD = new GlideOptions().c().a();
        }
        return cachedOptionsD;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsF() {
        if (cachedOptionsF == null) {
            cachedOptionsF = new GlideOptions().d().a();
        }
        return cachedOptionsF;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsC() {
        if (cachedOptionsC == null) {
            cachedOptionsC = new GlideOptions().h().a();
        }
        return cachedOptionsC;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsH() {
        if (cachedOptionsH == null) {
            cachedOptionsH = new GlideOptions().f().a();
        }
        return cachedOptionsH;
    }

    @CheckResult
    @NonNull
    public static GlideOptions defaultOptionsG() {
        if (cachedOptionsG == null) {
            cachedOptionsG = new GlideOptions().g().a();
        }
        return cachedOptionsG;
    }

    @CheckResult
    @NonNull
    public static GlideOptions withQuality(
            @IntRange(from = 0, to = 100)
                    int quality) {
        // Each with... factory starts from new options, so calls never affect the shared presets
        // above.
        return (GlideOptions) new GlideOptions().a(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withResourceId(
            @DrawableRes
                    int theResourceId) {
        return (GlideOptions) new GlideOptions().b(theResourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverrideSize(
            int changedOverrideSize) {
        return (GlideOptions) new GlideOptions().d(changedOverrideSize);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorResourceId(
            @DrawableRes
                    int errorDrawableId) {
        return (GlideOptions) new GlideOptions().e(errorDrawableId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriorityOffset(
            @IntRange(from = 0)
                    int priorityOffet) {
        // Accepts only values of 0 or more, per the range annotation.
        return (GlideOptions) new GlideOptions().h(priorityOffet);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPlaceholder(
            @Nullable
                    Drawable drawable) {
        return (GlideOptions) new GlideOptions().d(drawable);
    }

    @Override
    @NonNull
    public GlideOptions M() {
        // Each override narrows the return type to GlideOptions so chained calls keep this
        // subclass.
        return (GlideOptions) super.M();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions N() {
        return (GlideOptions) super.N();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions Q() {
        return (GlideOptions) super.Q();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions g() {
        return (GlideOptions) super.g();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withErrorDrawable(
            @Nullable
                    Drawable errorDrawable) {
        return (GlideOptions) new GlideOptions().b(errorDrawable);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Returns an unlocked copy, so a locked preset can be cloned and then changed.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f() {
        return (GlideOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions h(@IntRange(from = 0) int priorityOffet) {
        return (GlideOptions) super.h(priorityOffet);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSkipMemory(
            boolean skipMemory) {
        return (GlideOptions) new GlideOptions().b(skipMemory);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withTransformation(
            @NonNull
                    Transformation<Bitmap> transformation) {
        return (GlideOptions) new GlideOptions().b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d(boolean isAnimationAllowed) {
        return (GlideOptions) super.d(isAnimationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e(@DrawableRes int resourceId) {
        return (GlideOptions) super.e(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(boolean retain) {
        return (GlideOptions) super.c(retain);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d(@Nullable Drawable drawable) {
        return (GlideOptions) super.d(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(@Nullable Drawable drawable) {
        return (GlideOptions) super.c(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d(int overrideSize) {
        return (GlideOptions) super.d(overrideSize);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSizeMultiplier(
            @FloatRange(from = 0, to = 1)
                    float sizeMultiplier) {
        // The multiplier must lie in 0..1, per the range annotation.
        return (GlideOptions) new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c(@DrawableRes int placeholderId) {
        return (GlideOptions) super.c(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDiskCacheStrategy(
            @NonNull
                    DiskCacheStrategy strategy) {
        return (GlideOptions) new GlideOptions().diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    public static GlideOptions withPriority(
            @NonNull
                    Priority priority) {
        return (GlideOptions) new GlideOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withOverrideDimensions(
            int width, int height) {
        // Fixes the decoded size and ignores the target view's measured size.
        return (GlideOptions) new GlideOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withSignature(
            @NonNull
                    Key theKey) {
        // The signature is added to the cache key, so changing it forces a reload instead of a
        // cached hit.
        return (GlideOptions) new GlideOptions().signature(theKey);
    }

    @CheckResult
    @NonNull
    public static <T> GlideOptions withOption(
            @NonNull
                    Option<T> theOption, @NonNull T theValue) {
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
        return (GlideOptions) new GlideOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withFrameTime(
            @IntRange(from = 0)
                    long frameTimeMicros) {
        // Frame time is in microseconds and must not be negative.
        return (GlideOptions) new GlideOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withDownsampleStrategy(
            @NonNull
                    DownsampleStrategy strategy) {
        return (GlideOptions) new GlideOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions withCompressFormat(
            @NonNull
                    Bitmap.CompressFormat format) {
        return (GlideOptions) new GlideOptions().encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@Nullable Drawable drawable) {
        return (GlideOptions) super.b(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(
            @FloatRange(from = 0, to = 1)
                    float val) {
        return (GlideOptions) super.sizeMultiplier(val);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@DrawableRes int id) {
        return (GlideOptions) super.b(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(boolean flag) {
        return (GlideOptions) super.b(flag);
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
    public GlideOptions b() {
        return (GlideOptions) super.b();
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
    public GlideOptions b(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.b(transformation);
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
    public final GlideOptions b(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated varargs form; the single-transformation overloads are the ones the with...
        // factories use.
        return (GlideOptions) super.b(transformations);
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
    public <Y> GlideOptions b(@NonNull Class<Y> theClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.b(theClass, transformation);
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
    public GlideOptions a(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.a(value);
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
    public final GlideOptions a(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.a(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions a(@NonNull Class<Y> theClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.a(theClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges another option set into this one; the values of other take precedence where both
        // set the same option.
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public GlideOptions a() {
        // Locks these options; later changes must start from clone().
        return (GlideOptions) super.a();
    }
}
