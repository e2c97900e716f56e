/*
 * Collects results from several parallel loads into one PaperUserAnswer and reports once, either
 * when all of them have arrived or on the first failure. Each successful onDataBack merges the
 * returned answer-detail and statistics maps into the shared userAnswer and advances an atomic
 * counter. When the counter equals the value given to setExpectedCount, done is set and
 * onAllDataBack runs. onDataFail, which is also reached when merging throws, calls onAllDataFail
 * only while done is still false. setExpectedCount must be called before the callbacks arrive,
 * because each callback compares against whatever value it holds at that moment.
 */
package com.lorlanex.android.tiku.dataloader.datahandler;

import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.UserQuestionAnswerStatistics;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.yy.android.educommon.log.YLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MultiTaskDataHandler implements IBaseLoadHandler {
    /** 本次请求需要等待请求完成的接口个数*/
    private int expectedCount;
    /**已经完成并成功的次数*/
    private AtomicInteger finishedCount  = new AtomicInteger(0);
    /**网络数据传递完毕标识。数据获取完毕（不论失败或成功，都需要将此标识改为TRUE）*/
    protected AtomicBoolean done = new AtomicBoolean(false);
    protected PaperUserAnswer userAnswer;
    protected String qId;

    /**
     * Both maps are made non-null here so onDataBack can put into them without further checks.
     */
    public MultiTaskDataHandler(String qId) {
        userAnswer = new PaperUserAnswer();
        this.qId = qId;
        if (userAnswer.userAnswerDetailList == null) {
            userAnswer.userAnswerDetailList = new HashMap<>();
        }
        if (userAnswer.qstatic == null) {
            userAnswer.qstatic = new HashMap<>();
        }
    }

    /**
     * Used by subclasses that fill qId and userAnswer themselves, as the Parcel constructor of
     * PaperDetailDataHandler does.
     */
    protected MultiTaskDataHandler() {
        userAnswer = new PaperUserAnswer();
        if (userAnswer.userAnswerDetailList == null) {
            userAnswer.userAnswerDetailList = new HashMap<>();
        }
        if (userAnswer.qstatic == null) {
            userAnswer.qstatic = new HashMap<>();
        }
    }

    public void setExpectedCount(int expectedCount) {
        this.expectedCount = expectedCount;
    }

    public abstract void onAllDataBack();

    public abstract void onAllDataFail(DataFailType failType);

    @Override
    public void onDataBack(Object data) {
        LogUtils.d(this, "MultiTaskDataHandler onDataBack");
        try {
            PaperUserAnswer pua =(PaperUserAnswer)data;
            if (userAnswer.userAnswerDetailList==null){
                userAnswer.userAnswerDetailList = new HashMap<>();
            }
            if (userAnswer.qstatic==null){
                userAnswer.qstatic = new HashMap<>();
            }
            // 合并本次返回的数据
            if(pua.userAnswerDetailList!=null){
                // Entries are put by key, so a later response replaces an earlier value under the
                // same key.
                for(Map.Entry<String,PaperAnswerDetail> item:pua.userAnswerDetailList.entrySet()){
                    userAnswer.userAnswerDetailList.put(item.getKey(),item.getValue());
                }
            }
            if(pua.qstatic!=null){
                for(Map.Entry<String,UserQuestionAnswerStatistics> item:pua.qstatic.entrySet()){
                    userAnswer.qstatic.put(item.getKey(),item.getValue());
                }
            }
            // Example: with expectedCount 3, the third successful callback gets 3 and triggers
            // onAllDataBack, while a fourth would get 4 and not trigger it again.
            int selfCount = finishedCount.incrementAndGet();
            int quaStaticSize = pua.qstatic == null ? 0 : pua.qstatic.size();
            if (expectedCount == selfCount) {
                LogUtils.d(this, "onDataBack selfCount=" + getFinishedCount() + ", pua.qstatic=" + quaStaticSize);
                done.set(true);
                onAllDataBack();
            } else {
                LogUtils.d(this, "onDataBack selfCount=" + getFinishedCount() + ", pua.qstatic=" + quaStaticSize);
            }
        } catch (Exception e) {
            YLog.error("", "MultiTaskDataHandler Exception : ", e);
            onDataFail(DataFailType.DATA_FAIL);
        }
    }

    @Override
    public void onDataFail(DataFailType failType) {
        LogUtils.d(this, "MultiTaskDataHandler onDataFail");
        // Only the first failure is reported, and none is reported after the batch has completed.
        if (!done.get()) {
            done.set(true);
            onAllDataFail(failType);
        }
    }

    protected int getFinishedCount() {
        return finishedCount.get();
    }
}
