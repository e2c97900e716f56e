package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of saving the study setting; callers only check its status.
 */
public class CSProStudySettingUploadResultRes extends BaseRes {
}
