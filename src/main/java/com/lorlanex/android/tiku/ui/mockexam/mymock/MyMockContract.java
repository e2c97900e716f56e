/*
 * Groups the view and presenter contracts for the my-mock list; both only reuse the paged-data
 * interfaces.
 */
package com.lorlanex.android.tiku.ui.mockexam.mymock;

import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;

interface MyMockContract {

    interface View<T> extends IGetPageDataMvpView<T> {

    }

    interface Presenter extends IGetPageDataPresenter {

    }

}
