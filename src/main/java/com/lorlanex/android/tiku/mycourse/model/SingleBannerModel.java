/*
 * Holds one banner entry and its click handler as a list item. type() returns a layout resource id
 * as the item's type.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class SingleBannerModel implements Visitable {

    private NewBannerBean mBanner;
    /**
     * Kept next to the banner so the code that binds this item can attach it. It stays null until
     * setBannerOnClickListener is called.
     */
    private View.OnClickListener mBannerOnClickListener;

    public NewBannerBean getBanner() {
        return mBanner;
    }

    public View.OnClickListener getBannerOnClickListener() {
        return mBannerOnClickListener;
    }

    public void setBanner(NewBannerBean banner) {
        mBanner = banner;
    }

    public void setBannerOnClickListener(View.OnClickListener bannerOnClickListener) {
        mBannerOnClickListener = bannerOnClickListener;
    }

    @Override
    public int type() {
        return R.layout.sc_layout_single_banner_item;
    }
}
