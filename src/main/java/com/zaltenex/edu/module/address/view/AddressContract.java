/*
 * Declares the paired view and presenter interfaces for the address dialog, each typed against the
 * other.
 */
package com.zaltenex.edu.module.address.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class AddressContract {
    interface View extends IView<Presenter> {
        void showDialog();

        void closeDialog();
    }

    interface Presenter extends IPresenter<View> {
        void requestClose();
    }
}
