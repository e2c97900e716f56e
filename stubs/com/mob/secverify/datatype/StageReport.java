// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.datatype;

/** Timing and outcome of one step of a login flow. */
public class StageReport implements Cloneable {
    private String stage;
    private String step;
    private String tag;
    private boolean error;
    private boolean fromCache;
    private int code;
    private int innerCode;
    private String message;
    private String innerMessage;
    private long startTime;
    private long endTime;
    private long duration;
    private long costTime;

    public void setStage(String stage) { this.stage = stage; }
    public void setStep(String step) { this.step = step; }
    public void setTag(String tag) { this.tag = tag; }
    public void setError(boolean error) { this.error = error; }
    public void setFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public void setCode(int code) { this.code = code; }
    public void setInnerCode(int innerCode) { this.innerCode = innerCode; }
    public void setMessage(String message) { this.message = message; }
    public void setInnerMessage(String innerMessage) { this.innerMessage = innerMessage; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setDuration(long duration) { this.duration = duration; }
    public void setCostTime(long costTime) { this.costTime = costTime; }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return stage + "/" + step + " tag=" + tag + " error=" + error + " cache=" + fromCache + " code=" + code
                + "(" + innerCode + ") " + message + " / " + innerMessage + " " + duration + "ms (" + costTime
                + "ms) " + startTime + ".." + endTime;
    }
}
