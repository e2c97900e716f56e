/*
 * Glide target that receives fetched recommend-detail data instead of an image and puts it on a
 * live-course card. On success, the first live entry of the response goes into the card's stored
 * model and is then shown on the card. A failed load is only logged.
 */
package com.lorlanex.android.examchannel.loader.live;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.model.RecommendCardDataModel;
import com.lorlanex.android.examchannel.widget.ECRecommendLiveCardView;

import org.jetbrains.annotations.NotNull;

public class ECRecommendDiscoverLiveCardViewTarget extends CustomViewTarget<ECRecommendLiveCardView, RecommendDetailRes.DataBean> {

    private static final String TAG = "ECRecommendDiscoverLive";

    public ECRecommendDiscoverLiveCardViewTarget(@NonNull ECRecommendLiveCardView view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        Log.e(TAG, "onLoadFailed: ");
    }

    /**
     * Nothing is reset when the request is cleared, so the card keeps whatever it last showed.
     */
    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull @NotNull RecommendDetailRes.DataBean resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super RecommendDetailRes.DataBean> transition) {
        // A null or empty live list leaves both the stored model and the card untouched.
        if (resource.getLives() != null && resource.getLives().size() > 0) {
            // the card's model is kept as a tag on the view
            RecommendCardDataModel model = (RecommendCardDataModel) getView().getTag(R.id.tag_recommend_model);
            model.setCardData(resource.getLives().get(0));
            getView().showLiveDetail(resource.getLives().get(0));
        }
    }

}
