/*
 * Presents the address dialog: a show event from the bus opens the attached view, and a close
 * request goes back out as a bus event.
 */
package com.zaltenex.edu.module.address.view;

import com.zaltenex.edu.module.goods.message.CloseAddressEvent;
import com.zaltenex.edu.module.goods.message.ShowAddressEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class AddressPresenter extends EventPresenter implements AddressContract.Presenter {

    private static final String TAG = "LC:GoodsPresenter";

    private AddressContract.View view;

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void requestClose() {
        // The close request is broadcast rather than sent straight to the view, so whichever
        // subscriber handles CloseAddressEvent does the closing.
        EventBus.getDefault().post(new CloseAddressEvent());
    }

    /**
     * By greenrobot EventBus naming, this runs on the main thread and needs attachView to have set
     * the view first.
     */
    public void onEventMainThread(ShowAddressEvent event) {
        view.showDialog();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(AddressContract.View view) {
        this.view = view;
    }
}
