/*
 * Shows a full-screen blocking loading dialog. onCreate inflates the loading layout, stretches the
 * window to match its parent both ways and turns off cancelling, so the back key cannot close it
 * and only a dismiss call in code can.
 */
package com.zaltenex.edu.module.whiteboardcontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;

public class LoadingDialog extends Dialog {
    private static final String logTag = "LC:LoadingDialog";

    public LoadingDialog(Context context) {
        super(context, R.style.lc_ChatInputDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CLog.logVerbose(logTag, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_dialog_loading);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }

}
