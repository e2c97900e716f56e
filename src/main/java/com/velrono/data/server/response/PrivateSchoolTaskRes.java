package com.velrono.data.server.response;

import com.velrono.data.server.entity.PrivateSchoolTask;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

/**
 * 按阶段排序: 1期中, 2期末, 3寒假, 4暑假 field: 按照phaseId作为key进行分组
 */
public class PrivateSchoolTaskRes extends BaseRes {
    /**
     * Gson converts the JSON object's string keys to Integer phase ids.
     */
    public Map<Integer, List<PrivateSchoolTask>> data;
}
