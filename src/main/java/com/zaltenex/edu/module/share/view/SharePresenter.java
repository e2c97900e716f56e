/*
 * Links share events to the view and share data requests to ShareComponent. A ShowShareEvent
 * handled on the main thread opens the attached view's dialog. loadShareData hands the ShareType
 * straight to ShareComponent.fetchShareData and returns its Observable unchanged. The view
 * reference exists only between attachView and detachView, so an event arriving outside that
 * window is dropped.
 */
package com.zaltenex.edu.module.share.view;

import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.share.ShareData;
import com.zaltenex.edu.component.share.ShareType;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import rx.Observable;

public class SharePresenter extends EventPresenter implements ShareContract.Presenter {
    private ShareComponent shareComponent;
    private ShareContract.View view;

    public SharePresenter(ShareComponent shareComponent){
        this.shareComponent = shareComponent;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * The null check drops the event when no view is attached.
     */
    public void onEventMainThread(ShowShareEvent event) {
        if(view != null){
            view.showShareDialog();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(ShareContract.View view) {
        this.view = view;
    }

    @Override
    public Observable<ShareData> loadShareData(ShareType shareType) {
        return shareComponent.fetchShareData(shareType);
    }
}
