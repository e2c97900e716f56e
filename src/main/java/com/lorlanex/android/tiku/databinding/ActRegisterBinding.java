/*
 * Collects typed references to the twelve child views of the act_register layout under a
 * LinearLayout root, among them four MyEditText fields, two buttons, a check box, a PasswordLayout
 * and a SpinnerView. Inflation and binding are separate entry points: inflate builds the tree and
 * passes its root to bind. Only bind constructs the object, after every lookup returns a non-null
 * view of the expected type. All references are final, so one instance stays tied to one tree.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.MyEditText;
import com.lorlanex.android.tiku.common.ui.PasswordLayout;
import com.lorlanex.android.tiku.widgets.spinner.SpinnerView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ActRegisterBinding implements ViewBinding {
    /**
     * The root is private; callers read it through getRoot, which returns it as a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnRegister;
    @NonNull public final Button btnVerify;
    @NonNull public final CheckBox cbAgree;
    @NonNull public final MyEditText etAuthcode;
    @NonNull public final MyEditText etPhone;
    @NonNull public final MyEditText etPwd;
    @NonNull public final MyEditText etUsername;
    @NonNull public final LinearLayout llPhoneContainer;
    @NonNull public final PasswordLayout passworkLlt;
    @NonNull public final SpinnerView registerSpinnerView;
    @NonNull public final TextView tvAgreement;
    @NonNull public final TextView tvErrorHint;
    /**
     * Only bind calls this constructor, passing the views in the same name-sorted order as the
     * fields.
     */
    private ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister, @NonNull Button btnVerify, @NonNull CheckBox cbAgree, @NonNull MyEditText etAuthcode, @NonNull MyEditText etPhone, @NonNull MyEditText etPwd, @NonNull MyEditText etUsername, @NonNull LinearLayout llPhoneContainer, @NonNull PasswordLayout passworkLlt, @NonNull SpinnerView registerSpinnerView, @NonNull TextView tvAgreement, @NonNull TextView tvErrorHint) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.btnVerify = btnVerify;
        this.cbAgree = cbAgree;
        this.etAuthcode = etAuthcode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etUsername = etUsername;
        this.llPhoneContainer = llPhoneContainer;
        this.passworkLlt = passworkLlt;
        this.registerSpinnerView = registerSpinnerView;
        this.tvAgreement = tvAgreement;
        this.tvErrorHint = tvErrorHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters for that parent,
        // while keeping the return value the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.act_register, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRegisterBinding bind(@NonNull View rootView) {
        // Each lookup records the binding name of the view so a missing one can be reported.
        int id;
        String missingId;
        // Any failed lookup leaves this block by break, skipping the return below and landing on
        // the throw.
        missingId: {
            id = R.id.btn_register;
            missingId = "btnRegister";
            // A view found under this ID that is not a Button fails with ClassCastException at
            // this assignment, before the null check.
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            missingId = "btnVerify";
            Button btnVerify = rootView.findViewById(id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            missingId = "cbAgree";
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.et_authcode;
            missingId = "etAuthcode";
            MyEditText etAuthcode = rootView.findViewById(id);
            if (etAuthcode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            missingId = "etPhone";
            MyEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            missingId = "etPwd";
            MyEditText etPwd = rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_username;
            missingId = "etUsername";
            MyEditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.ll_phone_container;
            missingId = "llPhoneContainer";
            LinearLayout llPhoneContainer = rootView.findViewById(id);
            if (llPhoneContainer == null) {
                break missingId;
            }

            id = R.id.passwork_llt;
            missingId = "passworkLlt";
            PasswordLayout passworkLlt = rootView.findViewById(id);
            if (passworkLlt == null) {
                break missingId;
            }

            id = R.id.register_spinner_view;
            missingId = "registerSpinnerView";
            SpinnerView registerSpinnerView = rootView.findViewById(id);
            if (registerSpinnerView == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            missingId = "tvAgreement";
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_error_hint;
            missingId = "tvErrorHint";
            TextView tvErrorHint = rootView.findViewById(id);
            if (tvErrorHint == null) {
                break missingId;
            }

            // Casting to LinearLayout means bind accepts only a LinearLayout root whose tree holds
            // all twelve IDs.
            return new ActRegisterBinding((LinearLayout) rootView, btnRegister, btnVerify, cbAgree,
                    etAuthcode, etPhone, etPwd, etUsername, llPhoneContainer, passworkLlt,
                    registerSpinnerView, tvAgreement, tvErrorHint);
        }
        // The message uses the field name, not the resource name: a missing et_pwd view reports
        // etPwd. Lookups stop at the first gap, so later absent views go unreported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
