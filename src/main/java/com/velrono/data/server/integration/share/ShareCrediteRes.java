/*
 * Response to the share-credit upload. data holds a bean whose only field is the credit awarded,
 * which the presenter reads through getData().getCredit(). Public static code values sit beside
 * the payload.
 */
package com.velrono.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;

public class ShareCrediteRes extends BaseRes {

    /**
     * Content type codes.
     */
    public static int CONTENT_TYPE_DISCOVER = 0;
    public static int CONTENT_TYPE_OTHER = 1;
    /**
     * Task codes for forwarding and sharing.
     */
    public static int TASK_FORWARD = 94016;//转发

    public static int TASK_SAHRE = 21;  //分享
    public static int TASK_OTHER_SAHRE = 22;  //其他分享
    /**
     * Share and forward type codes.
     */
    public static int TYPE_SHARE = 1;
    public static int TYPE_FOWARD = 0;
    private ShareCrediteBean data;

    public ShareCrediteBean getData() {
        return data;
    }

    public void setData(ShareCrediteBean data) {
        this.data = data;
    }

    /**
     * Package-private, so only code in this package, such as NotifyShareCreditPresenter, can reach
     * getCredit through getData.
     */
    static class ShareCrediteBean {
        private int credit;

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }
}
