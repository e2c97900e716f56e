/*
 * Listens for open requests on the event bus and forwards them to the attached view. Requests for
 * discussion pages are suppressed while the room chat setting disables discussion. attachView sets
 * the view reference and detachView clears it, so requests that arrive while no view is attached
 * are dropped.
 */
package com.zaltenex.edu.module.textinput.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.RoomChatSetting;

public class TextInputPresenter extends EventPresenter implements TextInputContract.Presenter {

    private TextInputContract.View view;
    private MessageService messageService;

    public TextInputPresenter(MessageService messageService) {
        this.messageService = messageService;
    }

    @Override
    public void destroy() {
        super.destroy();
        messageService = null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(TextInputContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(OpenPortraitTextInputEvent event) {
        // Showing is the default, so a null setting puts no restriction on any page.
        boolean showTextInput = true;
        RoomChatSetting setting = messageService.getRoomChatSetting();
        // discussion pages get no text input while the room setting disables chat
        if (setting != null && setting.isDisabledDiscuss()) {
            // Both the portrait and the landscape discussion pages are blocked. Other pages, such
            // as AnswerCard, still open.
            if (event.getPage() == PortraitPage.Discuss || event.getPage() == PortraitPage.LandscapeDiscuss) {
                showTextInput = false;
            }
        }
        if (showTextInput) {
            showTextInput(event.getPage(), event.getText());
        }
    }

    @Override
    public void showTextInput(PortraitPage page, String text) {
        if (view != null) {
            view.showTextInput(page, text);
        }
    }

}
