/*
 * Shows the solution view for one question inside a pager. The question is handed in through
 * newInstance, and the hosting activity must implement SolutionFragmentCallback to supply the
 * ViewPager. onAttach captures that callback before onCreateView inflates the layout. onCreateView
 * then wires the QuestionLayout with the question, the pager and any event listener, and applies
 * the theme colours. A CHANGETHEME theme message re-applies those colours while the view is alive.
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
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;
import com.lorlanex.android.tiku.databinding.FrgSolutionBinding;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

/**
 * 用于显示解析信息
 */
public class SolutionFragment extends AppBaseFragment {

    /**
     * Log tag used when the host activity does not supply the pager callback.
     */
    private static final String TAG16 = "SolutionFragment";
    private QuestionLayout questionLayout;
    private QuestionWrapper questionWrapper;
    /**
     * Set only in onAttach, and only when the host activity implements SolutionFragmentCallback;
     * otherwise it stays null and initQuestionLayout skips setModel.
     */
    private SolutionFragmentCallback callback;
    /**
     * Kept here so a listener set before the view exists is still applied by initQuestionLayout
     * once questionLayout is created.
     */
    private IQuestionEventListener questionEventListener;

    public static SolutionFragment newInstance(QuestionWrapper questionWrapper) {
        SolutionFragment fragment = new SolutionFragment();
        // The wrapper is held in a field rather than in the arguments Bundle, so it is read
        // directly by initQuestionLayout during onCreateView.
        fragment.setQuestionWrapper(questionWrapper);
        return fragment;
    }

    public void setQuestionWrapper(QuestionWrapper questionWrapper) {
        this.questionWrapper = questionWrapper;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Uses questionLayout, so this only works after onCreateView has assigned it; onCreateView
        // calls applyTheme after binding for that reason.
        getThemePlugin().applyBackgroundColor(questionLayout, R.color.bg_question_panel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SolutionFragmentCallback) {
            callback = (SolutionFragmentCallback) context;
        }
    }

    /**
     * Contract the hosting activity implements so the question layout can work with the activity's
     * ViewPager.
     */
    public interface SolutionFragmentCallback {
        ViewPager getViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrgSolutionBinding binding = FrgSolutionBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        questionLayout = binding.solutionLayout;
        // loadingView is a base-class field; assigning it here lets the inherited loading methods
        // such as showLoadingView act on this layout's status view.
        loadingView = binding.loadingStatusView;
        // Must run after questionLayout is assigned and after onAttach has set callback, because
        // it calls into both.
        initQuestionLayout();
        applyTheme();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(ThemeMessage message) {
        if (message.type == ThemeMessage.Type.CHANGETHEME) {
            applyTheme();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        Log.e("TAG", "SolutionFragment showLoadingView:");
    }

    public void initQuestionLayout() {
        questionLayout.setiEnvironment(this);
        if (callback != null) {
            // The layout receives this fragment, the question data and the pager together; without
            // a callback the layout gets no model at all.
            questionLayout.setModel(this, questionWrapper, callback.getViewPager());
        } else {
            Log.w(TAG16, "SolutionFragment parent activity must be implement SolutionFragmentCallback");
        }
        // Reapplies any listener stored earlier by setQuestionEventListener, which may be null if
        // none was set.
        questionLayout.setQuestionEventListener(questionEventListener);
    }

    /**
     * Safe to call before or after the view exists: it always stores the listener, and it forwards
     * the listener to the layout only when the layout has been created.
     */
    public void setQuestionEventListener(IQuestionEventListener q) {
        questionEventListener = q;
        if (questionLayout != null) {
            questionLayout.setQuestionEventListener(questionEventListener);
        }
    }
}
