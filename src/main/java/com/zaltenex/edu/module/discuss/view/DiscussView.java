/*
 * Fragment that renders the discussion page: it inflates the layout, turns taps into event-bus
 * posts for text input, goods, sharing, consultation and reconnection, and applies whatever the
 * presenter pushes through the contract methods. setPresenter must be called before the view is
 * created, because onCreateView ends with attachView, which at once calls back into the widgets
 * just looked up; onDestroyView detaches it again. The last service state received decides what
 * tapping the input bar does.
 */
package com.zaltenex.edu.module.discuss.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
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

public class DiscussView extends Fragment implements DiscussContract.View {
    private static final String TAG = "DiscussView";

    /**
     * Draft supplied by the presenter and sent with the open-input event, so the input page starts
     * prefilled.
     */
    private String inputMessage = "";
    private LinearLayout inputLayout;
    private MessageListView messageListView;
    private UrlClickableTextView topMsgText;
    private TextView inputHint;
    private ImageView msgIcon;
    private ImageView logoView;
    private TextView loadingView;
    private View msgLayout;
    private TextView goodsButtonText;
    private ImageView shareButton;
    private View consultationButton;
    private NestedScrollView topMsgScroll;
    private View redDot;
    private TextView newMessageTip;
    private DiscussContract.Presenter presenter;
    private int paddingLarge;
    private int paddingSmall;
    /**
     * Last state from setServiceState; while it is still null, tapping the input bar only records
     * the click.
     */
    private ServiceState serviceState;


    @Override
    public void setRedDotVisible(boolean visible) {
        if (redDot != null) {
            redDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void scrollToBottom() {
        messageListView.clearMessages();
    }

    @Override
    public void hideNewMessageTip() {
        messageListView.scheduleScrollToBottom();
        newMessageTip.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewGroup = inflater.inflate(R.layout.lc_p_fragment_discuss, container, false);
        msgLayout = viewGroup.findViewById(R.id.lc_p_discuss_msg_layout);
        msgLayout.setClickable(true);
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // On SUCCESS the input page opens prefilled with the draft; on FAIL a relogin is
                // requested and the hint shows a connecting text until the next setServiceState;
                // LOADING does nothing.
                if (serviceState == ServiceState.SUCCESS) {
                    EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.Discuss, inputMessage));
                } else if (serviceState == ServiceState.FAIL) {
                    EventBus.getDefault().post(new ReLoginIMEvent());
                    inputHint.setText("连接中...");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        inputLayout = viewGroup.findViewById(R.id.lc_p_discuss_input);
        inputHint = viewGroup.findViewById(R.id.lc_p_discuss_input_msg);
        msgIcon = viewGroup.findViewById(R.id.lc_p_discuss_msg_icon);

        logoView = viewGroup.findViewById(R.id.lc_p_logo_view);
        loadingView = viewGroup.findViewById(R.id.lc_p_loading_view);

        goodsButtonText = viewGroup.findViewById(R.id.lc_p_btn_goods);
        goodsButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowGoodsDetailEvent());
                reportClick(getString(R.string.event_button_discuss_goods));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        messageListView = (MessageListView) viewGroup.findViewById(R.id.lc_p_discuss_recyclerview);
        messageListView.setupAdapter(false, false);
        messageListView.autoScroll = true;

        topMsgScroll = (NestedScrollView) viewGroup.findViewById(R.id.lc_top_msg_view);
        topMsgText = (UrlClickableTextView) viewGroup.findViewById(R.id.lc_top_msg_tv);
        shareButton = (ImageView) viewGroup.findViewById(R.id.lc_p_shae_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowShareEvent());
                reportClick(getString(R.string.event_button_discuss_share));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        redDot = viewGroup.findViewById(R.id.lc_p_tab_bar_consultation_red_dot);
        consultationButton = viewGroup.findViewById(R.id.lc_p_consultation_btn);
        consultationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(true));
                reportClick(getString(R.string.event_button_discuss_consultation));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        newMessageTip = (TextView) viewGroup.findViewById(R.id.lc_p_new_message_tv);
        newMessageTip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideNewMessageTip();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        newMessageTip.setVisibility(View.GONE);

