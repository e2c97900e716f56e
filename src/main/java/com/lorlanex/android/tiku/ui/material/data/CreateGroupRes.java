package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Reply to opening a group; only its status is read.
 */
public class CreateGroupRes extends BaseRes {
}
