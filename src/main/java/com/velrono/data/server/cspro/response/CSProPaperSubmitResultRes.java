/*
 * Response exposing its CSProPaperSubmitResult through a public data field with no accessors.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProPaperSubmitResult;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProPaperSubmitResultRes extends BaseRes {

    public CSProPaperSubmitResult data;

}
