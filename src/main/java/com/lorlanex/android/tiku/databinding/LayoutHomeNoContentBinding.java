/*
 * Wraps the layout_home_no_content layout, whose root is a RelativeLayout with no bound child
 * views, so the binding holds only that root. Callers either use inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a view that was already inflated.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutHomeNoContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutHomeNoContentBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeNoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters
        // without adding the view. Attaching is a separate addView, so passing true with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.layout_home_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeNoContentBinding bind(@NonNull View rootView) {
        // A null view is rejected here; a view that is not a RelativeLayout fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHomeNoContentBinding((RelativeLayout) rootView);
    }
}
