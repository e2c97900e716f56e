/*
 * Wrong-question response, mapping string keys to lists of homework errors.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.HomeworkError;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

/**
 * 错题接口结果
 */
public class HomeworkErrorRes extends BaseRes{

    public Map<String, List<HomeworkError>> data;
}
