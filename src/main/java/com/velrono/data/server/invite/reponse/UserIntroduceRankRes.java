package com.velrono.data.server.invite.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the invitation rank request; callers only check its status.
 */
public class UserIntroduceRankRes extends BaseRes {
}
