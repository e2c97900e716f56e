/*
 * Subclass that passes radius, margin and an optional CornerType unchanged to the platform
 * RoundedCornersTransformation, adding no behaviour of its own.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;

public class RoundedCornersTransformation extends com.lorlanex.android.platform.widgets.RoundedCornersTransformation {

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(context, radius ,margin);
    }

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context, radius ,margin ,cornerType);
    }
}
