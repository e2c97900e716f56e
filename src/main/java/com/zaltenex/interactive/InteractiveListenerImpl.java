/*
 * No-op implementation of every InteractiveListener callback, so a subclass can override just the
 * events it needs and then register through InteractiveService.addListener.
 */
package com.zaltenex.interactive;

/**
 * Overrides of the string-payload callbacks, questionCreated and rightAnswerShown run inside the
 * service's try block, so an exception there is printed and skips the remaining listeners; from
 * the other callbacks it escapes the service's dispatch method.
 */
public class InteractiveListenerImpl implements InteractiveListener{
    @Override
    public void questionCreated(long questionId, QuestionType type, int countdownSeconds) {

    }

    @Override
    public void questionClosed(long questionId) {

    }

    @Override
    public void answerPublished(long uid, int userId, long questionId, String answer, String nickname) {

    }

    @Override
    public void rightAnswerShown(long questionId, QuestionType questionType, String rightAnswer) {

    }

    @Override
    public void signInResult(long signId, boolean success) {

    }

    /**
     * The service builds a separate SignInActivity for each listener, so setters called here do
     * not change what other listeners receive.
     */
    @Override
    public void signInActivityReceived(SignInActivity signInActivity) {

    }

    @Override
    public void signSortActivityReceived(String sortResult) {

    }

    @Override
    public void loginResponded(boolean success, int status, String msg) {

    }

    @Override
    public void courseReady(Course course) {

    }

    @Override
    public void rankListUpdated(String data) {

    }

    @Override
    public void rankListSwitched(boolean isOpen) {

    }

    @Override
    public void pushNoticesReceived(String notices) {

    }

    @Override
    public void selectQuestionAnswerStatNoticed(String data) {

    }

    @Override
    public void productCountChanged(String data) {

    }

    /**
     * The ids array is the same instance for every listener, so any change made here is seen by
     * listeners called later; the team and sec-kill lists below behave the same way.
     */
    @Override
    public void productPushListChanged(long[] ids, boolean isOpen, boolean isRestart) {

    }

    @Override
    public void teamPushListChanged(long[] ids, boolean isOpen, boolean isRestart) {

    }

    @Override
    public void productBaseCountChanged(boolean isOpen, int count) {

    }

    @Override
    public void secKillPushedListChanged(long[] ids, boolean isOpen, boolean isOnline, boolean isRestart) {

    }
}
