/*
 * Response to adding a comment. Gson maps the JSON "data" object into DataBean, which holds a
 * "result" flag and an "id" number, both read through getters.
 */
package com.velrono.data.server.discover.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class AddCommentRes extends BaseRes {


    @SerializedName("data")
    private DataBean data;


    public DataBean getData() {
        return data;
    }


    public static class DataBean {
        @SerializedName("result")
        private boolean result;

        /**
         * The JSON key "id" is stored as commentId, so callers use getCommentId while the payload
         * keeps the key "id".
         */
        @SerializedName("id")
        private long commentId;

        public long getCommentId() {
            return commentId;
        }

        public boolean isResult() {
            return result;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
