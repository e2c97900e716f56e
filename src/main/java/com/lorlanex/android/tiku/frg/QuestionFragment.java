/*
 * Hosts one question of a pager-based question screen by binding a QuestionWrapper into the
 * QuestionLayout of its frg_question layout. The question arrives through newInstance or
 * setQuestion before the view exists, and onAttach takes the pager from the hosting activity.
 * onViewCreated then calls setModel, which binds the question, the pager and any event listener.
 * setModel, applyTheme and setQuestionEventListener each look up the layout again, and they leave
 * it alone while there is no view, so they can be called at any point in the lifecycle.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.activity.BaseQuestionActivityV2;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import org.jetbrains.annotations.NotNull;

public class QuestionFragment extends AppBaseFragment {
    private static final String TAG = "QuestionFragment";
    /**
     * Taken from the host in onAttach; stays null when the host is neither of the two question
     * activity types.
     */
    private ViewPager viewPager;

    private QuestionWrapper question;
    /**
     * Kept so that a listener set before the view exists is still passed on when setModel binds
     * the layout.
     */
    private IQuestionEventListener eventListener;

    public static QuestionFragment newInstance(QuestionWrapper question) {
        QuestionFragment fragment = new QuestionFragment();
        fragment.setQuestion(question);
        return fragment;
    }

    public void setModel(QuestionWrapper question) {
        Log.i(TAG, "setModel: " + question);
        // The field is replaced only when a different object is passed, but the layout is rebound
        // either way.
        if (question != this.question) {
            this.question = question;
        }
        if (getView() != null) {
            QuestionLayout questionLayout = getView().findViewById(R.id.rlyt_question_layout);
            questionLayout.setiEnvironment(this);
            questionLayout.setModel(this, question, viewPager);
            if (eventListener != null) {
                questionLayout.setQuestionEventListener(eventListener);
            }
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (getView() != null) {
            QuestionLayout questionLayout = getView().findViewById(R.id.rlyt_question_layout);
            if (questionLayout != null) {
                questionLayout.applyTheme();
            }
        }
    }

    public void setQuestion(QuestionWrapper question) {
        this.question = question;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseQuestionActivity) {
            this.viewPager = ((BaseQuestionActivity) context).getViewPager();
        }else if (context instanceof BaseQuestionActivityV2) {
            this.viewPager = ((BaseQuestionActivityV2) context).getViewPager();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_question, container, false);
    }

    @Override
    public void onEventMainThread(ThemeMessage message) {
        // A theme change posted on the event bus re-themes the question layout; other ThemeMessage
        // types are ignored.
        if (ThemeMessage.Type.CHANGETHEME.equals(message.type)) {
            applyTheme();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the question stored by newInstance or setQuestion, now that the view exists.
        setModel(question);
    }

    /**
     * Returns null before onCreateView has run and after the view is destroyed.
     */
    public QuestionLayout getQuestionLayout() {
        if (getView() != null) {
            return getView().findViewById(R.id.rlyt_question_layout);
        }
        return null;
    }

    public void setQuestionEventListener(IQuestionEventListener listener) {
        this.eventListener = listener;
        // Without a view, the listener waits in eventListener and setModel applies it later.
        if (getView() != null) {
            QuestionLayout questionLayout = getView().findViewById(R.id.rlyt_question_layout);
            if (questionLayout != null) {
                questionLayout.setQuestionEventListener(listener);
            }
        }
    }
}
