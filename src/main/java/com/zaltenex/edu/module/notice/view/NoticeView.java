/*
 * Fragment that shows the notice list in a RecyclerView, or an empty-state layout when there are
 * no notices. onCreateView builds the list and adapter and then attaches to the presenter, so
 * setPresenter must be called before the view is created; onDestroyView detaches again. Showing
 * and hiding go through fragment transactions that are committed allowing state loss. The
 * remaining lifecycle overrides forward to the analytics helper.
 */
package com.zaltenex.edu.module.notice.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.liveclass.Notice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Notice 列表视图
 */
public class NoticeView extends Fragment implements NoticeContract.View {

    private static final String TAG = "NoticeView";

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private NoticeContract.Presenter presenter;

    //列表适配器
    private NoticeListAdapter adapter;

    @Override
    public void setPresenter(NoticeContract.Presenter presenter) {
        // This only stores the presenter. Attaching happens in onCreateView, once the child views
        // exist.
        this.presenter = presenter;
    }

    @Override
    public void showView() {
        // The isVisible check avoids committing a transaction when the fragment is already shown.
        if (!isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.show(this);
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // without throwing. The cost is that the change can be lost if that saved state is
            // restored.
            ft.commitAllowingStateLoss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lc_p_fragment_notice, container, false);

        emptyView = rootView.findViewById(R.id.lc_p_notice_no_data_view);
        recyclerView = rootView.findViewById(R.id.lc_p_notice_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NoticeListAdapter();
        recyclerView.setAdapter(adapter);

        // Attaching comes last because attachView calls showNotices immediately, and that needs
        // emptyView, recyclerView and adapter to be set.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After detaching, presenter events no longer reach this fragment once its views are gone.
        presenter.detachView();
    }

    @Override
    public void hideView() {
        // This mirrors showView: a transaction is committed only when the fragment is currently
        // visible.
        if (isVisible()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(this);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void showNotices(List<Notice> notices) {
        // emptyView is null until onCreateView has run, so a list pushed before then is ignored
        // entirely.
        if (emptyView != null) {
            if (!ListUtils.isEmpty(notices)) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // The adapter receives the list whether or not it is empty.
            adapter.setData(notices);
        }
    }

    /**
     * Teardown is handled in onDestroyView through presenter.detachView().
     */
    @Override
    public void destroy() {
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hide or show change is also reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Fragment resumes are reported to the analytics helper as well.
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
