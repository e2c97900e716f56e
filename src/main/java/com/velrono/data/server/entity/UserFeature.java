/*
 * Server entity carrying two per-user feature flags, face2face and freeService, with constants for
 * exam display modes and a schedule flag.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.base.BaseEntity;

public class UserFeature extends BaseEntity {

    public static final int EXAMHIDDEN = 0;
    public static final int EXAMSHOW = 1;
    public static final int EXAMJUMP = 2;

    public static final int SHOW_SCHEDULE = 1;

    public int face2face;
    @SerializedName("free_service")
    public int freeService;
}
