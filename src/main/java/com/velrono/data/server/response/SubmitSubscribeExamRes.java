/*
 * Response wrapper whose data nests a single int id in SubmitResult.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

//预约考试提交返回对象
public class SubmitSubscribeExamRes extends BaseRes {
    public SubmitResult data;

    public class SubmitResult {
        public int id;
    }
}
