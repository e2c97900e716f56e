/*
 * Feeds the landscape side panel view from three sources. These are chat listener callbacks that
 * update a DiscussMessageList, suite notices that carry the pinned top message as JSON, and
 * EventBus events for slide and video visibility, orientation, text input, assistant state and the
 * teacher-only filter. State that outlives a view is kept here: visibility flags, the top message,
 * the input draft and the message list. attachView replays that state into each newly attached
 * view. Outside attachView every view call is null-checked, so events that arrive while no view is
 * attached only update this state.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.edu.module.discuss.model.DiscussMessageList;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.message.Message;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;
import com.google.gson.Gson;

import java.util.List;

public class SlidePresenter extends EventPresenter implements SlideContract.Presenter {
    private SlideContract.View view;
    private ScreenOrientation orientation;

    private RoomChatListener chatListener;
    private SuiteListenerImpl suiteListener;
    private String topNickname = "";
    private String topContent = "";

    /**
     * Defaults to shown, but attachView overwrites it from the stored setting.
     */
    private boolean slideVisible = true;
    /**
     * Cached so that a newly attached view starts with the latest video visibility.
     */
    private boolean videoVisible = true;
    /**
     * Draft text for the landscape discussion input. It stays null until the first refresh, which
     * turns it into an empty string.
     */
    private String inputMessage;

    // Data
    private DiscussMessageList messageList;

    private EduLauncher launcher;

    // Components
    private RoomChatComponent chatComponent;
    private SuiteService suiteService;
    private AssistantComponent assistantComponent;

    public SlidePresenter(EduLauncher launcher,
                          final RoomChatComponent chatComponent,
                          SuiteService suiteService,
                          AssistantComponent assistantComponent) {
        this.launcher = launcher;
        this.chatComponent = chatComponent;
        this.suiteService = suiteService;
        this.assistantComponent = assistantComponent;

        chatListener = new RoomChatListenerImpl() {

            @Override
            public void onMessageReceived(Message message) {
                // refreshMessage decides whether the message belongs in the shown list; only then
                // is it appended to the view.
                if (messageList.refreshMessage(message)) {
                    if (view != null) {
                        view.addMessage(message);
                    }
                }
            }

            @Override
            public void onMessageUpdated(Message message) {
                // Only a message that DiscussMessageList accepts as changed is passed on to the
                // view.
                if (messageList.updateMessage(message)) {
                    if (view != null) {
                        view.removeMessage(message);
                    }
                }
            }

            @Override
            public void onMessagesAdded(List<Message> messages) {
                // addMessages returns the part of the batch to show. Passing override false lets
                // the view raise the new-message hint.
                List<Message> msgs = messageList.addMessages(messages);
                if (view != null) {
                    view.setMessageList(msgs, false);
                }
            }

            @Override
            public void onClassChatEnabledChanged(boolean enabled) {
                if (view != null) {
                    view.setDiscussEnabled(enabled);
                }
            }
        };
        this.chatComponent.addListener(chatListener);
        this.messageList = new DiscussMessageList(launcher.getAppUid());

        suiteListener = new SuiteListenerImpl() {
            @Override
            public void topPublicMsgNoticeChanged(final String topMsg) {
                // An empty notice clears both fields, which makes the view hide the pinned banner.
                // Otherwise the JSON is parsed into a TopMsgBean for its nickname and content.
                if (!StringUtils.isEmpty(topMsg)) {
                    TopMsgBean topMsgBean = (new Gson()).fromJson(topMsg, TopMsgBean.class);
                    topNickname = topMsgBean.getNickname();
                    topContent = topMsgBean.getContent();
                } else {
                    topNickname = "";
                    topContent = "";
                }
                if (view != null) {
                    view.showTopMessage(topNickname, topContent);
                }
            }
        };
        this.suiteService.addListener(suiteListener);
    }

    private void refreshInputMessage() {
        // Turns a never-set draft into an empty string before handing it to the view.
        if (inputMessage == null) {
            inputMessage = "";
        }
        if (view != null) {
            view.setInputMessage(inputMessage);
        }
    }

    public void onEventMainThread(SetSlideVisibilityEvent event) {
        // The flag is recorded even with no view attached. It is persisted and applied only while
        // a view is attached, and applied only in landscape. In portrait just the flag changes,
        // and the next landscape orientation event shows or hides the panel from it.
        slideVisible = event.getVisible();
        if (view != null) {
            OrientationSetting.setSlideViewShown(App.getContext(), slideVisible);
            if (orientation == ScreenOrientation.Landscape) {
                if (event.getVisible()) {
                    view.showSlide(event.getAnimate());
                } else {
                    view.hideSlide(event.getAnimate());
                }
            }
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregisters both listeners so the chat component and suite service stop calling into
        // this presenter.
        chatComponent.removeListener(chatListener);
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        chatListener = null;
    }

    @Override
    public void attachView(SlideContract.View view) {
        this.view = view;
        // Restores the persisted choice. The panel stays hidden if the user hid it or if the
        // static OrientationSetting.slideViewShown flag is set. Attaching never animates.
        slideVisible = OrientationSetting.isSlideViewShown(App.getContext());
        if (!slideVisible || OrientationSetting.slideViewShown) {
            view.hideSlide(false);
        } else {
            view.showSlide(false);
        }
        view.setVideoLayoutVisible(videoVisible);
        showAssistantState(assistantComponent.getAssistantState());
        refreshInputMessage();
        view.setMyUid(launcher.getAppUid());
        // scrollToBottom clears the list view first, so the override call refills it with the
        // whole current list.
        view.scrollToBottom();
        view.setMessageList(messageList.getMessages(), true);
        view.setTeacherOnly(messageList.getTeacherOnly());
        if (view != null) {
            view.showTopMessage(topNickname, topContent);
        }
    }

    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        videoVisible = event.getVideoVisible();
        if (view != null) {
            view.setVideoLayoutVisible(event.getVideoVisible());
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        // The orientation is recorded even with no view attached. The panel shows only in
        // landscape, when slideVisible is true and the static slideViewShown flag is unset;
        // otherwise it is hidden. Neither case animates. Example: turning to portrait always hides
        // it.
        orientation = event.getOrientation();
        if (view != null) {
            if (orientation == ScreenOrientation.Landscape
                    && slideVisible
                    && !OrientationSetting.slideViewShown) {
                view.showSlide(false);
            } else {
                view.hideSlide(false);
            }

        }
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        // Only input closed from the landscape discussion page is handled. The typed text is
        // always kept as the draft. A confirmed send that sendMessage accepts clears the draft and
        // scrolls to the newest message. Example: typing 'hi' and cancelling keeps 'hi', and the
        // view passes it along when the input opens next.
        if (event.getPage() == PortraitPage.LandscapeDiscuss) {
            inputMessage = event.getText();
            if (event.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
                if (chatComponent.sendMessage(event.getText())) {
                    inputMessage = "";
                    if (view != null) {
                        view.hideNewMessage();
                    }
                }
            }
            refreshInputMessage();
        }
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        showAssistantState(event.getAssistantState());
    }

    private void showAssistantState(AssistantState state) {
        // Skips a state with no service state, which leaves the view showing its last one.
        if (view != null && state.getServiceState() != null) {
            view.showServiceState(state.getServiceState());
        }
    }

    @Override
    public void setTeacherOnly(boolean teacherOnly) {
        // setTeacherOnly reports whether the filter changed; only then is the view cleared and
        // refilled with the filtered messages.
        if (messageList.setTeacherOnly(teacherOnly)) {
            if (view != null) {
                view.scrollToBottom();
                view.setMessageList(messageList.getMessages(), true);
            }
        }
    }

    public void onEventMainThread(OnDiscussTeacherEvent event) {
        // Teacher-only changes from the discuss module take the same path as the view's button.
        setTeacherOnly(event.enabled);
    }
}
