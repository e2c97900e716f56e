package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 重置章节练习的结果
 */
public class ResetChapterExerciseRes extends BaseRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so it is false unless set. Treat a null data as not reset too.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
