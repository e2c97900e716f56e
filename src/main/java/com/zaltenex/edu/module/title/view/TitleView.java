/*
 * A Fragment that shows the course title bar: name, online count, signal level, and buttons for
 * courseware, notices, consultation and share. Most buttons only post events to the default
 * EventBus. The notice button opens a NoticeDialog fed from the list the presenter pushes in.
 * setPresenter must run before onCreateView, which binds the widgets, attaches to the presenter
 * and fills in name and count. The title is shown and hidden with fragment transactions, and
 * destroy dismisses the dialog and detaches from the presenter.
 */
package com.zaltenex.edu.module.title.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.courseware.message.DownloadCoursewareEvent;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.module.signal.widget.SignalView;
import com.zaltenex.edu.module.title.widget.NoticeDialog;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.liveclass.Notice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TitleView extends Fragment implements TitleContract.View {

    private static final String TAG = "LC:TitleView";

    private TextView courseNameView;
    private TextView onlineCountView;
    private SignalView signalView;

    private View coursewareButton;
    private View noticeButton;
    private View noticeRedDot;
    private View consultationButton;
    private View consultationRedDot;
    private View shareButton;

    /**
     * Holds the reference passed to setNotices, so a dialog opened later shows the latest list.
     */
    private List<Notice> notices = new ArrayList<>();
    private NoticeDialog noticeDialog;

    private TitleContract.Presenter presenter;
    /**
     * Passed to the NoticeDialog only when it is created. A later change does not reach an
     * existing dialog.
     */
    private GroupManager groupManager;

    @Override
    public void setPresenter(TitleContract.Presenter presenter) {
        CLog.logInfo(TAG, "setPresenter");
        // Attachment waits for onCreateView, when the widgets the presenter updates exist.
        this.presenter = presenter;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        CLog.logInfo(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.lc_fragment_title, container, false);
        this.signalView = (SignalView)view.findViewById(R.id.lc_title_signal);

        this.courseNameView = (TextView)view.findViewById(R.id.lc_title_class_name);
        this.onlineCountView = (TextView)view.findViewById(R.id.lc_title_count);
        view.findViewById(R.id.lc_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The back button posts a switch to portrait orientation.
                EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Portrait));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        coursewareButton = view.findViewById(R.id.lc_title_courseware);
        coursewareButton.setClickable(true);
        coursewareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new DownloadCoursewareEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        noticeButton = view.findViewById(R.id.lc_title_notice);
        noticeRedDot = view.findViewById(R.id.lc_title_notice_red_dot);
        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showNoticeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        consultationButton = view.findViewById(R.id.lc_title_consultation);
        consultationRedDot = view.findViewById(R.id.lc_title_consultation_red_dot);
        consultationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(true));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shareButton = view.findViewById(R.id.lc_title_share);
        shareButton.setClickable(true);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowShareEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Must come after every widget is bound, because attachView at once calls setters such as
        // setCoursewareVisible that use them without null checks.
        presenter.attachView(this);
        refreshInfo();
        return view;
    }

    @Override
    public void refreshInfo() {
        String courseName = presenter.getCourseName();
        // A null name keeps whatever text the layout already shows.
        if (courseName != null) {
            courseNameView.setText(courseName);
        }

        int onlineCount = presenter.getOnlineCount();
        // Formats the count as, for example, "[12人在线] " with a trailing space. The count is
        // fetched from the presenter on every refresh.
        onlineCountView.setText("[" + onlineCount + "人在线] ");
    }

    @Override
    public void setAssistantVisible(boolean visible, boolean loadSuccess) {
        // The null check covers calls before onCreateView. Visibility needs both flags, so FAIL's
        // (true, false) gives GONE.
        if (consultationButton != null) {
            consultationButton.setVisibility(visible && loadSuccess ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setConsultationRedDotVisible(boolean visible) {
        if (consultationRedDot != null) {
            consultationRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setCoursewareVisible(boolean visible) {
        coursewareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShareVisible(boolean visible) {
        shareButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNotices(List<Notice> notices) {
        // Stored even when no dialog exists so showNoticeDialog can pass the list on. An open
        // dialog is refreshed at once.
        this.notices = notices;
        if (noticeDialog != null) {
            noticeDialog.setNotices(notices);
        }
    }

    @Override
    public void setNoticeRedDotVisible(boolean visible) {
        noticeRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Destroys the dialog as well as dismissing it, so the next showNoticeDialog builds a new one.
     */
    private void dismissNoticeDialog() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog.destroy();
            noticeDialog = null;
        }
    }

    private void showNoticeDialog() {
        // The dialog is reused across clicks until dismissNoticeDialog runs.
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog(getActivity(), groupManager);
        }
        noticeDialog.show();
        noticeDialog.setNotices(notices);

        // Opening the list clears the red dot here, lets the presenter dismiss notify notices, and
        // posts a request to close the marquee notice.
        setNoticeRedDotVisible(false);

        if (presenter != null) {
            presenter.showNotices();
        }

        EventBus.getDefault().post(new OnCloseMarqueeNoticeEvent());
    }

    @Override
    public void showTitle() {
        // The visibility check skips redundant transactions. commitAllowingStateLoss lets the
        // commit run after the host has saved its state, at the cost of losing that change on
        // restore.
        if (!isVisible()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.show(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideTitle() {
        if (isVisible()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.hide(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void setSignalLevel(SignalLevel level) {
        // Assumes onCreateView has already bound signalView.
        this.signalView.setLevel(level);
    }

    public void setGroupManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    @Override
    public void destroy() {
        // Dismisses the dialog before detaching. presenter is null if setPresenter never ran.
        dismissNoticeDialog();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * This and the lifecycle overrides below keep the framework behaviour, then report the event
     * to the Sensors Data analytics helper.
     */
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
