/*
 * A custom top bar for practice screens that inflates its own layout, keeps references to its
 * child views and themes them through the shared ThemePlugin instance. Clicks on the left text,
 * setting icon, share icon and delete icon all come back to this view, which turns each view id
 * into one call on the registered item-click listener and then reports the click to the analytics
 * helper. Each constructor must inflate before applying the theme, because applyTheme reads the
 * cached child fields. Callers can set the title, reveal the right text through its getter, and
 * show or hide the share and delete icons.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 顶部栏
 */
public class BasePracticesHeader extends RelativeLayout implements IThemable, View.OnClickListener {
    protected TextView mTvLeft;
    protected ImageView mIvSetting;
    protected TextView mTvRight;
    protected TextView mTvMiddle;
    protected ImageView mIvShare;
    protected ImageView mIvDelete;

    protected OnPracticeHeaderItemClickListener mOnViewClickListener;
    protected OnTimeCountListener mOnTimeCountListener;

    public BasePracticesHeader(Context context) {
        super(context);
        // Inflation has to come first: applyTheme uses mTvLeft, mIvSetting and mTvMiddle, which
        // are still null until inflaterView has filled them.
        inflaterView(context);
        applyTheme();
    }

    public BasePracticesHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflaterView(context);
        applyTheme();
    }

    public BasePracticesHeader(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflaterView(context);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // The first call themes the header itself with its background color; the later calls theme
        // individual children.
        getThemePlugin().apply(this, R.color.practice_header_bg_color);
        getThemePlugin().apply(mTvLeft, R.color.practice_header_text_color);
        getThemePlugin().applyBackground(mTvLeft, R.drawable.selector_common_back);
        getThemePlugin().apply(mIvSetting, R.drawable.selector_bar_item_display_setting);
        getThemePlugin().apply(mTvMiddle, R.color.question_paragraph_title_color);

        ImageView mIvShare = (ImageView) findViewById(R.id.practices_header_iv_share);
        getThemePlugin().apply(mIvShare, R.mipmap.dn_ic_share);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public TextView getTvRight() {
        return this.mTvRight;
    }

    protected void inflaterView(Context context) {
        // Attaching to this view makes the layout's children direct descendants, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.header_act_practices,
                BasePracticesHeader.this, true);
        mTvLeft = (TextView) findViewById(R.id.practices_header_tv_left);
        mIvSetting = (ImageView) findViewById(R.id.practices_header_iv_right);
        mTvRight = (TextView) findViewById(R.id.practices_header_tv_right);
        // The right text starts hidden; callers that need it fetch it through getTvRight and show
        // it themselves.
        mTvRight.setVisibility(View.GONE);
        mTvMiddle = (TextView) findViewById(R.id.practices_header_tv_middle);
        mIvShare = (ImageView) findViewById(R.id.practices_header_iv_share);
        mIvDelete = (ImageView) findViewById(R.id.practices_header_iv_delete);
        // The delete icon also starts GONE, taking no space until toggleDeleteView(true) is
        // called.
        mIvDelete.setVisibility(View.GONE);

        // This view is the one click handler for all four children, and onClick tells them apart
        // by id; the middle title gets no click listener here.
        mTvLeft.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        findViewById(R.id.practices_header_iv_share).setOnClickListener(this);
        findViewById(R.id.practices_header_iv_delete).setOnClickListener(this);

    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every branch checks for a listener first, so clicks before
        // setOnPracticeHeaderItemClickListener only reach the analytics call.
        int vId = view.getId();
        if (vId == R.id.practices_header_iv_right) {
            if (null != mOnViewClickListener) {
                mOnViewClickListener.onPracticeHeaderSettingClick(view);
            }
        } else if (vId == R.id.practices_header_iv_share) {
            if (null != mOnViewClickListener) {
                mOnViewClickListener.onPracticeHeaderShareClick(view);
            }
        } else if (vId == R.id.practices_header_tv_left) {
            if (null != mOnViewClickListener) {
                mOnViewClickListener.onPracticeHeaderLeftClick(view);
            }
        } else if (vId == R.id.practices_header_iv_delete) {
            if (null != mOnViewClickListener) {
                mOnViewClickListener.onPracticeHeaderDeleteClick(view);
            }
        }
        // Runs for every click, whether or not a listener is set or the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Replaces any earlier listener; null turns off the callbacks.
     */
    public void setOnPracticeHeaderItemClickListener(OnPracticeHeaderItemClickListener listener) {
        mOnViewClickListener = listener;
    }

    public void setOnTimeCountListener(OnTimeCountListener onTimeCountListener) {
        this.mOnTimeCountListener = onTimeCountListener;
    }

    public void setTitle(String title) {
        mTvMiddle.setText(title);
    }

    public interface OnPracticeHeaderItemClickListener {
        void onPracticeHeaderLeftClick(View convertView);

        void onPracticeHeaderMiddleRightClick(View convertView);

        void onPracticeHeaderSettingClick(View convertView);

        void onPracticeHeaderShareClick(View convertView);

        void onPracticeHeaderDeleteClick(View view);
    }

    /**
     * Hiding uses INVISIBLE, so the icon keeps its space and the neighbouring views do not move.
     */
    public void toggleShareView(boolean show) {
        if (show) {
            findViewById(R.id.practices_header_iv_share).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.practices_header_iv_share).setVisibility(INVISIBLE);
        }
    }

    /**
     * Hiding uses INVISIBLE, not the GONE set at inflation, so once shown and hidden again the
     * icon still takes up layout space.
     */
    public void toggleDeleteView(boolean show) {
        if (show) {
            mIvDelete.setVisibility(VISIBLE);

        } else {
            mIvDelete.setVisibility(INVISIBLE);

        }
    }

    public interface OnTimeCountListener {
        void onTimeChange(long time);
    }

}
