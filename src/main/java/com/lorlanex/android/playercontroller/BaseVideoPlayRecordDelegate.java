/*
 * Abstract base for play-record delegates that keeps the Context it is given and nests a getter
 * interface for the current play position and duration.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;

public abstract class BaseVideoPlayRecordDelegate implements IVideoPlayRecordDelegate {
    protected Context context;

    public BaseVideoPlayRecordDelegate(Context context) {
        this.context = context;
    }



    public interface BaseVideoPlayRecordParamGetter {

        long getPlayPosition();

        long getPlayDuration();
    }
}
