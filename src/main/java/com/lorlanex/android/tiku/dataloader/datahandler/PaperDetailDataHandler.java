/*
 * Finishes a multi-request paper load by posting the merged result on the default EventBus as a
 * ReportPaperMessage, then notifying an optional listener. On success the message carries the
 * paper content, qId and merged user answer. On failure it carries the fail type. The handler can
 * be written to and rebuilt from a Parcel, which keeps paperContent, the done flag, qId and
 * userAnswer but not the listener or the superclass counters.
 */
package com.lorlanex.android.tiku.dataloader.datahandler;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlanex.android.tiku.common.message.BaseMessage;
import com.lorlanex.android.tiku.common.message.ReportPaperMessage;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PaperDetailDataHandler extends MultiTaskDataHandler implements Parcelable{

    private final PaperContent paperContent;
    public PaperDetailDataHandler(String qId, PaperContent paperContent){
        super(qId);
        this.paperContent=paperContent;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the no-argument superclass
     * constructor runs first, so the rebuilt handler has zero expected and finished counts and no
     * listener.
     */
    private PaperDetailDataHandler(Parcel source) {
        this.paperContent = source.readParcelable(PaperContent.class.getClassLoader());
        this.done = (AtomicBoolean)source.readSerializable();
        this.qId = source.readString();
        this.userAnswer = source.readParcelable(PaperUserAnswer.class.getClassLoader());
    }

    @Override
    public void onAllDataFail(DataFailType failType) {
        LogUtils.d(this, "onAllDataFail");
        // The event is posted before the listener is told, so bus subscribers receive ON_FAIL
        // first.
        BaseMessage message = new ReportPaperMessage(ReportPaperMessage.Type.ON_FAIL);
        message.putExtra("failType", failType);
        EventBus.getDefault().post(message);
        if(listener!=null){
            listener.onFail();
        }
    }

    @Override
    public void onAllDataBack() {
        LogUtils.d(this, "onDataAllBack");
        // The event is sent only when userAnswer is set, while the listener is called in either
        // case.
        if(userAnswer!=null){
            LogUtils.d(this, "onDataAllBack static.size=" + userAnswer.qstatic.size() + ", userAnswerDetailList.size=" + userAnswer.userAnswerDetailList.size());
            HashMap<String, PaperAnswerDetail> userAnswerDetailList = userAnswer.userAnswerDetailList;
            BaseMessage message = new ReportPaperMessage(ReportPaperMessage.Type.ON_BACK);
            message.putExtra("paperContent", paperContent);
            message.putExtra("qId", qId);
            message.putExtra("paperUserAnswer", userAnswer);
            EventBus.getDefault().post(message);
        }
        if(listener!=null){
            listener.onAllBack();
        }
    }

    public void setListener(OnDataFinishListener listener) {
        this.listener = listener;
    }
    private OnDataFinishListener listener;
    /**
     * Optional callback, run after the EventBus post for each outcome.
     */
    public interface OnDataFinishListener{
        void onAllBack();
        void onFail();
    }



    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor: paperContent, done, qId,
        // userAnswer.
        dest.writeParcelable(this.paperContent, 0);
        dest.writeSerializable(this.done);
        dest.writeString(this.qId);
        dest.writeParcelable(this.userAnswer, 0);
    }

    public static final Creator<PaperDetailDataHandler> CREATOR = new Creator<PaperDetailDataHandler>() {
        public PaperDetailDataHandler createFromParcel(Parcel source) {
            return new PaperDetailDataHandler(source);
        }

        public PaperDetailDataHandler[] newArray(int size) {
            return new PaperDetailDataHandler[size];
        }
    };
}
