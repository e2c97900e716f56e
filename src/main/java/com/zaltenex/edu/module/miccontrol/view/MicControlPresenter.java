/*
 * Receives permission-change events on the main thread and turns them into show or hide calls on
 * the attached view. An event that arrives while no view is attached is dropped, not queued, so a
 * view attached later does not see earlier changes.
 */
package com.zaltenex.edu.module.miccontrol.view;

import com.zaltenex.edu.module.miccontrol.message.OnMicPermissionChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

/**
 * 麦克风控制
 */
public class MicControlPresenter extends EventPresenter implements MicControlContract.Presenter {

    private MicControlContract.View view;

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 麦克风权限变更
     *
     * @param event
     */
    public void onEventMainThread(OnMicPermissionChangedEvent event) {
        // This check makes events harmless after detachView has cleared the view.
        if (view != null) {
            if (event.isPermitted()) {
                view.showDialog();
            } else {
                view.hideDialog();
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(MicControlContract.View view) {
        this.view = view;
    }
}
