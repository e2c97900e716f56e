/*
 * Response carrying a list of AlreadySignUpCategory entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.AlreadySignUpCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AlreadySignUpCategoryRes extends BaseRes {

    public List<AlreadySignUpCategory> data;

}
