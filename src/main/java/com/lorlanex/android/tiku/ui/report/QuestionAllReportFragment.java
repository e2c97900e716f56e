/*
 * Builds the practice report screen: a tabbed host with one report page per question box, plus a
 * header that shows the year and a date interval for the moment seven days ago and a visible
 * title-bar button. The base tab fragment takes its layout from getLayoutId, shows tabs because
 * isTabEnabled returns true, and gets each page from createCategoryFragment. onViewCreated fills
 * the header only after the base setup has run.
 */
package com.lorlanex.android.tiku.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabFragment;
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment;
import com.lorlanex.android.tiku.storage.CategoriesStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.TimeStringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * 刷题 - 做题报告
 */
public class QuestionAllReportFragment extends BaseCategoryTabFragment {
    /**
     * These view fields are set by the matching view-binding class and cleared again on unbind.
     */
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.text_date)
    TextView textDate;

    @BindView(R.id.btn_title_right)
    ImageView rightView;

    public static QuestionAllReportFragment newInstance() {
        return new QuestionAllReportFragment();
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
        // Each page is keyed by both the box id and its category id.
        ViewPagerBaseFragment childFragment = ReportFragmentV1.newInstance(questionBox.getId(), questionBox.getCategory_id());
        // The tab title comes from the level-3 category looked up by the box's category id,
        // shortened together with the box name.
        String shortName = Categories.getShortName(CategoriesStorage.getInstance()
                .getLevel3ById(questionBox.getCategory_id()), questionBox.getName());
        childFragment.setFragmentTitle(shortName);
        return childFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_question_all_report;
    }

    @Override
    protected boolean isTabEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The (long) cast makes the product long arithmetic; 7×24×60×60×1000 = 604,800,000 ms, so
        // the date is exactly seven days before now.
        Date sevenDay = new Date(System.currentTimeMillis() - (long) 7 * 24 * 60 * 60 * 1000);
        textYear.setText(TimeStringUtil.getTimeYear(sevenDay));
        textDate.setText(TimeStringUtil.getTimeInterval(sevenDay));

        rightView.setVisibility(View.VISIBLE);
        // Without this listener the now-visible button would do nothing on tap.
        rightView.setOnClickListener(clickListener);
    }

    /**
     * Runs onTitleRightClick first, then passes the same view to the analytics click tracker.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            onTitleRightClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public void onTitleRightClick() {}
}
