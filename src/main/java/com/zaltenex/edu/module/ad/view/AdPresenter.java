/*
 * Passes ad notices from an AdComponent to an attached AdContract.View. On attach it shows the
 * first stored notice, if there is one. After that, each OnNotifyAdsChangedEvent passes its notice
 * straight to the view. Detaching clears the view reference, and the token given at construction
 * is handed out unchanged.
 */
package com.zaltenex.edu.module.ad.view;

import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.module.ad.message.OnNotifyAdsChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class AdPresenter extends EventPresenter implements AdContract.Presenter {

    private AdComponent component;
    private AdContract.View view;
    private String eduToken;

    public AdPresenter(AdComponent component, String token) {
        this.component = component;
        eduToken = token;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * An event that arrives while no view is attached is discarded, not queued.
     */
    public void onEventMainThread(OnNotifyAdsChangedEvent e) {
        if (view != null) {
            view.showAd(e.getNotice());
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public String getEduToken() {
        return eduToken;
    }

    @Override
    public void attachView(AdContract.View view) {
        this.view = view;
        // A null or empty notice list shows nothing, so attaching never pushes a null notice to
        // the view.
        if (component.getNotices() != null && component.getNotices().size() > 0) {
            this.view.showAd(component.getNotices().get(0));
        }
    }
}
