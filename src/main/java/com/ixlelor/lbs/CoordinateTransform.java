/*
 * Converts between GCJ02 and BD09LL coordinates locally with closed-form formulas. bd09ToGcj02
 * removes the offsets and perturbations that gcj02ToBd09 adds, which makes it an approximate
 * inverse. Both methods take and return longitude first.
 */
package com.ixlelor.lbs;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class CoordinateTransform {
    private static final double X_PI = 52.35987755982988D;

    public static double[] gcj02ToBd09(double lng, double lat) {
        double x = lng;
        double y = lat;

        // The radius gets a small sine term of latitude and the angle a small cosine term of
        // longitude before the fixed offsets are added.
        double z = sqrt(x * x + y * y) + sin(y * X_PI) * 0.00002D;
        double theta = atan2(y, x) + cos(x * X_PI) * 0.000003D;
        double bd_lng = z * cos(theta) + 0.0065D;
        double bd_lat = z * sin(theta) + 0.006D;

        return new double[]{bd_lng, bd_lat};
    }

    public static double[] bd09ToGcj02(double lng, double lat) {
        double x = lng - 0.0065D;
        double y = lat - 0.006D;
        double z = sqrt(x * x + y * y) - sin(y * X_PI) * 0.00002D;
        double theta = atan2(y, x) - cos(x * X_PI) * 0.000003D;
        double gg_lng = z * cos(theta);
        double gg_lat = z * sin(theta);

        return new double[]{gg_lng, gg_lat};
    }
}
