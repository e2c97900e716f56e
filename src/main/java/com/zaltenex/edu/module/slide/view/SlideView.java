/*
 * A fragment that renders the landscape side panel: the video area, the discussion list with a
 * new-message hint, a pinned top message, a teacher-only toggle, a loading label and a discussion
 * entry that opens the text input page. It shows or hides the panel by translating the root view
 * by the side width and posting an OnSlideVisibilityChangedEvent. setPresenter must run before
 * onCreateView. onCreateView finds the child views and then attaches to the presenter, which
 * immediately pushes the initial state into them. Taps leave as EventBus events or as presenter
 * calls.
 */
package com.zaltenex.edu.module.slide.view;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SlideView extends Fragment implements SlideContract.View {
    private static final String TAG = "LC:SlideView";
    private View rootView;
    private View videoLayout;
    private View discussMsgLayout;
    private TextView discussInputText;
    private ImageView discussIcon;
    private TextView loadingView;
    private MessageListView messageListView;
    private NestedScrollView topMsgView;
    private UrlClickableTextView topMsgText;
    private TextView teacherButton;
    private TextView newMessageView;
    /**
     * Side panel width in pixels. A root translationX of 0 shows the panel, and this value hides
     * it.
     */
    private float sideWidth;

    /**
     * Mirrors the presenter's teacher-only filter; the button uses it to compute the next value.
     */
    private boolean teacherOnly = false;
    /**
     * The last chat service state from the presenter; it decides what a tap on the discussion
     * entry does.
     */
    private ServiceState serviceState;

    /**
     * Draft text from the presenter, handed over when the text input page opens.
     */
    private String inputMessage = "";

    private SlideContract.Presenter presenter;

    @Override
    public void scrollToBottom() {
        // Empties the list view. The presenter follows with setMessageList(..., true) to refill it
        // from the start.
        if (messageListView != null) {
            messageListView.clearMessages();
        }
    }

    @Override
    public void setVideoLayoutVisible(boolean visible) {
        if (videoLayout != null) {
            videoLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isShowing() {
        if (rootView == null) {
            return false;
        } else {
            // Any translation less than the full side width counts as showing, including partly
            // slid positions. Example: with a width of 300, a translation of 150 returns true.
            return rootView.getTranslationX() < sideWidth;
        }
    }

    @Override
    public void showSlide(boolean animate) {
        if (rootView == null) {
            return;
        }
        // Posts the notice before moving the panel. SlideControlPresenter hides its reopen control
        // on a visible notice.
        EventBus.getDefault().post(new OnSlideVisibilityChangedEvent(true, false));
        rootView.setTranslationX(0);
    }

    @Override
    public void hideNewMessage() {
        // Scrolls to the newest message and removes the hint. The presenter also calls this after
        // a confirmed send.
        messageListView.scheduleScrollToBottom();
        newMessageView.setVisibility(View.GONE);
    }

    @Override
    public void hideSlide(boolean animate) {
        if (rootView == null) {
            return;
        }
        // The hidden notice lets SlideControlPresenter show the reopen control when the screen is
        // landscape and a side view is visible.
        EventBus.getDefault().post(new OnSlideVisibilityChangedEvent(false, false));
        rootView.setTranslationX(sideWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lc_fragment_side, container, false);
        sideWidth = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.lc_landscape_side_width);
        videoLayout = rootView.findViewById(R.id.lc_l_video_layout);
        // 8 dp of horizontal padding, converted to pixels for the current display density.
        int padding = DisplayUtils.dip2px(rootView.getContext(), 8);
        rootView.findViewById(R.id.lc_p_discuss_input).setPadding(padding, 0, padding, 0);

        discussMsgLayout = rootView.findViewById(R.id.lc_p_discuss_msg_layout);
        discussMsgLayout.setClickable(true);
        discussMsgLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The last service state decides the tap. When connected, the text input opens
                // with the saved draft. After a failure, a re-login is requested and the entry
                // shows the connecting label. While loading, or before any state has arrived, the
                // tap does nothing.
                if (serviceState == ServiceState.SUCCESS) {
                    EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.LandscapeDiscuss,
                            inputMessage));
                } else if (serviceState == ServiceState.FAIL) {
                    EventBus.getDefault().post(new ReLoginIMEvent());
                    discussInputText.setText("连接中...");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        discussInputText = (TextView)rootView.findViewById(R.id.lc_p_discuss_input_msg);
        discussIcon = (ImageView)rootView.findViewById(R.id.lc_p_discuss_msg_icon);
        loadingView = (TextView)rootView.findViewById(R.id.lc_p_loading_view);

        teacherButton = (TextView)rootView.findViewById(R.id.lc_p_btn_teacher);
        teacherButton.setVisibility(View.VISIBLE);
        teacherButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // The presenter gets the new value first. Then the local flag and the button's
                    // selected state flip, so the toast text below reads the updated flag.
                    // Example: if the filter was off before the tap, the toast shows the enabled
                    // message.
                    presenter.setTeacherOnly(!teacherOnly);
                    setTeacherOnly(!teacherOnly);
                    String text = teacherOnly ? "已开启只看老师" : "已关闭只看老师";
                    Toast toast = Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        messageListView = (MessageListView)rootView.findViewById(R.id.lc_p_discuss_recyclerview);
        messageListView.setupAdapter(false, false);
        messageListView.autoScroll = true;
        topMsgView = (NestedScrollView) rootView.findViewById(R.id.lc_top_msg_view);
        topMsgText = (UrlClickableTextView) rootView.findViewById(R.id.lc_top_msg_tv);

        newMessageView = (TextView)rootView.findViewById(R.id.lc_p_new_message_tv);
        newMessageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                hideNewMessage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The hint starts hidden and is raised only by setMessageList.
        newMessageView.setVisibility(View.GONE);

        rootView.findViewById(R.id.lc_p_discuss_input).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Log.v(TAG, "onClick");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This must come last, because attachView immediately calls view methods that use the
        // fields found above. It also needs setPresenter to have run.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void setInputMessage(String inputMessage) {
        this.inputMessage = inputMessage;
    }

    @Override
    public void setPresenter(SlideContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDiscussEnabled(boolean enabled) {
        // Does nothing before onCreateView has found the views.
        if (discussInputText != null) {
            if (enabled) {
                discussInputText.setText("参与讨论...");
                discussIcon.setVisibility(View.GONE);
            } else {
                discussInputText.setText("老师关闭了讨论");
                discussIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void destroy() {
        // Detaches from the presenter and drops the click listeners, so later taps neither reach
        // the presenter nor post events.
        if (presenter != null) {
            presenter.detachView();
        }
        if (teacherButton != null) {
            teacherButton.setOnClickListener(null);
        }
        if (discussMsgLayout != null) {
            discussMsgLayout.setOnClickListener(null);
        }

    }

    @Override
    public void showTopMessage(final String topNickname, final String topMessage) {
        // Hides the banner when either part is empty, which happens when the presenter clears the
        // top message.
        if (StringUtils.isEmpty(topNickname) || StringUtils.isEmpty(topMessage)) {
            topMsgView.setVisibility(View.GONE);
        } else {
            topMsgView.setVisibility(View.VISIBLE);
            CharSequence topMessageText = topNickname + ": " + topMessage;
            try {
                // If smiley conversion fails, the plain text is used and the banner is still
                // shown.
                topMessageText = SmileysUtils.getInstance().toSmileySpannable(getActivity(), topMessageText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpannableStringBuilder message = new SpannableStringBuilder(topMessageText);

            // The first colour covers the nickname and its colon, the second covers the rest.
            // Example: nickname 'Ann' and message 'hi' give 'Ann: hi', coloured over spans 0–4 and
            // 4–7.
            message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color3)),
                    0, topNickname.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color2)),
                    topNickname.length() + 1, topMessageText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            topMsgText.setText(message);
        }
    }

    @Override
    public void setMyUid(long uid) {
        if (messageListView != null) {
            messageListView.setMyUid(uid);
        }
    }

    @Override
    public void addMessage(Message message) {
        messageListView.appendMessage(message);
    }

    @Override
    public void setTeacherOnly(boolean teacherOnly) {
        this.teacherOnly = teacherOnly;
        // The button's selected state marks it as active while the filter is on.
        teacherButton.setSelected(teacherOnly);
    }

    @Override
    public void showServiceState(ServiceState state) {
        serviceState = state;
        // The loading label is shown for every state and hidden only on success; on failure its
        // text changes.
        loadingView.setText("内容加载中...");
        loadingView.setVisibility(View.VISIBLE);
        if (serviceState == ServiceState.LOADING) {
            discussInputText.setText("连接中...");
        } else if (serviceState == ServiceState.FAIL) {
            discussInputText.setText("点击重试");
            loadingView.setText("连接失败");
        } else if (serviceState == ServiceState.SUCCESS) {
            discussInputText.setText("参与讨论...");
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMessageList(List<Message> messages, boolean override) {
        // The hint appears only for incremental, non-empty updates while the user is scrolled away
        // from the bottom. Rows are appended in both cases. Example: three new messages arriving
        // while older ones are being read show the hint; an override refill hides it.
        if (!override
                && !ListUtils.isEmpty(messages) && !messageListView.isAtBottom()) {
            newMessageView.setVisibility(View.VISIBLE);
        } else {
            newMessageView.setVisibility(View.GONE);
        }
        messageListView.appendMessages(messages);
    }

    @Override
    public void removeMessage(Message message) {
        // Passes the changed message to the list view's updateMessage.
        messageListView.updateMessage(message);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // These lifecycle overrides call the framework first and then forward to the analytics
        // helper.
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
