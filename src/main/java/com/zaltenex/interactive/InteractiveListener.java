/*
 * Callback contract for events of an interactive session: questions and answers, sign-in, login,
 * course data, rank lists, notices, and product, team and sec-kill push lists. InteractiveService
 * turns each native callback it receives into a call on every registered implementation.
 */
package com.zaltenex.interactive;

public interface InteractiveListener {
    /**
     * The type arrives already converted by QuestionType.of from the native integer code.
     */
    void questionCreated(long questionId, QuestionType type, int countdownSeconds);
    void questionClosed(long questionId);
    void answerPublished(long uid, int userId, long questionId, String answer, String nickname);
    void rightAnswerShown(long questionId, QuestionType questionType, String rightAnswer);

    void signInResult(long signId, boolean success);
    void signInActivityReceived(SignInActivity signInActivity);

    void signSortActivityReceived(String sortResult);

    void loginResponded(boolean success, int status, String msg);

    void courseReady(Course course);

    /**
     * Each String payload here and below is a native byte buffer decoded with the platform default
     * charset.
     */
    void rankListUpdated(String data);
    void rankListSwitched(boolean isOpen);

    void pushNoticesReceived(String notices);
    void selectQuestionAnswerStatNoticed(String data);
    void productCountChanged(String data);
    void productPushListChanged(long[] ids, boolean isOpen, boolean isRestart);
    void teamPushListChanged(long[] ids, boolean isOpen, boolean isRestart);
    void productBaseCountChanged(boolean isOpen, int count);
    void secKillPushedListChanged(long[] ids, boolean isOpen, boolean isOnline, boolean isRestart);
}
