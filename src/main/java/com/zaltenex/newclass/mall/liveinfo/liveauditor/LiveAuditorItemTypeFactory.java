/*
 * View-type constants shared by the models' type(), the adapter and the decoration.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

public class LiveAuditorItemTypeFactory {
    /** 直播 */
    public static final int ITEM_TYPE_LIVE = 9;
    /** 标题 */
    public static final int ITEM_TYPE_TITLE = 10;
}
