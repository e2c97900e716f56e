/*
 * Process-wide screen orientation held in a static field that starts as Landscape. Every caller
 * sets and reads the same value, and a null value makes both isLandscape and isPortrait false.
 */
package com.zaltenex.edu.component.viewstate;

import com.zaltenex.ghost.model.ScreenOrientation;

public class Orientation {

    private static ScreenOrientation orientation = ScreenOrientation.Landscape;

    public static void setOrientation(ScreenOrientation o) {
        orientation = o;
    }

    public static boolean isLandscape() {
        return orientation == ScreenOrientation.Landscape;
    }

    public static boolean isPortrait() {
        return orientation == ScreenOrientation.Portrait;
    }

    public static ScreenOrientation getOrientation() {
        return orientation;
    }
}
