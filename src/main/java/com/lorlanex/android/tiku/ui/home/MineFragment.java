/*
 * Shows the user's personal page: avatar and nickname, a hint about whether the current question
 * box is activated, an unread-message badge, and a wechat-sale card. Taps are routed to other
 * screens. The permission for the current box is fetched over the network in loadPermissions, or
 * taken from EventBus messages when the box changes. updateUserStatus maps that permission to
 * userStatus, and updateBoxHint turns userStatus into the hint text. The card is requested through
 * WechatSalePresenter in bindCourseAssist, then filled or hidden by onCourseAssistBound, or hidden
 * by onLoadFailed, which also stop the swipe-refresh spinner.
 */
package com.lorlanex.android.tiku.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.velrono.data.server.wechatsale.entity.WechatSaleModule;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.coupon.CouponTypeListActivity;
import com.zaltenex.newclass.order.delivery.DeliveryListActivity;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CollectListActivity;
import com.lorlanex.android.tiku.activity.MyCommentActivity;
import com.lorlanex.android.tiku.activity.brushquestion.ChooseUserHeaderActivity;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.databinding.FrgMineBinding;
import com.lorlanex.android.tiku.dataloader.CourseDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.msgcenter.MessageCenterActivity;
import com.lorlanex.android.tiku.storage.QuestionBoxStorage;
import com.lorlanex.android.tiku.storage.bean.Permission;
import com.lorlanex.android.tiku.storage.bean.PermissionTwo;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordActivity;
import com.lorlanex.android.tiku.ui.material.MaterialPackageListActivity;
import com.lorlanex.android.tiku.ui.mycourse.MyCourseActivity;
import com.lorlanex.android.tiku.ui.report.MyReportActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPView;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的主页
 */
public class MineFragment extends AppBaseFragment implements View.OnClickListener, IWechatSaleMVPView {

    public static final int REQUEST_CODE_AVATAR = 200;
    /**
     * These are userStatus codes, not raw permission values. Permission 2 maps to status 2
     * (PERMISSION_PARTIAL), while permission 0 or 1 maps to status 3 (PERMISSION_FULL).
     */
    private static final int PERMISSION_PARTIAL = 2;
    private static final int PERMISSION_FULL = 3;
    /**
     * updateUserStatus assigns this value when UserHelper returns no user. In that state the
     * avatar click skips the header chooser.
     */
    public static final int USER_STATUS_LOGGED_IN = 1;
    private static final String UC_URL = "http://uc.example";

    /**
     * Starts at 0, which differs from USER_STATUS_LOGGED_IN. Until updateUserStatus first runs,
     * the avatar click still opens the header chooser.
     */
    int userStatus;
    int unreadGoodsCommentCount = 0;
    int unreadQuestionCommentCount = 0;
    // 权限: 1完全权限 2部分权限
    private int permission;

    //查看是否已经销毁
    private boolean viewDestroyed;

    private FrgMineBinding binding;

    /**
     * Created and attached in onCreateView and detached in onDestroy. Apart from attach and
     * detach, bindCourseAssist is the only call made on it.
     */
    private WechatSalePresenter wechatSalePresenter;

    /**
     * Holds the bean shown on the card. It is set or cleared only in onCourseAssistBound and read
     * by the card's button, which does nothing while it is null.
     */
    private WechatSaleBean wechatSaleBean;

    private void hideWechatSale() {
        binding.wechatSaleLayout.setVisibility(View.GONE);
    }

