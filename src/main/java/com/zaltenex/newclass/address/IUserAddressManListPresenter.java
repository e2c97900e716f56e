/*
 * Contract for an address list screen: the presenter loads the list (with a refresh flag), sets a
 * default or removes an address by id, saves a bean, and drives the nested view's list, loading,
 * refresh, empty, error and load-more states.
 */
package com.zaltenex.newclass.address;

import com.velrono.data.server.entity.UserAddressDetailBean;

import java.util.List;

public interface IUserAddressManListPresenter {

    void loadAddressList(boolean refresh);

    void setDefaultAddress(long id);

    void removeAddress(long id);

    void saveAddress(UserAddressDetailBean bean);

    interface IUserAddressManListView {

        void showAddressList(List<UserAddressDetailBean> beanList);

        void showListLoading();

        void hideListLoading();

        void setRefreshing(boolean refreshing);

        void showError(String tip);

        void showEmptyView();

        void setLoadMoreEnabled(boolean enabled);

        void onListLoadFinished();

        void onAddressRemoved(UserAddressDetailBean bean);
    }
}
