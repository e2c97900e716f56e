/*
 * Binds one course card in the study-center list: up and expired indicators, a sign action, a row
 * announcing gifted child courses, margins and corners that depend on whether those children are
 * expanded, a horizontal teacher row and a latest-live row, the last two parsed from JSON stored
 * on the goods. Click and touch listeners are created once in the constructor but read the
 * courseModel field when they fire, so they act on the most recently bound model and need a bind
 * before any click. The three-dot view opens a menu whose hide and top actions, like the hide
 * button, go to the model's course event listener. Touches on the teacher row are forwarded as
 * clicks on the whole course item.
 */
package com.lorlanex.android.tiku.mycourse.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrono.data.db.entity.DBUserGoods;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.adapter.StudyCenterAdapter;
import com.lorlanex.android.tiku.mycourse.entity.SCCourseLiveBean;
import com.lorlanex.android.tiku.mycourse.entity.SCGoodsBean;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterCourseModel;
import com.lorlanex.android.tiku.mycourse.model.StudyCenterTeacherModel;
import com.lorlanex.android.tiku.mycourse.widget.StudyCenterHomeMenuWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;

public class StudyCenterCourseItemViewHolder extends StudyCenterBaseCourseItemViewHolder<StudyCenterCourseModel>
        implements Extension {
    /**
     * 老师列表
     */
    private RecyclerView teachersRecyclerView;
    /**
     * 展开赠送的课程
     */
    private TextView expandTextView;
    /**
     * 补签
     */
    private View signLayout;
    /**
     * 隐藏
     */
    public TextView hideTextView;

    /**
     * 最近直播
     */
    private View liveView;
    private CircleImageView liveAvatarView;
    private TextView liveTitleView;
    private TextView liveSubTitleView;
    private ImageView liveStatusIcon;
    private TextView liveEnterView;


    /**
     * Up indicator, shown only for goods that are up and not out of date.
     */
    private TextView upView;

    /**
     * Model from the latest bind; the listeners read it when they fire, not when they are created.
     */
    private StudyCenterCourseModel courseModel;
    /**
     * Created once per holder and reused on every bind; bindTeachers clears and refills it.
     */
    private StudyCenterAdapter adapter;
    /**
     * 头部三个点
     */
    private View topStateView;
    /**
     * Set to GONE on every bind, and its width is what getScale returns.
     */
    public View goodsBeanUpLayout;

    public StudyCenterCourseItemViewHolder(View itemRootView) {
        super(itemRootView);

        goodsBeanUpLayout =  itemRootView.findViewById(R.id.study_goods_bean_up_layout);
        hideTextView = itemRootView.findViewById(R.id.study_goods_bean_hide_text_view);

        topStateView = itemRootView.findViewById(R.id.image_top_state);
        upView = itemRootView.findViewById(R.id.up_view);
        signLayout = itemRootView.findViewById(R.id.study_goods_bean_sign_layout);
        expandTextView = itemRootView.findViewById(R.id.text_child_course_expand);
        teachersRecyclerView = itemRootView.findViewById(R.id.teachers_recycler_view);

        liveView = itemRootView.findViewById(R.id.live_view);
        liveAvatarView = itemRootView.findViewById(R.id.live_avatar_view);
        liveTitleView = itemRootView.findViewById(R.id.live_title_view);
        liveSubTitleView = itemRootView.findViewById(R.id.live_sub_title_view);
        liveStatusIcon = itemRootView.findViewById(R.id.iv_live_status);
        liveEnterView = itemRootView.findViewById(R.id.live_enter_view);
        // resetSelection must run after teachersRecyclerView is found, and disableViews after all
        // the views it puts listeners on.
        resetSelection();
        disableViews();
        // 点击老师列表时按课程条目点击处理
        teachersRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is forwarded, and returning false leaves the event to the
                // RecyclerView so it can still scroll; getAdapterPosition can be
                // RecyclerView.NO_POSITION while the holder is being laid out or removed.
                if (courseModel.getCourseEventListener() != null && event.getAction() == MotionEvent.ACTION_UP) {
                    courseModel.getCourseEventListener().onItemClick(v, courseModel.getGoods(), getAdapterPosition());
                }
                return false;
            }
        });

        teachersRecyclerView.setClickable(false);
        teachersRecyclerView.setFocusable(false);
    }

    /**
     * Puts click listeners on the hide button, the three-dot view and the live-enter view; each
     * also reports the click to the Sensors Data auto-track helper.
     */
    private void disableViews() {
        hideTextView.setOnClickListener(v -> {
            // A root goods id of -1 routes to onHideGoods; any other value routes to onHideChildGoods.
            DBUserGoods goods = courseModel.getGoods();
            if (goods.getRootGoodsId() == -1) {
                if (courseModel.getCourseEventListener() != null) {
                    courseModel.getCourseEventListener().onHideGoods(courseModel.getGoods());
                }
            } else {
                if (courseModel.getCourseEventListener() != null) {
                    courseModel.getCourseEventListener().onHideChildGoods(courseModel.getGoods());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The menu opens only when the model has an event listener, which onTopClick depends on
        // because it calls the listener without a null check.
        topStateView.setOnClickListener(v -> {
            if (courseModel.getCourseEventListener() != null) {
                enableViews();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        liveEnterView.setOnClickListener(v -> {
            onLiveEnterClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds a menu from the goods' up flag and root goods id and shows it at the three-dot view;
     * does nothing if no model or goods has been bound.
     */
    private void enableViews() {
        if (courseModel != null && courseModel.getGoods() != null) {
            DBUserGoods goods = courseModel.getGoods();
            StudyCenterHomeMenuWindow menuWindow = new StudyCenterHomeMenuWindow(
                    courseModel.getGoods().getSafeIsGoodsUp(),
                    courseModel.getGoods().getRootGoodsId(),
                    itemView.getContext());
            menuWindow.setClickListener(new StudyCenterHomeMenuWindow.MenuItemClickListener() {
                @Override
                public void onHideClick() {
                    // Sign status 2 is treated as expired: both menu actions stop at the
                    // expired-course toast.
                    if (goods.getSignStatus() == 2) {
                        ToastUtil.showDefaultMessage(mContext, "课程已过期！");
                        return;
                    }
                    // Here the hide target is chosen by root goods id, -1 meaning a top-level
                    // course, as with the hide button above.
                    if (goods.getRootGoodsId() == -1) {
                        if (courseModel.getCourseEventListener() != null) {
                            courseModel.getCourseEventListener().onHideGoods(goods);
                        }
                    } else {
                        if (courseModel.getCourseEventListener() != null) {
                            courseModel.getCourseEventListener().onHideChildGoods(goods);
                        }
                    }
                }

                @Override
                public void onTopClick() {
                    if (goods.getSignStatus() == 2) {
                        ToastUtil.showDefaultMessage(mContext, "课程已过期！");
                        return;
                    }

                    // Up flag 0 means not up, so the action puts the course up; any other value
                    // cancels it.
                    if (goods.getSafeIsGoodsUp() == 0) {
                        courseModel.getCourseEventListener().onGoodsUp(courseModel.getGoods());
                    } else {
                        courseModel.getCourseEventListener().onGoodsCancelUp(courseModel.getGoods());
                    }
                }
            });
            menuWindow.showAtAnchor(topStateView);
        }
    }

    /**
     * Gives the teacher row a horizontal LinearLayoutManager and this holder's own adapter; it
     * runs once, from the constructor.
     */
    private void resetSelection() {
        adapter = new StudyCenterAdapter(mContext);
        teachersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        teachersRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the teacher RecyclerView itself; nothing is cleared or changed.
     */
    public RecyclerView clearSelection() {
        return teachersRecyclerView;
    }

    /**
     * 老师
     */
    private void bindTeachers(DBUserGoods userGoods) {
        // Hidden and emptied first so a recycled card does not keep an earlier course's teachers;
        // it stays hidden when the JSON is null or empty.
        teachersRecyclerView.setVisibility(View.GONE);
        // 添加老师列表
        adapter.clearData();
        if (!TextUtils.isEmpty(userGoods.getSubListJson())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<SCGoodsBean.TeachersBean>>() {
            }.getType();
            List<SCGoodsBean.TeachersBean> teacherBeans = gson.fromJson(userGoods.getSubListJson(), type);
            // JSON text "null" parses to null and keeps the row hidden, while "[]" gives a visible
            // but empty row; malformed JSON makes Gson throw out of the bind.
            if (teacherBeans != null) {
                teachersRecyclerView.setVisibility(View.VISIBLE);
                for (SCGoodsBean.TeachersBean teacherBean : teacherBeans) {
                    StudyCenterTeacherModel model = new StudyCenterTeacherModel();
                    model.setTeacher(teacherBean);
                    adapter.addData(model);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterCourseModel model, int pos) {
        super.onBindViewHolder(context, model, pos);
        // The item tag is the goods, while the expand view's tag below is the whole model.
        itemView.setTag(model.getGoods());
        this.courseModel = model;
        DBUserGoods userGoods = model.getGoods();

        // 上架状态
        if (userGoods.getSafeIsGoodsUp() == 0 || userGoods.isGoodsOutOfDate()) {
            // Hidden when the goods is not up (flag 0) or is out of date.
            upView.setVisibility(View.GONE);
        } else {
            upView.setVisibility(View.VISIBLE);
        }

        if (userGoods.isGoodsOutOfDate()) {
            // INVISIBLE keeps the three-dot view's space, so the header layout stays the same for
            // expired courses.
            topStateView.setVisibility(View.INVISIBLE);
        } else {
            topStateView.setVisibility(View.VISIBLE);
        }

        // 补签
        if (userGoods.isNeedSign()) {
            // The sign listener is attached only when signing is needed, and the up layout is
            // hidden in both branches.
            signLayout.setOnClickListener(v -> {
                if (courseModel.getCourseEventListener() != null) {
                    courseModel.getCourseEventListener().onSignClick(courseModel.getGoods());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            goodsBeanUpLayout.setVisibility(View.GONE);
        } else {
            goodsBeanUpLayout.setVisibility(View.GONE);
        }

        //添加底部间距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Side margins are 15dp; the bottom margin stays 0 when expanded and becomes 10dp
        // otherwise, so an expanded card gets (15dp, 0, 15dp, 0) and its zero-margin child cards
        // follow with no gap.
        int left = DisplayUtils.dip2px(context, 15);
        int bottom = 0;
        // 判断是否是展开状态
        if (userGoods.getIsExpandState() == 1) {
            // Expanded: the content and the hide button get top-only rounded corners and the card
            // keeps no bottom margin.
            expandTextView.setVisibility(View.GONE);
            contentLayout.setBackgroundResource(R.drawable.shape_round_white_top_corner_5dp);
            hideTextView.setBackgroundResource(R.drawable.sc_home_item_blue_top_right_corner_5dp);
        } else {
            // Collapsed with children shows a count row such as 有2个赠送的课程; collapsed without
            // children differs only in hiding that row.
            if (userGoods.getSubList() != null && userGoods.getSubList().size() > 0) {
                showExpandText(userGoods.getSubList().size());
                expandTextView.setVisibility(View.VISIBLE);
                contentLayout.setBackgroundResource(R.drawable.shape_white_round_5dp);
                hideTextView.setBackgroundResource(R.drawable.sc_home_item_blue_right_corner_5dp);
                bottom = DisplayUtils.dp2px(10);
            } else {
                expandTextView.setVisibility(View.GONE);
                contentLayout.setBackgroundResource(R.drawable.shape_white_round_5dp);
                hideTextView.setBackgroundResource(R.drawable.sc_home_item_blue_right_corner_5dp);
                bottom = DisplayUtils.dp2px(10);
            }
        }

        layoutParams.setMargins(left, 0, left, bottom);
        // Set back explicitly so the new margins are applied through a layout request.
        rootView.setLayoutParams(layoutParams);
        expandTextView.setTag(model);
        // The expand handler comes from the model and can read the model from the view's tag.
        expandTextView.setOnClickListener(courseModel.getExpandViewClickListener());

        bindTeachers(userGoods);

        // 这里处理最新直播逻辑
        courseLiveBean = null;
        // courseLiveBean is reset first so a card with no live lesson does not keep the bean from
        // an earlier bind.
        String liveJson = userGoods.getCourseLiveBeanJson();
        if (TextUtils.isEmpty(liveJson) || userGoods.isGoodsOutOfDate()) {
            // The live row shows only for goods that are not out of date and have live JSON.
            liveView.setVisibility(View.GONE);
        } else {
            courseLiveBean = new Gson().fromJson(liveJson, SCCourseLiveBean.class);
            liveView.setVisibility(View.VISIBLE);
            liveTitleView.setText(courseLiveBean.title);
            Glide.with(context)
                    .load(courseLiveBean.teacherImg)
                    .placeholder(R.mipmap.default_ic_avatar)
                    .dontAnimate()
                    .centerCrop()
                    .into(liveAvatarView);
            // Subtitle is the teacher name, a space and the lesson time range, e.g. name followed
            // by 19:00-21:00.
            liveSubTitleView.setText(courseLiveBean.teacherName +
                    " " + formatLiveTime(courseLiveBean.startTime, courseLiveBean.endTime));

            // During the lesson the button reads 进入直播 and the live-status icon is shown.
            if (LiveTimeUtils.isWithinLiveRange(courseLiveBean.startTime, courseLiveBean.endTime)) {
                liveEnterView.setText("进入直播");
                // 显示直播中图标
                Glide.with(itemView.getContext()).load(R.mipmap.sc_liveing).into(liveStatusIcon);
                liveStatusIcon.setVisibility(View.VISIBLE);
            } else {
                liveStatusIcon.setVisibility(View.GONE);

                // A lesson that has not started shows no label, as on a newly made card, and not
                // one left from an earlier bind.
                if (LiveTimeUtils.isPastCourseEnd(courseLiveBean.endTime)) {
                    liveEnterView.setText("看回放");
                } else {
                    liveEnterView.setText("");
                }
            }
        }
    }

    /**
     * Formats hours and minutes in the default time zone; each holder has its own instance.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SCCourseLiveBean courseLiveBean;
    /**
     * format(Object) takes each long as epoch milliseconds, so a start and end one hour apart give
     * e.g. 19:00-20:00, and a lesson past midnight shows 23:30-00:30 with no date.
     */
    public String formatLiveTime(long startTime, long endTime) {
        return timeFormat.format(startTime) + "-" + timeFormat.format(endTime);
    }

    @Override
    public float getScale() {
        return goodsBeanUpLayout.getWidth();
    }

    /**
     * For count 3 the text is 有3个赠送的课程, with the expand icon drawn at its end.
     */
    private void showExpandText(int count) {
        String text = "有" + count + "个赠送的课程";
        expandTextView.setText(text);
        expandTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sc_home_icon_expand, 0);
    }

    private void onLiveEnterClick(View view) {
    }
}
