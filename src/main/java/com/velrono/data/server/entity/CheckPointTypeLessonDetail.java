package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * Lesson payload of a check-point task; the sample shows pak_url as empty, in which case the
 * lesson is played directly.
 */
public class CheckPointTypeLessonDetail implements Serializable {
    /*"is_new_record": false,
    "id": 4009159,
    "pak_url": "",//这就直接播放
    "del_flag": "0",
    "lesson_id": 111005370,
    "course_id": 1446,
    "classes_id": 0*/
    public boolean is_new_record;
    public int id;
    public String pak_url;
    public String del_flag;
    public int lesson_id;
    public int course_id;
    public int classes_id;
}
