package com.velrono.data.server.response;

import com.velrono.data.server.entity.CreateAddressBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CreateAddressRes extends BaseRes {
    /**
     * Holds the created address, and is null if absent.
     */
    public CreateAddressBean data;
}
