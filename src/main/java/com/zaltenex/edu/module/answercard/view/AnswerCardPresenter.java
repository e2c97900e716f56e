/*
 * Receives main-thread events for the answer card and forwards each one to the view. The view is
 * built lazily, and only a question-creation event builds it. Orientation, portrait page and rank
 * list visibility are remembered even while no view exists, so a newly built view starts from the
 * latest values. Every other handler drops its event when no view is attached. The view attaches
 * itself in setPresenter and detaches in its own destroy, so view stays null from a closed
 * question until the next created one.
 */
package com.zaltenex.edu.module.answercard.view;

import android.view.ViewGroup;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.answercard.message.OnPublishAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCloseEvent;
import com.zaltenex.edu.module.answercard.message.OnQuestionCreateEvent;
import com.zaltenex.edu.module.answercard.message.OnRightAnswerEvent;
import com.zaltenex.edu.module.answercard.message.OnSelectAnswerCountEvent;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.rank.message.RankListSwitchEvent;
import com.zaltenex.edu.module.rank.message.RankListUpdateEvent;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

/**
 * Title:答题卡Presenter
 */
public class AnswerCardPresenter extends EventPresenter implements AnswerCardContract.Presenter {

    private String title;
    private AnswerCardComponent answerCardComponent;
    private RankComponent rankComponent;
    private AnswerCardContract.View view;
    private ViewGroup container;
    private boolean rankListShown = false;//是否展示排行榜

    private PortraitPage portraitPage;
    private ScreenOrientation orientation;

    public AnswerCardPresenter(AnswerCardComponent answerCardComponent, RankComponent rankComponent,
                               ViewGroup container, String title) {
        this.answerCardComponent = answerCardComponent;
        this.rankComponent = rankComponent;
        this.title = title;
        this.container = container;
    }

    /**
     * Reuses an existing view. Orientation falls back to the device setting when no orientation
     * event has arrived yet. portraitPage may still be null here, which the view treats as neither
     * Notices nor TeacherInfo when placing the panel.
     */
    private void createView() {
        if (view == null) {
            view = new AnswerCardView(container, title);
            if (orientation == null) {
                orientation = OrientationSetting.getScreenOrientation(container.getContext());
            }
            // setPresenter makes the view call attachView, which stores this same instance again.
            view.setPresenter(this);
            view.setOrientation(orientation);
            view.setPortraitPage(portraitPage);
        }
    }

    @Override
    public void destroy() {
        // The view's destroy removes it from its parent and calls detachView. The field is also
        // cleared here.
        super.destroy();
        if (view != null) {
            view.destroy();
            view = null;
        }
    }

    public void onEventMainThread(OnPublishAnswerEvent event) {
        if (view != null) {
            view.showUserAnswer(event.getQuestionId(), event.getUserId(), event.getUserName(), event.getAnswer());
        }
    }

    @Override
    public String getRankJson() {
        return rankComponent.getRankContent();
    }

    @Override
    public void detachView() {
        // Called from the view's destroy. Until the next question-creation event, every handler
        // then ignores its events.
        view = null;
    }

    @Override
    public void attachView(AnswerCardContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(OnRightAnswerEvent event) {
        if (view != null) {
            view.showRightAnswer(event.getQuestionId(), event.getQuestionType(), event.getAnswer());
        }
    }

    public void onEventMainThread(OnSelectAnswerCountEvent event) {
        if (view != null) {
            view.setAnswerCounts(event.answerCounts);
        }
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        // Stored even without a view so that createView can apply it.
        portraitPage = event.getPortraitPage();
        if (view != null) {
            view.setPortraitPage(event.getPortraitPage());
        }
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
        // Only text input closed from the answer card page is forwarded. Input from other portrait
        // pages is ignored.
        if (event.getPage() == PortraitPage.AnswerCard) {
            String message = event.getText();
            if (view != null) {
                view.setInputMessage(message);
            }
        }
    }

    public void onEventMainThread(OnQuestionCloseEvent event) {
        if (view != null) {
            // The view destroys itself whatever the question id is.
            view.closeQuestion(event.getQuestionId());
        }
    }

    public void onEventMainThread(OnQuestionCreateEvent event) {
        // If a view already exists, it is reused and reset for the new question rather than
        // rebuilt.
        createView();
        if (view != null) {
            view.showQuestion(event.getQuestionId(), event.getQuestionType());
        }
    }

    public void onEventMainThread(RankListSwitchEvent event) {
        // Stored so that later rank updates can re-send the same visibility.
        rankListShown = event.isShown();
        if (view != null) {
            view.setRankListShown(rankListShown);
        }
    }

    public void onEventMainThread(RankListUpdateEvent event) {
        if (view != null) {
            // Re-sends the stored flag, because setRankListShown on the view re-reads and
            // re-parses the rank JSON.
            view.setRankListShown(rankListShown);
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        // Stored so that a view built later by createView gets the current orientation.
        orientation = event.getOrientation();
        if (view != null) {
            view.setOrientation(event.getOrientation());
        }
    }
}
