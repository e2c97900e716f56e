package com.lorlanex.android.account.ui.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.activity.BindPhoneNumActivity;
import com.lorlanex.android.account.ui.modifypassword.ModifyPasswordActivity;
import com.lorlanex.android.account.ui.verifyphone.VerifyOldPhoneNumActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;

/**
 * 账号安全 (/accountSecurity, from the settings): change the password, change the phone (the old
 * one is verified first; an account without a phone binds one) and cancel the account.
 */
@RouterUri(interceptors = {LoginInterceptor.class}, path = {"/accountSecurity"})
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private TextView passwordRow;
    private TextView phoneRow;
    private TextView cancellationRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is 16dp in pixels; at density 2 it is 32px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        passwordRow = addRow(root, "修改密码", padding);
        // The text is left empty here because onResume sets it every time the screen shows, so a
        // newly bound or changed phone appears on return.
        phoneRow = addRow(root, "", padding);
        cancellationRow = addRow(root, "注销账号", padding);
        setContentView(root);
        setTitle("账号安全");
    }

    private TextView addRow(LinearLayout root, String text, int padding) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(padding, padding, padding, padding);
        // All rows share this listener, and onClick tells them apart by identity.
        row.setOnClickListener(this);
        root.addView(row);
        return row;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the account may have been cancelled or moved to another phone meanwhile
        if (!ServiceFactory.getAccountService().isLogin()) {
            // The return keeps the user store from being read after the account has signed out.
            finish();
            return;
        }
        String phone = UserStore.getInstance().getUser().getMob();
        phoneRow.setText(TextUtils.isEmpty(phone) ? "绑定手机号" : "更换手机号  " + phone);
    }

    @Override
    public void onClick(View v) {
        // The user is read on every tap, so the branch below follows the phone as it is now.
        User user = UserStore.getInstance().getUser();
        if (v == passwordRow) {
            ModifyPasswordActivity.start(this);
        } else if (v == phoneRow) {
            if (TextUtils.isEmpty(user.getMob())) {
                BindPhoneNumActivity.start(this);
            } else {
                VerifyOldPhoneNumActivity.start(this);
            }
        } else if (v == cancellationRow) {
            AppRouter.openAccountCancellation(this);
        }
    }
}
