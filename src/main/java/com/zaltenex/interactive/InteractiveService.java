/*
 * Bridges a native interactive-session library to Java listeners. The static block loads the
 * library, init stores a native context handle that every later native call takes as its first
 * argument, and uninit clears the listeners and passes the handle to nativeUninit. Public methods
 * forward requests such as login, sign-in and answer commits to native code. Native code calls
 * back into the private on* methods, which turn raw ints and byte buffers into QuestionType
 * values, SignInActivity objects and strings and hand each event to every registered listener.
 */
package com.zaltenex.interactive;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class InteractiveService {
    static {
        // A missing library is only printed, so the class still loads, but any later native method
        // call throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("hqwxinteractive");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners from inside a
     * callback without a ConcurrentModificationException; adding the same listener twice keeps one
     * entry.
     */
    private CopyOnWriteArraySet<InteractiveListener> mListeners = new CopyOnWriteArraySet<>();
    /**
     * Cleared at the start of every question create and close callback.
     */
    private List<Answer> mAnswers = new ArrayList<>();

    // Handle to the native context returned by nativeInit.
    private long mContext;

    // The private on* callbacks are invoked from native code.
    private void onAnswerPublish(long uid, int userId, long questionId, String answer, String nickname) {
        for (InteractiveListener listener : mListeners) {
            listener.answerPublished(uid, userId, questionId, answer, nickname);
        }
    }

    private void onLoginResp(boolean success, int status, String msg) {
        for (InteractiveListener listener: mListeners) {
            listener.loginResponded(success, status, msg);
        }
    }

    private void onProductBaseCountChanged(boolean isOpen, int count) {
        for (InteractiveListener listener : mListeners) {
            listener.productBaseCountChanged(isOpen, count);
        }
    }

    /**
     * new String uses the platform default charset; the catch also covers a null buffer and any
     * exception a listener throws, which stops delivery to the listeners after it.
     */
    private void onProductCountChanged(byte[] buffer) {
        try {
            String data = new String(buffer);
            for (InteractiveListener listener : mListeners) {
                listener.productCountChanged(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onProductPushListChange(long[] ids, boolean isOpen, boolean isRestart) {
        // One ids array is shared by all listeners in the loop.
        for (InteractiveListener listener : mListeners) {
            listener.productPushListChanged(ids, isOpen, isRestart);
        }
    }

    private void onPushNotices(byte[] buffer) {
        try {
            String notices = new String(buffer);
            for (InteractiveListener listener : mListeners) {
                listener.pushNoticesReceived(notices);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onQuestionClose(long questionId) {
        mAnswers.clear();
        for (InteractiveListener listener : mListeners) {
            listener.questionClosed(questionId);
        }
    }

    private void onQuestionCreate(long questionId, int type, int countdownSeconds) {
        try {
            mAnswers.clear();
            for (InteractiveListener listener : mListeners) {
                // QuestionType.of runs inside the loop, so an unknown code such as 1 throws on the
                // first iteration: no listener hears of the question, the exception is only
                // printed, and mAnswers has already been cleared.
                listener.questionCreated(questionId, QuestionType.of(type), countdownSeconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRankListSwitch(boolean isOpen) {
        for (InteractiveListener listener : mListeners) {
            listener.rankListSwitched(isOpen);
        }
    }

    private void onRankListUpdate(byte[] buffer) {
        try {
            String data = new String(buffer);
            for (InteractiveListener listener : mListeners) {
                listener.rankListUpdated(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRightAnswer(long questionId, int type, String rightAnswer) {
        try {
            for (InteractiveListener listener : mListeners) {
                // Uses the same mapping as onQuestionCreate, so a code like 7 is printed and
                // reaches no listener.
                listener.rightAnswerShown(questionId, QuestionType.of(type), rightAnswer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSecKillPushedListChanged(long[] ids, boolean isOpen, boolean isOnline, boolean isRestart) {
        for (InteractiveListener listener : mListeners) {
            listener.secKillPushedListChanged(ids, isOpen, isOnline, isRestart);
        }
    }

    private void onSelectQuestionAnswerStatNotice(byte[] buffer) {
        try {
            String data = new String(buffer);
            for (InteractiveListener listener : mListeners) {
                listener.selectQuestionAnswerStatNoticed(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSignInActivity(long id, long beginTime, long endTime) {
        for (InteractiveListener listener : mListeners) {
            // A new SignInActivity is built for each listener instead of one shared instance.
            listener.signInActivityReceived(new SignInActivity(id, beginTime, endTime));
        }
    }

    private void onSignInResp(long signId, boolean success) {
        for (InteractiveListener listener : mListeners) {
            listener.signInResult(signId, success);
        }
    }

    private void onSignSortActivity(byte[] buffer) {
        try {
            String sortResult = new String(buffer);
            for (InteractiveListener listener : mListeners) {
                listener.signSortActivityReceived(sortResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTeamPushListChange(long[] ids, boolean isOpen, boolean isRestart) {
        for (InteractiveListener listener : mListeners) {
            listener.teamPushListChanged(ids, isOpen, isRestart);
        }
    }

    public void addListener(InteractiveListener listener) {
        mListeners.add(listener);
    }

    /**
     * Like the other request methods, this passes mContext, which stays 0 until init has run.
     */
    public void commitAnswer(long QuestionId, int userChoice, String nickName) {
        nativeCommitAnswer(mContext, QuestionId, userChoice, nickName);
    }

    public void init(long deviceId, String apiKey) {
        // The returned handle replaces any earlier value and is what every other native method
        // receives.
        mContext = nativeInit(deviceId, apiKey);
    }

    public void login(long token){
        nativeLogin(mContext, token);
    }

    public void querySignSortActivity() {
        nativeQuerySignSortActivity(mContext);
    }

    public void removeListener(InteractiveListener listener) {
        // Removal uses equals; removing a listener that was never added changes nothing.
        mListeners.remove(listener);
    }

    public void reportGoShopping() {
        nativeReportGoShopping(mContext);
    }

    public void setTeacherUid(long oppoUid) {
        nativeSetTeacherUid(mContext, oppoUid);
    }

    public void signIn(long signId) {
        nativeSignIn(mContext, signId);
    }

    public void uninit() {
        // Listeners are cleared before the native call, so callbacks arriving during or after
        // nativeUninit reach no one; mContext keeps its old value afterwards.
        mListeners.clear();
        nativeUninit(mContext);
    }

    private native void nativeCommitAnswer(long context, long questionId, int userChoice, String nickName);
    private native long nativeInit(long deviceId, String apiKey);
    private native void nativeLogin(long context, long token);
    private native void nativeQuerySignSortActivity(long context);
    private native void nativeReportGoShopping(long context);
    private native void nativeSetTeacherUid(long context, long teacherUid);
    private native void nativeSignIn(long context, long signId);
    private native void nativeUninit(long context);

}
