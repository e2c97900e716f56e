/*
 * A CryErrorPage whose only change is the layout it supplies through provideLayout; every
 * constructor passes straight to the parent.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.R;

public class WanrenErrorPage extends CryErrorPage {
    final int NOT_FOUND = 1;
    final int NOT_PUBLIC = 2;
    final int NO_CONTENT = 3;

    public WanrenErrorPage(Context context) {
        super(context);
    }

    public WanrenErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WanrenErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WanrenErrorPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * All error-page behaviour is inherited; only the layout resource differs.
     */
    @Override
    protected int provideLayout() {
        return R.layout.view_wanren_error_layout;
    }
}
