/*
 * Response for adding or editing a note, with its outcome in a PostResultBean.
 */
package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 增加笔记或修改笔记响应实体类
 */
public class PostResultRes extends BaseRes {
    private PostResultBean data;

    public PostResultBean getData() {
        return data;
    }

    public void setData(PostResultBean data) {
        this.data = data;
    }

    /**
     * Also requires data to be non-null with a true result; missing data counts as failure, not an
     * exception.
     */
    @Override
    public boolean isSuccessful() {
        return super.isSuccessful()
                && data != null
                && data.isResult();
    }
}
