/*
 * A full-screen loading dialog that cycles through four images. The base class builds the dialog
 * from the layout id and the empty title. onDialogCreated fills the ViewFlipper in the layout with
 * one centred ImageView per frame and flips every 300 milliseconds.
 */
package com.lorlanex.android.tiku.frg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.lorlanex.android.tiku.R;

public class QuestionAnimLoadingFragment extends BaseFullLoadingFragment {

	/**
	 * The frames are shown in this array order and then loop.
	 */
	private int[] loadingImages = new int[]{
		R.mipmap.loading_1,
		R.mipmap.loading_2,
		R.mipmap.loading_3,
		R.mipmap.loading_4,
	};

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_anim_loading_full_dialog;
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        ViewFlipper viewFlipper = (ViewFlipper) dialog.findViewById(R.id.vf);
        // Each frame is drawn at its natural size with CENTER scaling and wrapped to its content.
        for (int i = 0; i < loadingImages.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(loadingImages[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            viewFlipper.addView(imageView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        // 设置自动播放动画
        viewFlipper.setAutoStart(true);
        // 设置显示或者隐藏动画的时间间隔
        viewFlipper.setFlipInterval(300);
        // 开始播放动画
        viewFlipper.startFlipping();

        // Returning false leaves every key event, back included, to the dialog's default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }
}
