/*
 * Response wrapper for a batch video log upload whose data is a plain list of integers.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class VideoLogBatchUploadRes extends BaseRes {
    public List<Integer> data;
}
