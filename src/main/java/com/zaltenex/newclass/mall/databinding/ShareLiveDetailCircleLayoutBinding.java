/*
 * Binds a share layout whose FrameLayout root holds a background ImageView, four TextViews and two
 * CircleImageViews. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the seven children by id in a fixed order, and either builds the binding or throws
 * naming the first child not found.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class ShareLiveDetailCircleLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Resolved from id iv_bg; the error name for it is ivBg, not backgroundView.
     */
    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final TextView askNoticeView;

    @NonNull
    public final TextView goodsLiveName;

    /**
     * This field and wxcodeImageView share the CircleImageView type but come from different ids.
     */
    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final CircleImageView wxcodeImageView;

    @NonNull
    public final TextView wxcodeNoticeView;

    /**
     * Only bind calls this constructor, after all seven lookups have succeeded.
     */
    private ShareLiveDetailCircleLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView backgroundView,
            @NonNull TextView askNoticeView,
            @NonNull TextView goodsLiveName,
            @NonNull CircleImageView circleImageView,
            @NonNull TextView nickNameView,
            @NonNull CircleImageView wxcodeImageView,
            @NonNull TextView wxcodeNoticeView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.askNoticeView = askNoticeView;
        this.goodsLiveName = goodsLiveName;
        this.circleImageView = circleImageView;
        this.nickNameView = nickNameView;
        this.wxcodeImageView = wxcodeImageView;
        this.wxcodeNoticeView = wxcodeNoticeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareLiveDetailCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the caller must attach the returned FrameLayout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareLiveDetailCircleLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout params
        // and returns the root itself.
        View root = inflater.inflate(R.layout.share_live_detail_circle_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareLiveDetailCircleLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The first lookup; since checks stop at the first miss, ivBg is reported ahead of any
            // later missing child.
            ImageView backgroundView = rootView.findViewById(R.id.iv_bg);
            if (backgroundView == null) {
                missingId = "ivBg";
                break missingId;
            }

            TextView askNoticeView = rootView.findViewById(R.id.share_live_detail_circle_ask_notice_view);
            if (askNoticeView == null) {
                missingId = "shareLiveDetailCircleAskNoticeView";
                break missingId;
            }

            TextView goodsLiveName = rootView.findViewById(R.id.share_live_detail_circle_goods_live_name);
            if (goodsLiveName == null) {
                missingId = "shareLiveDetailCircleGoodsLiveName";
                break missingId;
            }

            // A lookup resolves to whatever view carries this id, so the layout must declare it as
            // a CircleImageView to match the field type.
            CircleImageView circleImageView = rootView.findViewById(R.id.share_live_detail_circle_img_view);
            if (circleImageView == null) {
                missingId = "shareLiveDetailCircleImgView";
                break missingId;
            }

            TextView nickNameView = rootView.findViewById(R.id.share_live_detail_circle_nick_name_view);
            if (nickNameView == null) {
                missingId = "shareLiveDetailCircleNickNameView";
                break missingId;
            }

            // This is the second CircleImageView, and it is found by a distinct id.
            CircleImageView wxcodeImageView = rootView.findViewById(R.id.share_live_detail_wxcode_img_view);
            if (wxcodeImageView == null) {
                missingId = "shareLiveDetailWxcodeImgView";
                break missingId;
            }

            TextView wxcodeNoticeView = rootView.findViewById(R.id.share_live_detail_wxcode_notice_view);
            if (wxcodeNoticeView == null) {
                missingId = "shareLiveDetailWxcodeNoticeView";
                break missingId;
            }

            // Arguments are positional and repeat types, so reordering them compiles but misbinds
            // the views; the root must be a FrameLayout.
            return new ShareLiveDetailCircleLayoutBinding((FrameLayout) rootView, backgroundView,
                    askNoticeView, goodsLiveName, circleImageView, nickNameView, wxcodeImageView,
                    wxcodeNoticeView);
        }
        // Reached only after a break inside the labeled block, so missingId is always set here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
