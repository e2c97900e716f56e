/*
 * Wraps the item_vp_photo_preview layout, a RelativeLayout holding a progress bar and a PhotoView
 * from the uk.co.senab.photoview library, in a holder of direct references. inflate passes each
 * new view to bind, which resolves the two children and throws if either is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

import uk.co.senab.photoview.PhotoView;

public final class ItemVpPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PhotoView photoView;

    private ItemVpPhotoPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVpPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVpPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the view is added afterwards, and only on request, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_vp_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVpPhotoPreviewBinding bind(@NonNull View rootView) {
        String id;
        // The exception reports the layout id names pbarLoading and photoviewShowPhoto, not the
        // field names progressBar and photoView. The progress bar is checked first, so when both
        // views are missing only pbarLoading is reported.
        missingId: {
            id = "pbarLoading";
            ProgressBar progressBar = rootView.findViewById(R.id.pbar_loading);
            if (progressBar == null) {
                break missingId;
            }

            id = "photoviewShowPhoto";
            PhotoView photoView = rootView.findViewById(R.id.photoview_show_photo);
            if (photoView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a RelativeLayout.
            return new ItemVpPhotoPreviewBinding((RelativeLayout) rootView, progressBar, photoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
