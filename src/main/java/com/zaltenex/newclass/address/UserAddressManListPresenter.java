package com.zaltenex.newclass.address;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the signed-in user's addresses (the server sends them all at once, so there is no next
 * page) and sets the default, removes or saves one, reloading the list after each change.
 */
public class UserAddressManListPresenter implements IUserAddressManListPresenter {

    private CompositeSubscription subscriptions;
    private IUserAddressManListView view;
    private IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

    public UserAddressManListPresenter(CompositeSubscription subscriptions, IUserAddressManListView view) {
        this.subscriptions = subscriptions;
        this.view = view;
    }

    @Override
    public void loadAddressList(final boolean refresh) {
        // A non-refresh load only closes the load-more state, since the refresh already brought
        // every address.
        if (!refresh) {
            view.setLoadMoreEnabled(false);
            view.onListLoadFinished();
            return;
        }
        // Success, empty and failure each end the refresh and hide the dialog before the view
        // changes.
        subscriptions.add(serverApi.getUserAddresses(ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAddressDetailListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "loadAddressList", e);
                        view.setRefreshing(false);
                        view.hideListLoading();
                        view.showError("获取地址失败，请重试");
                    }

                    @Override
                    public void onNext(UserAddressDetailListRes res) {
                        view.setRefreshing(false);
                        view.hideListLoading();
                        view.setLoadMoreEnabled(false);
                        // A failed response keeps the current rows. Null or empty data clears them
                        // and shows the empty view.
                        if (!res.isSuccessful()) {
                            view.showError(res.getMessage());
                        } else if (res.data == null || res.data.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.showAddressList(res.data);
                        }
                        view.onListLoadFinished();
                    }
                }));
    }

    @Override
    public void setDefaultAddress(long id) {
        // updateItemByLong is the call that marks this address as the default. Nothing is removed,
        // hence null.
        change(serverApi.updateItemByLong(id, ServiceFactory.getAccountService().getToken()), null);
    }

    @Override
    public void removeAddress(final long id) {
        // Only id is set on this bean, so onAddressRemoved cannot read any other field of the
        // removed address.
        UserAddressDetailBean removed = new UserAddressDetailBean();
        removed.id = id;
        change(serverApi.deleteUserAddress(id, ServiceFactory.getAccountService().getToken()), removed);
    }

    @Override
    public void saveAddress(UserAddressDetailBean bean) {
        change(serverApi.submitUserAddress(bean, ServiceFactory.getAccountService().getToken()), null);
    }

    /**
     * Runs one change; on success the list is loaded again, and a removal is reported first.
     */
    private void change(Observable<BaseRes> call, final UserAddressDetailBean removed) {
        // The dialog opened here closes only on failure, or through the reload that a success
        // starts. After a success it therefore stays open until the list comes back.
        view.showListLoading();
        subscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "changeAddress", e);
                        view.hideListLoading();
                        view.showError("操作失败，请重试");
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (!res.isSuccessful()) {
                            view.hideListLoading();
                            view.showError(res.getMessage());
                            return;
                        }
                        if (removed != null) {
                            // Reported before the reload, so the toast shows even if the reload
                            // then fails.
                            view.onAddressRemoved(removed);
                        }
                        loadAddressList(true);
                    }
                }));
    }
}