        paddingLarge = DisplayUtils.dpToPx(getActivity(), 15.0F);
        paddingSmall = DisplayUtils.dpToPx(getActivity(), 6.0F);
        // Must stay last: attachView immediately pushes state into the widgets looked up above.
        presenter.attachView(this);
        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter keeps its model while no widgets exist and replays it on the next attach.
        presenter.detachView();
    }

    @Override
    public void setInputMessage(String message) {
        inputMessage = message;
    }

    private void reportClick(String eventName) {
        // Every reported tap sends a LiveRoomClick event with the discussion seat and the given
        // event name.
        EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick", getString(R.string.event_belong_seat_discuss), eventName, null));
    }

    @Override
    public void setShareVisible(boolean show, boolean chatEnable) {
        if (shareButton != null) {
            // Shown only when both flags are true; e.g. a free room with chat disabled keeps it
            // hidden.
            shareButton.setVisibility(show && chatEnable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPresenter(DiscussContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setGoodsLabel(boolean visible, int count) {
        if (goodsButtonText != null) {
            goodsButtonText.setVisibility(visible ? View.VISIBLE : View.GONE);
            // A count of zero (active only because something was pushed earlier) shows a fixed
            // text at size 9; any other count shows the number at size 12, e.g. 3 becomes "3".
            if (count == 0) {
                goodsButtonText.setTextSize(9);
                goodsButtonText.setText("课程");
            } else {
                goodsButtonText.setTextSize(12);
                goodsButtonText.setText(count + "");
            }
        }
    }

    @Override
    public void showDiscuss() {
        // Skips the transaction when the fragment is already visible; commitAllowingStateLoss lets
        // the change go through even after the activity has saved its state.
        if (isVisible()) return;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.show(this);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setConsultationVisible(boolean visible, boolean loadingVisible) {
        if (consultationButton != null) {
            // Shown only when both arguments are true, so the presenter's (true, false) for a
            // failed connection leaves it hidden.
            consultationButton.setVisibility(visible && loadingVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTopMessage(String nickname, String topMsg) {
        // If either part is empty, the whole top area is hidden.
        if (StringUtils.isEmpty(nickname) || StringUtils.isEmpty(topMsg)) {
            topMsgScroll.setVisibility(View.GONE);
        } else {
            topMsgScroll.setVisibility(View.VISIBLE);
            CharSequence ssb = nickname + ": " + topMsg;
            try {
                // A failed smiley conversion is only logged, and the plain text is used.
                ssb = SmileysUtils.getInstance().toSmileySpannable(getActivity(), ssb);
            } catch (Exception e) {
                Log.v(TAG, String.valueOf(e.getMessage()));
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(ssb);
            // The first colour covers the nickname plus the colon, e.g. nickname "Ann" colours 0
            // to 4 ("Ann:"); the second covers the rest, from the space to the end of the
            // converted text.
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color3)), 0, nickname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color2)), nickname.length() + 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topMsgText.setText(stringBuilder);

        }
    }

    @Override
    public void setDiscussState(boolean enableChat) {
        if (inputHint != null) {
            // With chat enabled the message icon is hidden; with chat disabled it is shown next to
            // a different hint.
            if (enableChat) {
                inputHint.setText("参与讨论...");
                msgIcon.setVisibility(View.GONE);
            } else {
                inputHint.setText("老师关闭了讨论");
                msgIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setMyUid(long uid) {
        messageListView.setMyUid(uid);
    }

    @Override
    public void addMessage(Message message) {
        messageListView.appendMessage(message);
    }

    @Override
    public void hideDiscuss() {
        if (!isVisible()) return;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.hide(this);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setServiceState(ServiceState state, boolean showNotice) {
        // Each call first resets the loading text and shows it, so every state except SUCCESS
        // leaves the loading area visible, and FAIL changes its text. The logo is shown only here,
        // and showMessages hides it once messages arrive.
        this.serviceState = state;
        loadingView.setText("内容加载中...");
        loadingView.setVisibility(View.VISIBLE);
        if (serviceState == ServiceState.LOADING) {
            inputHint.setText("连接中...");
        } else if (serviceState == ServiceState.FAIL) {
            inputHint.setText("连接IM失败,点击重试");
            loadingView.setText("连接失败");
        } else if (serviceState == ServiceState.SUCCESS) {
            inputHint.setText("参与讨论...");
            loadingView.setVisibility(View.GONE);
            if (showNotice) {
                logoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMessages(List<Message> messages, boolean refreshAll) {
        // The logo disappears as soon as a non-empty batch arrives.
        if (logoView.getVisibility() == View.VISIBLE && !ListUtils.isEmpty(messages)) {
            logoView.setVisibility(View.GONE);
        }
        // Checked before appending: the new-message tip appears only for a non-empty incremental
        // batch while the list is scrolled away from the bottom; full refreshes and empty batches
        // hide it.
        if (refreshAll || ListUtils.isEmpty(messages) || messageListView.isAtBottom()){
            newMessageTip.setVisibility(View.GONE);
        } else {
            newMessageTip.setVisibility(View.VISIBLE);
        }
        messageListView.appendMessages(messages);
    }

    @Override
    public void updateMessage(Message message) {
        messageListView.updateMessage(message);
    }

    @Override
    public void destroy() {
    }

    /**
     * Each lifecycle override calls super first and then passes the event to the analytics
     * tracker.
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
