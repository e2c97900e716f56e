/*
 * Sends the app channel exposure analytics event: the eight arguments are packed into a map,
 * logged, and passed to the base stat class under the event name AppChannelExposure.
 */
package com.lorlanex.android.examchannel.stat;

import com.lorlanex.android.platform.stat.BaseStat;
import com.yy.android.educommon.log.YLog;

import java.util.HashMap;
import java.util.Map;

public class ECStat extends BaseStat {

    public static void reportAppChannelExposure(String belongSeat, String controlType, String controlTitle, long controlBelongId,
                                                int strategId, String strategName, String strategBelongExam,
                                                int strategSortNum){
        Map<String, Object> map = new HashMap<>(8);
        // Key strings are the field names sent with the event, so renaming one changes the
        // reported data.
        map.put("belongSeat", belongSeat);
        map.put("controlType", controlType);
        map.put("controlTitle", controlTitle);
        // Numeric arguments are stored boxed as Long and Integer values.
        map.put("controlBelongId", controlBelongId);
        map.put("strategId", strategId);
        map.put("strategName", strategName);
        map.put("strategBelongExam", strategBelongExam);
        map.put("strategSortNum", strategSortNum);
        YLog.info("ExposureStat", "onAppChannelExposure: " + map);
        onSensorsEvent(null, "AppChannelExposure", map);
    }

}
