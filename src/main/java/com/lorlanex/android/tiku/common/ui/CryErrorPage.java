package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

/**
 * 出错/无数据时盖在页面上的提示：一张图、一行说明，可带一个返回栏。
 * 子类可通过 provideLayout 换布局（布局中需有同样的 id）。
 */
public class CryErrorPage extends RelativeLayout {

    private ImageView mImageView;
    private TextView mDescView;
    private View mHeader;

    public CryErrorPage(Context context) {
        super(context);
        init(context);
    }

    public CryErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CryErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CryErrorPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected int provideLayout() {
        return R.layout.view_common_error_layout;
    }

    private void init(Context context) {
        // provideLayout is called from the constructor, before a subclass's own fields are set, so
        // an override must not depend on them.
        LayoutInflater.from(context).inflate(provideLayout(), this);
        // The layout must contain iv_error_page and tv_error_page_desc. rlyt_header is optional.
        mImageView = findViewById(R.id.iv_error_page);
        mDescView = findViewById(R.id.tv_error_page_desc);
        mHeader = findViewById(R.id.rlyt_header);

        // 图片居中，说明在图片下方，返回栏在顶部
        int imageId = View.generateViewId();
        // A generated id replaces the one from the layout so the BELOW rule can refer to it.
        // Looking up R.id.iv_error_page after this no longer finds the image.
        mImageView.setId(imageId);
        // These params replace whatever the layout declared for the image and the text.
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        mImageView.setLayoutParams(imageParams);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.addRule(BELOW, imageId);
        descParams.addRule(CENTER_HORIZONTAL);
        mDescView.setLayoutParams(descParams);
        mDescView.setGravity(Gravity.CENTER);
        // The header is hidden until showHeader(true) is called.
        if (mHeader != null) {
            LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            headerParams.addRule(ALIGN_PARENT_TOP);
            mHeader.setLayoutParams(headerParams);
            mHeader.setVisibility(GONE);
        }
        // 盖住下面的页面，点击不穿透
        setClickable(true);
    }

    public CryErrorPage setErrorDest(CharSequence dest) {
        mDescView.setText(dest);
        return this;
    }

    public CryErrorPage setImageRes(int resId) {
        mImageView.setImageResource(resId);
        return this;
    }

    public CryErrorPage showHeader(boolean show) {
        if (mHeader != null) {
            mHeader.setVisibility(show ? VISIBLE : GONE);
        }
        return this;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        // Does nothing when there is no header or it has no tv_arrow_title.
        View back = mHeader != null ? mHeader.findViewById(R.id.tv_arrow_title) : null;
        if (back != null) {
            back.setOnClickListener(listener);
        }
    }

    public CryErrorPage show(boolean show) {
        // GONE, so a hidden page takes no space.
        setVisibility(show ? VISIBLE : GONE);
        return this;
    }
}
