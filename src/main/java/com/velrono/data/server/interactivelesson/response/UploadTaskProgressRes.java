package com.velrono.data.server.interactivelesson.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of an interactive lesson task progress upload; callers only check its status.
 */
public class UploadTaskProgressRes extends BaseRes {
}
