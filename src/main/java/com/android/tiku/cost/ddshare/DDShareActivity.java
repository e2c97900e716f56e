/*
 * Declares an activity class in this package whose behavior is all inherited from DingCallBack.
 */
package com.android.tiku.cost.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
