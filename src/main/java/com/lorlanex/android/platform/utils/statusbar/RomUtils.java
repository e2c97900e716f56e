package com.lorlanex.android.platform.utils.statusbar;

import com.lorlanex.android.platform.utils.DeviceUtils;

/**
 * 各厂商 ROM 的差异
 */
public class RomUtils {

    /**
     * 华为系 ROM 的系统裁剪页在 1:1 比例下会变成圆形裁剪，需要传一个接近 1:1 的比例
     */
    public static boolean isSpecialCropRom() {
        // Only devices that DeviceUtils reports as Huawei return true.
        return DeviceUtils.isHuawei();
    }
}
