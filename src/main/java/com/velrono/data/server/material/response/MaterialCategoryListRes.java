/*
 * Wraps a list of material categories; unlike the sibling response classes it does not extend
 * BaseRes, so it exposes only data.
 */
package com.velrono.data.server.material.response;

import com.velrono.data.server.material.entity.MaterialCategory;

import java.util.List;

public class MaterialCategoryListRes {

    private List<MaterialCategory> data;

    public List<MaterialCategory> getData() {
        return data;
    }

    public void setData(List<MaterialCategory> data) {
        this.data = data;
    }
}
