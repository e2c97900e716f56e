/*
 * Response carrying one lesson together with its attached material.
 */
package com.velrono.data.server.material.response;

import com.velrono.data.server.material.entity.MaterialLessonDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class MaterialLessonDetailRes extends BaseRes {

    public MaterialLessonDetail data;
}
