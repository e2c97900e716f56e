/*
 * Pairs a share view, which needs only a command to show its dialog, with a presenter that turns a
 * ShareType into an Observable of ShareData.
 */
package com.zaltenex.edu.module.share.view;

import com.zaltenex.edu.component.share.ShareData;
import com.zaltenex.edu.component.share.ShareType;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

import rx.Observable;

public class ShareContract {
    interface View extends IView<Presenter> {
        void showShareDialog();
    }

    public interface Presenter extends IPresenter<View> {
        Observable<ShareData> loadShareData(ShareType shareType);
    }
}
