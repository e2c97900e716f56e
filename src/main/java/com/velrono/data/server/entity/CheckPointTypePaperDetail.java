/*
 * Holds a paper-type checkpoint entry: its record id, flags and a nested paper carrying name, id,
 * last answer time and score. The nested class implements Serializable so the outer object can be
 * serialized whole.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class CheckPointTypePaperDetail implements Serializable {

    /*is_new_record": false,
            "id": 12270583,
            "del_flag": "0",
            "paper": {
            "name": "福建省2019届高三新课标Ⅲ卷适应性练习",
            "paper_id": 249326,
            "last_answer_time": 1571371742,
            "score": 0
            },
            "flag": 1,
            "detail_id": 12422219,
            "is_send": 9*/

    public boolean is_new_record;
    public int id;
    public String del_flag;
    public int detail_id;
    public int flag;
    public int is_send;
    public CheckPointTypePaperChildDetail paper;


    public static class CheckPointTypePaperChildDetail implements Serializable {
        /**
         * paper_id : 25513
         * last_answer_time : 1534897068
         * name : 2017名校试题-最后24秒
         */
        public int paper_id;
        public long last_answer_time;
        public String name;
        /**
         * score is a float, though the sample carries the integer 0.
         */
        public float score;
    }

}
