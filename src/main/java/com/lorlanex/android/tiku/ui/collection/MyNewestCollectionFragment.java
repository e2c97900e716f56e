/*
 * Paged list of the user's newest favorites. The base page-data fragment loads through the
 * presenter created here, which fetches 20 items per request, and passes each loaded page to
 * fillData. fillData appends that page to the adapter. initData stops the list from loading more
 * automatically and spaces the items apart. When nothing is loaded, a no-favorites tip shows with
 * the platform empty icon.
 */
package com.lorlanex.android.tiku.ui.collection;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.base.BasePageDataFragment;
import com.lorlanex.android.tiku.data.favorite.NewestCommentBean;
import com.lorlanex.android.tiku.ui.collection.presenter.MyNewestCollectionPresenterImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyNewestCollectionFragment extends BasePageDataFragment<NewestCommentBean, NewestCommentBean> {


    public static MyNewestCollectionFragment create() {
        return new MyNewestCollectionFragment();
    }

    @Override
    protected String getTrackPageTitle() {
        return "最新收藏";
    }

    @Override
    protected AbstractBaseRecycleViewAdapter<NewestCommentBean> createAdapter() {
        return new MyNewestCollectionAdapter(getActivity());
    }

    @Override
    protected void fillData(List<NewestCommentBean> newestCommentBeans) {
        // Appends the delivered page to the adapter's existing rows rather than replacing them.
        adapter.addData(newestCommentBeans);
    }

    @Override
    protected IGetPageDataPresenter createPresenter() {
        IGetPageDataPresenter<IGetPageDataMvpView<NewestCommentBean>> presenter = new MyNewestCollectionPresenterImpl();
        // The presenter sends this size of 20 to the API as the limit, together with its current
        // offset.
        presenter.setPageSize(20);
        return presenter;
    }

    @Override
    protected void initData() {
        super.initData();

        // A zero finish duration removes the footer's pause after a load-more ends. With auto
        // load-more off, reaching the bottom does not fetch the next page by itself.
        refreshLayout.setFooterViewFinishDuration(0);
        refreshLayout.setEnableAutoLoadMore(false);



        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the first included, gets a top gap of 16 dp, converted to pixels for
                // the screen density.
                outRect.top = DisplayUtils.dp2px(16.0F);
            }
        });
    }

    @Override
    protected String getEmptyTip() {
        return "暂无收藏";
    }

    @Override
    protected int getEmptyIcon() {
        return R.mipmap.platform_empty;
    }
}
