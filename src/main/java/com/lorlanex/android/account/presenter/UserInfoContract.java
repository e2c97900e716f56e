/*
 * Defines the contract between the user-profile screen and its presenter. The presenter loads
 * dictionary data, loads the user's info and submits changes. For each of these three operations
 * the view gets one success callback and one error callback.
 */
package com.lorlanex.android.account.presenter;

import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.account.entity.UserInfoResBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.mvp.MvpView;

public interface UserInfoContract {

    interface View extends MvpView{
        /**
         * 当获取基础数据失败了的时候调用，一般是网络问题
         */
        void showDicError(Throwable e, boolean showProgress);

        /**
         * 当获取用户信息失败了，一般是网络问题，或者token过期
         */
        void showInfoError(Throwable e);

        /**
         * 当更新用户详细资料失败的时候，一般是网络问题，或者token过期
         */
        void showUpdateError(Throwable e);

        void showDicList(UserInfoDicListBean dicListBean, boolean showProgress);

        void showUserInfo(UserInfoResBean userInfoResBean);

        /**
         * Receives the server data together with the value and type that were submitted, so the
         * view can show the new value without loading the info again.
         */
        void onInfoUpdated(UserResponseRes.UserResponseData userResponseData, String newInfo, UserInfoUpdateType type);
    }

    interface Presenter{
        void loadDicList(int[] selectVersion, boolean showProgress);
        void loadUserInfo(String token, long uid, int mSelectTypeVersion);
        /**
         * 更新用户信息
         * @param uid 用户id
         * @param token 用户登陆token
         * @param newInfo 新的用户信息，比如用户昵称
         * @param type 修改的信息类型 - 1昵称，2手机，3密码，4新密码
         */
        void updateUserInfo(long uid, String token, String newInfo, UserInfoUpdateType type);
    }
}
