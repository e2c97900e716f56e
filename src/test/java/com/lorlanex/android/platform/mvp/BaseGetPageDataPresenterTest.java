package com.lorlanex.android.platform.mvp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The paged lists' presenter (my mocks, my notes, deliveries, ...): the list shows a first page,
 * and loading more asks for the rows after those it holds.
 */
public class BaseGetPageDataPresenterTest {

    @Test
    public void loadMoreAsksForTheRowsAfterThoseHeld() {
        List<String> calls = new ArrayList<>();
        List<Integer> offsets = new ArrayList<>();
        List<List<Integer>> pages = new ArrayList<>(Arrays.asList(
                Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), Arrays.asList(13), Collections.emptyList()));
        BaseGetPageDataPresenter<Integer, IGetPageDataMvpView<Integer>> presenter = new BaseGetPageDataPresenter<Integer, IGetPageDataMvpView<Integer>>() {
            @Override
            protected void requestData(boolean isFirstTime, boolean isMore) {
                offsets.add(offset);
                onDataLoaded(pages.remove(0), isFirstTime);
            }
        };
        presenter.onAttach(new IGetPageDataMvpView<Integer>() {
            public void showRefreshData(List<Integer> data, boolean isNoMoreData) { calls.add("refresh " + data); }
            public void showMoreData(List<Integer> data, boolean isNoMoreData) { calls.add("more " + data); }
            public void onNoData() { calls.add("no data"); }
            public void onNoMoreData() { calls.add("no more data"); }
            public void onError(boolean isFirstTime, Throwable e) { calls.add("error"); }
            public void showLoading() { }
            public void hideLoading() { }
            public void showLoadingView() { }
            public void hideLoadingView() { }
            public boolean isActive() { return true; }
        });

        presenter.getFirstPageData();
        presenter.getNextPageData();
        presenter.getNextPageData();
        assertEquals(Arrays.asList(0, 12, 13), offsets);
        assertEquals(Arrays.asList("refresh [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12]", "more [13]", "no more data"), calls);
    }
}
