/*
 * Lets the user set question-picking preferences, each saved to EduPrefStore as soon as it
 * changes. Seven buttons offer 5 to 35 questions in steps of 5, and the one whose tag equals the
 * stored count is highlighted. One switch stores whether the tip is shown, and another stores the
 * mode as 0 when checked and 2 when unchecked.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.SwitchButton;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @BindView(R.id.sw_select_que_prompt)
    SwitchButton mSwitchButtonIsTipShow;
    @BindView(R.id.switch_only_undo)
    SwitchButton mSwitchOnlyUndo;
    @BindView(R.id.request_num_5)
    TextView request_num_5;
    @BindView(R.id.request_num_10)
    TextView request_num_10;
    @BindView(R.id.request_num_15)
    TextView request_num_15;
    @BindView(R.id.request_num_20)
    TextView request_num_20;
    @BindView(R.id.request_num_25)
    TextView request_num_25;
    @BindView(R.id.request_num_30)
    TextView request_num_30;
    @BindView(R.id.request_num_35)
    TextView request_num_35;
    /**
     * Every count button, so a click can restyle the whole set.
     */
    private List<TextView> numViews = new ArrayList<>();
    /**
     * Shared by all seven count buttons; each button's int tag holds the count it stands for.
     */
    private View.OnClickListener numClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            for (TextView numView : numViews) {
                // Tags are compared as ints: the clicked button gets the checked style and every
                // other button gets the unchecked style.
                if ((int) v.getTag() == (int) numView.getTag()) {
                    numView.setTextColor(getResources().getColor(R.color.common_white));
                    numView.setBackgroundResource(R.drawable.shape_request_bum_button);
                } else {
                    numView.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                    numView.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
                }
            }
            // The choice is saved at once, with no confirm step.
            selectedNum = (int) v.getTag();
            EduPrefStore.getInstance().setSelectQuestionNum(SelectQuestionActivity.this, selectedNum);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    private int selectedNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_question_num);
        ButterKnife.bind(this);
        initTitleBar();
        initControls();
    }

    private void initTitleBar() {
        mTvMiddleTitle.setText("\u505a\u9898\u9009\u62e9");
        mTvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initControls() {
        // Empty on and off labels leave the switch without text.
        mSwitchButtonIsTipShow.setTextOff("");
        mSwitchButtonIsTipShow.setTextOn("");
        // Starts from the stored tip preference, and each change is written straight back.
        mSwitchButtonIsTipShow.setChecked(EduPrefStore.getInstance().isSelectQuestionNumTipShown(this));
        mSwitchButtonIsTipShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EduPrefStore.getInstance().setSelectQuestionNumTipShow(SelectQuestionActivity.this, isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        request_num_5.setOnClickListener(numClickListener);
        request_num_10.setOnClickListener(numClickListener);
        request_num_15.setOnClickListener(numClickListener);
        request_num_20.setOnClickListener(numClickListener);
        request_num_25.setOnClickListener(numClickListener);
        request_num_30.setOnClickListener(numClickListener);
        request_num_35.setOnClickListener(numClickListener);

        // Tags hold the counts that the click listener and the restore loop below compare against.
        request_num_5.setTag(5);
        request_num_10.setTag(10);
        request_num_15.setTag(15);
        request_num_20.setTag(20);
        request_num_25.setTag(25);
        request_num_30.setTag(30);
        request_num_35.setTag(35);

        numViews.add(request_num_5);
        numViews.add(request_num_10);
        numViews.add(request_num_15);
        numViews.add(request_num_20);
        numViews.add(request_num_25);
        numViews.add(request_num_30);
        numViews.add(request_num_35);

        // Restores the stored count; a value that matches no tag, such as 7, leaves every button
        // unchecked.
        selectedNum = EduPrefStore.getInstance().getSelectQuestionNum(this);
        for (TextView numView : numViews) {
            if (selectedNum == (int) numView.getTag()) {
                numView.setTextColor(getResources().getColor(R.color.common_white));
                numView.setBackgroundResource(R.drawable.shape_request_bum_button);
            } else {
                numView.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                numView.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
            }
        }

        mSwitchOnlyUndo.setTextOn("");
        mSwitchOnlyUndo.setTextOff("");
        // Any stored mode above 0 shows the switch unchecked; 0 or less shows it checked, so a
        // stored 2 shows it off.
        if (EduPrefStore.getInstance().getSelectQuestionMode(this) > 0) {
            mSwitchOnlyUndo.setChecked(false);
        } else {
            mSwitchOnlyUndo.setChecked(true);
        }
        mSwitchOnlyUndo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked saves mode 0 and unchecked saves mode 2, the reverse of the reading
                // above.
                if (isChecked) {
                    EduPrefStore.getInstance().setSelectQuestionMode(SelectQuestionActivity.this, 0);
                } else {
                    EduPrefStore.getInstance().setSelectQuestionMode(SelectQuestionActivity.this, 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }
}
