/*
 * A list row for empty or error states. It carries tip text or a tip resource id, an icon resource
 * id and an exception type, and type() maps it to the data exception layout. The nested enum pairs
 * a default icon with default tip text for the empty and error cases.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.Visitable;

public class ItemDataExceptionModel implements Visitable {

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getDataExceptionLayout(this);
    }

    /**
     * 空布局资讯
     */
    public String tips;

    /**
     * 空布局图片
     */
    public int iconResId;

    /**
     * 异常类型
     */
    public int type;

    /**
     * Values meant for the type field above; that field stays 0 until a caller sets it.
     */
    public static final int TYPE_DEFAULT = 1;
    // 空布局
    public static final int TYPE_EMPTY = 2;
    // 错误布局
    public static final int TYPE_ERROR = 3;

    public int tipsResId;

    /**
     * Each constant holds an icon resource and a tip string, and the getters read them back.
     */
    public enum DefaultItemExceptionResource {
        EMPTY(R.mipmap.platform_empty, "暂无相关内容"),
        ERROR(R.mipmap.platform_icon_warn_error, "获取失败，点击重试");

        private int resourceId;
        private String tipsStr;

        DefaultItemExceptionResource(int resourceId, String tipsStr) {
            this.resourceId = resourceId;
            this.tipsStr = tipsStr;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getTipsStr() {
            return tipsStr;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setTipsStr(String tipsStr) {
            this.tipsStr = tipsStr;
        }
    }
}
