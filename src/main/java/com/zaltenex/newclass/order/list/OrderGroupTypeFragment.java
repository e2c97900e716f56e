/*
 * Shows one category of the user's orders in a pull-to-refresh list, handing paging and network
 * calls to a presenter that reports back through the view callbacks implemented here. onCreateView
 * wires the adapter, the presenter and the refresh, load-more and retry listeners, then loads the
 * first page. Rows that report a countdown are tracked by order id, and a Handler redraws them
 * once a second until no tracked ids remain. Item clicks go to payment, invoice, detail or group
 * pages according to numeric order states, and EventBus messages either patch an address in place
 * or reload the list.
 */
package com.zaltenex.newclass.order.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.OrderDetail;
import com.velrono.data.server.entity.UserOrderBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.order.activity.PayActivity;
import com.zaltenex.newclass.order.base.OrderBaseFragment;
import com.zaltenex.newclass.order.databinding.OrderFrgItemOrderGroupTypeBinding;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.service.AppRouter;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class OrderGroupTypeFragment extends OrderBaseFragment implements IOrderGroupTypeFrgPresenter.IOrderGroupTypeFrgView {
    /**
     * getTitle maps orderType 0 to the all-orders title, this value to the unpaid title and every
     * other value to the paid title.
     */
    public static final int TYPE_UNPAID = 1; //未付款订单

    private OrderFrgItemOrderGroupTypeBinding binding;
    private OrderGroupListAdapter adapter;
    private HqwxRefreshLayout refreshLayout;
    private IOrderGroupTypeFrgPresenter presenter;

    /**
     * Passed to the presenter and restored from saved state; the value 2 enables in-place address
     * updates and skips unpaid-count reloads in onEventMainThread.
     */
    private int orderType;

    private static final int REMAIN_MESSAGE_WHAT = 1;

    /**
     * onOrderCountdown adds each id at most once and onOrderExpired removes it; once the list is
     * empty, the pending tick is cancelled.
     */
    private List<Long> remainOrderIds = Collections.synchronizedList(new ArrayList<Long>());
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that constructs
     * the fragment.
     */
    private RemainHandler remainHandler = new RemainHandler(this);

    /**
     * Reaches the fragment only through a WeakReference, so a pending delayed message does not
     * keep it reachable; once the fragment is collected, the tick is dropped and the loop ends.
     */
    protected static class RemainHandler extends Handler {
        private WeakReference<OrderGroupTypeFragment> fragmentRef;

        public RemainHandler(OrderGroupTypeFragment fg) {
            fragmentRef = new WeakReference<>(fg);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderGroupTypeFragment fg = (fragmentRef.get());
            if (fg != null) {
                fg.refreshRemainCountdown();
            }
        }
    }

    /**
     * For each tracked id, every matching row is rebound with the payload "refresh" rather than
     * fully; the method then schedules itself again one second later, so ticking continues until
     * onOrderExpired removes the pending message.
     */
    private void refreshRemainCountdown() {
        if (remainOrderIds.size() > 0) {
            for (int i = 0; i < remainOrderIds.size(); i++) {
                long orderId = remainOrderIds.get(i);
                // The adapter list is scanned once per tracked id, so with 3 ids and 20 rows a
                // tick makes 60 comparisons.
                ArrayList<UserOrderBean> datas = adapter.getDatas();
                for (int j = 0; j < datas.size(); j++) {
                    if (orderId == datas.get(j).id) {
                        adapter.notifyItemChanged(j, "refresh");
                    }
                }
            }
        }
        remainHandler.sendEmptyMessageDelayed(REMAIN_MESSAGE_WHAT, 1000);
    }

    //订单项的监听
    private OrderGroupListAdapter.OnOrderGroupItemListener itemListener = new OrderGroupListAdapter.OnOrderGroupItemListener() {

        @Override
        public void onPayClick(UserOrderBean bean) {
            // States 180 to 200 open the group page or the main page, 0 and 150 lead to payment,
            // and any other state does nothing on click.
            switch (bean.state) {
                case 180:
                case 185:
                case 190:
                case 200:
                    if (bean.getOrderPintuanInfo() != null) {
                        StatAgent.onEvent(getActivity(), "MyOrderList_clickCheckGroup");
                        // The group id fills the format argument of the order_pintuan_url string
                        // resource.
                        String url = getString(R.string.order_pintuan_url, bean.getOrderPintuanInfo().getId());
                        AppRouter.openUrl(getActivity(), url);
                    } else {
                        AppRouter.startMainPage(getActivity(), true);
                    }
                    break;
                case 0:
                case 150:
                    if (bean.getOrderPintuanInfo() != null) {
                        if (bean.getOrderPintuanInfo().getActivityInfo() != null
                                && bean.getOrderPintuanInfo().getActivityInfo().isValid()) {
                            // The amount passed is the unpaid balance: money 100.0 with payed 30.0
                            // starts payment for 70.0.
                            PayActivity.startPay(getActivity(), bean.id, bean.buyOrderCode, bean.money - bean.payed);
                        } else {
                            ToastUtil.showMessage(getActivity(), "活动已结束");
                        }
                    } else {
                        PayActivity.startPay(getActivity(), bean.id, bean.buyOrderCode, bean.money - bean.payed);
                    }
                    break;
            }
        }

        @Override
        public void onOrderCountdown(long orderId) {
            // The contains check keeps ids unique, and hasMessages prevents a second chain of
            // ticks when one is already pending, so repeated calls never make the timer run faster
            // than once a second.
            if (remainOrderIds != null && !remainOrderIds.contains(orderId)) {
                remainOrderIds.add(orderId);
                if (!remainHandler.hasMessages(REMAIN_MESSAGE_WHAT)) {
                    remainHandler.sendEmptyMessageDelayed(REMAIN_MESSAGE_WHAT, 1000);
                }
            }
        }

        @Override
        public void onReceiptClick(UserOrderBean bean) {
            //点击开票
            UserOrderBean.OrderInvoiceInfo invoiceInfo = bean.invoiceInfo;
            // The invoice amount excludes the study-card share: money 200.0 with studyCardPayed
            // 50.0 gives 150.0, which is passed in two of the argument positions.
            double orderPrice = bean.money - bean.studyCardPayed;
            if (invoiceInfo == null) {
                MakeReceiptActivity.start(getActivity(), bean.id, bean.money, orderPrice, bean.studyCardPayed, orderPrice, 1);
            } else {
                // 按开票状态查看发票或重新开票
                switch (invoiceInfo.invoiceState) {
                    case 50:
                    case 100:
                        ReceiptDetailActivity.start(getActivity(), bean.id, false);
                        break;
                    case 200:
                        ReceiptDetailActivity.start(getActivity(), bean.id, true);
                        break;
                    case 0:
                    case 150:
                    case 300:
                    case 400:
                    case 500:
                        MakeReceiptActivity.start(getActivity(), bean.id, bean.money, orderPrice, bean.studyCardPayed, orderPrice, 1);
                        break;
                }
            }
        }

        @Override
        public void onAddAddressClick(UserOrderBean bean) {
            OrderDetailActivity.openOrderDetail(getActivity(), bean.id);
        }

        @Override
        public void onItemClick(UserOrderBean bean) {
            //点击订单项
            StatAgent.onEvent(getContext(), "My_MyOrderList_clickOrder");
            OrderDetailActivity.openOrderDetail(getActivity(), bean.id);
        }

        @Override
        public void onOrderExpired(long orderId) {
            //订单取消
            boolean isExpiredOrder = false;
            // Only an id that is still tracked goes on, so a second expiry callback for the same
            // order leaves the list unchanged.
            if (remainOrderIds != null && remainOrderIds.contains(orderId)) {
                // The long argument is boxed to Long, so remove(Object) drops the id by value
                // instead of treating it as an index.
                remainOrderIds.remove(orderId);
                isExpiredOrder = true;
            }
            if (isExpiredOrder) {
                ArrayList<UserOrderBean> datas = adapter.getDatas();
                // Removal happens on a copy, and the adapter keeps its current list until the
                // posted swap below runs.
                List<UserOrderBean> newDatas = new ArrayList<>();
                newDatas.addAll(datas);
                if (newDatas.size() > 0) {
                    String orderName = "";
                    Iterator<UserOrderBean> it = newDatas.iterator();
                    while (it.hasNext()) {
                        UserOrderBean bean = it.next();
                        if (bean.id == orderId) {
                            orderName = bean.name;
                            it.remove();    //移除已清除待付款订单
                            break;
                        }
                    }
                    // The toast and the swap happen only when the order was found with a non-empty
                    // name; otherwise the row stays in the list.
                    if (!TextUtils.isEmpty(orderName)) {
                        ToastUtil.showMessage(getContext(), "订单" + orderName + "已取消");
                        // The data swap is queued on the root view and runs after this callback
                        // returns, not inside it.
                        binding.getRoot().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setData(newDatas);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
            // This check runs on every expiry callback, including ones for untracked ids, and ends
            // the once-a-second redraw loop when nothing is left to count down.
            if (remainOrderIds != null && remainOrderIds.size() <= 0) {
                remainHandler.removeMessages(REMAIN_MESSAGE_WHAT);
            }
        }
    };

    private void requestOrders(boolean refresh) {
        presenter.requestOrders(orderType, refresh);
    }

    /**
     * Zeroing the presenter's offset and page first means that pull-to-refresh, retry taps,
     * refresh() and event reloads all start again at the first page.
     */
    private void reloadFirstPage() {
        presenter.reset();
        requestOrders(true);
    }

    @Override
    public void onLoadError(Throwable e) {
        refreshLayout.finishRefresh();
        // The error view replaces the list, and its click listener set in onCreateView retries the
        // first page.
        loadingView.showErrorView(e);
        // The presenter wraps an unsuccessful server response in an HqException, so the server's
        // own message is shown; other failures get a generic text.
        if (e instanceof HqException) {
            ToastUtil.showMessage(getContext(), ((HqException) e).getMessage());
        } else {
            ToastUtil.showMessage(getContext(), "网络加载异常");
        }
    }

    @Override
    public void onLoadMoreError() {
        refreshLayout.finishLoadMore();
        ToastUtil.showMessage(getContext(), "更多数据加载异常！");
    }

    @Override
    public void onMoreOrders(List<UserOrderBean> orders) {
        loadingView.setVisibility(View.INVISIBLE);
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(true);
        // A later page is appended to the existing rows, not swapped in.
        adapter.addData(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreOrders() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishLoadMoreWithNoMoreData();
        ToastUtil.showMessage(getContext(), "没有更多订单信息！");
    }

    @Override
    public void showEmpty() {
        loadingView.showEmptyView(R.mipmap.order_ic_empty_order, "您还没有订单");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the root is returned below as this fragment's view.
        binding = OrderFrgItemOrderGroupTypeBinding.inflate(inflater);
        loadingView = binding.orderGroupLoadingStatusView;

        // Registration is paired with the unregister call in onDestroyView, so each new view
        // registers again.
        EventBus.getDefault().register(this);

        adapter = new OrderGroupListAdapter(getActivity());
        adapter.setOnOrderGroupItemListener(itemListener);

        refreshLayout = binding.refreshLayout;
        RecyclerView recyclerView = binding.refreshLayout.getRecyclerView();
        binding.refreshLayout.getRecyclerView().setAdapter(adapter);

        // A new presenter is created with each view, starting at offset 0 and taking the orderType
        // set before this point.
        presenter = new OrderGroupTypeFrgPresenter(this);
        presenter.setOrderType(orderType);

        // The lambda parameter shadows the field of the same name; both refer to the same layout.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            presenter.loadNextPage();
        });

        loadingView.setOnClickListener(v -> {
            reloadFirstPage();
        });

        reloadFirstPage();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * By EventBus's naming convention this runs on the main thread. Payload casts that fail, for
     * example a missing orderId, throw, and the exception is caught and printed below, so the
     * event is ignored.
     */
    public void onEventMainThread(LogicMessage message) {
        if (message == null) return;
        try {
            if (message.type == LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS) {
                if (orderType == 2) {
                    long orderId = (long) message.get("orderId");
                    String addressName = (String) message.get("address_name");

                    if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                        int index = -1;
                        for (int i = 0; i < adapter.getDatas().size(); i++) {
                            UserOrderBean mCurrOrder = adapter.getDatas().get(i);
                            // Only the first row with this id is patched, and an address object is
                            // created when the order has none, so the name can be set.
                            if (mCurrOrder != null && mCurrOrder.id == orderId) {
                                if (mCurrOrder.address == null) {
                                    mCurrOrder.address = new OrderDetail.AddressBean();
                                }
                                mCurrOrder.address.name = addressName;
                                index = i;
                                break;
                            }
                        }

                        if (index != -1) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            } else if (message.type == LogicType.ON_REFRESH_UNPAY_ORDER_COUNT) {
                // Any list other than type 2 reloads its first page when the unpaid count changes.
                if (orderType != 2) {
                    reloadFirstPage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitle() {
        String pageTitle = "我的全部订单";
        switch (orderType) {
            case 0:
                pageTitle = "我的全部订单";
                break;
            case TYPE_UNPAID:
                pageTitle = "我的待付款订单";
                break;
            default:
                pageTitle = "我的已付款订单";
                break;
        }

        return pageTitle;
    }

    /**
     * Public entry point for reloading from the first page, with the same reset as
     * pull-to-refresh.
     */
    public void refresh() {
        reloadFirstPage();
    }

    @Override
    public void onFirstPageOrders(List<UserOrderBean> orders) {
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
        // The presenter calls showEmpty only for null data, so an empty list from the server
        // reaches the empty view through this else branch.
        if (orders != null && orders.size() > 0) {
            loadingView.setVisibility(View.INVISIBLE);
            adapter.setData(orders);
            adapter.notifyDataSetChanged();
        } else {
            loadingView.showEmptyView(R.mipmap.order_ic_empty_order, "您还没有订单");
        }
    }

    @Override
    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    /**
     * Must be called before onCreateView to reach the presenter; a later call changes what
     * refreshes request but not the presenter's copy used by loadNextPage.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private static final String KEY_ORDER_TYPE = "order_type";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved type is restored before super.onCreate, and the current value is kept when the
        // key is absent.
        if (savedInstanceState != null) {
            orderType = savedInstanceState.getInt(KEY_ORDER_TYPE, orderType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ORDER_TYPE, orderType);
    }

    @Override
    public void onRequestCompleted() {
    }

    @Override
    public void onStartLoading() {
        // The full-screen loading view appears only when the adapter is missing or reports that it
        // is empty, so refreshing over existing rows keeps them visible.
        if (adapter == null || adapter.isEmpty()) {
            showLoadingView();
        }
    }

    @Override
    public void onLoadFinished(boolean hasMorePage) {
        // With true, the presenter's short first page ends the refresh with no more data and no toast; with
        // false, a short later page marks the end and shows the toast.
        if (hasMorePage) {
            refreshLayout.finishWithNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (!hasMorePage) {
            ToastUtil.showMessage(getContext(), "没有更多订单信息！");
        }
    }
}
