/*
 * Gives typed access to the activity_pdf_view layout: a RelativeLayout root holding a PDFView from
 * the barteksc pdfviewer library and a TitleBar. Both inflate overloads end in bind, which checks
 * the two IDs and throws a NullPointerException naming the missing field, for example "Missing
 * required view with ID: pdfView", before the private constructor runs.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityPdfViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Found under R.id.pdfView, an ID written in camel case unlike the snake-case IDs elsewhere,
     * so the ID and field name happen to match.
     */
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TitleBar titleBar;

    private ActivityPdfViewBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull PDFView pdfView,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.pdfView = pdfView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's own root; a true
        // attachToParent with a null parent throws from parent.addView.
        android.view.View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPdfViewBinding bind(@NonNull View view) {
        PDFView pdfView;
        TitleBar titleBar;
        String missingId;
        pdfView = view.findViewById(R.id.pdfView);
        if (pdfView == null) {
            missingId = "pdfView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        titleBar = view.findViewById(R.id.title_bar);
        if (titleBar == null) {
            missingId = "titleBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast to RelativeLayout runs after both lookups, so a wrong root type throws
        // ClassCastException only once both views are found.
        return new ActivityPdfViewBinding((RelativeLayout) view, pdfView, titleBar);
    }
}
