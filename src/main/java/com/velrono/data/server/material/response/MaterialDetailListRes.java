/*
 * Response whose data is a list of material file details, with BaseRes supplying the shared
 * response fields.
 */
package com.velrono.data.server.material.response;

import com.velrono.data.server.material.entity.MaterialDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class MaterialDetailListRes extends BaseRes {

    public List<MaterialDetailBean> data;
}
