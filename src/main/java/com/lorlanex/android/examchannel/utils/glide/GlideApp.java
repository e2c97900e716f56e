package com.lorlanex.android.examchannel.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static access to {@link Glide} that returns {@link GlideRequests}.
 */
public final class GlideApp {
  /**
   * Static access only; not meant to be instantiated.
   */
  private GlideApp() { }

  /**
   * Returns the cache file for the given key.
   */
  @Nullable
  public static File getCacheFile(@NonNull Context context, @NonNull String key) {
    // Returns null where Glide cannot provide a cache directory for this key.
    return Glide.getPhotoCacheDir(context, key);
  }

  /**
   * Returns the cache directory for the given {@link Context}.
   */
  @Nullable
  public static File getCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * Returns the {@link GlideRequests} for the given {@link Context}.
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast requires the app's Glide module to produce GlideRequests; otherwise it throws
    // ClassCastException.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * Returns the singleton {@link Glide}.
   */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  /**
   * Sets the singleton {@link Glide} to the given {@link Glide}.
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setGlide(Glide glide) {
    // Replaces the global Glide instance for tests; later with() calls use the new one.
    Glide.init(glide);
  }

  /**
   * Initializes the singleton {@link Glide} with the given {@link GlideBuilder}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Must run before the first Glide use, since the singleton is built only once.
    Glide.init(context, builder);
  }

  /**
   * Tears down the singleton {@link Glide}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // After this, the next access builds a fresh Glide instance.
    Glide.tearDown();
  }

  /**
   * Returns the {@link GlideRequests} for the given {@link android.app.Activity}.
   */
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    // Requests are tied to this activity's lifecycle and pause or clear with it.
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Returns the {@link GlideRequests} for the given
   * {@link androidx.fragment.app.FragmentActivity}.
   */
  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * Returns the {@link GlideRequests} for the given {@link androidx.fragment.app.Fragment}.
   */
  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * Returns the {@link GlideRequests} for the given {@link android.app.Fragment}.
   */
  @Deprecated
  @NonNull
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * Returns the {@link GlideRequests} for the given {@link View}.
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    // Uses the lifecycle of the fragment or activity that owns the view.
    return (GlideRequests) Glide.with(view);
  }
}
