/*
 * Carries one boolean, can_gift, nested inside "data".
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCShareFreeCourseRes extends BaseRes {

    public SCShareFreeCourseBean getData() {
        return data;
    }

    public void setData(SCShareFreeCourseBean data) {
        this.data = data;
    }

    private SCShareFreeCourseBean data;

    public static class SCShareFreeCourseBean {

        private boolean can_gift;

        public boolean isCan_gift() {
            return can_gift;
        }

        public void setCan_gift(boolean can_gift) {
            this.can_gift = can_gift;
        }
    }
}
