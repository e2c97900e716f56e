/*
 * Response wrapper exposing the list of user orders as a public data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserOrderBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserOrderBeanListRes extends BaseRes {
    public List<UserOrderBean> data;
}
