package com.lorlanex.android.tiku.common.base.delegate;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.brushquestion.ShareMenuWindow;

/**
 * 页面的分享按钮：点击时在页面底部弹出分享菜单，选中的项交给监听者
 */
public class ShareDelegate {

    private final Activity mActivity;
    private ShareMenuWindow mShareMenuWindow;

    public ShareDelegate(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param shareButton 分享按钮（显示分享图标）
     * @param anchorView  弹出菜单所依附的视图
     */
    public void bindShareButton(ImageView shareButton, final View anchorView,
                                final ShareMenuWindow.OnShareMenuSelectListener listener) {
        shareButton.setImageResource(R.mipmap.platform_share_ic_white);
        // Calling this again replaces the click listener on the same button.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No menu is shown once the activity is finishing.
                if (mActivity.isFinishing()) {
                    return;
                }
                // Created on the first click and then reused, so it keeps the listener passed on
                // that first click.
                if (mShareMenuWindow == null) {
                    mShareMenuWindow = new ShareMenuWindow(mActivity, listener);
                }
                mShareMenuWindow.showAt(anchorView);
            }
        });
    }
}
