/*
 * Holds int flags for a filter group's state and its "all" choice.
 */
package com.lorlanex.android.tiku.mycourse.util;

public class FilterGroupDataUtil {
    /** 默认值 */
    public static final int TYPE_DEFAULT = 0;
    /** 是否选中/筛选 */
    public static final int TYPE_SELECTED = 1;

    /** 所有 */
    public static final int TYPE_ALL = 0;

}
