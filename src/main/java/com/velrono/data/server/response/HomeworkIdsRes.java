/*
 * Response mapping string keys to lists of long question ids.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

/**
 * 练习题ids结果
 */
public class HomeworkIdsRes extends BaseRes{
    public Map<String, List<Long>> data;
}
