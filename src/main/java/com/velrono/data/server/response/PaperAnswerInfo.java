/*
 * Holds a server response about answered papers: a string-keyed map of answer records plus a
 * total, with public fields named after the JSON keys in the sample below.
 */
package com.velrono.data.server.response;

import java.util.HashMap;

/**
 * 答题信息，答题对错情况
 */
public class PaperAnswerInfo {

    public HashMap<String, AnswerInfo> list;
    public int total;
  
    /*
    "del_flag":"0",
            "id":65,
            "obj_id":0,
            "obj_type":1,
            "paper_id":1978935,
            "paper_type":1,
            "score":12,
            "source":6,
            "start_time":1462782700000,
            "state":0,
            "uid":2528984,
            "usetime":0.75,
            "end_time":1462784520000,
            "create_date":1462784520000,
            "update_date":1462784520000,
            "answer_num":5,
            "is_new_record":false
     */

    public static class AnswerInfo {
        /**
         * Kept as a String because the sample sends it quoted, as "0".
         */
        public String del_flag;
        public long id;
        public long obj_id;
        public int obj_type;
        public long paper_id;
        public int paper_type;
        public float score;
        public int source;
        /**
         * Time fields are long because sample values such as 1462782700000 exceed the int maximum
         * of 2147483647.
         */
        public long start_time;
        public int state;
        public long uid;
        /**
         * A double, since the sample carries a fraction (0.75).
         */
        public double usetime;
        public long end_time;
        public long create_date;
        public long update_date;
        public int answer_num;
        public boolean is_new_record;
    }
}
