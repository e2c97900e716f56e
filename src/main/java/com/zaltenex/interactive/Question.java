/*
 * Plain holder for a question id, an integer type code and a count.
 */
package com.zaltenex.interactive;

public class Question {
    public long questionId;
    public int type;
    public int count;
}
