/*
 * Base Activity that registers itself with ActivitiesStack on creation, and with AppRuntime on
 * creation and on every resume, so AppRuntime points at the activity most recently brought to the
 * front. It also offers helpers to hide or toggle the soft keyboard.
 */
package com.lorsato.base;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorlanex.android.platform.BaseActivity;

public abstract class BaseCommonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitiesStack.getInstance().setActivity(this);
        AppRuntime.getInstance().setActivity(this);
    }

    protected long getDelayMillis()
    {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the runtime already points here while the superclass resume
        // steps run.
        AppRuntime.getInstance().setActivity(this);
        super.onResume();
    }

    protected void hideKeyboard() {
        View v = getCurrentFocus();
        // With no focused view there is nothing to hide.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

}
