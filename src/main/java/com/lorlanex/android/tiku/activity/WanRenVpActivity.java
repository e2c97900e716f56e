/*
 * Declares an activity extending BaseActivity that adds no behavior of its own.
 */
package com.lorlanex.android.tiku.activity;

import com.lorlanex.android.tiku.common.base.BaseActivity;

public class WanRenVpActivity extends BaseActivity {

}
