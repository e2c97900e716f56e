/*
 * Declares a class here that inherits all behavior from BaseWXPayEntryActivity and restates
 * IWXAPIEventHandler.
 */
package com.android.tiku.cet.wxapi;

import com.lorlanex.android.tiku.common.base.BaseWXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseWXPayEntryActivity implements IWXAPIEventHandler {

}
