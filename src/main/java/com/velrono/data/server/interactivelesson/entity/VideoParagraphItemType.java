/*
 * Int codes for paragraph types; fields declared in an interface are implicitly public static
 * final.
 */
package com.velrono.data.server.interactivelesson.entity;

/**
 * 互动课程，视频类型
 */

public interface VideoParagraphItemType {
    int TYPE_PHOTO_AND_VIDEO = 1;
    int TYPE_CHOICE_GAME = 3;
}
