/*
 * A lesson record that also carries the material file attached to it.
 */
package com.velrono.data.server.material.entity;

import com.velrono.data.db.entity.DBLesson;

public class MaterialLessonDetail extends DBLesson {

    public MaterialDetailBean material;  //其中的url对应为物料文件名称，如：1234.pdf
}
