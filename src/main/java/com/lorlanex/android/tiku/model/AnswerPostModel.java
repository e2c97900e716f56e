package com.lorlanex.android.tiku.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 提交的一道小题的作答：题目id、小题id、答案（选项字母或填空内容），主观题可带自评分
 */
public class AnswerPostModel {
    private static final Gson GSON = new Gson();

    public long question_id;
    public long topic_id;
    public List<String> answer;
    public float score;

    /**
     * @param withScore 是否带上分数（只有自评了分数的主观题带）
     */
    public String toJsonString(boolean withScore) {
        JsonObject json = new JsonObject();
        json.addProperty("question_id", question_id);
        json.addProperty("topic_id", topic_id);
        json.add("answer", GSON.toJsonTree(answer));
        // A self-score of 0 or less is left out, the same as when withScore is false.
        if (withScore && score > 0) {
            json.addProperty("score", score);
        }
        return json.toString();
    }

    @Override
    public String toString() {
        // Never includes the score, whatever its value.
        return toJsonString(false);
    }
}
