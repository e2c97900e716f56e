/*
 * Contract between the address edit screen and its presenter: the view hands a filled bean to
 * saveAddress or updateAddress, and the presenter reports back through the nested view callbacks.
 */
package com.zaltenex.newclass.address;

import com.velrono.data.server.entity.UserAddressDetailBean;

public interface IUserAddressDetailActivityPresenter {

    void saveAddress(UserAddressDetailBean bean);

    void updateAddress(UserAddressDetailBean bean);

    interface IUserAddressDetailActivityView {

        void finishWithResult();

        void showToast(String msg);

        void showLoadingView();

        void showErrorToast(String msg);

        void hideLoadingDialog();

        void onSaveSuccess(UserAddressDetailBean bean);
    }
}
