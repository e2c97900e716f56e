/*
 * Gives typed access to the five views of the mediacontroller layout under a RelativeLayout root:
 * a file-name TextView, an ImageButton, a SeekBar and two time TextViews. inflate creates the tree
 * and passes its root to bind. bind looks the views up in that order and returns a binding only if
 * all exist, otherwise throwing with the name of the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class MediacontrollerBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts it to RelativeLayout, so any other
     * root type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final ImageButton playPause;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final TextView timeCurrent;
    @NonNull
    public final TextView timeTotal;

    private MediacontrollerBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
            @NonNull ImageButton playPause, @NonNull SeekBar seekbar,
            @NonNull TextView timeCurrent, @NonNull TextView timeTotal) {
        this.rootView = rootView;
        this.fileName = fileName;
        this.playPause = playPause;
        this.seekbar = seekbar;
        this.timeCurrent = timeCurrent;
        this.timeTotal = timeTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediacontrollerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; attachToParent true
        // is carried out by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.mediacontroller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediacontrollerBinding bind(@NonNull View rootView) {
        // The names recorded in missingId follow the mediacontroller_ resource ids, not the field
        // names, so a missing seek bar is reported as "Missing required view with ID:
        // mediacontrollerSeekbar".
        String missingId;
        missingId: {
            missingId = "mediacontrollerFileName";
            TextView fileName = (TextView) rootView.findViewById(R.id.mediacontroller_file_name);
            if (fileName == null) {
                break missingId;
            }

            missingId = "mediacontrollerPlayPause";
            // Each cast throws ClassCastException when the view under that id has a different
            // type.
            ImageButton playPause = (ImageButton) rootView.findViewById(R.id.mediacontroller_play_pause);
            if (playPause == null) {
                break missingId;
            }

            missingId = "mediacontrollerSeekbar";
            SeekBar seekbar = (SeekBar) rootView.findViewById(R.id.mediacontroller_seekbar);
            if (seekbar == null) {
                break missingId;
            }

            missingId = "mediacontrollerTimeCurrent";
            TextView timeCurrent = (TextView) rootView.findViewById(R.id.mediacontroller_time_current);
            if (timeCurrent == null) {
                break missingId;
            }

            missingId = "mediacontrollerTimeTotal";
            TextView timeTotal = (TextView) rootView.findViewById(R.id.mediacontroller_time_total);
            if (timeTotal == null) {
                break missingId;
            }

            return new MediacontrollerBinding((RelativeLayout) rootView, fileName, playPause,
                    seekbar, timeCurrent, timeTotal);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
