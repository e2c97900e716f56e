/*
 * Response whose private data field is a RecentTaskInfo, that is, a list of RecentTask entries and
 * their total. The sample shows one course entry and a total of 1.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class LiveClassDetailInfoRes extends BaseRes {

    /**
     * data : {"lists":[{"id":21870,"title":"模拟卷补充精讲","start_time":1526340900000,"end_time":1526344500000,"type":"course","category":"一级建造师","id":21870,"video_id":3436,"cname":"2018年一级建造师-西安-网授精品课—建设工程经济","sid":2293,"topid":0,"paper_id":0,"is_finished":0,"is_unlock":1,"lastLessonId":0,"lesson_id":[25330]}],"total":1}
     */

    private RecentTaskInfo data;
}
