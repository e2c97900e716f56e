/*
 * Wraps a layout whose top element is itself an EllipsizedMultilineTextView, so this binding holds
 * only that root and looks up no children. inflate builds the view from
 * home_mall_recommend_discover_topic_text, optionally attaches it, and passes it to bind, which
 * casts and stores it.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.text.EllipsizedMultilineTextView;

public final class HomeMallRecommendDiscoverTopicTextBinding implements ViewBinding {
    @NonNull
    private final EllipsizedMultilineTextView rootView;

    private HomeMallRecommendDiscoverTopicTextBinding(
            @NonNull EllipsizedMultilineTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EllipsizedMultilineTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMallRecommendDiscoverTopicTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMallRecommendDiscoverTopicTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is added explicitly and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.home_mall_recommend_discover_topic_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMallRecommendDiscoverTopicTextBinding bind(@NonNull View rootView) {
        // This explicit check rejects a null root, which would otherwise pass the cast below and
        // be stored. A root of any other class fails that cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomeMallRecommendDiscoverTopicTextBinding((EllipsizedMultilineTextView) rootView);
    }
}
