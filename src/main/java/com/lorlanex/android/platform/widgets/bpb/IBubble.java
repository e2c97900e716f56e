/*
 * Interface for a bubble that BubbleProgressBar positions, labels and draws.
 */
package com.lorlanex.android.platform.widgets.bpb;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface IBubble {

    void draw(Canvas canvas, float dx, float dy);

    /**
     * set text
     */
    void setText(CharSequence text);

    PointF getOffset();
}
