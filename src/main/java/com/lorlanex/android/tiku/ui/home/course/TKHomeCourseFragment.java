/*
 * Adapts the shared home-course fragment for this app through its overridden hooks, which supply
 * the adapter, the data model, a statistics source and a page type. A static factory passes the
 * category id in the arguments.
 */
package com.lorlanex.android.tiku.ui.home.course;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.lorlanex.android.examchannel.HomeCourseAdapterV2;
import com.lorlanex.android.examchannel.IHomeTabModel;
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.utils.Manifest;

public class TKHomeCourseFragment extends com.lorlanex.android.examchannel.HomeCourseFragment {

    /**
     * Puts the category id in the argument bundle under the key arg_second_category_id.
     */
    public static TKHomeCourseFragment newInstance(int secondCategoryId) {
        Bundle args = new Bundle();
        args.putInt("arg_second_category_id", secondCategoryId);
        TKHomeCourseFragment fragment = new TKHomeCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomeCourseAdapterV2 createAdapter(int secondCategoryId, Handler mainHandler) {
        // Hands the category id and the handler from the parent straight to TKHomeCourseAdapter.
        return new TKHomeCourseAdapter(secondCategoryId, mainHandler);
    }

    @Override
    protected IHomeTabModel createModel(int secondCategoryId) {
        // Builds a new model from the shared api singletons and this fragment's disk cache, so
        // every data request for the tab goes through TKHomeTabModelImplV2.
        return new TKHomeTabModelImplV2(
                ApiFactory.getInstance().getJApi(),
                DataApiFactory.getInstance().getServerApi(),
                SimpleDiskLruCache.getInstance(getContext()),
                DataApiFactory.getInstance().getOtherjApi(),
                ApiFactory.getInstance().getTikuApi(),
                secondCategoryId);
    }

    @Override
    protected String getStatSource() {
        // 所有应用均返回同一来源
        if (TextUtils.equals(Manifest.getAppId(requireContext()), "tikuapp")) {
        }
        return "29";
    }

    @Override
    protected int getPageType() {
        // Page type is 2 when the app id is tikuapp and 3 for any other app.
        return TextUtils.equals(Manifest.getAppId(requireContext()), "tikuapp") ? 2 : 3;
    }
}
