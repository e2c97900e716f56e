/*
 * Fragment showing the action bar's video and discuss checkboxes and forwarding their changes to
 * the presenter. setPresenter must be called before onCreateView, which inflates the layout, wires
 * both listeners and only then calls attachView, so the presenter's initial setChecked calls run
 * through the listeners too. The presenter drives the view back through the setters and through
 * show and hide, which toggle the fragment with transactions. The remaining lifecycle overrides
 * call super and then report to Sensors Data analytics.
 */
package com.zaltenex.edu.module.actionbar.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActionBarView extends Fragment implements ActionBarContract.View  {
    private static final String TAG = "LC:ActionBarView";

    private ActionBarContract.Presenter presenter;

    private CheckBox videoCheck;

    private TextView labelView;

    private CheckBox discussCheck;

    public ActionBarView() {
    }

    /**
     * Detaches the view from the presenter so later presenter events no longer reach this
     * fragment.
     */
    @Override
    public void destroy() {
        IPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.lc_fragment_action_bar, container, false );
        CLog.logInfo(TAG, "onCreateView");
        videoCheck = (CheckBox) rootView.findViewById(R.id.lc_actionbar_checkbox_video);
        labelView = (TextView) rootView.findViewById(R.id.lc_actionbar_checkbox_lab);

        discussCheck = (CheckBox) rootView.findViewById(R.id.lc_actionbar_checkbox_discuss);

        videoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle of the video box, whether by the user or by setVideoChecked,
                // becomes setVideoVisible on the presenter.
                if (presenter != null) {
                    presenter.setVideoVisible(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        discussCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (presenter != null) {
                    presenter.setSlideVisible(isChecked);
                }

                // The discuss box gates the video box: checked enables videoCheck with
                // lc_title_dam; unchecked disables it with lc_checkbox_check_dis or
                // lc_checkbox_dis by its own checked state. Example: unchecking discuss while
                // video is checked leaves video checked but disabled with lc_checkbox_check_dis.
                if (isChecked) {
                    videoCheck.setButtonDrawable(R.drawable.lc_title_dam);
                } else {
                    if (videoCheck.isChecked()) {
                        videoCheck.setButtonDrawable(R.drawable.lc_checkbox_check_dis);
                    } else {
                        videoCheck.setButtonDrawable(R.drawable.lc_checkbox_dis);
                    }

                }
                videoCheck.setEnabled(isChecked);

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The presenter must already be set here; because the listeners are in place, the initial
        // states attachView pushes fire them wherever they differ from the layout defaults.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setDiscussChecked(boolean isActive) {
        // The checkboxes are null until onCreateView has run, and calls before that are ignored.
        if (discussCheck != null) {
            discussCheck.setChecked(isActive);
        }
    }

    @Override
    public void setVideoChecked(boolean isActive) {
        if (videoCheck != null) {
            videoCheck.setChecked(isActive);
        }
    }

    @Override
    public void setVideoControlVisible(boolean visible) {
        if (videoCheck != null) {
            // The checkbox and its label are shown or hidden together; GONE leaves no space behind
            // in the layout.
            videoCheck.setVisibility( visible? android.view.View.VISIBLE :  android.view.View.GONE );
            labelView.setVisibility(!visible?  android.view.View.GONE :  android.view.View.VISIBLE );
        }
    }

    @Override
    public void setPresenter(ActionBarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void show() {
        // The isVisible check skips a redundant transaction; commitAllowingStateLoss lets this run
        // even after the activity saved its state, at the cost of the change not being in that
        // saved state.
        if (!isVisible()) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void hide() {
        // Mirrors show, committing a hide transaction only while the fragment is visible.
        if (isVisible()) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
