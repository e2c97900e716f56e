package com.lorlanex.android.tiku.widgets;

/**
 * Steps a multi-page guide: onNext shows the next page, onComplete closes the guide.
 */
public interface GuidePedometer {

    void onNext();

    void onComplete();
}
