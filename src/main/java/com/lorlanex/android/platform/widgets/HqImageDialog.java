/*
 * Shows a modal image dialog whose picture comes from a bitmap, a drawable resource or a URL
 * loaded with Glide, with close icons and a click callback on the image. Callers either call the
 * setters on the dialog or go through Builder, which collects values in HqImageDialogParams and
 * copies them onto a new dialog in createDialog. onCreate reads the size, the layout choice and
 * the image source once, when the dialog is first created, so those setters must be called before
 * it is shown. The click listener is read at click time and can change later.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HqImageDialog extends Dialog {

    /**
     * Views are looked up in onCreate and stay null until then, so only onCreate and
     * applySecondaryLayout use them.
     */
    private ImageView primaryImage;
    private ImageView secondaryImage;
    private ImageView bottomCloseImage;
    private ImageView closeImage;
    private ViewGroup centerLayout;

    private int width;
    private int height;
    /**
     * Chooses between two layouts. The plain one draws into primaryImage. The secondary one hides
     * the top close icon and draws into secondaryImage inside centerLayout.
     */
    private boolean secondaryLayout;
    private ImageSource imageSource;
    private OnImageClickListener clickListener;

    public HqImageDialog(@NonNull Context context) {
        super(context, R.style.Platform_HqDialog);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.platform_dialog_hq_image);
        primaryImage = findViewById(R.id.image);
        secondaryImage = findViewById(R.id.image2);
        closeImage = findViewById(R.id.iv_close);
        bottomCloseImage = findViewById(R.id.iv_bottom_close);
        centerLayout = findViewById(R.id.constaint_layout_center);
        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Either close icon only dismisses; the image listener is not called.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomCloseImage.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Sizing, image loading and click handling all target whichever image view the layout
        // choice selects.
        ImageView targetImageView = primaryImage;
        if (secondaryLayout) {
            applySecondaryLayout();
            targetImageView = secondaryImage;
        }

        // Size is applied only when both values are positive; width 600 with height 0 leaves the
        // layout file's size in place.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = targetImageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            targetImageView.setLayoutParams(layoutParams);
        }

        // Sources are tried in a fixed order: a bitmap wins over a resource id above zero, which
        // wins over a URL. With none set, the view keeps what the layout file gives it.
        if (imageSource != null) {
            if (imageSource.getBitmap() != null) {
                targetImageView.setImageBitmap(imageSource.getBitmap());
            } else if (imageSource.getResourceId() > 0) {
                targetImageView.setImageResource(imageSource.getResourceId());
            } else if (imageSource.getUrl() != null) {
                Glide.with(getContext()).load(imageSource.getUrl()).into(targetImageView);
            }
        }

        targetImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener receives an
                // already dismissed dialog.
                dismiss();
                if (clickListener != null) {
                    clickListener.onImageClick(HqImageDialog.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public void setOnImageClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnImageClickListener {

        void onImageClick(HqImageDialog dialog);
    }

    public void setSecondaryLayout(boolean secondaryLayout) {
        this.secondaryLayout = secondaryLayout;
    }

    /**
     * Switches visibility from the top close icon and primary image to the centred group, with its
     * bottom close icon and second image.
     */
    private void applySecondaryLayout() {
        closeImage.setVisibility(View.GONE);
        primaryImage.setVisibility(View.GONE);
        centerLayout.setVisibility(View.VISIBLE);
        bottomCloseImage.setVisibility(View.VISIBLE);
        secondaryImage.setVisibility(View.VISIBLE);
    }

    /**
     * Holds Builder values until createDialog copies them with apply. The layout choice is not
     * stored here; it is passed to createDialog instead.
     */
    private static class HqImageDialogParams {

        public final Context context;

        int width;
        int height;

        ImageSource imageSource;

        OnImageClickListener clickListener;

        HqImageDialogParams(Context context) {
            this.context = context;
        }

        public void apply(HqImageDialog dialog) {

            dialog.setWidth(width);
            dialog.setHeight(height);

            dialog.setImageSource(imageSource);
            dialog.setOnImageClickListener(clickListener);
        }

    }

    public static class Builder {

        private HqImageDialogParams params;

        public Builder(Context context) {
            params = new HqImageDialogParams(context);
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setImage(ImageSource imageSource, OnImageClickListener listener) {
            params.imageSource = imageSource;
            params.clickListener = listener;
            return this;
        }

        /**
         * Builds with the plain layout and shows the dialog at once.
         */
        public HqImageDialog createAndShow() {

            HqImageDialog dialog = create();
            dialog.show();

            return dialog;

        }

        public HqImageDialog create() {
            return createDialog(false);
        }

        /**
         * Passing true picks the secondary layout. It is set before apply and before show, since
         * onCreate reads it.
         */
        public HqImageDialog createDialog(boolean secondary) {

            HqImageDialog dialog = new HqImageDialog(params.context);

            if (secondary) {
                dialog.setSecondaryLayout(true);
            }
            params.apply(dialog);

            /**
             * add default configs
             */
            //默认不允许点击外部消失
            dialog.setCancelable(false);
            // Together with setCancelable(false), neither the back key nor an outside touch closes
            // the dialog. That leaves the close icons and the image click as the in-dialog ways to
            // dismiss it.
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

    }

}
