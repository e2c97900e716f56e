/*
 * List item for one user's ranking detail; type() returns the detail row layout, so
 * MockExamUserRankDetailViewHolder binds it.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListDetailRes;

public class MockExamUserRankDetailModel implements Visitable {
    /**
     * The holder dereferences this without a null check, so it must be set before binding.
     */
    private MockRankingListDetailRes.MockRankingListDetail detail;

    public MockRankingListDetailRes.MockRankingListDetail getDetail() {
        return detail;
    }

    public void setDetail(MockRankingListDetailRes.MockRankingListDetail detail) {
        this.detail = detail;
    }

    @Override
    public int type() {
        return R.layout.list_item_mock_exam_user_rank_detail;
    }
}
