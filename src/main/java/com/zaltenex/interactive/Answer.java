/*
 * Plain holder linking a user, a question, a timestamp and answer text.
 */
package com.zaltenex.interactive;

public class Answer {
    public User user;
    public Question question;
    public long timestamp;
    public String content;
}
