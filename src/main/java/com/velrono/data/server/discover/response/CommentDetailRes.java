/*
 * Response that carries one CommentDetailBean through a getter and a setter. data stays null until
 * it is set or filled from the payload.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.CommentDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CommentDetailRes extends BaseRes{
    
    private CommentDetailBean data;

    public CommentDetailBean getData() {
        return data;
    }

    public void setData(CommentDetailBean data) {
        this.data = data;
    }
}
