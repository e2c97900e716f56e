/*
 * Extends HomeworkAnswer with a permutation index that Gson reads and writes under the key
 * permutation_index.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CSProHomeworkAnswer extends HomeworkAnswer {

    @SerializedName("permutation_index")
    private int permutationIndex;

    public int getPermutationIndex() {
        return permutationIndex;
    }

    public void setPermutationIndex(int permutationIndex) {
        this.permutationIndex = permutationIndex;
    }

    /**
     * Hands topic, question and answer to the HomeworkAnswer constructor first, then stores the
     * index.
     */
    public CSProHomeworkAnswer(long topicId, long questionId, List<String> answer, int permutationIndex) {
        super(topicId, questionId, answer);
        this.permutationIndex = permutationIndex;
    }

    /**
     * Leaves topic, question and answer at whatever the superclass no-argument constructor sets.
     */
    public CSProHomeworkAnswer(int permutationIndex) {
        this.permutationIndex = permutationIndex;
    }
}
