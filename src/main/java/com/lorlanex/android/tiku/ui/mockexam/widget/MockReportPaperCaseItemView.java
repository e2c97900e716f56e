/*
 * Paper item view that differs from its parent only in the layout it inflates. The parent
 * constructor inflates getLayoutRes() and binds the same three ids, so this layout must provide
 * all of them with matching types.
 */
package com.lorlanex.android.tiku.ui.mockexam.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlanex.android.tiku.R;

public class MockReportPaperCaseItemView extends MockReportPaperItemView {
    public MockReportPaperCaseItemView(Context context) {
        super(context);
    }

    public MockReportPaperCaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MockReportPaperCaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_mock_report_paper_item_case;
    }
}
