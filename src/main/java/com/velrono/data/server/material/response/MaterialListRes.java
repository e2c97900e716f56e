/*
 * Response whose data is a list of Material items.
 */
package com.velrono.data.server.material.response;

import com.velrono.data.server.material.entity.Material;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class MaterialListRes extends BaseRes {
    public List<Material> data;
}
