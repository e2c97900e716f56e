/*
 * Binds the act_reset_password layout: a save button, three EditText fields, three RelativeLayout
 * fields, one TextView and an included header. inflate creates the tree and passes its
 * RelativeLayout root to bind, which looks up each view by ID in name order and fails fast on the
 * first one absent. The header is not kept as a raw view; it is wrapped by
 * ViewBackBarBinding.bind, and callers reach it through that nested object.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActResetPasswordBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final Button btnSave;
    @NonNull public final EditText etConfirmPassword;
    @NonNull public final EditText etOriginalPassword;
    @NonNull public final EditText etResetPassword;
    /**
     * Holds the nested binding built from the view with ID header, not that view itself.
     */
    @NonNull public final ViewBackBarBinding header;
    @NonNull public final RelativeLayout rlConfirm;
    @NonNull public final RelativeLayout rlOriginal;
    @NonNull public final RelativeLayout rlReset;
    @NonNull public final TextView tvOriginalPassword;
    /**
     * Reached only from bind, after every lookup succeeded.
     */
    private ActResetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave, @NonNull EditText etConfirmPassword, @NonNull EditText etOriginalPassword, @NonNull EditText etResetPassword, @NonNull ViewBackBarBinding header, @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlOriginal, @NonNull RelativeLayout rlReset, @NonNull TextView tvOriginalPassword) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.etOriginalPassword = etOriginalPassword;
        this.etResetPassword = etResetPassword;
        this.header = header;
        this.rlConfirm = rlConfirm;
        this.rlOriginal = rlOriginal;
        this.rlReset = rlReset;
        this.tvOriginalPassword = tvOriginalPassword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are dropped, and the caller must
        // add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, not parent, which
        // is what bind expects; adding to parent happens on the next lines.
        View root = inflater.inflate(R.layout.act_reset_password, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActResetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records the binding name of the view so a missing one can be reported.
        int id;
        String missingId;
        missingId: {
            id = R.id.btn_save;
            missingId = "btnSave";
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            missingId = "etConfirmPassword";
            EditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_original_password;
            missingId = "etOriginalPassword";
            EditText etOriginalPassword = rootView.findViewById(id);
            if (etOriginalPassword == null) {
                break missingId;
            }

            id = R.id.et_reset_password;
            missingId = "etResetPassword";
            EditText etResetPassword = rootView.findViewById(id);
            if (etResetPassword == null) {
                break missingId;
            }

            id = R.id.header;
            missingId = "header";
            // Typed as plain View, so any class with this ID passes; the null check is the only
            // test made here before wrapping.
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Wrapping happens before the remaining lookups, so an exception raised inside
            // ViewBackBarBinding.bind propagates out of this method, and rlConfirm and the later
            // views are never looked up.
            ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

            id = R.id.rl_confirm;
            missingId = "rlConfirm";
            RelativeLayout rlConfirm = rootView.findViewById(id);
            if (rlConfirm == null) {
                break missingId;
            }

            id = R.id.rl_original;
            missingId = "rlOriginal";
            RelativeLayout rlOriginal = rootView.findViewById(id);
            if (rlOriginal == null) {
                break missingId;
            }

            id = R.id.rl_reset;
            missingId = "rlReset";
            RelativeLayout rlReset = rootView.findViewById(id);
            if (rlReset == null) {
                break missingId;
            }

            id = R.id.tv_original_password;
            missingId = "tvOriginalPassword";
            TextView tvOriginalPassword = rootView.findViewById(id);
            if (tvOriginalPassword == null) {
                break missingId;
            }

            // headerBinding, not the header view, goes to the constructor; the root cast requires
            // a RelativeLayout root.
            return new ActResetPasswordBinding((RelativeLayout) rootView, btnSave, etConfirmPassword,
                    etOriginalPassword, etResetPassword, headerBinding, rlConfirm, rlOriginal,
                    rlReset, tvOriginalPassword);
        }
        // Reports only the first gap in lookup order: if both the btn_save and rl_reset views are
        // absent, the message ends with btnSave.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
