/*
 * Response wrapper that exposes the announcement list directly as a public data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Announce;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserAnnounceRes extends BaseRes {
    public List<Announce> data;
}
