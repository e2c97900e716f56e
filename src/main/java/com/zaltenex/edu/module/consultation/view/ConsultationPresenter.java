/*
 * Connects the consultation screen to the conversation and assistant components. A
 * ConversationListener registered in the constructor forwards message, history and progress events
 * to the attached view, and destroy removes it. Bus events (show/hide, text input closed, pictures
 * selected, assistant state or list changed) arrive through the onEventMainThread methods. Every
 * push to the view checks that one is attached, and events that arrive while detached are dropped.
 * currentUser and inputMessage carry state across show/hide and attach/detach.
 */
package com.zaltenex.edu.module.consultation.view;

import android.app.Activity;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.assistant.message.OnAssistantListChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnConversationOpenEvent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.conversation.ConversationListener;
import com.zaltenex.edu.component.conversation.ConversationListenerImpl;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.consultation.message.OnPictureSelectedEvent;
import com.zaltenex.edu.module.consultation.utils.Compressor;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.User;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ConsultationPresenter extends EventPresenter implements ConsultationContract.Presenter {

    private static final String TAG = "ConsultationPresenter";

    /**
     * Used as the Context for the compression progress dialog; set to null in destroy.
     */
    private Activity activity;
    private EduLauncher launcher;

    private ConsultationContract.View view;

    private ConversationComponent conversationComponent;
    private ConversationListener conversationListener;

    private ViewStateComponent viewStateComponent;

    private AssistantComponent assistantComponent;

    /**
     * Draft text kept while the view is detached and pushed again in attachView.
     */
    private String inputMessage = "";
    /**
     * Last user whose conversation was loaded; reused when the screen is shown again, and appended
     * to assistant lists when missing.
     */
    private User currentUser;

    public ConsultationPresenter(Activity activity, EduLauncher launcher,
                                 AssistantComponent assistantComponent,
                                 ConversationComponent conversationComponent,
                                 ViewStateComponent viewStateComponent) {
        this.activity = activity;
        this.launcher = launcher;
        this.assistantComponent = assistantComponent;
        this.viewStateComponent = viewStateComponent;
        this.conversationComponent = conversationComponent;
        // Reads view at call time, so callbacks after detachView do nothing on screen.
        conversationListener = new ConversationListenerImpl() {

            @Override
            public void onMessageReceived(Message message) {
                if (ConsultationPresenter.this.view != null) {
                    ConsultationPresenter.this.view.appendMessage(message);
                }
            }

            @Override
            public void onMessageSent(Message message) {
                if (ConsultationPresenter.this.view != null) {
                    ConsultationPresenter.this.view.updateMessage(message);
                }
            }

            @Override
            public void onMessageProgress(Message message, long progress, long total) {
                if (ConsultationPresenter.this.view != null) {
                    ConsultationPresenter.this.view.updateMessageProgress(message, progress, total);
                }
            }

            @Override
            public void onHistoryLoaded(List<Message> messages) {
                if (ConsultationPresenter.this.view != null) {
                    // Loading is hidden before the list is replaced; onError hides it too, so the
                    // indicator never stays up after either outcome.
                    ConsultationPresenter.this.view.hideLoading();
                    ConsultationPresenter.this.view.setMessages(messages);
                }
            }

            @Override
            public void onError() {
                if (ConsultationPresenter.this.view != null) {
                    ConsultationPresenter.this.view.hideLoading();
                }
            }

            @Override
            public void onMessagesAdded(List<Message> messages) {
                if (ConsultationPresenter.this.view != null) {
                    ConsultationPresenter.this.view.addMessages(messages);
                }
            }

            @Override
            public void onUnreadCountChanged(long uid) {
                if (ConsultationPresenter.this.view != null) {
                    // Reloads that uid's conversation, which also makes it currentUser; only done
                    // while a view is attached.
                    loadConversation(uid);
                }
            }
        };

        // Paired with removeListener in destroy, so the component stops calling this presenter
        // once it is destroyed.
        this.conversationComponent.addListener(conversationListener);
    }

    private void refreshInputMessage() {
        if (view != null) {
            view.setInputMessage(inputMessage);
        }
    }

    /**
     * Adds the current conversation user to the list if missing; returns its index, or -1.
     */
    private int appendSelfUser(List<User> users) {
        // Matching is by uid. Example: users [u1, u2] with currentUser u3 gives [u1, u2, u3] and
        // returns 2; with currentUser u1 the list is unchanged and -1 is returned.
        if (currentUser != null) {
            boolean find = false;
            for (User user : users) {
                if (user.getUid() == currentUser.getUid()) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                users.add(currentUser);
                return users.size() - 1;
            }
        }
        return -1;
    }

    @Override
    public void destroy() {
        super.destroy();

        activity = null;

        conversationComponent.removeListener(conversationListener);
    }

    @Override
    public void openConversation() {
        AssistantState assistantState = assistantComponent.getAssistantState();
        // Acts only when the assistant is ready, and then delegates to the component's
        // closeConversation.
        if (assistantState.isReady()) {
            conversationComponent.closeConversation();
        }
    }

    /**
     * On show, currentUser's conversation is reloaded, or uid 0 is passed so loadConversation
     * picks a random assistant; on hide, openConversation is called after hiding the view.
     */
    public void onEventMainThread(final ConsultationShowOrHideEvent event) {
        if (view != null) {
            if (event.show) {
                view.showView();
                loadConversation(currentUser != null ? currentUser.getUid() : 0L);
            } else {
                view.hideView();
                openConversation();
            }
        }
    }

    @Override
    public void closeConversation() {
        conversationComponent.queryMessages();
    }

    @Override
    public List<User> getOnlineUsers() {
        AssistantList assistantList = assistantComponent.getAssistantList();
        List<User> users = assistantList.getUsers();
        // Appends currentUser to the list returned by the assistant list when it is missing; the
        // index returned is not used here.
        appendSelfUser(users);
        return users;
    }

    @Override
    public void detachView() {
        // Only the view is cleared; the conversation listener stays registered until destroy.
        view = null;
    }

    @Override
    public void attachView(ConsultationContract.View view) {
        // The view is set first because the refresh calls below do nothing without it.
        this.view = view;
        refreshInputMessage();
        updateAssistantState(assistantComponent.getAssistantState());
    }

    private void updateAssistantState(AssistantState assistantState) {
        if (view != null) {
            view.updateAssistantState(assistantState);
        }
    }

    private void updateAssistantList(AssistantList assistantList) {
        if (view != null) {
            // Mutates the list inside assistantList before it is shown.
            int defaultIndex = appendSelfUser(assistantList.getUsers());
            view.showAssistantList(assistantList, defaultIndex);
        }
    }

    /**
     * Does nothing unless the assistant is ready. Without a usable target or user info, it falls
     * back to openConversation.
     */
    @Override
    public void loadConversation(long targetUid) {
        AssistantState assistantState = assistantComponent.getAssistantState();
        if (assistantState.isReady()) {
            // Uid 0 means no target was chosen, so a random assistant is requested; if that also
            // returns 0, the fallback applies.
            if (targetUid == 0L) {
                targetUid = conversationComponent.getRandomAssistantUid();
            }
            if (targetUid == 0L) {
                openConversation();
                return;
            }
            User user = conversationComponent.getUserInfo(targetUid);
            if (user == null) {
                openConversation();
                return;
            }
            // Set before the conversation opens, so later show events and getOnlineUsers use this
            // user.
            currentUser = user;
            List<Message> messages = conversationComponent.openConversation(targetUid);
            // A null history is replaced so the view always gets a list.
            if (messages == null) {
                messages = new ArrayList<>();
            }
            if (view != null) {
                view.showConversation(launcher.getAppUid(), user.getNickname(), user.getUid(), messages);
            }
            // Posted whether or not a view is attached.
            EventBus.getDefault().post(new OnConversationOpenEvent(targetUid));
        }
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        if (event.getPage() == PortraitPage.Consultation) {
            // The text is kept whatever the close reason. Example: a confirmed send that returns
            // false leaves the text as the draft, while a successful send clears it.
            inputMessage = event.getText();
            if (event.getReason() == OnTextInputCloseEvent.Reason.Confirm) {
                if (conversationComponent.sendTextMessage(event.getText())) {
                    inputMessage = "";
                }
            }
            refreshInputMessage();
        }
    }

    private void compressAndSend(boolean isOriginal, List<String> files) {
        // Each resulting path is sent as a separate image in list order. On failure, the title is
        // shown as a toast and the message is logged.
        Compressor.compress(activity, isOriginal, files, new Compressor.Callback() {
            @Override
            public void onSuccess(List<String> newFiles) {
                for (String file : newFiles) {
                    conversationComponent.sendImage(file);
                }
            }

            @Override
            public void onError(String title, String message) {
                Toast.makeText(App.getContext(), title, Toast.LENGTH_SHORT).show();
                CLog.logDebug(TAG, "compress image fail: " + message);
            }
        });

    }

    public void onEventMainThread(OnPictureSelectedEvent event) {
        // Only picture selections made for the consultation page are handled.
        if (event.getPage() == PortraitPage.Consultation) {
            compressAndSend(event.isOriginal(), event.getFiles());
        }
    }

    public void onEventMainThread(OnAssistantStateChangeEvent event) {
        updateAssistantState(event.getAssistantState());
    }

    public void onEventMainThread(OnAssistantListChangeEvent event) {
        updateAssistantList(event.getAssistantList());
    }
}
