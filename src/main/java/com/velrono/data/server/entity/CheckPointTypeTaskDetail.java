/*
 * Carries a checkpoint task's base fields plus one slot each for paper, material, lesson and live
 * details.
 */
package com.velrono.data.server.entity;

public class CheckPointTypeTaskDetail extends BaseCheckPointTaskDetail {
    public CheckPointTypePaperDetail paper;
    public CheckPointTypeMaterialDetail material;
    public CheckPointTypeLessonDetail course;
    public CheckPointTypeLiveDetail live;

}
