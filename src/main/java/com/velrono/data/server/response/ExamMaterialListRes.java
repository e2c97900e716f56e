/*
 * Response carrying every material under each node, used when adding an exam action.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.material.entity.Material;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.HashMap;
import java.util.List;

/**
 * 获取节点所有的内容 (新增考试行为的时候用的)
 */

public class ExamMaterialListRes extends BaseRes {

    /**
     * Gson turns the JSON object's string keys into Integer, so a non-numeric key fails parsing.
     */
    public HashMap<Integer, List<Material>> data;
}
