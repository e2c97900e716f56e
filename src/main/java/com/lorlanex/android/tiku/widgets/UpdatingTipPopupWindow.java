/*
 * Non-cancellable dialog that shows the version being installed and a progress bar running from 0
 * to 100 with a percent label. Call setVersion before the first show, since onCreate reads it
 * once. Call setProgress only after onCreate has bound the views.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;

public class UpdatingTipPopupWindow extends Dialog {

    @SuppressWarnings("unused")
    private static final String TAG = "UpdatingTipPopupWindow";

    @BindView(R.id.tv_update_version)
    TextView mTvVersion;
    @BindView(R.id.pb_update_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_update_progress)
    TextView mTvProgress;

    private String mVersion;

    public UpdatingTipPopupWindow(Context context) {
        super(context, R.style.hq_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_updating_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mPbProgress.setMax(100);
        mPbProgress.setProgress(0);
        // A null version prints as "null" through %s.
        mTvVersion.setText(String.format("版本号：%s", mVersion));

        // Back presses no longer dismiss the dialog, so the caller must dismiss it when the update
        // ends.
        setCancelable(false);
    }

    public void setProgress(int progress) {
        mPbProgress.setProgress(progress);
        // For example, progress 42 sets the bar to 42 of 100 and the label to "42%"; the label
        // shows the raw value it is given.
        mTvProgress.setText(String.format("%d%s", progress, "%"));
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
