package com.lorlanex.android.examchannel.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link com.bumptech.glide.RequestManager} that hands out {@link GlideRequest} instances.
 *
 * @see GlideOptions
 */
@SuppressWarnings({})
public class GlideRequests extends RequestManager {
  // Takes the same arguments as RequestManager and passes them straight through; it adds no state
  // of its own.
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> c() {
    return (GlideRequest<File>) super.c();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<GifDrawable> d() {
    return (GlideRequest<GifDrawable>) super.d();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> e() {
    return (GlideRequest<File>) super.e();
  }

  // Keeps the stored options a GlideOptions instance. Any other RequestOptions is first copied
  // into a new GlideOptions, so generated option methods stay usable on whatever is stored. A
  // GlideOptions instance passes through as is.
  @Override
  protected void c(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.c(requestOptions);
    } else {
      super.c(new GlideOptions().a(requestOptions));
    }
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  // Synchronized like the superclass method, so option updates from several threads do not
  // interleave. The cast holds because the superclass returns this manager.
  @NonNull
  @Override
  public synchronized GlideRequests b(@NonNull RequestOptions toAdd) {
    return (GlideRequests) super.b(toAdd);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> b() {
    return (GlideRequest<Drawable>) super.b();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> b(@Nullable Object model) {
    return (GlideRequest<File>) super.b(model);
  }

  // Every typed request starts here, which is what lets the casts in the other methods of this
  // class and of GlideRequest succeed. The request is bound to this manager, the shared glide
  // instance and context.
  @CheckResult
  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> a(
      @NonNull Class<ResourceType> resourceClass) {
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  // Synchronized for the same reason as b(RequestOptions).
  @NonNull
  @Override
  public synchronized GlideRequests a(@NonNull RequestOptions toAdd) {
    return (GlideRequests) super.a(toAdd);
  }

  // The listener is typed on Object, so it sees results of every resource type this manager loads.
  @NonNull
  @Override
  public GlideRequests a(RequestListener<Object> listener) {
    return (GlideRequests) super.a(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Bitmap> a() {
    return (GlideRequest<Bitmap>) super.a();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.a(bitmap);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.a(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.a(uri);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@Nullable File file) {
    return (GlideRequest<Drawable>) super.a(file);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.a(resourceId);
  }

  @Deprecated
  @CheckResult
  @Override
  public GlideRequest<Drawable> a(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.a(url);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.a(model);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> a(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.a(model);
  }
}
