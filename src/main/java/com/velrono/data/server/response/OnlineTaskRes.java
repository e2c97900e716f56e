/*
 * Response carrying one OnlineTask in data: the course name and id, the last lesson listened to,
 * and the top-level category id. All ids are held as long.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class OnlineTaskRes extends BaseRes {

    /***
     * data : {"cname":"2017年经济师考试中级经济基础知识","sid":249,"lastLessonId":0,"topid":0}
     */

    public OnlineTask data;

    public static class OnlineTask {
        public String cname; //课程名称
        public long sid; // 课程id
        public long lastLessonId; //上次听的课时id
        public long topid; // 顶级分类id
    }
}
