package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.widget.PopupWindow;

/**
 * 收藏提示的弹窗
 */
public class CollectPopupWindow extends PopupWindow {
}
