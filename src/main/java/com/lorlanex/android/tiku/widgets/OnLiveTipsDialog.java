/*
 * A dialog announcing a live class. The constructor sets the layout and loads the teacher's
 * avatar, falling back to a default avatar if the load fails. It also fills in the teacher and
 * course names and plays an animated live badge. The enter button dismisses the dialog and then
 * calls the caller's listener, while the close button only dismisses it. showDialog applies the
 * window settings and enables dismissal on an outside touch before showing.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OnLiveTipsDialog extends Dialog {

    private final int STANDARD_WIDTH = 480;
    private final int STANDARD_HEIGHT = 580;
    private int bannerWidth;
    private int bannerHeight;
    /**
     * The avatar is kept as a field, while the other views are only local variables in the
     * constructor.
     */
    CircleImageView civ_avatar;

    public OnLiveTipsDialog(@NonNull Context context, String avatar_url, String teach_name, String course_name, final View.OnClickListener enterLiveClickListener) {
        super(context);
        // The content must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.layout_dialog_onlive_tips);

        civ_avatar = findViewById(R.id.civ_avatar);
        Glide.with(getContext())
                .load(avatar_url)
                .error(R.mipmap.mine_default_avatar)
                .into(civ_avatar);
        TextView tv_teach_name = findViewById(R.id.text_teach_name);
        tv_teach_name.setText(teach_name);

        TextView tv_course_name = findViewById(R.id.course_name);
        tv_course_name.setText(course_name);

        ImageView imv_onlive = findViewById(R.id.image_onlive);
        // The live badge is a local resource decoded as an animated GIF. With disk caching turned
        // off, it is decoded from the resource each time.
        Glide.with(getContext())
                .asGif()
                .load(Integer.valueOf(R.mipmap.live_ico_living))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imv_onlive);

        findViewById(R.id.enter_live).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs.
                // enterLiveClickListener must not be null, or this click throws.
                OnLiveTipsDialog.this.dismiss();
                enterLiveClickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //关闭按钮
        findViewById(R.id.dialog_close_btn).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                OnLiveTipsDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * windowDeploy runs before show, so the animation, background and position already apply to
     * the first display.
     */
    public void showDialog() {
        windowDeploy();
        setCanceledOnTouchOutside(true);
        show();

    }

    //设置窗口显示
    public void windowDeploy() {
        Window window = getWindow();
        if (window != null) {
            // 设置窗口弹出动画
            window.setWindowAnimations(R.style.banner_dialog_anim);
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(R.color.zxing_transparent);
            WindowManager.LayoutParams wl = window.getAttributes();
            // With CENTER gravity, y is an offset in pixels from the centre, so -100 draws the
            // dialog 100 px above the middle.
            wl.y = -100;
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
    }

}
