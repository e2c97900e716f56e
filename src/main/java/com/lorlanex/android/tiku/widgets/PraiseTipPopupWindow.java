/*
 * A Dialog, not a PopupWindow, with three buttons: yes, no and close. Each click is forwarded to
 * the matching PraiseListener method if a listener is set. The click handler never dismisses the
 * dialog, so closing it is left to the listener. Its views are inflated in onCreate, so the button
 * fields stay null until the dialog is first created.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PraiseTipPopupWindow extends Dialog implements View.OnClickListener {
    /**
     * The same layout that onCreate sets as the content.
     */
    public static final int CONTENT_LAYOUT_RES = R.layout.layout_popup_prase_tip;

    View mBtnYes;
    View mBtnNo;
    View mIvClose;

    private PraiseListener mPraiseListener;

    public PraiseTipPopupWindow(Context context) {
        super(context, R.style.hq_dialog);
    }

    /**
     * Inflates any layout with a null parent, so the root's layout params are not applied. It has
     * no link to a dialog instance.
     */
    public static View provideContent(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Unknown ids are ignored. With no listener set, a click only does the tracking call.
        switch (v.getId()) {
            case R.id.btn_praise_tip_yes:
                if (mPraiseListener != null) {
                    mPraiseListener.onYesClick(v);
                }
                break;
            case R.id.btn_praise_tip_no:
                if (mPraiseListener != null) {
                    mPraiseListener.onNoClick(v);
                }
                break;
            case R.id.iv_praise_tip_close:
                if (mPraiseListener != null) {
                    mPraiseListener.onCloseClick(v);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The buttons exist only after the content is set, so the fields are assigned here and not
        // in the constructor.
        setContentView(R.layout.layout_popup_prase_tip);
        mBtnYes = findViewById(R.id.btn_praise_tip_yes);
        mBtnNo = findViewById(R.id.btn_praise_tip_no);
        mIvClose = findViewById(R.id.iv_praise_tip_close);

        mBtnYes.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setPraiseListener(PraiseListener praiseListener) {
        this.mPraiseListener = praiseListener;
    }

    public interface PraiseListener {
        void onYesClick(View v);

        void onNoClick(View v);

        void onCloseClick(View v);
    }

}
