/*
 * Builds the personal page: the user header, order, coupon and logistics entries, a grid of study
 * tools and a WeChat sale entrance. onCreateView inflates the binding, attaches a
 * WechatSalePresenterV2 and a PersonFragmentPresenter, wires the click listeners, fills the tool
 * list and then calls loadData. loadData asks both presenters for data, and their answers return
 * through the view callbacks that set badges and labels. Every resume after the first repeats the
 * order, coupon and user refreshes. The onEventMainThread handlers react to app, pay and common
 * messages by refreshing user info, adjusting comment counters or reloading the sale entrance.
 */
package com.lorlanex.android.tiku.ui.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.TypeUserCouponBeanList;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.coupon.CouponTypeListActivity;
import com.zaltenex.newclass.order.delivery.DeliveryListActivity;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.widgets.HQGridSpacesItemDecoration;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.databinding.FrgPersonalBinding;
import com.lorlanex.android.tiku.msgcenter.MessageCenterActivity;
import com.lorlanex.android.tiku.mycourse.MyCourseActivityV2;
import com.lorlanex.android.tiku.storage.QuestionBoxStorage;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.HqwxDownloadActivity;
import com.lorlanex.android.tiku.ui.collection.MyCollectionActivity;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity;
import com.lorlanex.android.tiku.ui.material.MaterialPackageListActivity;
import com.lorlanex.android.tiku.ui.mynote.MyNoteActivity;
import com.lorlanex.android.tiku.ui.report.MyReportActivity;
import com.lorlanex.android.tiku.ui.wrong.MyWrongQuestionActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2;
import com.lorlanex.anroid.did.HqDid;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends AppBaseFragment
        implements View.OnClickListener, IWechatSaleMVPViewV2, PersonFragmentContract.View {
    private FrgPersonalBinding binding;
    private WechatSalePresenterV2 wechatSalePresenter;
    /**
     * Created in onCreateView. refreshUnpayOrders calls it without a null check, so that method
     * relies on onCreateView having run first.
     */
    private PersonFragmentContract.Presenter personPresenter;

    /**
     * The same list object is handed to ToolsAdapter, so its contents are what the grid shows. Ids
     * 1 to 6 select which activity a tap opens.
     */
    private final List<ToolsItem> toolItems = new ArrayList<>();


    /**
     * Both counters start at 0 and are lowered by one on each read-comment message. The badge text
     * is rewritten from their sum only while that sum is above 0.
     */
    int goodsCommentCount = 0;
    int questionCommentCount = 0;
    /**
     * Sale data from a load that did not come from cache, kept so the next tap on the add button
     * jumps directly. It is cleared by cached loads and by failures.
     */
    private ISaleBean saleBean;
    /**
     * Stays false until the first onResume. That first resume skips the refresh because
     * onCreateView's loadData has just requested the same data.
     */
    private boolean resumedOnce;

    /**
     * Null-checked because the presenter only exists after onCreateView.
     */
    private void refreshCoupons() {
        if (personPresenter != null) {
            personPresenter.loadUserCoupons();
        }
    }

    private void hideSaleEntrance() {
        binding.wechatSaleLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // Shown: the small top-bar username appears and the bar turns opaque white. Hidden: the
        // username goes away and the bar becomes fully transparent, since #00000000 has zero
        // alpha.
        binding.topBar.setOnTopBarShowListener(new HQConstraintLayout.onTopBarShowListener() {
            @Override
            public void onTopBarShow(boolean show) {
                if (show) {
                    binding.tvTopbarUsername.setVisibility(View.VISIBLE);
                    binding.topBar.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    binding.tvTopbarUsername.setVisibility(View.GONE);
                    binding.topBar.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }
        });
        binding.ivTopbarSetting.setOnClickListener(this);
        binding.layoutMyCourse.setOnClickListener(this);
        binding.layoutMyOrder.setOnClickListener(this);
        binding.layoutMyLogistics.setOnClickListener(this);
        binding.layoutMyCoupon.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvUsername.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);
        binding.layoutFeedback.setOnClickListener(this);
        binding.layoutDownload.setOnClickListener(this);
        binding.tvStudentNumber.setOnClickListener(this);
        binding.ivTopbarMsgcenter.setOnClickListener(this);

        // 3 dp converted to pixels and added on every side of the three small icons, so taps just
        // outside their drawn bounds still count.
        int corner = DisplayUtils.dp2px(requireContext(), 3);
        UIUtil.expandTouchArea(binding.ivTopbarSetting, corner, corner, corner, corner);
        UIUtil.expandTouchArea(binding.ivTopbarMsgcenter, corner, corner, corner, corner);
        UIUtil.expandTouchArea(binding.ivScan, corner, corner, corner, corner);
    }

    /**
     * Runs a raw query on QuestionBoxStorage for the question ids kept in preferences.
     */
    private void clearQuestionBoxCache() {
        String questionIds = EduPrefStore.getInstance().getQuestionIds(getContext());
        // The parentheses turn the stored list into an SQL IN clause; a stored "1,2,3" yields the
        // query "where _id in (1,2,3)".
        questionIds = "(" + questionIds + ")";

        QuestionBoxStorage storage = QuestionBoxStorage.getInstance();
        storage.findByRawQuery("where _id in "+questionIds, new String[0]);
    }

    /**
     * The download entry's dot stays visible until the entry has been clicked once, which onClick
     * records in EduPrefStore. The top-bar username also starts hidden here.
     */
    private void updateDownloadEntry() {
        binding.tvTopbarUsername.setVisibility(View.GONE);
        binding.ivPointsUnclaimed.setVisibility(
                EduPrefStore.getInstance().isPersonalDownloadClicked()
                        ? View.GONE
                        : View.VISIBLE
        );
    }

    /**
     * Requests entrance-only sale data, then coupons, unpaid orders and finally the local user
     * display.
     */
    private void loadData() {
        loadWechatSale(true);
        refreshCoupons();
        refreshUnpayOrders();
        refreshUserInfo();
    }

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    /**
     * For a logged-in user: Glide loads the avatar with the default image on error, the nickname
     * goes to both the header and the top bar, and the student number is shown. With no user, the
     * default avatar and a login prompt are shown and the student number text is left as it was.
     */
    private void refreshUserInfo() {
        User user = UserHelper.getUser(getContext());
        if (user != null) {
            Glide.with(getContext()).load(user.getFace())
                    .error(R.mipmap.default_ic_avatar)
                    .into(binding.ivAvatar);
            binding.tvUsername.setText(user.getNickName());
            binding.tvTopbarUsername.setText(user.getNickName());
            binding.tvStudentNumber.setText("学号：" + UserHelper.getUserId());
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.default_ic_avatar);
            binding.tvUsername.setText("点击登录");
            binding.tvTopbarUsername.setText("点击登录");
        }
    }

    /**
     * The app id selects the goods type. "tikuapp" sends goods_type 2 with the string "3"; any
     * other id sends 3 with "4". The string is passed in two argument positions.
     */
    private void loadWechatSale(boolean onlyForEntrance) {
        int category = 2;
        int goods_type;
        String appid = Manifest.getAppId(requireContext());
        String str_goodsType;
        if (TextUtils.equals(appid, "tikuapp")) {
            goods_type = 2;
            str_goodsType = "3";
        } else {
            goods_type = 3;
            str_goodsType = "4";
        }
        // Nothing is requested without the presenter, an attached activity and a non-empty current
        // second category. The category must parse as an int, or parseInt throws.
        if (wechatSalePresenter != null && getActivity() != null) {
            String examCategory = EduPrefStore.getInstance().getCurrentSecondCategory(getActivity());
            if (TextUtils.isEmpty(examCategory)) {
                return;
            }
            // With true only the entrance data is loaded, which reaches onSaleLoaded. With false a
            // sale-code request is submitted with 0L as the last argument.
            if (onlyForEntrance) {
                wechatSalePresenter.loadEntranceWechat(UserHelper.getAuthorization(),
                        Integer.parseInt(examCategory), 4,
                        str_goodsType, category, goods_type, str_goodsType);
            } else {
                wechatSalePresenter.submitSaleCode(UserHelper.getAuthorization(),
                        Integer.parseInt(examCategory), 4,
                        str_goodsType, category, goods_type, str_goodsType, 0L);
            }
        }
    }

    private void refreshUnpayOrders() {
        personPresenter.loadUnpayOrders();
    }

    @Override
    public void onGetUnpayOrderCountFailure(Throwable throwable) {
        YLog.error(this, " getUnpayOrderCount onError ", throwable);
    }

    /**
     * Does nothing once the fragment is no longer added. A count of 0 or less hides the top-bar
     * badge.
     */
    public void setOrderBadge(int count) {
        if (isAdded()) {
            if (count > 0) {
                binding.tvTopbarMessageCount.setVisibility(View.VISIBLE);
                binding.tvTopbarMessageCount.setText(String.valueOf(count));
            } else {
                binding.tvTopbarMessageCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; the avatar and the username share one branch. The
     * tracking call after the if chain runs for every click, including ids that match no branch.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        {
            if (id == R.id.iv_avatar || id == R.id.tv_username) {
                UserInfoActivity.start(getActivity());
            } else if (id == R.id.iv_scan) {
                ActUtils.toQRScanAct(getActivity(), false);
            } else if (id == R.id.iv_topbar_msgcenter) {
                MessageCenterActivity.start(getActivity());
            } else if (id == R.id.iv_topbar_setting) {
                ActUtils.toSettingAct(getActivity(), false);
            } else if (id == R.id.layout_download) {
                HqwxDownloadActivity.start(getActivity());
                // Recording the click keeps the dot hidden on later views through
                // updateDownloadEntry; it is also hidden right away here.
                EduPrefStore.getInstance().markPersonalDownloadClicked();
                binding.ivPointsUnclaimed.setVisibility(View.GONE);
            } else if (id == R.id.layout_feedback) {
                ActUtils.toFeedBackAct(getActivity(), false);
            } else if (id == R.id.layout_my_coupon) {
                CouponTypeListActivity.start(getActivity());
            } else if (id == R.id.layout_my_course) {
                MyCourseActivityV2.start(getActivity());
            } else if (id == R.id.layout_my_logistics) {
                DeliveryListActivity.start(getActivity());
            } else if (id == R.id.layout_my_order) {
                OrderGroupListActivity.start(getActivity());
            } else if (id == R.id.tv_student_number) {
                // Copies the user id as text, so an id of 123 becomes "123", then shows a success
                // toast.
                ClipboardUtils.copyText(getActivity(), UserHelper.getUserId() + "");
                ToastUtil.showSuccessMessage(getActivity(), "复制成功");
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Both presenters are created and attached on every view creation, after the binding
        // exists, because their callbacks write into binding views.
        binding = FrgPersonalBinding.inflate(inflater);
        this.wechatSalePresenter =
                new WechatSalePresenterV2(DataApiFactory.getInstance().getOtherjApi());
        wechatSalePresenter.onAttach(this);
        this.personPresenter = new PersonFragmentPresenter();
        this.personPresenter.onAttach(this);

        // 处理Content避让沉浸式导航栏
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            UIUtil.fitStatusBar(getActivity(), binding.topBar);
            UIUtil.fitStatusBar(getActivity(), binding.scrollview);
        }

        updateDownloadEntry();
        bindListeners();
        String channel = ChannelUtils.getChannel(getContext());
        String appId = Manifest.getAppId(getContext());
        // The download entry is hidden for the "hw" channel (compared case-insensitively) and for
        // three specific app ids, and shown otherwise.
        if (TextUtils.equals("hw", channel.toLowerCase()) || TextUtils.equals("tk_zixue", appId)
                || TextUtils.equals("tk_mba", appId)
                || TextUtils.equals("tk_chengrengaokao", appId)) {
            binding.layoutDownload.setVisibility(View.GONE);
        } else {
            binding.layoutDownload.setVisibility(View.VISIBLE);
        }

        // Cleared first so that creating the view again does not append a second set to the list
        // the adapter shares.
        toolItems.clear();
        toolItems.add(new ToolsItem(1, R.mipmap.personal_ic_my_report, "我的报告"));
        toolItems.add(new ToolsItem(2, R.mipmap.personal_ic_my_wrong_book, "错题本"));
        toolItems.add(new ToolsItem(3, R.mipmap.personal_ic_exercise_record, "练习记录"));
        toolItems.add(new ToolsItem(4, R.mipmap.personal_ic_my_collect, "我的收藏"));
        toolItems.add(new ToolsItem(5, R.mipmap.personal_ic_my_note_book, "我的笔记"));
        toolItems.add(new ToolsItem(6, R.mipmap.personal_ic_my_material, "我的资料"));
        // When sale data is already kept, the button jumps at once. Otherwise it submits a sale
        // request, and onSaleLoaded stores and opens a non-cached result.
        binding.tvWechatsaleAdd.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (saleBean != null) {
                    jumpToSale(saleBean);
                } else {
                    loadWechatSale(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.gvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Free width left when four 50 dp cells sit in 305 dp: 305 − 200 = 105 dp, split over
        // three gaps gives about 35 dp each in pixels. The decoration's second argument is 24 dp.
        int w = DisplayUtils.dp2px(getContext(), 305)- DisplayUtils.dp2px(getContext(), 50) * 4;
        int spacing = w / 3;
        binding.gvTools.addItemDecoration(new HQGridSpacesItemDecoration(spacing,
                DisplayUtils.dp2px(getContext(), 24)));
        binding.gvTools.setAdapter(new ToolsAdapter(toolItems, this));
        loadData();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (wechatSalePresenter != null) {
            wechatSalePresenter.onDetach();
        }

        super.onDestroy();
    }

    /**
     * Header and nickname changes only reload the user display. A login starts a service call for
     * the new user's security token, using the user id, the device id and the user's secInfo.
     */
    public void onEventMainThread(AppMessage msg) {
        if ("account_change_header_success".equals(msg.getKey())) {
            refreshUserInfo();
        } else if ("account_change_nickname_success".equals(msg.getKey())) {
            refreshUserInfo();
        } else if ("account_login_success".equals(msg.getKey())) {
            // the security token of the new sign-in, which the kick-off check (CheckKickoffWorker) carries
            User user = UserHelper.getUser(getContext());
            MyIntentService.startGetUserSecToken(getContext(), user.getId(),
                    HqDid.getInstance().getDid(getContext()), user.getSecInfo());
        }
    }

    /**
     * After the first resume, every later resume reloads unpaid orders, coupons and user info.
     * clearQuestionBoxCache runs on every resume, the first included.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!resumedOnce) {
            resumedOnce = true;
        } else {
            refreshUnpayOrders();
            refreshCoupons();
            refreshUserInfo();
        }

        clearQuestionBoxCache();
    }

    @Override
    public void onGetUnusedCouponFailure(Throwable throwable) {
        YLog.error(this, " PersonalFragment onGetUnusedCouponFailure ", throwable);
    }

    /**
     * Guarded by isAdded, as setOrderBadge is.
     */
    public void hideBadge() {
        if (isAdded()) {
            binding.tvTopbarMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTrackPageTitle() {
        return "我的";
    }

    /**
     * Binds each ToolsItem into a TextView cell with its icon drawn above the text. The item is
     * stored as the view's tag so the holder's click listener can find it.
     */
    private static class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolsViewHolder> {
        private final List<ToolsItem> items;
        private final WeakReference<PersonalFragment> fragmentRef;

        private ToolsAdapter(List<ToolsItem> items, PersonalFragment fragment) {
            this.items = items;
            fragmentRef = new WeakReference<>(fragment);
        }

        @NonNull
        @Override
        public ToolsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // The inflated layout's root must be a TextView, because onBindViewHolder casts
            // itemView to one.
            return new ToolsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.person_item_tools, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ToolsViewHolder toolsViewHolder, int position) {
            ToolsItem toolsItem = items.get(position);
            ((TextView) toolsViewHolder.itemView).setText(toolsItem.getTitle());
            ((TextView) toolsViewHolder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, toolsItem.getDrawableResId(),
                    0, 0);
            // The tag is replaced on every bind, so a reused holder always carries its current
            // item.
            toolsViewHolder.itemView.setTag(toolsItem);
        }

        private class ToolsViewHolder extends RecyclerView.ViewHolder {

            public ToolsViewHolder(@NonNull View itemView) {
                super(itemView);
                // Set once per holder; reading the tag at click time gives whichever item is bound
                // now. Ids outside 1 to 6 open nothing but are still tracked.
                itemView.setOnClickListener(v -> {
                    ToolsItem toolsItem = (ToolsItem) v.getTag();
                    int id = toolsItem.getId();
                    switch (id) {
                        case 1: {
                            MyReportActivity.start(v.getContext());
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent(v.getContext(), MyWrongQuestionActivity.class);
                            v.getContext().startActivity(intent);
                            break;
                        }
                        case 3: {
                            ExerciseRecordActivity.start(v.getContext());
                            break;
                        }
                        case 4: {
                            MyCollectionActivity.start(v.getContext());
                            break;
                        }
                        case 5: {
                            MyNoteActivity.start(v.getContext());
                            break;
                        }
                        case 6: {
                            MaterialPackageListActivity.start(v.getContext());
                            break;
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Cached result: show the entrance with the data, or hide it when the data is null, and forget
     * any kept bean so the next tap submits a new request. Otherwise keep the bean for later taps
     * and open the sale page immediately.
     */
    @Override
    public void onSaleLoaded(boolean hasCache, final ISaleBean saleBean) {
        if (hasCache) {
            this.saleBean = null;
            if (saleBean != null) {
                showSaleEntrance(saleBean);
            } else {
                hideSaleEntrance();
            }
        } else {
            this.saleBean = saleBean;
            jumpToSale(saleBean);
        }
    }

    /**
     * Any failure hides the entrance and drops the kept bean, so the next tap on the add button
     * requests again.
     */
    @Override
    public void onLoadFailed(boolean hasCache, Throwable e) {
        hideSaleEntrance();
        this.saleBean = null;

    }

    /**
     * Does nothing for null data or when the fragment has no activity. Otherwise it opens the sale
     * page with the bean's JSON and the page title.
     */
    private void jumpToSale(ISaleBean data) {
        if (data != null && getActivity() != null) {
            // Page source 4 marks this page; the same value is passed as the fourth request
            // argument in loadWechatSale.
            data.setFromPage(4);
            AppRouter.openWechatSale(getActivity(),data.getJsonString(),"我的");
        }
    }

    /**
     * The layout is made visible even for a null bean; only the texts depend on it.
     */
    private void showSaleEntrance(ISaleBean saleBean) {
        binding.wechatSaleLayout.setVisibility(View.VISIBLE);
        if (saleBean != null) {
            binding.tvWechatsaleAdd.setText("立即添加");
            binding.tvWechatsaleTitle.setText(saleBean.getEntranceDescription());
            binding.tvWechatsaleSubtitle.setText(saleBean.getEntranceDescriptionDetail());
        }
    }

    /**
     * Both pay-success types are only logged; no view state changes here.
     */
    public void onEventMainThread(PayMessage msg) {
        switch (msg.type) {
            case PAY_SUCCESS:
            case WX_PAY_SUCCESS: {
                YLog.info("pay", "支付成功更新状态 : " + msg);
                break;
            }
        }
    }

    /**
     * Reading a goods comment lowers its counter and rewrites the badge with the new sum while it
     * is positive; for example, 2 question plus 2 goods comments becomes "3". When the sum drops
     * to 0 or below, the text is left unchanged.
     */
    public void onEventMainThread(CommonMessage msg) {
        switch (msg.type) {
            case ON_READ_GOODS_COMMENT: {
                goodsCommentCount--;
                int msgCount = questionCommentCount + goodsCommentCount;
                if (msgCount > 0) {
                    binding.tvTopbarMessageCount.setText("" + msgCount);
                }
                break;
            }
            // Lowers the question counter only; the badge text is not touched until the next
            // goods-comment read.
            case ON_READ_QUESTION_COMMENT: {
                questionCommentCount--;
                break;
            }
            // A category change reloads the entrance, because loadWechatSale sends the current
            // second category.
            case ON_SWITCH_CATEGORY: {
                this.loadWechatSale(true);
                break;
            }
        }
    }

    /**
     * Shows the list's total when it is above 0. A null list or a total of 0 hides the count.
     */
    @Override
    public void onGetUserCouponList(TypeUserCouponBeanList couponList) {
        if (couponList != null && couponList.total > 0) {
            binding.tvMyUnuseCouponCount.setVisibility(View.VISIBLE);
            binding.tvMyUnuseCouponCount.setText(String.valueOf(couponList.total));
        } else {
            binding.tvMyUnuseCouponCount.setVisibility(View.GONE);
        }
    }

    /**
     * A count of 2 is shown as "2笔待付款"; 0 or less hides the label.
     */
    @Override
    public void onGetUnpayOrderCount(int count) {
        if (count > 0) {
            binding.tvMyOrderUnpayCount.setText( count + "笔待付款");
            binding.tvMyOrderUnpayCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvMyOrderUnpayCount.setVisibility(View.GONE);
        }
    }

}
