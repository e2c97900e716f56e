/*
 * Has no fields, so every instance carries the same information.
 */
package com.lorlanex.android.tiku.ui.home.index.model

class HomeWeChatSaleModel {
    //内容为空，仅用来标识展示微信营销页面
}
