/*
 * Update prompt dialog with yes, no and close controls, a title, a scrollable description and an
 * APK size. Call setTvTitle, setTvDesc, setTvApkSize and setPraiseListener before the dialog is
 * first shown. onCreate copies the stored strings into the views once, so later setter calls do
 * not refresh them. init binds the views with ButterKnife, and onClick passes each control's click
 * to the matching listener method.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.DpUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateTipPopupWindow extends Dialog implements View.OnClickListener {

    @BindView(R.id.btn_update_tip_yes) View mBtnYes;
    @BindView(R.id.btn_update_tip_no) View mBtnNo;
    @BindView(R.id.iv_update_tip_close) View mIvClose;

    @BindView(R.id.tv_update_tip_title) TextView mTvTitle;
    @BindView(R.id.tv_update_tip_desc) TextView mTvDesc;

    @BindView(R.id.sv_update_tip_desc) ScrollView mScrollView;

    @BindView(R.id.tv_update_tip_apk_size) TextView mTvDApkSize;

    private PraiseListener mPraiseListener;
    private String mTitle;
    private String mDesc;
    private String mApkSize;

    public UpdateTipPopupWindow(Context context) {
        super(context, R.style.hq_dialog);
    }

    /**
     * Must run after setContentView, because ButterKnife looks up the annotated views under view.
     * The three controls then send their clicks to this dialog.
     */
    private void init(View view){
        ButterKnife.bind(this, view);
        mBtnYes.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no listener set, a click is only tracked. Nothing here dismisses the dialog, so
        // that is left to the listener.
        switch (view.getId()) {
            case R.id.btn_update_tip_yes:
                if (mPraiseListener != null) {
                    mPraiseListener.onYesClick(view);
                }
                break;
            case R.id.btn_update_tip_no:
                if (mPraiseListener != null) {
                    mPraiseListener.onNoClick(view);
                }
                break;
            case R.id.iv_update_tip_close:
                if (mPraiseListener != null) {
                    mPraiseListener.onCloseClick(view);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_update_tip, null);
        setContentView(view);
        init(view);

        mTvTitle.setText(mTitle);
        mTvDesc.setText(mDesc);
        // Above 50 characters, the scroll view is fixed at 100dp so that long text scrolls. The
        // cast requires the scroll view's parent to be a RelativeLayout. Shorter or null text
        // keeps the layout's own height.
        if (mDesc != null && mDesc.length() > 50) {
            // 描述过长时固定滚动区域高度
            int defaultHeight = (int) DpUtils.dp2px(getContext().getResources(), 100);
            ((RelativeLayout.LayoutParams) mScrollView.getLayoutParams()).height = defaultHeight;
            mScrollView.requestLayout();
        }
        mTvDApkSize.setText(mApkSize);
    }

    public void setPraiseListener(PraiseListener listener) {
        mPraiseListener = listener;
    }

    public void setTvTitle(String title) {
        mTitle = title;
    }

    public void setTvDesc(String desc) {
        mDesc = desc;
    }

    public void setTvApkSize(String apkSize) {
        mApkSize = apkSize;
    }

    /**
     * Callbacks for the three controls, each given the clicked view.
     */
    public interface PraiseListener {
        void onYesClick(View v);
        void onNoClick(View v);
        void onCloseClick(View v);
    }

}
