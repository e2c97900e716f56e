/*
 * Wraps the view tree of the frg_personal layout and exposes each id-bearing view in it as a
 * final, non-null field, so callers never do their own lookups. Control enters through one of the
 * two inflate overloads, which inflate the layout and pass its root to bind, or through bind
 * directly when the tree already exists. bind finds every view by id in a fixed order. It then
 * either passes them all to the private constructor or throws, naming the first view it could not
 * find. After construction the instance only holds these references and never reassigns them.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.personal.HQConstraintLayout;

/**
 * <p>View Layout Name: {@link R.layout#frg_personal}</p>
 */
public final class FrgPersonalBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to FrameLayout; it is kept private and reached through
     * getRoot, while the public fields are views found by id at or below it.
     */
    @NonNull
    private final FrameLayout root;

    /** <p>View Name: {@code constraintLayoutRoot}</p> */
    @NonNull
    public final FrameLayout constraintLayoutRoot;

    /** <p>View Name: {@code containerMyAccount}</p> */
    @NonNull
    public final ConstraintLayout containerMyAccount;

    /** <p>View Name: {@code containerOtherTools}</p> */
    @NonNull
    public final ConstraintLayout containerOtherTools;

    /** <p>View Name: {@code gvTools}</p> */
    @NonNull
    public final RecyclerView gvTools;

    /** <p>View Name: {@code ivArrow}</p> */
    @NonNull
    public final ImageView ivArrow;

    /** <p>View Name: {@code ivAvatar}</p> */
    @NonNull
    public final CircleImageView ivAvatar;

    /** <p>View Name: {@code ivAvatarBg}</p> */
    @NonNull
    public final ImageView ivAvatarBg;

    /** <p>View Name: {@code ivBottomView}</p> */
    @NonNull
    public final ImageView ivBottomView;

    /** <p>View Name: {@code ivLinearBg}</p> */
    @NonNull
    public final ImageView ivLinearBg;

    /** <p>View Name: {@code ivMyCoupon}</p> */
    @NonNull
    public final ImageView ivMyCoupon;

    /** <p>View Name: {@code ivMyCourse}</p> */
    @NonNull
    public final ImageView ivMyCourse;

    /** <p>View Name: {@code ivMyLogistics}</p> */
    @NonNull
    public final ImageView ivMyLogistics;

    /** <p>View Name: {@code ivMyOrder}</p> */
    @NonNull
    public final ImageView ivMyOrder;

    /** <p>View Name: {@code ivPointsUnclaimed}</p> */
    @NonNull
    public final View ivPointsUnclaimed;

    /** <p>View Name: {@code ivScan}</p> */
    @NonNull
    public final ImageView ivScan;

    /** <p>View Name: {@code ivTopBackgroundView}</p> */
    @NonNull
    public final View ivTopBackgroundView;

    /** <p>View Name: {@code ivTopbarMsgcenter}</p> */
    @NonNull
    public final ImageView ivTopbarMsgcenter;

    /** <p>View Name: {@code ivTopbarSetting}</p> */
    @NonNull
    public final ImageView ivTopbarSetting;

    /** <p>View Name: {@code ivWechatsaleIcon}</p> */
    @NonNull
    public final ImageView ivWechatsaleIcon;

    /** <p>View Name: {@code layoutDownload}</p> */
    @NonNull
    public final ConstraintLayout layoutDownload;

    /** <p>View Name: {@code layoutFeedback}</p> */
    @NonNull
    public final ConstraintLayout layoutFeedback;

    /** <p>View Name: {@code layoutMyCoupon}</p> */
    @NonNull
    public final ConstraintLayout layoutMyCoupon;

    /** <p>View Name: {@code layoutMyCourse}</p> */
    @NonNull
    public final ConstraintLayout layoutMyCourse;

    /** <p>View Name: {@code layoutMyLogistics}</p> */
    @NonNull
    public final ConstraintLayout layoutMyLogistics;

    /** <p>View Name: {@code layoutMyOrder}</p> */
    @NonNull
    public final ConstraintLayout layoutMyOrder;

    /** <p>View Name: {@code scrollview}</p> */
    @NonNull
    public final NestedScrollView scrollview;

    /** <p>View Name: {@code topBar}</p> */
    @NonNull
    public final HQConstraintLayout topBar;

    /** <p>View Name: {@code tvLogin}</p> */
    @NonNull
    public final TextView tvLogin;

    /** <p>View Name: {@code tvMyAccountLabel}</p> */
    @NonNull
    public final TextView tvMyAccountLabel;

    /** <p>View Name: {@code tvMyCoupon}</p> */
    @NonNull
    public final TextView tvMyCoupon;

    /** <p>View Name: {@code tvMyCourse}</p> */
    @NonNull
    public final TextView tvMyCourse;

    /** <p>View Name: {@code tvMyLogistics}</p> */
    @NonNull
    public final TextView tvMyLogistics;

    /** <p>View Name: {@code tvMyOrder}</p> */
    @NonNull
    public final TextView tvMyOrder;

    /** <p>View Name: {@code tvMyOrderUnpayCount}</p> */
    @NonNull
    public final TextView tvMyOrderUnpayCount;

    /** <p>View Name: {@code tvMyUnuseCouponCount}</p> */
    @NonNull
    public final TextView tvMyUnuseCouponCount;

    /** <p>View Name: {@code tvOtherToolsLabel}</p> */
    @NonNull
    public final TextView tvOtherToolsLabel;

    /** <p>View Name: {@code tvStudentNumber}</p> */
    @NonNull
    public final TextView tvStudentNumber;

    /** <p>View Name: {@code tvTopbarMessageCount}</p> */
    @NonNull
    public final TextView tvTopbarMessageCount;

    /** <p>View Name: {@code tvTopbarUsername}</p> */
    @NonNull
    public final TextView tvTopbarUsername;

    /** <p>View Name: {@code tvUsername}</p> */
    @NonNull
    public final TextView tvUsername;

    /** <p>View Name: {@code tvWechatsaleAdd}</p> */
    @NonNull
    public final TextView tvWechatsaleAdd;

    /** <p>View Name: {@code tvWechatsaleSubtitle}</p> */
    @NonNull
    public final TextView tvWechatsaleSubtitle;

    /** <p>View Name: {@code tvWechatsaleTitle}</p> */
    @NonNull
    public final TextView tvWechatsaleTitle;

    /** <p>View Name: {@code wechatSaleLayout}</p> */
    @NonNull
    public final ConstraintLayout wechatSaleLayout;

    private FrgPersonalBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout constraintLayoutRoot,
            @NonNull ConstraintLayout containerMyAccount,
            @NonNull ConstraintLayout containerOtherTools,
            @NonNull RecyclerView gvTools, @NonNull ImageView ivArrow,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarBg,
            @NonNull ImageView ivBottomView, @NonNull ImageView ivLinearBg,
            @NonNull ImageView ivMyCoupon, @NonNull ImageView ivMyCourse,
            @NonNull ImageView ivMyLogistics, @NonNull ImageView ivMyOrder,
            @NonNull View ivPointsUnclaimed, @NonNull ImageView ivScan,
            @NonNull View ivTopBackgroundView, @NonNull ImageView ivTopbarMsgcenter,
            @NonNull ImageView ivTopbarSetting, @NonNull ImageView ivWechatsaleIcon,
            @NonNull ConstraintLayout layoutDownload, @NonNull ConstraintLayout layoutFeedback,
            @NonNull ConstraintLayout layoutMyCoupon, @NonNull ConstraintLayout layoutMyCourse,
            @NonNull ConstraintLayout layoutMyLogistics,
            @NonNull ConstraintLayout layoutMyOrder, @NonNull NestedScrollView scrollview,
            @NonNull HQConstraintLayout topBar, @NonNull TextView tvLogin,
            @NonNull TextView tvMyAccountLabel, @NonNull TextView tvMyCoupon,
            @NonNull TextView tvMyCourse, @NonNull TextView tvMyLogistics,
            @NonNull TextView tvMyOrder, @NonNull TextView tvMyOrderUnpayCount,
            @NonNull TextView tvMyUnuseCouponCount, @NonNull TextView tvOtherToolsLabel,
            @NonNull TextView tvStudentNumber, @NonNull TextView tvTopbarMessageCount,
            @NonNull TextView tvTopbarUsername, @NonNull TextView tvUsername,
            @NonNull TextView tvWechatsaleAdd, @NonNull TextView tvWechatsaleSubtitle,
            @NonNull TextView tvWechatsaleTitle,
            @NonNull ConstraintLayout wechatSaleLayout) {
        // Plain assignments in declaration order; adding a view means adding a field, a parameter
        // here, a lookup in bind and an argument in the same position of bind's constructor call.
        this.root = root;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.containerMyAccount = containerMyAccount;
        this.containerOtherTools = containerOtherTools;
        this.gvTools = gvTools;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBg = ivAvatarBg;
        this.ivBottomView = ivBottomView;
        this.ivLinearBg = ivLinearBg;
        this.ivMyCoupon = ivMyCoupon;
        this.ivMyCourse = ivMyCourse;
        this.ivMyLogistics = ivMyLogistics;
        this.ivMyOrder = ivMyOrder;
        this.ivPointsUnclaimed = ivPointsUnclaimed;
        this.ivScan = ivScan;
        this.ivTopBackgroundView = ivTopBackgroundView;
        this.ivTopbarMsgcenter = ivTopbarMsgcenter;
        this.ivTopbarSetting = ivTopbarSetting;
        this.ivWechatsaleIcon = ivWechatsaleIcon;
        this.layoutDownload = layoutDownload;
        this.layoutFeedback = layoutFeedback;
        this.layoutMyCoupon = layoutMyCoupon;
        this.layoutMyCourse = layoutMyCourse;
        this.layoutMyLogistics = layoutMyLogistics;
        this.layoutMyOrder = layoutMyOrder;
        this.scrollview = scrollview;
        this.topBar = topBar;
        this.tvLogin = tvLogin;
        this.tvMyAccountLabel = tvMyAccountLabel;
        this.tvMyCoupon = tvMyCoupon;
        this.tvMyCourse = tvMyCourse;
        this.tvMyLogistics = tvMyLogistics;
        this.tvMyOrder = tvMyOrder;
        this.tvMyOrderUnpayCount = tvMyOrderUnpayCount;
        this.tvMyUnuseCouponCount = tvMyUnuseCouponCount;
        this.tvOtherToolsLabel = tvOtherToolsLabel;
        this.tvStudentNumber = tvStudentNumber;
        this.tvTopbarMessageCount = tvTopbarMessageCount;
        this.tvTopbarUsername = tvTopbarUsername;
        this.tvUsername = tvUsername;
        this.tvWechatsaleAdd = tvWechatsaleAdd;
        this.tvWechatsaleSubtitle = tvWechatsaleSubtitle;
        this.tvWechatsaleTitle = tvWechatsaleTitle;
        this.wechatSaleLayout = wechatSaleLayout;
    }

    /**
     * Narrows the return type to FrameLayout, so callers get the concrete layout class without
     * casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // This is the top of the tree that was inflated or passed to bind, i.e. the view to place
        // into a window or parent.
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so layout_ attributes on the root get no parent
     * LayoutParams and the caller must attach getRoot() itself.
     */
    @NonNull
    public static FrgPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both inflate paths share the same lookup
        // and failure behaviour.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced by addView
     * below; when false, parent may be null and is used only while inflating.
     */
    @NonNull
    public static FrgPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because LayoutInflater would otherwise return the
        // parent rather than the new root, and bind needs the new root; passing parent still lets
        // the root's layout_ attributes become LayoutParams for that parent.
        View root = inflater.inflate(R.layout.frg_personal, parent, false);
        // Attachment is done by hand after inflation, keeping root pointing at the inflated view
        // whatever attachToParent is.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the root is already a child
        // of parent when the NullPointerException propagates.
        return bind(root);
    }

    /**
     * Returns a binding only when every lookup succeeds; a missing view throws
     * NullPointerException, and a view whose class differs from its field's type, or a root that
     * is not a FrameLayout, throws ClassCastException at the matching cast.
     */
    @NonNull
    public static FrgPersonalBinding bind(@NonNull View rootView) {
        // Set to a view's name just before that view is looked up, so at any break it names
        // exactly the view that came back null.
        String missingId;
        // Labelled block used as a forward jump: every break lands on the throw after the block,
        // and the only way to finish the block normally is the return at its end.
        missingId: {
            missingId = "constraintLayoutRoot";
            // findViewById checks rootView itself and then searches its subtree for the first view
            // with this id; this is a separate reference from the root unless the root carries the
            // id.
            FrameLayout constraintLayoutRoot = (FrameLayout) rootView.findViewById(R.id.constraint_layout_root);
            // Worked case for the repeated pattern: if this returns null, missingId is still
            // "constraintLayoutRoot", no later lookups run, and the error reads "Missing required
            // view with ID: constraintLayoutRoot".
            if (constraintLayoutRoot == null) {
                break missingId;
            }

            missingId = "containerMyAccount";
            ConstraintLayout containerMyAccount = (ConstraintLayout) rootView.findViewById(R.id.container_my_account);
            if (containerMyAccount == null) {
                break missingId;
            }

            missingId = "containerOtherTools";
            ConstraintLayout containerOtherTools = (ConstraintLayout) rootView.findViewById(R.id.container_other_tools);
            if (containerOtherTools == null) {
                break missingId;
            }

            missingId = "gvTools";
            // The cast requires the view with id gv_tools to be a RecyclerView or a subclass; any
            // other type fails with ClassCastException before the null check.
            RecyclerView gvTools = (RecyclerView) rootView.findViewById(R.id.gv_tools);
            if (gvTools == null) {
                break missingId;
            }

            missingId = "ivArrow";
            ImageView ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            // Cast to CircleImageView, so a plain ImageView carrying iv_avatar would pass lookup
            // but fail here.
            CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivAvatarBg";
            ImageView ivAvatarBg = (ImageView) rootView.findViewById(R.id.iv_avatar_bg);
            if (ivAvatarBg == null) {
                break missingId;
            }

            missingId = "ivBottomView";
            ImageView ivBottomView = (ImageView) rootView.findViewById(R.id.iv_bottom_view);
            if (ivBottomView == null) {
                break missingId;
            }

            missingId = "ivLinearBg";
            ImageView ivLinearBg = (ImageView) rootView.findViewById(R.id.iv_linear_bg);
            if (ivLinearBg == null) {
                break missingId;
            }

            missingId = "ivMyCoupon";
            ImageView ivMyCoupon = (ImageView) rootView.findViewById(R.id.iv_my_coupon);
            if (ivMyCoupon == null) {
                break missingId;
            }

            missingId = "ivMyCourse";
            ImageView ivMyCourse = (ImageView) rootView.findViewById(R.id.iv_my_course);
            if (ivMyCourse == null) {
                break missingId;
            }

            missingId = "ivMyLogistics";
            ImageView ivMyLogistics = (ImageView) rootView.findViewById(R.id.iv_my_logistics);
            if (ivMyLogistics == null) {
                break missingId;
            }

            missingId = "ivMyOrder";
            ImageView ivMyOrder = (ImageView) rootView.findViewById(R.id.iv_my_order);
            if (ivMyOrder == null) {
                break missingId;
            }

            missingId = "ivPointsUnclaimed";
            // Taken as a plain View with no cast, so any view type with this id satisfies it and
            // only the null check applies; ivTopBackgroundView below follows the same rule.
            View ivPointsUnclaimed = rootView.findViewById(R.id.iv_points_unclaimed);
            if (ivPointsUnclaimed == null) {
                break missingId;
            }

            missingId = "ivScan";
            ImageView ivScan = (ImageView) rootView.findViewById(R.id.iv_scan);
            if (ivScan == null) {
                break missingId;
            }

            missingId = "ivTopBackgroundView";
            View ivTopBackgroundView = rootView.findViewById(R.id.iv_top_background_view);
            if (ivTopBackgroundView == null) {
                break missingId;
            }

            missingId = "ivTopbarMsgcenter";
            ImageView ivTopbarMsgcenter = (ImageView) rootView.findViewById(R.id.iv_topbar_msgcenter);
            if (ivTopbarMsgcenter == null) {
                break missingId;
            }

            missingId = "ivTopbarSetting";
            ImageView ivTopbarSetting = (ImageView) rootView.findViewById(R.id.iv_topbar_setting);
            if (ivTopbarSetting == null) {
                break missingId;
            }

            missingId = "ivWechatsaleIcon";
            ImageView ivWechatsaleIcon = (ImageView) rootView.findViewById(R.id.iv_wechatsale_icon);
            if (ivWechatsaleIcon == null) {
                break missingId;
            }

            missingId = "layoutDownload";
            ConstraintLayout layoutDownload = (ConstraintLayout) rootView.findViewById(R.id.layout_download);
            if (layoutDownload == null) {
                break missingId;
            }

            missingId = "layoutFeedback";
            ConstraintLayout layoutFeedback = (ConstraintLayout) rootView.findViewById(R.id.layout_feedback);
            if (layoutFeedback == null) {
                break missingId;
            }

            missingId = "layoutMyCoupon";
            ConstraintLayout layoutMyCoupon = (ConstraintLayout) rootView.findViewById(R.id.layout_my_coupon);
            if (layoutMyCoupon == null) {
                break missingId;
            }

            missingId = "layoutMyCourse";
            ConstraintLayout layoutMyCourse = (ConstraintLayout) rootView.findViewById(R.id.layout_my_course);
            if (layoutMyCourse == null) {
                break missingId;
            }

            missingId = "layoutMyLogistics";
            ConstraintLayout layoutMyLogistics = (ConstraintLayout) rootView.findViewById(R.id.layout_my_logistics);
            if (layoutMyLogistics == null) {
                break missingId;
            }

            missingId = "layoutMyOrder";
            ConstraintLayout layoutMyOrder = (ConstraintLayout) rootView.findViewById(R.id.layout_my_order);
            if (layoutMyOrder == null) {
                break missingId;
            }

            missingId = "scrollview";
            NestedScrollView scrollview = (NestedScrollView) rootView.findViewById(R.id.scrollview);
            if (scrollview == null) {
                break missingId;
            }

            missingId = "topBar";
            // The view with id top_bar must be an HQConstraintLayout or a subclass for this cast
            // to succeed.
            HQConstraintLayout topBar = (HQConstraintLayout) rootView.findViewById(R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            missingId = "tvLogin";
            TextView tvLogin = (TextView) rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            missingId = "tvMyAccountLabel";
            TextView tvMyAccountLabel = (TextView) rootView.findViewById(R.id.tv_my_account_label);
            if (tvMyAccountLabel == null) {
                break missingId;
            }

            missingId = "tvMyCoupon";
            TextView tvMyCoupon = (TextView) rootView.findViewById(R.id.tv_my_coupon);
            if (tvMyCoupon == null) {
                break missingId;
            }

            missingId = "tvMyCourse";
            // The resource id used here is tv__my_course, with two underscores, while the name
            // reported on failure stays tvMyCourse; the layout must define that exact id.
            TextView tvMyCourse = (TextView) rootView.findViewById(R.id.tv__my_course);
            if (tvMyCourse == null) {
                break missingId;
            }

            missingId = "tvMyLogistics";
            TextView tvMyLogistics = (TextView) rootView.findViewById(R.id.tv_my_logistics);
            if (tvMyLogistics == null) {
                break missingId;
            }

            missingId = "tvMyOrder";
            TextView tvMyOrder = (TextView) rootView.findViewById(R.id.tv_my_order);
            if (tvMyOrder == null) {
                break missingId;
            }

            missingId = "tvMyOrderUnpayCount";
            TextView tvMyOrderUnpayCount = (TextView) rootView.findViewById(R.id.tv_my_order_unpay_count);
            if (tvMyOrderUnpayCount == null) {
                break missingId;
            }

            missingId = "tvMyUnuseCouponCount";
            TextView tvMyUnuseCouponCount = (TextView) rootView.findViewById(R.id.tv_my_unuse_coupon_count);
            if (tvMyUnuseCouponCount == null) {
                break missingId;
            }

            missingId = "tvOtherToolsLabel";
            TextView tvOtherToolsLabel = (TextView) rootView.findViewById(R.id.tv_other_tools_label);
            if (tvOtherToolsLabel == null) {
                break missingId;
            }

            missingId = "tvStudentNumber";
            TextView tvStudentNumber = (TextView) rootView.findViewById(R.id.tv_student_number);
            if (tvStudentNumber == null) {
                break missingId;
            }

            missingId = "tvTopbarMessageCount";
            TextView tvTopbarMessageCount = (TextView) rootView.findViewById(R.id.tv_topbar_message_count);
            if (tvTopbarMessageCount == null) {
                break missingId;
            }

            missingId = "tvTopbarUsername";
            TextView tvTopbarUsername = (TextView) rootView.findViewById(R.id.tv_topbar_username);
            if (tvTopbarUsername == null) {
                break missingId;
            }

            missingId = "tvUsername";
            TextView tvUsername = (TextView) rootView.findViewById(R.id.tv_username);
            if (tvUsername == null) {
                break missingId;
            }

            missingId = "tvWechatsaleAdd";
            TextView tvWechatsaleAdd = (TextView) rootView.findViewById(R.id.tv_wechatsale_add);
            if (tvWechatsaleAdd == null) {
                break missingId;
            }

            missingId = "tvWechatsaleSubtitle";
            TextView tvWechatsaleSubtitle = (TextView) rootView.findViewById(R.id.tv_wechatsale_subtitle);
            if (tvWechatsaleSubtitle == null) {
                break missingId;
            }

            missingId = "tvWechatsaleTitle";
            TextView tvWechatsaleTitle = (TextView) rootView.findViewById(R.id.tv_wechatsale_title);
            if (tvWechatsaleTitle == null) {
                break missingId;
            }

            missingId = "wechatSaleLayout";
            // Last lookup; once it passes, every local holds a non-null view, which is what lets
            // the constructor skip its own checks.
            ConstraintLayout wechatSaleLayout = (ConstraintLayout) rootView.findViewById(R.id.wechat_sale_layout);
            if (wechatSaleLayout == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed, so a missing view is reported
            // before a wrong root type; the arguments must follow the constructor's parameter
            // order, and since many neighbours share a type, a swap would still compile.
            return new FrgPersonalBinding((FrameLayout) rootView, constraintLayoutRoot,
                    containerMyAccount, containerOtherTools, gvTools, ivArrow, ivAvatar, ivAvatarBg,
                    ivBottomView, ivLinearBg, ivMyCoupon, ivMyCourse, ivMyLogistics, ivMyOrder,
                    ivPointsUnclaimed, ivScan, ivTopBackgroundView, ivTopbarMsgcenter,
                    ivTopbarSetting, ivWechatsaleIcon, layoutDownload, layoutFeedback,
                    layoutMyCoupon, layoutMyCourse, layoutMyLogistics, layoutMyOrder, scrollview,
                    topBar, tvLogin, tvMyAccountLabel, tvMyCoupon, tvMyCourse, tvMyLogistics,
                    tvMyOrder, tvMyOrderUnpayCount, tvMyUnuseCouponCount, tvOtherToolsLabel,
                    tvStudentNumber, tvTopbarMessageCount, tvTopbarUsername, tvUsername,
                    tvWechatsaleAdd, tvWechatsaleSubtitle, tvWechatsaleTitle, wechatSaleLayout);
        }
        // Reached only through a break; the message joins the fixed prefix with the field-style
        // name, for example "Missing required view with ID: gvTools", not the resource id
        // gv_tools.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
