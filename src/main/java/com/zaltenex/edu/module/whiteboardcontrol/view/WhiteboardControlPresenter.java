/*
 * Shows or hides the landscape-switch dialog on its view when a WhiteboardPermissionChangedEvent
 * arrives through onEventMainThread. The dialog appears only for uid 0 with a permission above 0,
 * and every other event hides it. Events are ignored while no view is attached. detachView only
 * clears the view, and destroy adds nothing to the base class.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.edu.module.whiteboardcontrol.message.WhiteboardPermissionChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class WhiteboardControlPresenter extends EventPresenter
        implements WhiteboardControlContract.Presenter {
    private WhiteboardControlContract.View view;

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(WhiteboardControlContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(WhiteboardPermissionChangedEvent event) {
        if (view != null) {
            if (event.getUid() == 0 && event.getPermission() > 0) {
                view.showDialog();
            } else {
                view.hideDialog();
            }
        }
    }
}
