/*
 * List item for one user ranking row: a zero-based position plus the ranking bean, with type()
 * selecting the user rank layout and MockExamUserRankViewHolder.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.data.mockexam.bean.MockRankingListBean;

public class MockExamUserRankModel implements Visitable {
    /**
     * Zero-based: the holder shows 0 to 2 as medal images and any other value as rank + 1.
     */
    private int rank;
    private MockRankingListBean bean;

    public int getRank() {
        return rank;
    }

    public MockRankingListBean getBean() {
        return bean;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setBean(MockRankingListBean bean) {
        this.bean = bean;
    }

    @Override
    public int type() {
        return R.layout.list_item_mock_exam_user_rank;
    }
}
