/*
 * Binds the nine child views of the app_widget_media_controller_tips layout to a parent supplied
 * by the caller: three images, a loading row and its progress bar, adjust and disconnect panels,
 * and two text views. There is no overload that creates a standalone root. Instead, inflate adds
 * the layout's content straight into parent and then binds parent itself, so getRoot returns that
 * parent. bind can also be called on any view tree that already contains the nine ids, since it
 * searches the whole subtree under rootView.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class AppWidgetMediaControllerTipsBinding implements ViewBinding {

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivNoNetBack;

    @NonNull
    public final ImageView ivVideoAdjust;

    @NonNull
    public final LinearLayout llytLoading;

    @NonNull
    public final ProgressBar pBarLoading;

    @NonNull
    public final RelativeLayout rlytAdjust;

    @NonNull
    public final RelativeLayout rlytNetDisconnect;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvVideoAdjust;

    /**
     * Typed as a plain View because the root is whatever container the caller supplied, not a view
     * of this layout.
     */
    @NonNull
    private final View rootView;

    private AppWidgetMediaControllerTipsBinding(@NonNull View rootView, @NonNull ImageView ivDownload,
                                                @NonNull ImageView ivNoNetBack,
                                                @NonNull ImageView ivVideoAdjust,
                                                @NonNull LinearLayout llytLoading,
                                                @NonNull ProgressBar pBarLoading,
                                                @NonNull RelativeLayout rlytAdjust,
                                                @NonNull RelativeLayout rlytNetDisconnect,
                                                @NonNull TextView tvProgress,
                                                @NonNull TextView tvVideoAdjust) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivNoNetBack = ivNoNetBack;
        this.ivVideoAdjust = ivVideoAdjust;
        this.llytLoading = llytLoading;
        this.pBarLoading = pBarLoading;
        this.rlytAdjust = rlytAdjust;
        this.rlytNetDisconnect = rlytNetDisconnect;
        this.tvProgress = tvProgress;
        this.tvVideoAdjust = tvVideoAdjust;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppWidgetMediaControllerTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be null here because the layout is attached to it and it becomes the
        // binding root.
        if(parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent because parent is
        // non-null. Its return value is ignored because binding starts from parent.
        inflater.inflate(R.layout.app_widget_media_controller_tips, parent);
        // Ids are resolved from parent downward, so each of the nine must be present somewhere
        // under parent after inflation.
        return bind(parent);
    }

    @NonNull
    public static AppWidgetMediaControllerTipsBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // missingId is reassigned before each of the nine lookups, so the break carries the name
        // of the view that failed.
        missingId: {
            missingId = "ivDownload";
            ImageView ivDownload = rootView.findViewById(R.id.iv_download);
            if (ivDownload == null) {
                break missingId;
            }

            missingId = "ivNoNetBack";
            ImageView ivNoNetBack = rootView.findViewById(R.id.iv_no_net_back);
            if (ivNoNetBack == null) {
                break missingId;
            }

            missingId = "ivVideoAdjust";
            ImageView ivVideoAdjust = rootView.findViewById(R.id.iv_video_adjust);
            if (ivVideoAdjust == null) {
                break missingId;
            }

            missingId = "llytLoading";
            LinearLayout llytLoading = rootView.findViewById(R.id.llyt_loading);
            if (llytLoading == null) {
                break missingId;
            }

            missingId = "pBarLoading";
            ProgressBar pBarLoading = rootView.findViewById(R.id.pBar_loading);
            if (pBarLoading == null) {
                break missingId;
            }

            missingId = "rlytAdjust";
            RelativeLayout rlytAdjust = rootView.findViewById(R.id.rlyt_adjust);
            if (rlytAdjust == null) {
                break missingId;
            }

            missingId = "rlytNetDisconnect";
            RelativeLayout rlytNetDisconnect = rootView.findViewById(R.id.rlyt_net_disconnect);
            if (rlytNetDisconnect == null) {
                break missingId;
            }

            missingId = "tvProgress";
            TextView tvProgress = rootView.findViewById(R.id.tv_progress);
            if (tvProgress == null) {
                break missingId;
            }

            missingId = "tvVideoAdjust";
            TextView tvVideoAdjust = rootView.findViewById(R.id.tv_video_adjust);
            if (tvVideoAdjust == null) {
                break missingId;
            }

            // No cast is needed: rootView is stored as the View it was passed in, so any container
            // type works.
            return new AppWidgetMediaControllerTipsBinding(rootView, ivDownload, ivNoNetBack, ivVideoAdjust, llytLoading, pBarLoading, rlytAdjust, rlytNetDisconnect, tvProgress, tvVideoAdjust);
        }
        // For example, if the three images and llyt_loading exist but pBar_loading does not, the
        // first four lookups pass and the message ends with "pBarLoading".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
