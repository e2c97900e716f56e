/*
 * Declares the MVP pair for the answer card. The presenter side only supplies ranking JSON. The
 * view side takes every update the presenter relays: question creation and closing, published and
 * correct answers, per-option counts, typed-in text, orientation, portrait page and rank list
 * visibility. Presenter and view are linked through the setPresenter and attachView methods of the
 * base interfaces.
 */
package com.zaltenex.edu.module.answercard.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.interactive.QuestionType;

import java.util.Map;

public class AnswerCardContract {

    interface Presenter extends IPresenter<View> {
        /**
         * Returns raw ranking JSON, which the view parses itself each time the rank list
         * visibility is set.
         */
        String getRankJson();
    }

    interface View extends IView<Presenter> {

        /**
         * 关闭指定问题的答题卡
         *
         * @param questionId
         */
        void closeQuestion(long questionId);

        /**
         * 显示用户答题结果
         *
         * @param questionId
         * @param userId
         * @param userName
         * @param answer
         */
        void showUserAnswer(long questionId, long userId, String userName, String answer);

        /**
         * 显示题目
         *
         * @param questionId
         * @param questionType
         */
        void showQuestion(long questionId, QuestionType questionType);

        /**
         * 显示指定题目的答案
         *
         * @param questionId
         * @param questionType
         * @param answer
         */
        void showRightAnswer(long questionId, QuestionType questionType, String answer);

        void setPortraitPage(PortraitPage event);

        /**
         * Keys are option positions as decimal strings starting at "1", and values are the count
         * text to show. The view only stores the map until the correct answer arrives.
         */
        void setAnswerCounts(Map<String, String> answerCounts);

        void setInputMessage(String message);

        void setOrientation(ScreenOrientation orientation);

        void setRankListShown(boolean isShown);
    }
}
