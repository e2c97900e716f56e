/*
 * MVP contract for sign-in: the presenter queries, submits or ignores the current activity, and
 * the view shows the prompt, the ranking JSON and the submit result.
 */
package com.zaltenex.edu.module.signin.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SignInContract {
    interface View extends IView<SignInContract.Presenter> {
        void showSignIn(long beginTime, long endTime, String nickname);
        void showRanks(String json);
        void onSignInResult(boolean isOK);
    }

    public interface Presenter extends IPresenter<SignInContract.View> {
        void querySignInActivity();
        void submitSignIn();

        void ignoreSignInActivity();
    }
}
