/*
 * Request for getCustomerServiceTellPhone under productInterface; everything else comes from
 * NetRequest.
 */
package com.ixlelor.web.scene;

import com.ixlelor.net.bean.NetRequest;

/**
 * info:获取客服电话的请求
 */
public class GetServicePhoneNumScene extends NetRequest {
    public GetServicePhoneNumScene(){
        super("productInterface", "getCustomerServiceTellPhone");
    }
}
