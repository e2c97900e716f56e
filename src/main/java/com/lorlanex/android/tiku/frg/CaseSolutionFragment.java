/*
 * Shows one solution in a SolutionPanel inflated from a layout, configured from values stored on
 * the fragment before its view exists. newInstance fills the fields, and onCreateView later reads
 * them to build the panel. The question listener is kept in a field and also pushed to a panel
 * that already exists, so it can be set before or after view creation.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.delegate.IQuestionEventListener;
import com.lorlanex.android.tiku.common.ui.question.SolutionPanel;
import com.lorlanex.android.tiku.model.wrapper.SolutionWrapper;

public class CaseSolutionFragment extends AppBaseFragment {


    /**
     * The setters only store values, which are read in onCreateView, so they must run before the
     * view is created.
     */
    public static CaseSolutionFragment newInstance(
            SolutionWrapper solutionWrapper, int position, boolean applyTheme,
            String source) {
        CaseSolutionFragment caseSolutionFragment = new CaseSolutionFragment();
        caseSolutionFragment.setSource(source);
        caseSolutionFragment.applyThemeIf(applyTheme);
        caseSolutionFragment.setPosition(position);
        caseSolutionFragment.setSolutionWrapper(solutionWrapper);
        return caseSolutionFragment;
    }

    private String source;
    private int position;

    private boolean applyTheme;

    private SolutionWrapper solutionWrapper;

    public void setSource(String source) {
        this.source = source;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void applyThemeIf(boolean applyTheme) {
        this.applyTheme = applyTheme;
    }


    private SolutionPanel solutionPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SolutionPanel or the cast throws; attachToRoot is false
        // because the returned view is attached by the fragment framework.
        solutionPanel = (SolutionPanel) inflater.inflate(R.layout.view_solution, container, false);
        solutionPanel.setQuestionEventListener(questionEventListener);
        // Without a wrapper the panel is returned with only its listener set and no model.
        if (null != solutionWrapper) {
            solutionPanel.setiEnvironment(this);
            solutionPanel.setModel(solutionWrapper, position, 1, applyTheme, source);
        }
        return solutionPanel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public void setSolutionWrapper(SolutionWrapper wrapper) {
        this.solutionWrapper = wrapper;
    }

    /**
     * Stores the listener for a later onCreateView and forwards it at once if the panel is already
     * built, so the call order relative to view creation does not matter.
     */
    public void setQuestionEventListener(IQuestionEventListener questionEventListener) {
        this.questionEventListener = questionEventListener;
        if (null != solutionPanel) {
            solutionPanel.setQuestionEventListener(questionEventListener);
        }
    }

    private IQuestionEventListener questionEventListener;
}
