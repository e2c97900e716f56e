/*
 * Mutable value object for a sign-in activity's id, begin time and end time, built by
 * InteractiveService from native callback arguments.
 */
package com.zaltenex.interactive;

public class SignInActivity {
    private long id;
    private long beginTime;
    private long endTime;

    /**
     * Defaults to id -1 with both times 0, set through the three-argument constructor.
     */
    public SignInActivity() {
        this(-1, 0, 0);
    }

    public SignInActivity(long id, long beginTime, long endTime) {
        this.id = id;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * For id 5, begin 100 and end 200 this renders as id: 5, beginTime: 100, endTime: 200.
     */
    @Override
    public String toString() {
        return "id: " + id + ", beginTime: " + beginTime + ", endTime: " + endTime;
    }
}
