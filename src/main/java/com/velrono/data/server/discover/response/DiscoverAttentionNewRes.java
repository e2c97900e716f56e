/*
 * Response that reports whether the followed feed has new content. Callers reach the flag through
 * getData() and then the nested holder.
 */
package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class DiscoverAttentionNewRes extends BaseRes {

    private DiscoverAttentionNewData data;


    public DiscoverAttentionNewData getData() {
        return data;
    }

    public void setData(DiscoverAttentionNewData data) {
        this.data = data;
    }

    /**
     * 发现-关注 是否有新内容，isHas 为 1 表示有
     * */
    public static class DiscoverAttentionNewData {

        private int isHas;

        public int getIsHas() {
            return isHas;
        }

        /**
         * Only the exact value 1 counts as true, so 0, 2 or any other number gives false. getIsHas
         * still returns the raw int.
         */
        public boolean isHas() {
            return isHas == 1;
        }


        public void setIsHas(int isHas) {
            this.isHas = isHas;
        }
    }
}
