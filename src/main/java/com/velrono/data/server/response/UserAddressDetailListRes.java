/*
 * Response wrapper whose public data field carries the list of address entries; it is null until
 * assigned.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserAddressDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserAddressDetailListRes extends BaseRes {
    public List<UserAddressDetailBean> data;
}
