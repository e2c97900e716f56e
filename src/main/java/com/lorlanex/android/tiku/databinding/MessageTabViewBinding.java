/*
 * Binds the message_tab_view layout straight into a given parent, exposing its badger and text
 * views; the parent becomes the root that getRoot returns.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class MessageTabViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView badger;
    @NonNull
    public final TextView text;

    private MessageTabViewBinding(@NonNull View rootView, @NonNull TextView badger,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.badger = badger;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the message "parent" rather than inside
        // the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attached immediately because the parent is non-null; bind then searches the whole
        // parent, so the first badger or text view found in traversal order is the one bound.
        inflater.inflate(R.layout.message_tab_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MessageTabViewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "badger";
            TextView badger = (TextView) rootView.findViewById(R.id.badger);
            if (badger == null) {
                break missingId;
            }

            missingId = "text";
            TextView text = (TextView) rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            return new MessageTabViewBinding(rootView, badger, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
