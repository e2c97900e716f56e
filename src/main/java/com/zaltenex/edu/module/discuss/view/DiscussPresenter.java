/*
 * Drives the discussion fragment from live-room services. Chat, top-message and push-list
 * listeners registered in the constructor update a DiscussMessageList and cached fields, and
 * forward changes to the view only while one is attached. attachView replays all cached state onto
 * a new view, detachView drops it, and destroy unregisters the listeners, so the model keeps
 * filling between views. Bus events for room sharing, page switching, input closing, teacher
 * filtering and assistant state adjust the same state.
 */
package com.zaltenex.edu.module.discuss.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.chat.RoomChatListener;
import com.zaltenex.edu.component.chat.RoomChatListenerImpl;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.edu.module.discuss.model.DiscussMessageList;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.zaltenex.interactive.InteractiveListener;
import com.zaltenex.interactive.InteractiveListenerImpl;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.TopMsgBean;
import com.google.gson.Gson;

import java.util.List;

public class DiscussPresenter extends EventPresenter implements DiscussContract.Presenter {
    private final static String TAG = "DiscussPresenter";

    private EduLauncher launcher;
    private RoomChatComponent chatComponent;
    private ViewStateComponent viewState;
    private GoodsComponent goodsComponent;
    private SuiteService suiteService;
    private InteractiveService interactiveService;
    private AssistantComponent assistantComponent;

    private DiscussContract.View view;
    private RoomChatListener chatListener;
    private DiscussMessageList messageList;
    private SuiteListenerImpl suiteListener;
    private InteractiveListener interactiveListener;
    /**
     * Unsent draft text, kept across input sessions and handed to the view so the next opening of
     * the input starts with it.
     */
    private String inputMessage;
    private boolean roomFree;
    /**
     * Counts and active flags for the three push-list callbacks below; the goods entry shows when
     * any flag is set, with the summed count.
     */
    private int firstCount = 0;
    private int secondCount = 0;
    private int thirdCount = 0;
    private boolean firstActive = false;
    private boolean secondActive = false;
    private boolean thirdActive = false;
    /**
     * Last top message, cached so attachView can replay it; empty strings make the view hide the
     * top area.
     */
    private String topNickname = "";
    private String topContent = "";

