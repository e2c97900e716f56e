package com.velrono.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the user file group list request; callers only check its status.
 */
public class MaterialGroupListRes extends BaseRes {
}
