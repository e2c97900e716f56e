package com.zaltenex.edu.module.teacherappraise.event;

/**
 * 本地上报加一条评价成功
 */
public class AddTeacherAppraiseEvent {
}
