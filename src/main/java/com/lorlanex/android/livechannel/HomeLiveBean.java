/*
 * Declares one integer type constant, TYPE_LIVE, with the value 1.
 */
package com.lorlanex.android.livechannel;

public class HomeLiveBean{
    public static final int TYPE_LIVE = 1;
}
