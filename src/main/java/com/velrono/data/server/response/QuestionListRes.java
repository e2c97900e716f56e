/*
 * Response whose data is a list of questions, each with a long id, an integer status and a title.
 * The sample entry has status 200.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class QuestionListRes extends BaseRes {


    /**
     * data : [{"id":6,"status":200,"title":"题目1"}]
     */

    public List<Question> data;

    public static class Question {
        /**
         * id : 6
         */

        public long id;
        public int status;
        public String title;
    }
}
