/*
 * Fills a share-poster view from a GiftPosterInfo, in one of two layouts picked by whether the
 * info has a poster URL. The custom layout waits for both the QR code image and the background
 * poster before it hands a bitmap of the view to mOnLoadImageListener. The standard layout hands
 * over the bitmap once its QR code image alone is ready. mIsCustomPoster, mPendingLoads and
 * mFinished carry state between setShareData and the asynchronous Glide and Rx callbacks. Failures
 * go to the listener's onLoadStart instead of onImageLoaded.
 */
package com.lorlanex.android.tiku.newgift;

import com.lorlanex.android.tiku.net.DomainConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velrono.data.server.newgift.entity.GiftPosterInfo;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.URLUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.ShareImageContentView;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Image-producing share view: the inherited mOnLoadImageListener receives getShareBitmap() once
 * the chosen layout has its images in place.
 */
public class NewGiftShareContentView extends ShareImageContentView {


    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.constraint_layout_examid)
    ConstraintLayout mConstraintLayoutExamid;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.iv_icon1)
    ImageView mIvIcon1;
    @BindView(R.id.iv_icon2)
    ImageView mIvIcon2;
    @BindView(R.id.tv_instro)
    TextView mTvInstro;
    @BindView(R.id.ll_advantage)
    LinearLayout mLlAdvantage;
    @BindView(R.id.constraint_layout_top)
    ConstraintLayout mConstraintLayoutTop;
    @BindView(R.id.tv_orginal_price_label)
    TextView mTvOrginalPriceLabel;
    @BindView(R.id.price_view_top_delete)
    PriceView mPriceViewTopDelete;
    @BindView(R.id.tv_bottom_text)
    TextView mTvBottomText;
    @BindView(R.id.iv_code)
    CircleImageView mIvCode;
    @BindView(R.id.constraint_layout_bottom)
    ConstraintLayout mConstraintLayoutBottom;
    @BindView(R.id.iv_avatar_custom)
    CircleImageView mIvAvatarCustom;
    @BindView(R.id.tv_username_custom)
    TextView mTvUsernameCustom;

    @BindView(R.id.tv_orginal_price_label_custom)
    TextView mTvOrginalPriceLabelCustom;
    @BindView(R.id.price_view_top_delete_custom)
    PriceView mPriceViewTopDeleteCustom;
    @BindView(R.id.tv_bottom_text_custom)
    TextView mTvBottomTextCustom;
    @BindView(R.id.tv_second_category_name)
    TextView mTvSecondCatoryName;
    @BindView(R.id.iv_code_custom)
    CircleImageView mIvCodeCustom;
    @BindView(R.id.constraint_layout_bottom_custom)
    ConstraintLayout mConstraintLayoutBottomCustom;
    @BindView(R.id.layout_custom)
    ConstraintLayout mLayoutCustom;
    @BindView(R.id.layout_standard)
    ConstraintLayout mLayoutStandard;
    @BindView(R.id.iv_bg_custom)
    ImageView mIvBgCustom;

    public NewGiftShareContentView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_new_gift_share_content_view, this,true);
        ButterKnife.bind(this);
    }

    /**
     * Gives the bottom strip its drawable background only in the standard layout. mIsCustomPoster
     * is set by setCustomPoster or setStandardPoster, so before setShareData it is false and the
     * standard background is applied.
     */
    @Override
    public void setLayoutBackground() {
        if(mConstraintLayoutBottom != null && !mIsCustomPoster){
            mConstraintLayoutBottom.setBackground(getResources().getDrawable(R.drawable.bg_new_gift_share_bottom));
        }
    }

    /**
     * A null posterInfo returns without touching the view or the listener. Any exception thrown
     * while filling either layout is caught here, logged, and reported through onLoadStart, so the
     * caller still hears back.
     */
    public void setShareData(GiftPosterInfo posterInfo) {
        if (posterInfo == null) {
            return;
        }

        try {
            // A non-empty poster URL selects the custom layout; null or "" selects the standard
            // one. Only one of the two layouts is left visible.
            if(!TextUtils.isEmpty(posterInfo.getUrl())) {
                mLayoutCustom.setVisibility(View.VISIBLE);
                mLayoutStandard.setVisibility(View.GONE);
                setCustomPoster(posterInfo);
            } else {
                mLayoutCustom.setVisibility(View.GONE);
                mLayoutStandard.setVisibility(View.VISIBLE);
                setStandardPoster(posterInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadStart();
            }
            YLog.error(this, "XinrengiftShareContentView 异常", e);
        }
    }

    /**
     * True while the custom layout is in use; read by setLayoutBackground.
     */
    private boolean mIsCustomPoster;
    /**
     * Starts the QR code load through Glide and the background poster load on an Rx io thread.
     * Each success calls onPartLoaded and the first failure calls onPosterFailed, so the listener
     * hears either one onLoadStart or an onImageLoaded.
     */
    private void setCustomPoster(GiftPosterInfo posterInfo) {
        if (posterInfo == null) {
            return;
        }

        // 分享码
        String code = posterInfo.getQrcodeUrl();
        // An empty code notifies onLoadStart at once, but setup below still runs.
        if (TextUtils.isEmpty(code)) {
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadStart();
            }
        }
        // two parts must finish: the QR code and the background poster
        mPendingLoads = 2;
        mIsCustomPoster = true;
        // Cleared for each new poster so that results from this round are not dropped.
        mFinished = false;

        mTvOrginalPriceLabelCustom.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mPriceViewTopDeleteCustom.strikeThrough();
        mPriceViewTopDeleteCustom.setPrice((int) posterInfo.getGoodsPrice());

        //用户信息
        GiftPosterInfo.UserBean userBean = posterInfo.getUser();
        // The avatar and nickname are not counted in mPendingLoads, so the share bitmap may be
        // taken before the avatar arrives. A missing nickname falls back to
        // UserHelper.getNickname().
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getFaceUrl())) {
                Glide.with(getContext())
                        .load(userBean.getFaceUrl())
                        .placeholder(R.mipmap.default_ic_avatar)
                        .into(new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                                mIvAvatarCustom.setImageDrawable(resource);
                            }
                        });
            }

            if (TextUtils.isEmpty(userBean.getNickName())) {
                mTvUsernameCustom.setText(UserHelper.getNickname());
            } else {
                mTvUsernameCustom.setText(userBean.getNickName());
            }
        }

        String url = buildQrcodeUrl(code);
        Glide.with(getContext()).load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return onPosterFailed();
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (mFinished) {
                            return true;
                        }
                        mIvCodeCustom.setImageDrawable(resource);
                        onPartLoaded();
                        return false;
                    }
                }).into(mIvCodeCustom);
        // Glide's submit().get() blocks until the image is decoded, which is why this runs on
        // Schedulers.io() and the result is observed on the main thread. Integer.MIN_VALUE for
        // both sides is Glide's SIZE_ORIGINAL, so the full-size image is fetched.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {

            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(getContext()).asBitmap()
                            .load(posterInfo.getUrl())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A download exception leaves bitmap null, and the Subscriber gets onError, which
                // routes to onPosterFailed.
                if (bitmap != null) {
                    subscriber.onNext(bitmap);
                } else {
                    subscriber.onError(new RuntimeException("get poster failed"));
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onPosterFailed();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A poster that arrives after a failure has already been reported is
                        // ignored.
                        if (mFinished) {
                            return;
                        }
                        int screenWidth = DisplayUtils.getScreenWidth(getContext());
                        int screenHeight = DisplayUtils.getScreenHeight(getContext());
                        // The poster is scaled to the screen size, and the background ImageView is
                        // given the same width and height, so the share bitmap covers one full
                        // screen.
                        Bitmap compressBitmap = ImageUtil.scaleBitmap(bitmap, screenWidth, screenHeight);
                        ViewGroup.LayoutParams layoutParams = mIvBgCustom.getLayoutParams();
                        layoutParams.height = screenHeight;
                        layoutParams.width = screenWidth;
                        mIvBgCustom.setImageBitmap(compressBitmap);
                        onPartLoaded();
                    }
                });

    }

    /**
     * Fills the standard layout's text, highlight list, price and user info. Only the QR code is
     * loaded asynchronously here, and its result alone decides whether the listener gets
     * onLoadStart or onImageLoaded; mPendingLoads is not used.
     */
    private void setStandardPoster(GiftPosterInfo posterInfo) {
        if (posterInfo == null) {
            return;
        }
        mIsCustomPoster = false;

        // The summary is set even when empty. The category and course names are only overwritten
        // when non-empty, so earlier text stays otherwise.
        mTvInstro.setText(posterInfo.getSummary());

        if (!TextUtils.isEmpty(posterInfo.getSecondCategoryName())) {
            mTvSecondCatoryName.setText(posterInfo.getSecondCategoryName());
        }

        if (!TextUtils.isEmpty(posterInfo.getName())) {
            mTvCourseName.setText(posterInfo.getName());
        }

        //亮点
        List<String> brightSpotList = posterInfo.getBrightSpotList();
        // The rows are rebuilt from scratch, so repeated calls do not stack rows. A null or empty
        // list leaves the container as it was.
        if (brightSpotList != null && brightSpotList.size() > 0) {
            mLlAdvantage.removeAllViews();
            for (String item : brightSpotList) {
                TextView textView = new TextView(getContext());
                textView.setText(item);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.parseColor("#2A2C34"));
                textView.setMaxLines(2);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // Each highlight row gets 5dp above and below, and its circle drawable sits 7dp to
                // the left of the text.
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams.topMargin = DisplayUtils.dp2px(5f);
                linearLayoutParams.bottomMargin = DisplayUtils.dp2px(5f);
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_new_gift_share_circle),null, null, null);
                textView.setCompoundDrawablePadding(DisplayUtils.dp2px(7f));
                mLlAdvantage.addView(textView,linearLayoutParams);
            }
        }

        // The label and the price view are both drawn struck through, showing the goods price as
        // the original price.
        mTvOrginalPriceLabel.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mPriceViewTopDelete.strikeThrough();
        mPriceViewTopDelete.setPrice((int) posterInfo.getGoodsPrice());

        //用户信息
        GiftPosterInfo.UserBean userBean = posterInfo.getUser();
        if (userBean != null) {
            if (!TextUtils.isEmpty(userBean.getFaceUrl())) {
                Glide.with(getContext())
                        .load(userBean.getFaceUrl())
                        .placeholder(R.mipmap.default_ic_avatar)
                        .into(new SimpleTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                                mIvAvatar.setImageDrawable(resource);
                            }
                        });
            }

            if (TextUtils.isEmpty(userBean.getNickName())) {
                mTvUsername.setText(UserHelper.getNickname());
            } else {
                mTvUsername.setText(userBean.getNickName());
            }
        }

        String code = posterInfo.getQrcodeUrl();
        if (TextUtils.isEmpty(code)) {
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadStart();
            }
        } else {
            String url = buildQrcodeUrl(code);
            Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (mOnLoadImageListener != null) {
                        mOnLoadImageListener.onLoadStart();
                    }
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // mIvCode.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The drawable is set by hand before getShareBitmap() so that the captured
                    // bitmap already shows the code.
                    if (mOnLoadImageListener != null) {
                        mIvCode.setImageDrawable(resource);
                        mOnLoadImageListener.onImageLoaded(getShareBitmap());
                    }
                    return false;
                }
            }).into(mIvCode);
        }

    }

    /**
     * Rewrites a QR link into an API request for a generated code image. The path becomes page,
     * and the uid, goodsId and groupId query values are packed into scene. For example,
     * ".../pages/a?goodsId=5&groupId=7&uid=9" gives page=/pages/a and scene=gs,9,5,7,8333. An
     * empty input is returned unchanged.
     */
    private String buildQrcodeUrl(String qrUrl) {
        if (TextUtils.isEmpty(qrUrl)) {
            return qrUrl;
        }

        StringBuilder urlBuilder = new StringBuilder();

        // The requested code width is 80dp converted to pixels for this device.
        int width = DisplayUtils.dp2px(80f);
        Uri uri = Uri.parse(qrUrl);
        String page = uri.getPath();
        long goodId = URLUtils.getLongQueryParameter(uri, "goodsId");
        long groupId = URLUtils.getLongQueryParameter(uri,"groupId");
        long uid = URLUtils.getLongQueryParameter(uri,"uid");

        StringBuffer scene = new StringBuffer("gs,");
        scene.append(uid).append(",").append(goodId)
                .append(",").append(groupId).append(",8333");

        // _t carries the current time in milliseconds, so each call builds a different URL.
        urlBuilder = urlBuilder.append(DomainConfig.getInstance().getApiBaseUrl("http://api.example"))
                .append("/weixin/v1/interface/getwxacodeunlimit?")
                .append("mp=").append("MP_APP_ID")
                .append("&_appid=").append(Manifest.getAppId(getContext().getApplicationContext()))
                .append("&_os=").append("1")
                .append("&org_id=").append("2")
                .append("&_v=").append(URLUtils.versionName())
                .append("&_t=").append(System.currentTimeMillis())
                .append("&platform=").append("android")
                .append("&page=").append(page)
                .append("&width=").append(width)
                .append("&scene=").append(scene);
        return urlBuilder.toString();
    }

    /**
     * Number of custom-layout parts still outstanding; set to 2 in setCustomPoster and counted
     * down by onPartLoaded.
     */
    private int mPendingLoads;
    /**
     * Set once a custom-layout failure is reported, after which later results are ignored.
     */
    private boolean mFinished;

    /**
     * Reports only the first failure of a round. The return value true is used as the Glide
     * listener's result, marking the failure handled.
     */
    private boolean onPosterFailed() {
        if (mFinished) {
            return true;
        }
        mFinished = true;

        if (mOnLoadImageListener != null) {
            mOnLoadImageListener.onLoadStart();
        }
        return true;
    }

    /**
     * Calling this with 2 pending first decrements the count to 1; the next call sees 1 and
     * delivers getShareBitmap() to the listener. The counter is not decremented on that final
     * call.
     */
    private void onPartLoaded() {
        if (mPendingLoads <= 1) {
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onImageLoaded(getShareBitmap());
            }
        } else {
            mPendingLoads -= 1;
        }
    }

}
