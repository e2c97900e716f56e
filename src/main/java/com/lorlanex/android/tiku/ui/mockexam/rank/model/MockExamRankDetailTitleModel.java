/*
 * Stateless list item for the rank detail title row; type() returns the title layout, which makes
 * the adapter build MockExamRankDetailTitleViewHolder.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class MockExamRankDetailTitleModel implements Visitable {
    @Override
    public int type() {
        return R.layout.list_item_mock_exam_user_rank_title;
    }
}
