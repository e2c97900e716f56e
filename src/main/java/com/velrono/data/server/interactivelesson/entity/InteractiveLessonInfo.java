package com.velrono.data.server.interactivelesson.entity;

/**
 * Interactive lesson of a course list or task list; no caller reads its fields.
 */
public class InteractiveLessonInfo {
}
