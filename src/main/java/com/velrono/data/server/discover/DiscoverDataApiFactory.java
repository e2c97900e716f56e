/*
 * Lazily creates one shared instance that hands out the discover API by delegating to
 * DataApiFactory. It keeps no API reference itself, so each call returns whatever DataApiFactory
 * supplies at that moment.
 */
package com.velrono.data.server.discover;

import com.velrono.data.DataApiFactory;

public class DiscoverDataApiFactory {

    private static DiscoverDataApiFactory sInstance;

    public static DiscoverDataApiFactory getInstance() {
        if (sInstance == null) {
            synchronized (DiscoverDataApiFactory.class) {
                // Second null check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (sInstance == null) {
                    sInstance = new DiscoverDataApiFactory();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private DiscoverDataApiFactory() {
    }

    public IDiscoverApi getDiscoverApi() {
        return DataApiFactory.getInstance().getDiscoverApi();
    }

}