    /**
     * 注册点击事件
     */
    private void bindClickListeners() {
        // Every view registered here routes to this fragment's onClick, which switches on the view
        // id. A view added here needs a matching case there, otherwise its tap is only tracked.
        binding.scan.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.message.setOnClickListener(this);
        binding.active.setOnClickListener(this);
        binding.activeDesc.setOnClickListener(this);
        binding.tvMaterial.setOnClickListener(this);
        binding.tvRecord.setOnClickListener(this);
        binding.tvFavorite.setOnClickListener(this);
        binding.tvComment.setOnClickListener(this);
        binding.tvMyCourse.setOnClickListener(this);
        binding.userInfo.setOnClickListener(this);
        binding.coupon.setOnClickListener(this);
        binding.order.setOnClickListener(this);
        binding.delivery.setOnClickListener(this);
        binding.address.setOnClickListener(this);
        binding.feedback.setOnClickListener(this);
        binding.hqwxDownload.setOnClickListener(this);
        binding.report.setOnClickListener(this);
    }

    /**
     * Runs on every onResume and deletes local question boxes whose ids were stored as removed.
     */
    private void deleteQuestionBoxes() {
        // The stored ids are wrapped in parentheses to form an SQL IN list. For example, a stored
        // value of 3,7 gives the clause "where _id in (3,7)".
        String ids = "(" + EduPrefStore.getInstance().getRemovedQuestionBoxIds(getContext()) + ")";
        QuestionBoxStorage.getInstance().delete("where _id in " + ids, new String[0]);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Requests the personal-center card (first=false) and repaints the avatar and name. The
        // spinner is not stopped here but in the card callbacks.
        bindCourseAssist(false);
        updateUserInfo();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * 根据登录状态和权限计算用户状态
     */
    private void updateUserStatus() {
        // No user maps to USER_STATUS_LOGGED_IN, permission 0 or 1 maps to PERMISSION_FULL, and
        // permission 2 maps to PERMISSION_PARTIAL. Any other permission value leaves userStatus
        // unchanged.
        if (UserHelper.getUser(getContext()) == null) {
            userStatus = USER_STATUS_LOGGED_IN;
        } else if (permission == 1 || permission == 0) {
            userStatus = PERMISSION_FULL;
        } else if (permission == 2) {
            userStatus = PERMISSION_PARTIAL;
        }
    }

    private void updateBoxHint() {
        // Repainting the avatar and name happens here too, so each hint update also refreshes the
        // header.
        updateUserInfo();
        QuestionBox q = EduPrefStore.getInstance().getCurrentQuestionBox(getContext());
        // Only the two permission statuses write text. USER_STATUS_LOGGED_IN, or a missing current
        // box, leaves the previous hint in place.
        switch (userStatus) {
            case PERMISSION_PARTIAL:
                if (q != null)
                    binding.unactiveDesc.setText("您还未激活" + q.getName() + "题库，点击激活~");
                break;
            case PERMISSION_FULL:
                if (q != null)
                    binding.unactiveDesc.setText("你已经激活" + q.getName() + "题库~");
                break;
        }
    }

    private void loadPermissions() {
        // A zero user id sets permission to 0 without a request. Neither userStatus nor the hint
        // is updated in this branch.
        if (UserHelper.getUserId(getContext()) == 0) {
            permission = 0;
        } else {
            List<QuestionBox> boxes = QuestionBoxStorage.getInstance().findAll();
            StringBuilder buffer = new StringBuilder();
            // Joins the ids of all stored boxes: for example, boxes 12 and 15 give "12,15,", and
            // the trailing comma is removed below.
            for (QuestionBox b : boxes) {
                buffer.append(b.getId());
                buffer.append(",");
            }
            // With no stored boxes nothing is requested, and permission keeps its current value.
            if (buffer.length() == 0) {
                return;
            }
            buffer.deleteCharAt(buffer.length() - 1);
            Map<String, String> params = new HashMap<String, String>();
            // The user is dereferenced without a null check, so this relies on getUser returning a
            // user whenever getUserId is non-zero. It is kept final for the id comparison inside
            // the callback.
            final User user = UserHelper.getUser(getContext());
            params.put("token", user.getPassport());
            params.put("box_ids", buffer.toString());
            CourseDataLoader.getInstance().loadPermissions(getContext(), this, new IBaseLoadHandler() {
                @Override
                public void onDataBack(Object obj) {
                    // The response can arrive after onDestroyView. Returning here keeps it from
                    // writing into the views.
                    if (viewDestroyed) {
                        return;
                    }
                    if (obj != null) {
                        // The update-done event is posted for any non-null response, before any
                        // entry is examined and whether or not one matches.
                        EventBus.getDefault().post(new PayMessage(PayMessage.Type.PAY_SUCCESS_PERMISSION_UPDATE_DONE));
                        List<Permission> permissions = (List<Permission>) obj;
                        for (int i = 0; i < permissions.size(); i++) {
                            Permission p = permissions.get(i);
                            if (p != null) {
                                // Only the entry for this user and for the current question box
                                // changes permission. If no entry matches, permission keeps its
                                // previous value. The stored current box id is parsed with
                                // Integer.valueOf.
                                if (user.getId() == p.getUserid().intValue()) {
                                    if (permissions.get(i).getId().intValue() == Integer.valueOf(EduPrefStore.getInstance().getCurrentQuestionBoxId(getContext())).intValue()) {
                                        // A non-null top-level permission means full access (1),
                                        // and the second-level list is then ignored.
                                        if (p.getPermisson() != null) {
                                            permission = 1;
                                        } else {
                                            List<PermissionTwo> two = permissions.get(i).getPermissionTwos();
                                            // With two or more second-level entries, permission is
                                            // partial only when the first two both deny. For
                                            // example, [false, true] gives 1 and [false, false]
                                            // gives 2. Entries past the second are not read.
                                            if (two.size() > 1) {
                                                if (!two.get(0).getPermission() && !two.get(1).getPermission()) {
                                                    permission = 2;
                                                } else {
                                                    permission = 1;
                                                }
                                            } else if (two.size() > 0) {
                                                // A single entry decides on its own, and an empty
                                                // list means partial (2).
                                                permission = two.get(0).getPermission() ? 1 : 2;
                                            } else {
                                                permission = 2;
                                            }
                                        }
                                    }
                                }
                                // This is logged once for each non-null entry, so it repeats the
                                // current value for entries that did not match.
                                YLog.info(this, "update permission=" + permission);
                            }
                        }
                        // 根据权限更新用户状态
                        updateUserStatus();
                        // 更新题库提示文本
                        updateBoxHint();
                    }
                }

                @Override
                public void onDataFail(DataFailType failType) {
                    // On failure, permission, userStatus and the hint all stay as they were.
                    YLog.info(this, "update permission faied : " + failType.toString());
                }
            }, params);
        }
    }

    private void updateUserInfo() {
        User user = UserHelper.getUser(getContext());
        // Glide falls back to the default avatar if loading the face fails. With no stored user,
        // the default avatar and a sign-in prompt are shown instead.
        if (user != null) {
            ((RequestBuilder) Glide.with(getContext()).load(user.getFace()).error(R.mipmap.default_ic_avatar)).into(binding.avatar);
            binding.username.setText(user.getNickName());
        } else {
            binding.avatar.setImageResource(R.mipmap.default_ic_avatar);
            binding.username.setText("点击登录");
        }
    }

    /**
     * true selects the XZKSYX module and false the GRZX module. Each has one variant for the
     * com.android.tiku.union package and one for every other package.
     */
    private void bindCourseAssist(boolean first) {

        String courseAssistType;
        if (first) {
            if ("com.android.tiku.union".equals(getActivity().getPackageName())) {
                courseAssistType = WechatSaleModule.MODULE_TK_XZKSYX.getWechatModule();
            } else {
                courseAssistType = WechatSaleModule.MODULE_TKOTHER_XZKSYX.getWechatModule();
            }
        } else {
            if ("com.android.tiku.union".equals(getActivity().getPackageName())) {
                courseAssistType = WechatSaleModule.MODULE_TK_GRZX.getWechatModule();
            } else {
                courseAssistType = WechatSaleModule.MODULE_TKOTHER_GRZX.getWechatModule();
            }
        }

        if (wechatSalePresenter == null) {
            return;
        }
        if (getActivity() == null)
            return;

        String category = EduPrefStore.getInstance().getCurrentQuestionCategoryId(getActivity());
        // Without a stored category id nothing is requested, so the card and the spinner keep
        // their current state.
        if (TextUtils.isEmpty(category))
            return;

        // The stored category must be an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise.
        wechatSalePresenter.bindCourseAssist(UserHelper.getAuthorization(), Integer.parseInt(category), courseAssistType);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding that the callback's updateBoxHint writes to
        // already exists.
        loadPermissions();

        initData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the view id. Ids without a case simply fall through to the tracking call
        // after the switch.
        switch (v.getId()) {
            case R.id.message:
                // 消息
                MessageCenterActivity.start(getActivity());
                break;
            case R.id.scan:
                // 扫描二维码
                ActUtils.toQRScanAct(getActivity(), false);
                break;
            case R.id.setting:
                // 设置
                ActUtils.toSettingAct(getActivity(), false);
                break;
            case R.id.active:
                // 激活题库按钮
                PayWebActivity.launch(getActivity());
                break;
            case R.id.active_desc:
                // 题库激活说明页
                BrowseActivity.openUrl(getActivity(), "https://mp.weixin.qq.com/s/kaUvyU7WI6cYD12M2vuZBQ");
                break;
            case R.id.tv_material:
                // 配套材料
                MaterialPackageListActivity.start(getActivity());
                break;
            case R.id.tv_record:
                // 做题记录
                ExerciseRecordActivity.start(getActivity());
                break;
            case R.id.tv_favorite:
                // 我的收藏
                CollectListActivity.start(getActivity(), false);
                break;
            case R.id.tv_comment:
                // 我的评论
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.tv_my_course:
                //我的课程
                MyCourseActivity.start(getActivity());
                break;
            case R.id.user_info:
                // 用户信息
                UserInfoActivity.start(getActivity());
                break;
            case R.id.avatar:
                // 头像
                if (userStatus != USER_STATUS_LOGGED_IN) {
                    // Reached only when userStatus is not USER_STATUS_LOGGED_IN: either a user was
                    // found the last time updateUserStatus ran, or it has not run yet.
                    ChooseUserHeaderActivity.start(getActivity());
                }
                break;
            case R.id.coupon:
                // 领券按钮
                CouponTypeListActivity.start(getActivity());
                break;
            case R.id.order:
                // 订单
                updateUserStatus();
                OrderGroupListActivity.start(getActivity());
                break;
            case R.id.delivery:
                // 快递信息列表
                DeliveryListActivity.start(getActivity());
                break;
            case R.id.address:
                // 个人中心-地址管理
                UserAddressManListActivity.start(getActivity());
                break;
            case R.id.report:
                // 个人中心－考试报告
                MyReportActivity.start(getActivity());
                break;
            case R.id.feedback:
                // 帮助与反馈
                ActUtils.toFeedBackAct(getActivity(), false);
                break;
            case R.id.hqwx_download:
                BrowseActivity.openUrl(getActivity(), "http://m.example/download/app.html?from=official");
                break;
        }

        // Placed after the switch so that every click, including one with an unmatched id, is
        // reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The binding and the presenter are created here, before refreshData, because bindCourseAssist
        // returns early when the presenter is null.
        binding = FrgMineBinding.inflate(inflater);
        // Reset here because the fragment can get a new view after onDestroyView has set the flag.
        // The loadPermissions callback checks this flag.
        viewDestroyed = false;

        wechatSalePresenter = new WechatSalePresenter();
        wechatSalePresenter.onAttach(this);

        bindClickListeners();

        // 部分渠道和应用隐藏下载入口
        String channel = ChannelUtils.getChannel(getContext());
        String appId = Manifest.getAppId(getContext());
        // The download entry is hidden for the hw channel (compared in lower case) or for any of
        // three app ids. Calling toLowerCase needs getChannel to return non-null.
        if (TextUtils.equals("hw", channel.toLowerCase()) ||
                TextUtils.equals("tk_zixue", appId) ||
                TextUtils.equals("tk_mba", appId) ||
                TextUtils.equals("tk_chengrengaokao", appId)) {
            binding.hqwxDownload.setVisibility(View.GONE);
        }

        binding.tvWechatsaleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Does nothing until onCourseAssistBound has stored a bean. The stored bean is
                // tagged with from-page 4 before its JSON is passed to the router.
                if (wechatSaleBean != null && getActivity() != null) {
                    wechatSaleBean.setFromPage(4);
                    AppRouter.openWechatSale(getActivity(), wechatSaleBean.getJsonString(), "我的");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // A pull runs refreshData. The spinner is stopped by onCourseAssistBound or
                // onLoadFailed, not by this listener.
                refreshData();
            }
        });

