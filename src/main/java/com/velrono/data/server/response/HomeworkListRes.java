/*
 * Homework-list response with questions, answer time, collected ids, per-question collect results
 * and a paper video. It does not extend BaseRes, and toString lists one homework per line.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.PaperContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 练习题相关接口返回
 */
public class HomeworkListRes implements Serializable{
    public List<Homework> data;
    public int answerTime;
    public ArrayList<Long> ids;  //收藏的全部id
    public int paperType;
    /**
     * Maps question ids to their collect state; Gson parses the JSON's string keys into Long.
     */
    public HashMap<Long, Boolean> questionCollectResult;
    public PaperContent.PaperVideo paperVideo;

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Needs data to be non-null. Two homeworks print as the first's text, a newline, the
        // second's text, and a newline; an empty list gives "".
        for (Homework homework : data) {
            buffer.append(homework.toString() + "\n");
        }

        return buffer.toString();
    }

}
