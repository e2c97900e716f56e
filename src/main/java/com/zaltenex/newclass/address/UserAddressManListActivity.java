package com.zaltenex.newclass.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.databinding.OrderActivityUserAddressManListBinding;

import java.util.List;

/**
 * 收货地址管理列表. Started for a result it is a picker: a tap on an address returns it under
 * "extra_address_detail".
 */
public class UserAddressManListActivity extends OrderBaseActivity implements IUserAddressManListPresenter.IUserAddressManListView {

    public static final String EXTRA_ADDRESS_DETAIL = "extra_address_detail";
    private static final String EXTRA_PICK_MODE = "extra_pick_mode";

    private OrderActivityUserAddressManListBinding binding;
    private UserAddressManListAdapter adapter;
    private IUserAddressManListPresenter presenter;

    /**
     * Without an Activity context an activity can only be started with NEW_TASK. This entry opens
     * manage mode, never pick mode, and returns no result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserAddressManListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as startForResult: it opens in pick mode.
     */
    public static void start(Activity activity, int requestCode) {
        startForResult(activity, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserAddressManListActivity.class);
        intent.putExtra(EXTRA_PICK_MODE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderActivityUserAddressManListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only startForResult sets pick mode. It changes the title and what a row tap does.
        boolean pickMode = getIntent().getBooleanExtra(EXTRA_PICK_MODE, false);
        binding.titleBar.setTitle(pickMode ? "选择收货地址" : "收货地址管理");

        presenter = new UserAddressManListPresenter(subscriptions, this);
        adapter = new UserAddressManListAdapter(this, pickMode, new UserAddressManListAdapter.OnAddressActionListener() {
            @Override
            public void onAddressPicked(UserAddressDetailBean bean) {
                // Returns the tapped bean under EXTRA_ADDRESS_DETAIL with RESULT_OK and closes the
                // list.
                Intent data = new Intent();
                data.putExtra(EXTRA_ADDRESS_DETAIL, bean);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onSetDefault(UserAddressDetailBean bean) {
                presenter.setDefaultAddress(bean.id);
            }

            @Override
            public void onEdit(UserAddressDetailBean bean) {
                UserAddressDetailActivity.launchWithDetail(UserAddressManListActivity.this,
                        UserAddressDetailActivity.REQUEST_TYPE_EDIT, bean);
            }

            @Override
            public void onDelete(final UserAddressDetailBean bean) {
                // Removal waits for confirmation; cancel only dismisses the dialog.
                new CommonDialog.Builder(UserAddressManListActivity.this)
                        .setMessage("确定删除该地址吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", (dialog, which) -> presenter.removeAddress(bean.id))
                        .show();
            }
        });
        binding.refreshLayout.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.getRecyclerView().setAdapter(adapter);
        // The presenter gets the whole list in one response, so only pull-to-refresh is used.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadAddressList(true));
        binding.addAddressView.setOnClickListener(v ->
                UserAddressDetailActivity.launchForResult(this, UserAddressDetailActivity.REQUEST_TYPE_ADD));
        // A tap on the error or empty view retries with the same dialog and request as the first
        // load.
        binding.statusView.setOnClickListener(v -> {
            showListLoading();
            presenter.loadAddressList(true);
        });

        showListLoading();
        presenter.loadAddressList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An added or edited address is saved by the detail page; the list only reloads.
        if (resultCode == RESULT_OK) {
            // The request code is not checked, so an OK result from either the add page or the
            // edit page reloads the list.
            presenter.loadAddressList(true);
        }
    }

    @Override
    public void showAddressList(List<UserAddressDetailBean> beanList) {
        binding.statusView.setVisibility(View.GONE);
        adapter.setData(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showListLoading() {
        ProgressDialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideListLoading() {
        ProgressDialogUtil.dismissProgressDialog();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only the stop case is acted on; setRefreshing(true) does nothing here.
        if (!refreshing) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showError(String tip) {
        ToastUtil.showDefaultMessage(getApplicationContext(), tip);
        // When rows are already shown the error is only a toast, and the old rows stay visible.
        if (adapter.isEmpty()) {
            binding.statusView.setVisibility(View.VISIBLE);
            binding.statusView.showErrorView();
        }
    }

    @Override
    public void showEmptyView() {
        adapter.clearData();
        adapter.notifyDataSetChanged();
        binding.statusView.setVisibility(View.VISIBLE);
        binding.statusView.showEmptyView("还没有收货地址，快去添加吧");
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        binding.refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public void onListLoadFinished() {
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onAddressRemoved(UserAddressDetailBean bean) {
        // Only a toast. The row disappears because the presenter reloads the list after a
        // successful removal.
        ToastUtil.showDefaultMessage(getApplicationContext(), "删除成功");
    }
}
