/*
 * Receives a parsed recommend detail from a Glide request and shows it in a discover card view at
 * a fixed list position. On success it first stores the data in the model kept in the view's tag,
 * then binds the view. Clearing and failure leave the view unchanged.
 */
package com.lorlanex.android.examchannel.loader.discover;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.examchannel.widget.HomeRecommendDiscoverCardView;

public class HomeMallRecommendDiscoverCardViewTarget extends CustomViewTarget<HomeRecommendDiscoverCardView, RecommendDetailRes.DataBean> {

    /**
     * List position passed to bindRecommend along with the result; fixed at construction.
     */
    private final int position;

    public HomeMallRecommendDiscoverCardViewTarget(HomeRecommendDiscoverCardView view, int position) {
        super(view);
        this.position = position;
    }


    @Override
    protected void onResourceCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {

    }

    @Override
    public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {

    }

    /**
     * The view must already carry a RecommendCardDataModel under tag_recommend_model. The model is
     * updated before binding so it holds the same data the card shows.
     */
    @Override
    public void onResourceReady(RecommendDetailRes.DataBean resource, Transition<? super RecommendDetailRes.DataBean> transition) {
        ((RecommendCardDataModel) getView().getTag(R.id.tag_recommend_model)).setCardData(resource);
        getView().bindRecommend(position, resource);
    }

}
