/*
 * Declares a class in this package whose behavior is all inherited from BaseWXEntryActivity.
 */
package com.android.tiku.bank.wxapi;

import com.lorlanex.android.tiku.common.base.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
