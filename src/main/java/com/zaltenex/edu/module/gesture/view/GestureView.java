/*
 * Shows gesture feedback in a small non-dimming dialog holding a title, an icon and a progress
 * bar. The display methods forward to that dialog. setPresenter links the pair both ways, and
 * destroy detaches the presenter, then dismisses and drops the dialog.
 */
package com.zaltenex.edu.module.gesture.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.DialogExt;

public class GestureView implements GestureContract.View {
    private static final String TAG = "GestureView";

    private GestureContract.Presenter presenter;
    private SeekBarDialog dialog;

    public GestureView(Context ctx) {
        // The dialog is built once here and reused; show and dismiss only toggle it.
        dialog = new SeekBarDialog(ctx);
    }

    @Override
    public void setPresenter(GestureContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void destroy() {
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showVolumeIcon() {
        dialog.showVolumeIcon();

    }

    @Override
    public void showBrightnessIcon() {
        dialog.showBrightnessIcon();

    }

    @Override
    public void hideDialog() {
        dialog.dismiss();
    }

    private class SeekBarDialog extends DialogExt {
        private ImageView iconView;
        private TextView titleView;
        private ProgressBar progressBar;

        public SeekBarDialog(Context context) {
            // Neither the back key nor an outside touch can cancel it, so only the presenter's
            // delayed hide closes it.
            super(context);
            setDimEnabled(false);
            setCancelable(false);
            removeTitle();
            applyWindowStyle();
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.lc_layout_window_seekbar);
            titleView = (TextView) findViewById(R.id.lc_seek_bar_title);
            iconView = (ImageView) findViewById(R.id.lc_seek_bar_icon);
            progressBar = (ProgressBar) findViewById(R.id.lc_seek_bar_progressbar);
        }

        /**
         * Receives the percentage the presenter computes from the current value and range.
         */
        public void setProgress(int progress) {
            progressBar.setProgress(progress);
        }

        /**
         * Switching mode changes only the title text and icon; the progress bar is shared by both
         * modes.
         */
        public void showVolumeIcon() {
            titleView.setText("音量");
            iconView.setImageResource(R.drawable.lc_icon_voice);
        }

        public void showBrightnessIcon() {
            titleView.setText("亮度");
            iconView.setImageResource(R.drawable.lc_icon_bright);
        }
    }
}
