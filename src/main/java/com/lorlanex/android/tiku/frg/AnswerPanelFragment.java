/*
 * Fragment that shows one question in an AnswerPanel, which is inflated as the fragment's root
 * view. newInstance stores the question and its position, and the ViewPager and event listener
 * arrive through setters. Once the view exists, onViewCreated gives the panel this fragment as its
 * environment, and bindModel then passes the question, position, pager and listener to it. The
 * lifecycle overrides only add log lines around the base behaviour.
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
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.ui.question.AnswerPanel;
import com.lorlanex.android.tiku.common.ui.question.BasePanel;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import org.jetbrains.annotations.NotNull;

public class AnswerPanelFragment extends AppBaseFragment {
    private static final String TAG = "AnswerPanelFragment";

    private QuestionWrapper question;

    private ViewPager viewPager;

    private int position;

    private AnswerPanel panel;

    private IQuestionEventListener eventListener;

    public static AnswerPanelFragment newInstance(QuestionWrapper question, int position) {
        AnswerPanelFragment fragment = new AnswerPanelFragment();
        fragment.setQuestion(question);
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Needs the view to exist already, because panel is only assigned in onCreateView.
        panel.applyTheme();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach: ");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        View root = inflater.inflate(R.layout.frg_answer_panel, container, false);
        // The layout's root element is itself the AnswerPanel, so the inflated view is cast
        // directly instead of looking up a child.
        panel = (AnswerPanel) root;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: " + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: " + this);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so panel is set here, and bindModel below can push the model to
        // it.
        panel.setiEnvironment(this);
        bindModel();
    }

    public interface IAnswerPanelFragmentDataCallback {
        QuestionWrapper getQuestion();
    }

    public void bindModel() {
        BasePanel basePanel = this.panel;
        // Binding waits until both are present. Before onCreateView the panel is null, and a
        // fragment not built through newInstance has no question. A later call sends the same data
        // again.
        if (basePanel != null && question != null) {
            basePanel.setQuestionEventListener(eventListener);
            panel.setModel(question, position, viewPager);
        }
    }

    public void setQuestion(QuestionWrapper question) {
        this.question = question;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * The listener is stored for the next bindModel. If the view already exists, it is also
     * forwarded at once, so a listener set after binding still reaches the panel.
     */
    public void setEventListener(IQuestionEventListener eventListener) {
        this.eventListener = eventListener;
        BasePanel basePanel = this.panel;
        if (basePanel != null) {
            basePanel.setQuestionEventListener(eventListener);
        }
    }
}
