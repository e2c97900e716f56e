/*
 * Keeps decoded bitmaps in an LruCache whose size is counted in bytes. Bitmaps that leave it go
 * into a pool of soft references, from which a decode can take a mutable bitmap large enough to
 * serve as BitmapFactory.Options.inBitmap. getInstance keeps one cache in a retained, tagged
 * fragment, so a FragmentManager returns the same instance across activity recreation and only the
 * first CacheConfig takes effect. When the config is disabled, neither the LruCache nor the pool
 * is created and every lookup misses. The fragments also report lifecycle events to the analytics
 * helper.
 */
package com.ixlelor.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class ImageMemoryCache {

    private static final boolean ENABLED = true;
    private static final String TAG = "IxlelorImageCache";

    /**
     * 10 MiB byte budget, used unless setMemoryFraction changes it.
     */
    private static final int DEFAULT_SIZE_BYTES = 10 * 1024 * 1024;

    private volatile LruCache<String, Bitmap> lruCache = null;

    private volatile CacheConfig config = null;

    /**
     * Bitmaps removed from lruCache, held softly so the garbage collector can still reclaim them.
     * The set is null below API 11 or when the cache is disabled.
     */
    private volatile Set<SoftReference<Bitmap>> reusableBitmaps = null;

    public static class CacheConfig {
        public int maxSize = DEFAULT_SIZE_BYTES;
        public boolean enabled = ENABLED;

        /**
         * Accepts 0.01 to 0.8 of the heap limit; any other value leaves maxSize unchanged. For
         * example, 0.125 of a 268,435,456-byte heap gives 33,554,432 bytes.
         */
        public void setMemoryFraction(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                return;
            }
            final int size = Math.round(percent * Runtime.getRuntime().maxMemory());
            maxSize = size;
        }
    }

    /**
     * Walks the pool while holding the set's own lock, which a synchronized set needs during
     * iteration. Cleared or immutable entries are dropped along the way. The first bitmap that
     * fits is removed before it is returned, so two decodes never get the same one. Returns null
     * when none fits.
     */
    protected Bitmap getReusableBitmap(BitmapFactory.Options options) {
        Bitmap bitmap = null;
        if (options != null && reusableBitmaps != null && !reusableBitmaps.isEmpty()) {
            synchronized (reusableBitmaps) {
                final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
                Bitmap item = null;
                while (iterator.hasNext()) {
                    item = iterator.next().get();
                    if (item != null && item.isMutable()) {
                        if (canReuse(item, options)) {
                            bitmap = item;
                            iterator.remove();
                            break;
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Sets inBitmap only when a match is found; otherwise BitmapFactory allocates a new bitmap.
     * options must already hold outWidth and outHeight from a bounds pass.
     */
    public void applyReusableBitmap(BitmapFactory.Options options) {
        if (options == null) {
            return;
        }
        Bitmap reuseBitmap = getReusableBitmap(options);
        if (reuseBitmap != null) {
            options.inBitmap = reuseBitmap;
        }
    }

    /**
     * Before API 19, inBitmap needs equal dimensions and no subsampling. From API 19, a large
     * enough allocation is enough: a 100×80 decode at the candidate's 4 bytes per pixel needs
     * 32,000 bytes, so a bitmap allocated with 40,000 qualifies. A sample size of 0 counts as 1.
     */
    private static boolean canReuse(Bitmap bitmap, BitmapFactory.Options options) {
        boolean canReuse = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return bitmap.getWidth() == options.outWidth && bitmap.getHeight() == options.outHeight
                    && options.inSampleSize == 1;
        }
        int sampleSize = Math.max(1, options.inSampleSize);
        int width = options.outWidth / sampleSize;
        int height = options.outHeight / sampleSize;
        int byteCount = width * height * bytesPerPixel(bitmap.getConfig());
        canReuse = byteCount <= bitmap.getAllocationByteCount();
        return canReuse;
    }

    /**
     * Any config not listed here, including null, counts as 1 byte per pixel.
     */
    private static int bytesPerPixel(Bitmap.Config config) {
        int bytesCount = 1;
        if (config == Bitmap.Config.ARGB_8888) {
            bytesCount = 4;
        } else if (config == Bitmap.Config.RGB_565) {
            bytesCount = 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            bytesCount = 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            bytesCount = 1;
        }
        return bytesCount;
    }

    @SuppressWarnings("ConstantConditions")
    public static ImageMemoryCache getInstance(FragmentManager fragmentManager, CacheConfig config) {
        final SupportCacheFragment mFragment = findOrAddFragment(fragmentManager);
        ImageMemoryCache mCache = mFragment.getCache();
        if (mCache == null) {
            mCache = new ImageMemoryCache(config);
            mFragment.setCache(mCache);
        }
        return mCache;
    }

    @SuppressWarnings("ConstantConditions")
    public static ImageMemoryCache getInstance(android.app.FragmentManager fragmentManager, CacheConfig config) {
        final CacheFragment mFragment = findOrAddFragment(fragmentManager);
        ImageMemoryCache mCache = mFragment.getCache();
        if (mCache == null) {
            mCache = new ImageMemoryCache(config);
            mFragment.setCache(mCache);
        }
        return mCache;
    }

    /**
     * config must be non-null, because init reads its enabled flag.
     */
    private ImageMemoryCache(CacheConfig config) {
        init(config);
    }

    @SuppressWarnings("unchecked")
    private void init(CacheConfig config) {
        this.config = config;
        // When disabled, lruCache stays null, so getBitmap returns null and putBitmap and clear do
        // nothing.
        if (this.config.enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                reusableBitmaps = Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());
            }
            // Capacity is counted in bytes because sizeOf is overridden below.
            lruCache = new LruCache(this.config.maxSize) {
                @SuppressWarnings({"unchecked", "NullableProblems"})
                @Override
                protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
                    onEntryEvicted(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
                }

                // Every removal goes to the reuse pool: eviction, replacement, remove and evictAll
                // alike, since evicted is not checked, unless the same bitmap is put again. The
                // version check matches the one that creates the set, which is null below API 11.
                protected void onEntryEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && oldValue != newValue) {
                        reusableBitmaps.add(new SoftReference<Bitmap>(oldValue));
                    }
                }

                @SuppressWarnings("unchecked")
                @Override
                protected int sizeOf(Object key, Object value) {
                    return sizeOfEntry((String) key, (Bitmap) value);
                }

                // A measured size of 0 is charged as 1, so every entry counts toward maxSize.
                protected int sizeOfEntry(String key, Bitmap value) {
                    int length = getBitmapSize(value);
                    return length == 0 ? 1 : length;
                }
            };
        }
    }

    /**
     * evictAll sends every bitmap through entryRemoved into the reuse pool rather than dropping
     * it.
     */
    public void clear() {
        if (lruCache != null) {
            lruCache.evictAll();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapSize(Bitmap value) {
        if (value == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return value.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return value.getByteCount();
        } else {
            return value.getRowBytes() * value.getHeight();
        }
    }

    public Bitmap getBitmap(String key) {
        if (lruCache != null) {
            final Bitmap item = lruCache.get(key);
            // A recycled bitmap can't be drawn, so it counts as a miss and its entry is removed;
            // remove on a missing key does nothing.
            if (item != null && !item.isRecycled()) {
                return item;
            } else {
                lruCache.remove(key);
            }
        }
        return null;
    }

    /**
     * Empty keys and null or recycled bitmaps are ignored. Putting a different bitmap under an
     * existing key sends the old one to the reuse pool.
     */
    public void putBitmap(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        if (lruCache != null) {
            lruCache.put(key, bitmap);
        }
    }

    /**
     * Looks up the fragment by TAG. A new fragment is added with commitAllowingStateLoss, which
     * schedules the commit rather than running it at once. Errors from the transaction are
     * swallowed, and the fragment is returned either way.
     */
    private static SupportCacheFragment findOrAddFragment(FragmentManager manager) {
        SupportCacheFragment mFragment = (SupportCacheFragment) manager.findFragmentByTag(TAG);
        if (mFragment == null) {
            mFragment = new SupportCacheFragment();
            try {
                manager.beginTransaction()
                .add(mFragment, TAG)
                .commitAllowingStateLoss();
            } catch (Throwable t) {
            }
        }
        return mFragment;
    }

    private static CacheFragment findOrAddFragment(android.app.FragmentManager manager) {
        CacheFragment mFragment = (CacheFragment) manager.findFragmentByTag(TAG);
        if (mFragment == null) {
            mFragment = new CacheFragment();
            try {
                manager.beginTransaction()
                        .add(mFragment, TAG)
                        .commitAllowingStateLoss();
            } catch (Throwable t) {
            }
        }
        return mFragment;
    }

    public static class SupportCacheFragment extends androidx.fragment.app.Fragment {

        private ImageMemoryCache memoryCache = null;

        public ImageMemoryCache getCache() {
            return memoryCache;
        }

        /**
         * The framework recreates fragments through this public no-argument constructor.
         */
        public SupportCacheFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the fragment keeps memoryCache across activity recreation, which is what
            // lets getInstance return the same cache.
            setRetainInstance(true);
        }

        public void setCache(ImageMemoryCache mCache) {
            this.memoryCache = mCache;
        }

        /**
         * These overrides call super and then report the lifecycle event to
         * SensorsDataAutoTrackHelper.
         */
        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }
    }

    /**
     * Same holder for the platform android.app.Fragment, used by the getInstance overload that
     * takes an android.app.FragmentManager.
     */
    public static class CacheFragment extends android.app.Fragment {

        private ImageMemoryCache memoryCache = null;

        public ImageMemoryCache getCache() {
            return memoryCache;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained for the same reason as SupportCacheFragment, so the cache outlives activity
            // recreation.
            setRetainInstance(true);
        }

        public void setCache(ImageMemoryCache mCache) {
            this.memoryCache = mCache;
        }

        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }
    }
}