    public DiscussPresenter(EduLauncher launcher, RoomChatComponent chatComponent,
                            ViewStateComponent viewState, SuiteService suiteService,
                            InteractiveService interactiveService, GoodsComponent goodsComponent,
                            AssistantComponent assistantComponent) {
        this.launcher = launcher;
        this.viewState = viewState;
        this.goodsComponent = goodsComponent;
        this.chatComponent = chatComponent;
        this.suiteService = suiteService;
        this.interactiveService = interactiveService;
        this.assistantComponent = assistantComponent;
        // Each chat callback updates the model first and reaches the view only when the model
        // reports the change as visible under the current filter.
        this.chatComponent.addListener(chatListener = new RoomChatListenerImpl() {

            @Override
            public void onMessageUpdated(Message message) {
                if (messageList.refreshMessage(message) && view != null){
                    view.addMessage(message);
                }
            }

            @Override
            public void onMessageReceived(Message message) {
                if (messageList.updateMessage(message) && view != null){
                    view.updateMessage(message);
                }
            }

            @Override
            public void onMessagesAdded(List<Message> messages) {
                messages = messageList.addMessages(messages);
                if (view != null) {
                    view.showMessages(messages, false);
                }
            }

            @Override
            public void onClassChatEnabledChanged(boolean enabled) {
                if (view != null) {
                    view.setDiscussState(enabled);
                }
            }
        });
        // The model is built with the app's own uid, so the user's own messages always pass the
        // teacher-only filter.
        messageList = new DiscussMessageList(launcher.getAppUid());

        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void topPublicMsgNoticeChanged(String jsonContent) {
                // A non-empty payload is parsed with Gson as a TopMsgBean; an empty payload clears
                // the cached top message.
                if (!StringUtils.isEmpty(jsonContent)) {
                    Gson gson = new Gson();
                    TopMsgBean bean = gson.fromJson(jsonContent, TopMsgBean.class);
                    topNickname = bean.getNickname();
                    topContent = bean.getContent();
                } else {
                    topNickname = "";
                    topContent = "";
                }
                if (view != null) {
                    view.setTopMessage(topNickname, topContent);
                }
            }
        });
        this.interactiveService.addListener(interactiveListener = new InteractiveListenerImpl() {
            @Override
            public void productPushListChanged(long[] productPushList, boolean hasNotices, boolean hasPushed) {
                // Active when the list has entries or something was pushed earlier; e.g. an empty
                // list with hasPushed true gives active with count 0, and the view then shows its
                // fixed label instead of a number.
                firstActive = (productPushList != null && productPushList.length > 0) || hasPushed;
                firstCount = (productPushList != null) ? productPushList.length : 0;
                refreshEntryState();
            }

            @Override
            public void teamPushListChanged(long[] productPushList, boolean hasNotices, boolean hasPushed) {
                secondActive = (productPushList != null && productPushList.length > 0) || hasPushed;
                secondCount = (productPushList != null) ? productPushList.length : 0;
                refreshEntryState();
            }

            @Override
            public void secKillPushedListChanged(long[] productPushList, boolean hasNotices, boolean hasPushed, boolean hasTimePushed) {
                thirdCount = (productPushList != null) ? productPushList.length : 0;
                thirdActive = (productPushList != null && productPushList.length > 0) || hasPushed;
                refreshEntryState();
            }
        });
    }

    /**
     * A null draft becomes empty before it reaches the view.
     */
    private void refreshInput() {
        if (inputMessage == null) {
            inputMessage = "";
        }
        if (view != null) {
            view.setInputMessage(inputMessage);
        }
    }

    /**
     * Pushes the combined state to the view and to the goods component; e.g. counts 2, 0 and 1
     * with only the first flag set give visible with 3. The goods component is updated even with
     * no view attached.
     */
    private void refreshEntryState() {
        if (view != null) {
            view.setGoodsLabel((firstActive || secondActive || thirdActive), (firstCount + secondCount + thirdCount));
        }
        if (goodsComponent != null) {
            goodsComponent.updateGoodsVisible((firstActive || secondActive || thirdActive), (firstCount + secondCount + thirdCount));
        }
    }

    /**
     * Caches the free-room flag so attachView can reapply it; the view shows sharing only when the
     * room is free and chat is enabled.
     */
    public void onEventMainThread(RoomFreeEvent e) {
        this.roomFree = e.free;
        if (view != null) {
            view.setShareVisible(e.free, launcher.isEnableChat());
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {
        // Unregisters the chat, suite and interactive listeners and releases the references to
        // them.
        super.destroy();
        chatComponent.removeListener(chatListener);
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        chatListener = null;
        interactiveService.removeListener(interactiveListener);
        interactiveListener = null;
    }

    public void onEventMainThread(OnPortraitPageChangedEvent e) {
        updatePortraitPage(e.getPortraitPage());
    }

    public void onEventMainThread(OnTextInputCloseEvent e) {
        // Closes from other pages are ignored. The typed text is kept as the draft whatever the
        // close reason; on confirm it is sent, and only a successful send clears the draft and
        // hides the new-message tip, so after a failed send the text stays for the next attempt.
        if (e.getPage() == PortraitPage.Discuss) {
            inputMessage = e.getText();
            if (e.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
                //发送消息
                if (chatComponent.sendMessage(e.getText())) {
                    inputMessage = "";
                    if (view != null){
                        view.hideNewMessageTip();
                    }
                }
            }
            refreshInput();
        }
    }

    @Override
    public void attachView(DiscussContract.View view) {
        this.view = view;

        updateAssistantState(assistantComponent.getAssistantState());
        refreshInput();
        refreshEntryState();
        this.view.setShareVisible(roomFree, launcher.isEnableChat());
        this.view.setMyUid(launcher.getAppUid());
        this.view.scrollToBottom();
        this.view.showMessages(messageList.getMessages(), true);
        updatePortraitPage(viewState.getPortraitPage());
        if (view != null) {
            view.setTopMessage(topNickname, topContent);
        }
    }

    public void onEventMainThread(OnDiscussTeacherEvent e) {
        setTeacherOnly(e.enabled);
    }

    public void onEventMainThread(OnAssistantStateChangeEvent e) {
        updateAssistantState(e.getAssistantState());
    }

    /**
     * Maps the assistant connection state onto the consultation button and red dot. LOADING and
     * FAIL both hide the button (the view shows it only when both arguments are true) and hide the
     * dot; SUCCESS shows the button when the assistant is ready and the dot when it is paused. A
     * null service state changes nothing.
     */
    private void updateAssistantState(AssistantState assistantState) {
        if (view != null) {
            if (assistantState.getServiceState() == ServiceState.LOADING) {
                view.setConsultationVisible(false, true);
                view.setRedDotVisible(false);
            } else if (assistantState.getServiceState() == ServiceState.FAIL) {
                view.setConsultationVisible(true, false);
                view.setRedDotVisible(false);
            } else if (assistantState.getServiceState() == ServiceState.SUCCESS) {
                view.setConsultationVisible(assistantState.isReady(), true);
                view.setRedDotVisible(assistantState.isPaused());
            }
            if (assistantState.getServiceState() != null) {
                // The launcher's notice flag goes along, and the view uses it to decide whether to
                // show its logo on success.
                view.setServiceState(assistantState.getServiceState(), launcher.isShowNotice());
            }
        }
    }

    /**
     * Updates the filter even with no view attached; the view is refreshed only when one is attached.
     */
    @Override
    public void setTeacherOnly(boolean teacherOnly) {
        // A real switch empties the view's list and refills it from the list for the new filter.
        if (messageList.setTeacherOnly(teacherOnly) && view != null){
            view.scrollToBottom();
            view.showMessages(messageList.getMessages(), true);
        }
    }

    /**
     * Only the Discuss page shows the fragment; any other page, null included, hides it.
     */
    private void updatePortraitPage(PortraitPage page) {
        if (view != null) {
            if (page == PortraitPage.Discuss) {
                view.showDiscuss();
            } else {
                view.hideDiscuss();
            }
        }
    }
}
