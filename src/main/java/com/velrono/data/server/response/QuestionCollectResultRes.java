/*
 * Gson converts the JSON object keys, such as "3", into Long keys in this map.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.HashMap;

public class QuestionCollectResultRes extends BaseRes {

    /**
     * data : {"3":false,"4":false}
     */

    public HashMap<Long, Boolean> data;
}
