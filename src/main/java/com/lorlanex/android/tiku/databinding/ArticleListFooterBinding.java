/*
 * Binds the article_list_footer layout, a LinearLayout root with an inner footer LinearLayout and
 * a loading-more text view. inflate creates the tree and passes it to bind. bind finds both
 * children by id and throws a NullPointerException naming the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ArticleListFooterBinding implements ViewBinding {

    /**
     * Looked up by id starting at the root, so it is a view under rootView, or rootView itself if
     * the root carries that id.
     */
    @NonNull
    public final LinearLayout articleListviewFooterLayout;

    @NonNull
    public final TextView loadingMoreFooterView;

    @NonNull
    private final LinearLayout rootView;

    private ArticleListFooterBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout articleListviewFooterLayout,
                                     @NonNull TextView loadingMoreFooterView) {
        this.rootView = rootView;
        this.articleListviewFooterLayout = articleListviewFooterLayout;
        this.loadingMoreFooterView = loadingMoreFooterView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArticleListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. addView below does the attaching and needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.article_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleListFooterBinding bind(@NonNull View rootView) {
        // Names the first required view that is missing from the layout.
        String missingId;
        // A failed check breaks out of this block to the throw. Falling through to the return
        // requires both lookups to succeed.
        missingId: {
            missingId = "articleListviewFooterLayout";
            LinearLayout articleListviewFooterLayout = rootView.findViewById(R.id.article_listview_footer_layout);
            if (articleListviewFooterLayout == null) {
                break missingId;
            }

            missingId = "loadingMoreFooterView";
            TextView loadingMoreFooterView = rootView.findViewById(R.id.loading_more_footer_view);
            if (loadingMoreFooterView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ArticleListFooterBinding((LinearLayout) rootView, articleListviewFooterLayout, loadingMoreFooterView);
        }
        // With loading_more_footer_view absent, the message ends with "loadingMoreFooterView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
