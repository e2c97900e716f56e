package com.lorlanex.android.platform.utils.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * ModelLoader routing every GlideUrl through OkHttp instead of Glide's default connection.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl,InputStream> {

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client){
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The cache key is the GlideUrl itself, so equal URLs share a cache entry whatever width
        // or height is asked.
        return new LoadData<>(new ObjectKey(model),new OkHttpStreamFetcher(client,model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl; nothing is left for another loader.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Volatile so the double-checked creation below publishes a fully built client to other
         * threads.
         */
        private static volatile OkHttpClient defaultClient = null;
        private OkHttpClient client;

        /**
         * Constructor for a new Factory that runs requests using a static singleton client.
         */
        public Factory() {
            this(getDefaultClient());
        }

        /**
         * Singleton client used for all default constructor instances.
         */
        private static OkHttpClient getDefaultClient() {
            // Double-checked locking: the outer check skips the lock once created, the inner check
            // stops two threads both creating a client.
            if (defaultClient == null) {
                synchronized (OkHttpUrlLoader.Factory.class) {
                    if (defaultClient == null) {
                        defaultClient = new OkHttpClient();
                    }
                }
            }
            return defaultClient;
        }

        /**
         * Constructor for a new Factory that runs requests using given client.
         *
         * @param client this is typically an instance of <code>OkHttpClient</code>.
         */
        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Every loader built by this factory shares the same client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
