/*
 * Contract for objects that re-apply their text size on request.
 */
package com.lorlanex.android.tiku.theme;

public interface ITextResizable {

    void applyTextSize();

}
