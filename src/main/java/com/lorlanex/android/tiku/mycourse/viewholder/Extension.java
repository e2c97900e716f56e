/*
 * Declares one method that returns a float scale.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

public interface Extension {
    float getScale();
}
