/*
 * Contract for a goods card's view binding: full binds, a per-payload refresh of the activity
 * label, placeholder and hidden states, and the item background. GcvRefreshRunnable drives
 * bindActivityLabel.
 */
package com.lorlanex.android.goodscardview;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.List;

public interface IGoodsCardViewDelegate {

    void bind(@Nullable GoodsGroupListBean value);
    void bindPayload(@NonNull GoodsGroupListBean bean, List<Object> payload);
    void bindActivityLabel(@NonNull GoodsGroupListBean bean);
    void bindContent(@NonNull GoodsGroupListBean bean);
    void setItemBackground(@DrawableRes int resId);

    void setPlaceholder(GoodsGroupListBean value);

    void hide();
}