        // init data
        refreshData();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment that is destroyed before any view, and so any
        // presenter, was created.
        if (wechatSalePresenter != null) {
            wechatSalePresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set after super, so loadPermissions callbacks that arrive later return without touching
        // the views.
        viewDestroyed = true;
    }

    /**
     * EventBus invokes this on the main thread by its onEventMainThread naming rule. Header and
     * nickname changes both repaint the same avatar and name.
     */
    public void onEventMainThread(AppMessage message) {
        if ("account_change_header_success".equals(message.getKey())) {
            updateUserInfo();
        } else if ("account_change_nickname_success".equals(message.getKey())) {
            updateUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on each resume, boxes removed on other screens are purged when the
        // user comes back here.
        deleteQuestionBoxes();
    }

    @Override
    protected String getTrackPageTitle() {
        return "我的";
    }

    public void hideMessageCount() {
        if (isAdded()) {
            binding.messageCount.setVisibility(View.GONE);
        }
    }

    public void setMessageCount(int count) {
        // Any count, including 0, makes the badge visible (5 is shown as "5"). Hiding the badge is
        // left to hideMessageCount.
        if (isAdded()) {
            binding.messageCount.setVisibility(View.VISIBLE);
            String countStr = String.valueOf(count);
            binding.messageCount.setText(countStr);
        }
    }

    private void updateWechatSaleView(WechatSaleBean bean) {
        // The card is shown before the null check. The only caller passes a bean it has already
        // checked for null.
        binding.wechatSaleLayout.setVisibility(View.VISIBLE);
        if (bean != null) {
            // A group is tested before an official account, so a bean that is both is treated as a
            // group. Anything else is treated as a personal contact, and the title block below
            // follows the same order.
            if (bean.isWechatGroup()) {
                binding.tvWechatsaleAdd.setText("立即加入");
            } else if (bean.isOfficialAccount()) {
                binding.tvWechatsaleAdd.setText("立即获取");
            } else {
                binding.tvWechatsaleAdd.setText("立即添加");
            }
            String subtitle;
            String title;

            if (bean.isWechatGroup()) {
                title = bean.getSecondCategoryName() + "班级群";
                subtitle = "同学都已加入班级群，你也快来";
            } else if (bean.isOfficialAccount()) {
                title = bean.getName();
                subtitle = "关注公众号，掌握更多备考资讯";
            } else {
                title = bean.getSecondCategoryName() + "专属课程顾问";
                subtitle = "添加微信，掌握更多备考资讯";
            }
            binding.tvWechatsaleTitle.setText(title);
            binding.tvWechatsaleSubtitle.setText(subtitle);
        }
    }

    public void onEventMainThread(PayMessage message) {
        // Only the two pay-success types reload permissions. The update-done message that
        // loadPermissions posts is another type and is ignored here, so reloading does not loop.
        switch (message.type) {
            case PAY_SUCCESS:
            case WX_PAY_SUCCESS:
                // 支付成功则更新权限
                YLog.info("pay", "支付成功更新状态 : " + message);
                loadPermissions();
                break;
        }
    }

    public void onEventMainThread(CommonMessage message) {
        switch (message.type) {
            case ON_READ_GOODS_COMMENT:
                unreadGoodsCommentCount = unreadGoodsCommentCount - 1;
                break;
            case ON_READ_QUESTION_COMMENT:
                unreadQuestionCommentCount = unreadQuestionCommentCount - 1;
                break;
            case ON_SWITCH_QUESTION_BOX:
                // Takes permission from the stored current box without a network call. A null box
                // keeps the old permission, but the status and hint are still recomputed.
                QuestionBox q = EduPrefStore.getInstance().getCurrentQuestionBox(getContext());
                if (q != null) {
                    this.permission = q.getPermission();
                }
                updateUserStatus();
                updateBoxHint();
                break;
            case ON_SWITCH_BOX:
                // Takes permission from the selected box in the message's list, and if several are
                // selected, the last one wins. A null list, or no selected box, keeps the old
                // value.
                List<QuestionBox> qBox = (List<QuestionBox>) message.getExtra("questionBoxes");
                if (qBox != null) {
                    for (QuestionBox box : qBox) {
                        if (box.getIsSelected()) {
                            this.permission = box.getPermission();
                        }
                    }
                }
                // 根据权限更新用户状态
                updateUserStatus();
                // 更新题库提示文本
                updateBoxHint();
                break;
            case ON_SWITCH_CATEGORY:
                // Both modules are requested. The exam-intention result can only open the sale
                // page on first binding, while the personal-center result refreshes the card.
                bindCourseAssist(true);
                bindCourseAssist(false);
                break;
            case ON_FRESH_USER_HEADER:
                // Recomputes the status and hint from the current permission without reloading it.
                updateUserStatus();
                updateBoxHint();
                break;
        }
    }

    public void initData() {
    }

    @Override
    public void onLoadFailed(boolean isLoadMore, Throwable e) {
        // Any load failure stops the spinner and hides the card, but leaves wechatSaleBean as it
        // was.
        binding.swipeRefreshLayout.setRefreshing(false);
        hideWechatSale();
    }

    @Override
    public void onSaleLoaded(ISaleBean saleBean) {
    }

    @Override
    public void onCourseAssistBound(BindWechatSaleRes.BindWechatSaleBean wechatSaleBean, int subjectType) {
        // A null bean skips this branch and is handled below like any other missing bean.
        // Exam-intention results only open the sale page on first binding and
        // never touch the card or the refresh state.
        if (wechatSaleBean != null && (WechatSaleModule.MODULE_TKOTHER_XZKSYX.getWechatModule().equals(wechatSaleBean.getWechatSaleModule()) ||
                WechatSaleModule.MODULE_TK_XZKSYX.getWechatModule().equals(wechatSaleBean.getWechatSaleModule()))) {
            if (wechatSaleBean != null && wechatSaleBean.getWechatSaleBean() != null
                    && wechatSaleBean.isFirst() && getActivity() != null) {
                AppRouter.openWechatSale(getActivity(), wechatSaleBean.getWechatSaleBean().getJsonString(), "选择切换考试意向");
            }
            return;
        }
        // Reached for personal-center results and for null beans alike. Here the spinner stops and
        // the card is either filled or hidden.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (wechatSaleBean != null && wechatSaleBean.getWechatSaleBean() != null) {
            // A first binding also opens the sale page here, using the same source label as the
            // exam-intention branch.
            if (wechatSaleBean.isFirst() && getActivity() != null) {
                AppRouter.openWechatSale(getActivity(), wechatSaleBean.getWechatSaleBean().getJsonString(), "选择切换考试意向");
            }
            // Stored so that the card's button can open the same bean later.
            this.wechatSaleBean = wechatSaleBean.getWechatSaleBean();

            updateWechatSaleView(wechatSaleBean.getWechatSaleBean());
        } else {
            // Cleared so that the card's button does nothing until a new bean arrives.
            this.wechatSaleBean = null;
            hideWechatSale();
        }
    }
}
