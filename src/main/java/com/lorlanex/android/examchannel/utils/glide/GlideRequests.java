/*
 * Hands out GlideRequest builders instead of plain RequestBuilder ones. The base class builds its
 * typed requests through as(), and this class overrides as() to create a GlideRequest, so the
 * casts in the as*, load and download methods hold. It also keeps the stored default options typed
 * as GlideOptions by wrapping any other RequestOptions before passing them on. Requests it starts
 * follow the Lifecycle and tree node given at construction.
 */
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
  // The lifecycle and tree node decide when this manager pauses, resumes or clears the requests it
  // starts.
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> asFile() {
    // The base asFile goes through as(File.class), overridden below, so the returned builder is a
    // GlideRequest and the cast holds.
    return (GlideRequest<File>) super.asFile();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> downloadOnly() {
    // Returns a File-typed builder set up for download-only loads, built by the base class through
    // asFile.
    return (GlideRequest<File>) super.downloadOnly();
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    // A GlideOptions passes straight through. Any other RequestOptions is first applied onto a new
    // GlideOptions, so plain options carrying centerCrop end up as a GlideOptions carrying
    // centerCrop.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    // Load results are Drawable-typed because the base class starts them from asDrawable.
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions toAdd) {
    // Replaces the default options, whereas applyDefaultRequestOptions below merges into them. It
    // is synchronized so that a change to the shared defaults does not interleave with other
    // threads reading or changing them.
    return (GlideRequests) super.setDefaultRequestOptions(toAdd);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @CheckResult
  @NonNull
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Creates a GlideRequest tied to this manager and its glide and context. The typed builders of
    // the base class come from here, which makes the casts in this class valid.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  // Synchronized for the same reason as setDefaultRequestOptions(RequestOptions).
  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions toAdd) {
    return (GlideRequests) super.applyDefaultRequestOptions(toAdd);
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    // Returns this manager cast to GlideRequests so chaining keeps this type. The listener applies
    // to requests this manager starts.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @Deprecated
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // The general load for any model. It is Drawable-typed like the other load overloads.
    return (GlideRequest<Drawable>) super.load(model);
  }
}
