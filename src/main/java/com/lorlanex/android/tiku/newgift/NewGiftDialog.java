/*
 * Shows a full-screen dialog that plays a Lottie animation read from a JSON file path given at
 * construction. onCreate inflates the layout and wires the close button with an enlarged touch
 * area. It then calls loadAnimation, which parses the file asynchronously and plays the result. A
 * parse failure notifies onLoadFailed and dismisses the dialog. When a listener is set, the end of
 * the animation or a tap on it dismisses the dialog and calls onGiftClick. On detach, a running
 * animation is cancelled and the file stream is closed.
 */
package com.lorlanex.android.tiku.newgift;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.tiku.R;
import com.yy.android.educommon.log.YLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class NewGiftDialog extends Dialog {

    private String jsonPath;

    /**
     * Null until onCreate finds it; if loadAnimation runs earlier, addAnimatorListener throws, and
     * the catch turns that into a dismiss.
     */
    public LottieAnimationView animationView;

    OnNewGiftListener listener;

    /**
     * Kept as a field so onDetachedFromWindow can close it; each loadAnimation call replaces it.
     */
    private InputStream inputStream;

    public NewGiftDialog(Context context, String jsonPath) {
        super(context, R.style.common_dialog);
        this.jsonPath = jsonPath;
    }

    public void loadAnimation(String jsonPath) {
        try {
            Log.e("TAG", "  setAnimationJson "+Thread.currentThread().getName()+" jsonPath="+jsonPath);
            File file =new File(jsonPath);
            inputStream =new BufferedInputStream(new FileInputStream(file));
            // Parsing is asynchronous and results come only through the listeners added below; the
            // null cache key keeps this composition out of Lottie's cache.
            LottieTask<LottieComposition> task = LottieCompositionFactory.fromJsonInputStream(inputStream, null);
            task.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition lottieComposition) {
                    if (animationView != null) {
                        animationView.setComposition(lottieComposition);
                        animationView.playAnimation();
                    }
                }
            });
            task.addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                    YLog.error(this, " NewGiftDialog parse failed ", throwable);
                    // The listener hears about the failure before the dialog is dismissed.
                    if (listener!= null){
                        listener.onLoadFailed();
                    }
                    NewGiftDialog.this.dismiss();
                }
            });

            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Without a listener the animation ending does nothing, and the dialog stays
                    // up until the close button is used.
                    if (listener != null) {
                        NewGiftDialog.this.dismiss();
                        listener.onGiftClick(NewGiftDialog.this);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping behaves like the animation ending: dismiss first, then hand the
                    // dialog to the listener.
                    if (listener != null) {
                        NewGiftDialog.this.dismiss();
                        listener.onGiftClick(NewGiftDialog.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            YLog.error(this, "setAnimationJson failed", e);
            // Covers a missing or unreadable file and a null animation view: the dialog closes
            // without calling onLoadFailed.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_newgift_home);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);

        animationView = findViewById(R.id.animation_view);
        View iconClose = findViewById(R.id.iv_close);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewGiftDialog.this.dismiss();
            }
        });

        // Grows the close icon's tap area by 20dp on each side.
        int expand = DisplayUtils.dpToPx(20f);
        UIUtil.expandTouchArea(iconClose, expand, expand, expand, expand);
        // Must run after the view lookup above, because loadAnimation attaches listeners to
        // animationView.
        loadAnimation(jsonPath);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (animationView != null && animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            if(inputStream!=null){
                // Closing here also covers a stream left open by a parse that never finished.
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnNewGiftListener(OnNewGiftListener listener) {
        this.listener = listener;
    }

    /**
     * onLoadFailed reports a parse failure; onGiftClick receives the already-dismissed dialog
     * after the animation ends or is tapped.
     */
    public interface OnNewGiftListener {
        void onLoadFailed();
        void onGiftClick(Dialog dialog);
    }
}
