package com.ixlelor.web.events;

import androidx.annotation.NonNull;

import com.ixlelor.base.UserInfoManager;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.WebBridgeAction;

/**
 * onLogOut: H5退出登录，清除SDK保存的用户信息
 */
public class LogoutHandler extends WebBridgeAction {

    public LogoutHandler(@NonNull JsController controller) {
        super(controller, 25);
    }

    @Override
    protected void start() {
        // Clears the user held by UserInfoManager; nothing is sent back to the page.
        UserInfoManager.getInstance().logout();
    }
}
