/*
 * Binds the base_video_player layout: a LinearLayout root containing an inner LinearLayout, a
 * MediaController, a CryErrorPage, a background image, a VitamioLayout container and a VideoView.
 * inflate creates the tree and passes it to bind. bind resolves the six children by id in a fixed
 * order and only then builds the object, so every public field is non-null. The binding stores
 * references only; it does not configure or connect the player views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

public final class BaseVideoPlayerBinding implements ViewBinding {

    /**
     * Found by R.id.llyt_root within the root, so it is either rootView itself, if the top view
     * has that id, or a nested layout.
     */
    @NonNull
    public final LinearLayout llytRoot;

    @NonNull
    public final MediaController mediaController;

    @NonNull
    public final CryErrorPage rlytErrorPager;

    @NonNull
    public final ImageView videoBg;

    @NonNull
    public final VitamioLayout videoContainer;

    @NonNull
    public final VideoView videoView;

    @NonNull
    private final LinearLayout rootView;

    private BaseVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llytRoot,
                                   @NonNull MediaController mediaController,
                                   @NonNull CryErrorPage rlytErrorPager,
                                   @NonNull ImageView videoBg,
                                   @NonNull VitamioLayout videoContainer,
                                   @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.llytRoot = llytRoot;
        this.mediaController = mediaController;
        this.rlytErrorPager = rlytErrorPager;
        this.videoBg = videoBg;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. attachToParent true then adds the root, which
        // fails if parent is null.
        View root = inflater.inflate(R.layout.base_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseVideoPlayerBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // Each failed check breaks out of the labeled block with missingId naming the view just
        // searched for.
        missingId: {
            missingId = "llytRoot";
            LinearLayout llytRoot = rootView.findViewById(R.id.llyt_root);
            if (llytRoot == null) {
                break missingId;
            }

            missingId = "mediaController";
            MediaController mediaController = rootView.findViewById(R.id.media_controller);
            if (mediaController == null) {
                break missingId;
            }

            missingId = "rlytErrorPager";
            CryErrorPage rlytErrorPager = rootView.findViewById(R.id.rlyt_error_pager);
            if (rlytErrorPager == null) {
                break missingId;
            }

            missingId = "videoBg";
            ImageView videoBg = rootView.findViewById(R.id.video_bg);
            if (videoBg == null) {
                break missingId;
            }

            missingId = "videoContainer";
            VitamioLayout videoContainer = rootView.findViewById(R.id.video_container);
            if (videoContainer == null) {
                break missingId;
            }

            missingId = "videoview";
            // Looked up by R.id.videoview. The name set just above is what the exception reports
            // if this lookup fails.
            VideoView videoView = rootView.findViewById(R.id.videoview);
            if (videoView == null) {
                break missingId;
            }

            // Reached after all six lookups succeed. The root cast throws ClassCastException if
            // the top view is not a LinearLayout.
            return new BaseVideoPlayerBinding((LinearLayout) rootView, llytRoot, mediaController, rlytErrorPager, videoBg, videoContainer, videoView);
        }
        // For example, if media_controller is absent, llytRoot is found, the second check breaks,
        // and the message ends with "mediaController".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
