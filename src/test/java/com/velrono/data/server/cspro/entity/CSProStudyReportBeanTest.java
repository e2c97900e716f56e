package com.velrono.data.server.cspro.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

public class CSProStudyReportBeanTest {

    /** A report with a week of study lengths, passed as a serializable extra, comes back whole. */
    @Test
    public void reportWithStudyLengthsSerializes() throws Exception {
        CSProStudyLengthBean day = new CSProStudyLengthBean();
        day.setDate("2023-03-07");
        day.setStudyLength("45");
        CSProStudyReportBean report = new CSProStudyReportBean();
        report.setWeekStudyLengthList(Collections.singletonList(day));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(report);
        }
        CSProStudyReportBean read = (CSProStudyReportBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("2023-03-07", read.getWeekStudyLengthList().get(0).getDate());
        assertEquals("45", read.getWeekStudyLengthList().get(0).getStudyLength());
    }
}
