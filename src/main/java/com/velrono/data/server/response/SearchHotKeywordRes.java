/*
 * Response wrapper carrying a list of HotKeyword entries in data, extending BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.HotKeyword;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SearchHotKeywordRes extends BaseRes {
    public List<HotKeyword> data;
}
