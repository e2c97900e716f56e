/*
 * Server response whose data is a nested bean holding the bound sale code, a first-time flag and a
 * module key.
 */
package com.velrono.data.server.wechatsale.response;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.platform.server.BaseRes;

public class BindWechatSaleRes extends BaseRes {

    /**
     * Field names follow the JSON keys, so the JSON key assistTeacherVo is read and written
     * through getWechatSaleBean and setWechatSaleBean.
     */
    public class BindWechatSaleBean {
        private int isFirst;
        private WechatSaleBean assistTeacherVo;
        private String wechatSaleModule;

        public WechatSaleBean getWechatSaleBean() {
            return assistTeacherVo;
        }

        public String getWechatSaleModule() {
            return wechatSaleModule;
        }

        /**
         * Only the int value 1 counts as first; 0 or any other value gives false.
         */
        public boolean isFirst() {
            return isFirst == 1;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public void setWechatSaleBean(WechatSaleBean wechatSaleBean) {
            this.assistTeacherVo = wechatSaleBean;
        }

        public void setWechatSaleModule(String wechatSaleModule) {
            this.wechatSaleModule = wechatSaleModule;
        }
    }

    private BindWechatSaleBean data;

    public BindWechatSaleBean getData() {
        return data;
    }

    public void setData(BindWechatSaleBean data) {
        this.data = data;
    }
}
