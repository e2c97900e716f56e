/*
 * Fragment that shows the portrait tab bar with discussion, notices and teacher-info tabs, each
 * tagged with its PortraitPage so that one click handler serves all of them. A click highlights
 * the tab, posts a page-change event on the EventBus and sends an analytics report. Tapping the
 * selected Discuss tab again opens a popup that switches between all chat and teacher-only chat.
 * The presenter must be set through setPresenter before the view is created, because onCreateView
 * attaches to it and the presenter then pushes its initial state back through the View methods.
 */
package com.zaltenex.edu.module.tabbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.component.viewstate.message.ChangePortraitPageEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.consultation.widget.UserListPopup;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.im.user.User;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TabBarView extends Fragment implements TabBarContract.View, View.OnClickListener {
    private static final String TAG = "TabBarView";

    /**
     * Must be supplied through setPresenter before onCreateView runs, since that method calls
     * attachView on it without a null check.
     */
    private TabBarContract.Presenter presenter;

    private View rootView;

    private View discussView;
    private TextView discussText;
    private TextView onlineCountText;
    private ImageView switchIcon;
    private View discussSelectView;

    private View noticesView;
    private TextView noticesText;
    private View noticesRedDot;
    private View noticesSelectView;

    private View teacherInfoView;
    private TextView teacherInfoText;
    private View teacherSelectView;

    /**
     * Created on first use and then reused, so its two entries and its listeners are set up only
     * once.
     */
    private UserListPopup userListPopup;
    /**
     * Time in milliseconds when the popup last closed. onClick ignores a re-tap of Discuss within
     * 200 ms of it.
     */
    private long lastDismissTime;

    // 为 true 时只切换选中状态，不分发页面切换事件
    private boolean suppressPageEvents = false;

    /**
     * Shows the chat-scope popup below the tab bar root and flips the switch icon to its up state;
     * the dismiss listener flips it back.
     */
    private void showUserListPopup() {
        if (userListPopup == null) {
            userListPopup = new UserListPopup(getActivity(), R.layout.lc_popup_im_user_list_portrait, R.layout.lc_list_item_im_user);
            userListPopup.setOnUserClickListener(new UserListPopup.OnUserClickListener() {
                @Override
                public void onUserClick(User user, int position) {
                    // The callback can fire after the fragment has left its activity, where
                    // getResources would throw, so it returns early.
                    if (getActivity() == null) {
                        return;
                    }
                    // Position 1 is the second entry built below, the teacher-only chat. Choosing
                    // it relabels the tab and hides the online count, while position 0 restores
                    // both.
                    if (position == 1) {
                        discussText.setText(getResources().getString(R.string.pref_tab_bar_discuss_teacher_text));
                        onlineCountText.setVisibility(View.GONE);
                    } else {
                        discussText.setText(getResources().getString(R.string.pref_tab_bar_discuss_text));
                        onlineCountText.setVisibility(View.VISIBLE);
                    }
                    // Other modules learn the chosen scope only through this event, with true
                    // meaning teacher-only.
                    EventBus.getDefault().post(new OnDiscussTeacherEvent(position == 1));

                    if (userListPopup != null) {
                        userListPopup.dismiss();
                    }
                }
            });

            userListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    switchIcon.setImageResource(R.drawable.lc_tab_bar_discuss_shape);
                    // 记录时间，防止频繁弹出
                    lastDismissTime = System.currentTimeMillis();
                }
            });

            // List order sets the positions that onUserClick checks: index 0 is all chat and index
            // 1 is the teacher label.
            List<User> users = new ArrayList<>();
            User user = new User();
            user.setNickname("全部聊天");
            User user1 = new User();
            user1.setNickname(getResources().getString(R.string.pref_tab_bar_discuss_teacher_text));

            users.add(user);
            users.add(user1);

            userListPopup.setUsers(users);
        }
        userListPopup.setOutsideTouchable(true);
        userListPopup.showBelowCenter(rootView, 0, 0);
        switchIcon.setImageResource(R.drawable.lc_tabbar_up_normal_icon);
    }

    /**
     * Page the user last picked in this fragment. It starts at Discuss, which is what
     * reportTabClick reports during onCreateView.
     */
    private PortraitPage currentPage = PortraitPage.Discuss;

    /**
     * Builds the analytics button name from currentPage, so callers must update currentPage first.
     * Any page other than TeacherInfo or Notices is reported as discuss.
     */
    private void reportTabClick() {
        String btnName = "";
        if (currentPage == PortraitPage.TeacherInfo) {
            btnName = getString(R.string.event_button_tabar_teacherinfo);
        } else if (currentPage == PortraitPage.Notices) {
            btnName = getString(R.string.event_button_tabar_notices);
        } else {
            btnName = getString(R.string.event_button_tabar_discuss);
        }
        EventBus.getDefault().post(new LiveReportEvent(
                "LiveRoomClick",
                getString(R.string.event_belong_seat_tabbar),
                btnName,
                null));
    }

    @Override
    public void setOnlineCount(int onlineCount) {
        // Shows the count followed by a fixed suffix; for example, 25 becomes "25人".
        onlineCountText.setText(String.format("%d人", onlineCount));
    }

    @Override
    public void setDiscussTipVisible(boolean visible) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag set in onCreateView maps each tab view to its page.
        PortraitPage newPage = (PortraitPage) v.getTag();
        // A second tap on the already selected Discuss tab opens the popup, but only once 200 ms
        // have passed since the last dismissal. If the popup was dismissed at 1000, a click at
        // 1150 fails 1150 > 1200 and does nothing, while a click at 1250 opens it.
        if (newPage == currentPage && currentPage == PortraitPage.Discuss) {
            // 用户再次点击弹出用户列表
            if (System.currentTimeMillis() > lastDismissTime + 200) {
                showUserListPopup();
            }
        }

        // Runs on every click, including a re-tap of the current tab, so the page-change event and
        // the report are posted again each time.
        currentPage = newPage;
        switchPage(currentPage);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_p_fragment_tabbar, container, false);

        rootView = view.findViewById(R.id.rootView);

        discussView = view.findViewById(R.id.lc_p_tab_bar_discuss);
        discussView.setClickable(true);
        discussView.setOnClickListener(this);
        discussView.setTag(PortraitPage.Discuss);
        discussText = (TextView) view.findViewById(R.id.lc_p_tab_bar_discuss_text);
        onlineCountText = (TextView) view.findViewById(R.id.lc_p_tab_bar_online_count);
        switchIcon = (ImageView) view.findViewById(R.id.lc_p_tab_bar_switch_iv);
        discussSelectView = view.findViewById(R.id.lc_p_tab_bar_discuss_select);

        noticesView = view.findViewById(R.id.lc_p_tab_bar_notices);
        noticesView.setClickable(true);
        noticesView.setOnClickListener(this);
        noticesView.setTag(PortraitPage.Notices);
        noticesText = (TextView) view.findViewById(R.id.lc_p_tab_bar_notices_text);
        noticesRedDot = view.findViewById(R.id.lc_p_tab_bar_notices_red_dot);
        // The dot starts hidden until the presenter's attachView sets it from the notice list.
        noticesRedDot.setVisibility(View.GONE);
        noticesSelectView = view.findViewById(R.id.lc_p_tab_bar_notices_select);

        teacherInfoView = view.findViewById(R.id.lc_p_tab_bar_teacher_info);
        teacherInfoView.setClickable(true);
        teacherInfoView.setOnClickListener(this);
        teacherInfoView.setTag(PortraitPage.TeacherInfo);
        teacherSelectView = view.findViewById(R.id.lc_p_tab_bar_teacher_select);
        teacherInfoText = (TextView) view.findViewById(R.id.lc_p_tab_bar_teacher_info_text);

        // Attaching comes last so that every field the presenter's calls touch is already bound;
        // done earlier, those calls would hit null views.
        presenter.attachView(this);
        // Reports the initial page in the same way as a click.
        reportTabClick();
        return view;
    }

    @Override
    public void setTeacherInfoVisible(boolean visible) {
        teacherInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the highlight first so it always follows the click, then posts the page change and
     * the report unless suppressPageEvents is set.
     */
    private void switchPage(PortraitPage newPage) {
        showPortraitPage(newPage);
        if (suppressPageEvents) {
            return;
        }

        EventBus.getDefault().post(new ChangePortraitPageEvent(newPage));
        reportTabClick();
    }

    @Override
    public void showPortraitPage(PortraitPage portraitPage) {
        // Used both by the presenter for page changes that come from outside and by switchPage. It
        // only restyles the tabs and posts nothing.
        updateTabSelection(portraitPage);
    }

    @Override
    public void destroy() {
        // Detaching clears the presenter's view reference, so its later callbacks do nothing.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setPresenter(TabBarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each view is selected only when the given page is its own, so at most one tab group looks
     * active. The switch icon and the online count follow the Discuss group.
     */
    private void updateTabSelection(PortraitPage portraitPage) {
        discussView.setSelected(portraitPage == PortraitPage.Discuss);
        discussText.setSelected(portraitPage == PortraitPage.Discuss);
        onlineCountText.setSelected(portraitPage == PortraitPage.Discuss);
        discussSelectView.setSelected(portraitPage == PortraitPage.Discuss);
        switchIcon.setSelected(portraitPage == PortraitPage.Discuss);

        noticesView.setSelected(portraitPage == PortraitPage.Notices);
        noticesText.setSelected(portraitPage == PortraitPage.Notices);
        noticesSelectView.setSelected(portraitPage == PortraitPage.Notices);

        teacherInfoView.setSelected(portraitPage == PortraitPage.TeacherInfo);
        teacherInfoText.setSelected(portraitPage == PortraitPage.TeacherInfo);
        teacherSelectView.setSelected(portraitPage == PortraitPage.TeacherInfo);
    }

    @Override
    public void setNoticesRedDotVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        noticesRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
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
