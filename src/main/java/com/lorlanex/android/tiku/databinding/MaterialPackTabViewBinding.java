/*
 * Binds the material_pack_tab_view layout into a caller-supplied parent. inflate adds the layout's
 * views directly to that parent and then binds the parent itself, so getRoot returns the parent
 * rather than a separate layout root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class MaterialPackTabViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    private MaterialPackTabViewBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialPackTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated, since
        // the views have nowhere else to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, and the lookups then search
        // the whole parent; a view with id icon or text already in the parent can be found before
        // the newly added ones.
        inflater.inflate(R.layout.material_pack_tab_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MaterialPackTabViewBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "icon";
            ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "text";
            TextView text = (TextView) rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            return new MaterialPackTabViewBinding(rootView, icon, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
