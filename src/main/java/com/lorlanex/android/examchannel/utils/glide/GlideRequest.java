package com.lorlanex.android.examchannel.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestBuilder} whose option methods return {@link GlideRequest}.
 *
 * @see GlideOptions
 *
 * @param <TranscodeType> the type of resource the request loads
 */
@SuppressWarnings({
    "unused",
    "deprecation"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Copies the builder state of other into a new request whose resource type is transcodeClass;
  // the download-only path below relies on this.
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  // Used when a fresh request starts from a request manager; GlideRequests passes itself here so
  // every builder it creates is a GlideRequest.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Each override below only delegates to RequestBuilder and narrows the return type, so chained
  // calls keep the GlideRequest type. The casts hold because every builder in this chain is built
  // as a GlideRequest.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> N() {
    return (GlideRequest<TranscodeType>) super.N();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> O() {
    return (GlideRequest<TranscodeType>) super.O();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> P() {
    return (GlideRequest<TranscodeType>) super.P();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> Q() {
    return (GlideRequest<TranscodeType>) super.Q();
  }

  // Switches the result type to File by copying this request's state into a new File-typed
  // GlideRequest, then applying DOWNLOAD_ONLY_OPTIONS on top. The copy keeps this builder's
  // settings. The options are applied last so they take precedence over what was copied.
  @CheckResult
  @NonNull
  @Override
  protected GlideRequest<File> R() {
    return new GlideRequest<>(File.class, this).a(DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> f() {
    return (GlideRequest<TranscodeType>) super.f();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> g() {
    return (GlideRequest<TranscodeType>) super.g();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> e(@DrawableRes int resId) {
    return (GlideRequest<TranscodeType>) super.e(resId);
  }

  // The annotation limits milliseconds to zero or more.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> h(@IntRange(from = 0L) int milliseconds) {
    return (GlideRequest<TranscodeType>) super.h(milliseconds);
  }

  // A null string is accepted and passed through unchanged.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  // Returns a separate builder of the same type, so changes to the copy do not leak into the
  // original.
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> e() {
    return (GlideRequest<TranscodeType>) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> h() {
    return (GlideRequest<TranscodeType>) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> c(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.c(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> d(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.d(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> c(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.c(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> d(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.d(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> c(@DrawableRes int resId) {
    return (GlideRequest<TranscodeType>) super.c(resId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> d(int errorResId) {
    return (GlideRequest<TranscodeType>) super.d(errorResId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> c() {
    return (GlideRequest<TranscodeType>) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> d() {
    return (GlideRequest<TranscodeType>) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.b(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@DrawableRes int resId) {
    return (GlideRequest<TranscodeType>) super.b(resId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(boolean isDeepCopy) {
    return (GlideRequest<TranscodeType>) super.b(isDeepCopy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b() {
    return (GlideRequest<TranscodeType>) super.b();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.b(transformation);
  }

  // Deprecated varargs form kept so that older call sites still compile. It returns GlideRequest
  // like the others.
  @Override
  @Deprecated
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.b(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> b(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.b(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.b(listener);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.b(thumbnailRequest);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> b(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.b(sizeMultiplier);
  }

  // The annotation limits sizeMultiplier to 0.0 through 1.0 inclusive, unlike the unannotated
  // float overload above.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(boolean useUnlimitedSourceGeneratorsPool) {
    return (GlideRequest<TranscodeType>) super.a(useUnlimitedSourceGeneratorsPool);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.a(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.a(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(int width, int height) {
    return (GlideRequest<TranscodeType>) super.a(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Key signature) {
    return (GlideRequest<TranscodeType>) super.a(signature);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y y) {
    return (GlideRequest<TranscodeType>) super.a(option, y);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Class<?> resourceClass) {
    return (GlideRequest<TranscodeType>) super.a(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Bitmap.CompressFormat compressFormat) {
    return (GlideRequest<TranscodeType>) super.a(compressFormat);
  }

  // The annotation limits quality to 0 through 100.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@IntRange(from = 0, to = 100) int quality) {
    return (GlideRequest<TranscodeType>) super.a(quality);
  }

  // The annotation limits value to zero or more.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@IntRange(from = 0L) long value) {
    return (GlideRequest<TranscodeType>) super.a(value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.a(format);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.a(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.a(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.a(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> a(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.a(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> requestOptions) {
    return (GlideRequest<TranscodeType>) super.a(requestOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.a(transitionOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.a(listener);
  }

  // This is the only override here without CheckResult, so lint does not warn when its result is
  // ignored.
  @Override
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.a(thumbnailRequest);
  }

  // Final with SafeVarargs because Java allows that annotation only on methods that cannot be
  // overridden. A null array or null elements are accepted here and passed to the superclass.
  @SafeVarargs
  @Override
  @CheckResult
  @NonNull
  public final GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequest<TranscodeType>) super.a(thumbnails);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable Object o) {
    return (GlideRequest<TranscodeType>) super.a(o);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.a(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.a(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.a(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.a(file);
  }

  // Accepts either a drawable or a raw resource id, and null.
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.a(resourceId);
  }

  // Deprecated URL overload. Unlike its neighbours it is not marked NonNull.
  @Deprecated
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> a(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.a(url);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> a(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.a(model);
  }
}
