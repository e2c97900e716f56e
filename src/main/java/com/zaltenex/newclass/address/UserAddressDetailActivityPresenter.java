package com.zaltenex.newclass.address;

import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Creates a new address or saves the changes to an existing one for the signed-in user.
 */
public class UserAddressDetailActivityPresenter implements IUserAddressDetailActivityPresenter {

    private CompositeSubscription subscriptions;
    private IUserAddressDetailActivityView view;

    public UserAddressDetailActivityPresenter(CompositeSubscription subscriptions, IUserAddressDetailActivityView view) {
        this.subscriptions = subscriptions;
        this.view = view;
    }

    /**
     * Creates the address; on success the bean gets the id the server gave it.
     */
    @Override
    public void saveAddress(final UserAddressDetailBean bean) {
        subscriptions.add(DataApiFactory.getInstance().getServerApi()
                .createAddress(bean, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateAddressRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "saveAddress", e);
                        view.hideLoadingDialog();
                        view.showErrorToast("保存地址失败，请重试");
                    }

                    @Override
                    public void onNext(CreateAddressRes res) {
                        view.hideLoadingDialog();
                        if (res.isSuccessful()) {
                            if (res.data != null) {
                                bean.id = res.data.id;
                            }
                            view.showToast("保存成功");
                            view.onSaveSuccess(bean);
                        } else {
                            view.showErrorToast(res.getMessage());
                        }
                    }
                }));
    }

    /**
     * Saves the changes to an existing address (bean.id).
     */
    @Override
    public void updateAddress(final UserAddressDetailBean bean) {
        subscriptions.add(DataApiFactory.getInstance().getServerApi()
                .submitUserAddress(bean, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "updateAddress", e);
                        view.hideLoadingDialog();
                        view.showErrorToast("保存地址失败，请重试");
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        view.hideLoadingDialog();
                        if (res.isSuccessful()) {
                            view.showToast("保存成功");
                            view.onSaveSuccess(bean);
                        } else {
                            view.showErrorToast(res.getMessage());
                        }
                    }
                }));
    }
}
