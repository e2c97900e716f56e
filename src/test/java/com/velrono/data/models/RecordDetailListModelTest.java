package com.velrono.data.models;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordDetailListModelTest {

    /** A list of records passed in a bundle, as an intent carries it, comes back with its records. */
    @Test
    public void recordsSurviveABundle() {
        CourseRecordDetailBean record = new CourseRecordDetailBean();
        record.lessonId = 31;
        record.videoName = "第1讲";
        Bundle bundle = new Bundle();
        bundle.putParcelable("records", new RecordDetailListModel(2, Collections.singletonList(record)));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(RecordDetailListModel.class.getClassLoader());
        parcel.recycle();

        RecordDetailListModel model = read.getParcelable("records");
        assertEquals(2, model.getListType());
        assertEquals(31, model.getRecords().get(0).lessonId);
        assertEquals("第1讲", model.getRecords().get(0).videoName);
    }
}
