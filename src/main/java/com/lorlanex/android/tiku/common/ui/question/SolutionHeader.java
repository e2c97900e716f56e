/*
 * Top bar of the solution screen, holding back, answer-card, settings, a middle-right area, share
 * and a collect checkmark. inflaterView inflates the layout, looks up the views, routes five
 * clicks to this class's onClick and then themes the views. onClick forwards each click by view id
 * to the single OnViewClickListener set through setOnViewClickListener. setCollect only changes
 * the checked state of the collect view.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SolutionHeader extends RelativeLayout implements View.OnClickListener, IThemable {

    private OnViewClickListener mOnViewClickListener;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private ImageView mIvMiddleLeft;
    private RelativeLayout mRlytMiddleRight;
    private CheckedTextView ctv_collect;
    private Context mContext;
    public boolean available = true;

    public SolutionHeader(Context context) {
        super(context);
        inflaterView(context);
    }

    public SolutionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflaterView(context);
    }

    public SolutionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflaterView(context);
    }

    /*
     * @desc: 初始化视图
     **/
    private void inflaterView(Context context) {
        this.mContext=context;
        LayoutInflater.from(context).inflate(R.layout.header_act_resolve, this, true);
        mIvLeft = (ImageView) findViewById(R.id.resolve_header_iv_left);
        mIvRight = (ImageView) findViewById(R.id.resolve_header_iv_right);
        mRlytMiddleRight = (RelativeLayout) findViewById(R.id.resolve_header_rlyt_middle_right);
		// Gets no click listener here; its state changes only through setCollect.
		ctv_collect = (CheckedTextView) findViewById(R.id.ctv_collect);
        mIvMiddleLeft = (ImageView) findViewById(R.id.resolve_header_iv_middle_left);

        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvMiddleLeft.setOnClickListener(this);
        mRlytMiddleRight.setOnClickListener(this);
        // The share view is not kept in a field; it is only wired for clicks.
        findViewById(R.id.resolve_header_iv_share).setOnClickListener(this);
        // Must follow the lookups above, because applyTheme themes those fields.
        applyTheme();
    }

    /**
     * Re-applies the bar color and each icon through the theme plugin; the collect view is themed
     * as a background rather than as image content.
     */
    @Override
    public void applyTheme() {
        //主题颜色
        getThemePlugin().apply(this, R.color.practice_header_bg_color);
        // 返回 按钮
        getThemePlugin().apply(mIvLeft, R.drawable.selector_common_back);
        //答题卡
        getThemePlugin().apply(mIvMiddleLeft, R.mipmap.icon_answer_card);
        //界面设置 按钮
        getThemePlugin().apply(mIvRight, R.drawable.selector_bar_item_display_setting);
        //收藏
        getThemePlugin().applyBackground((View) ctv_collect, R.drawable.selector_bar_item_collect);
    }


    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }


	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Each of the five ids maps to one listener method; a null listener drops the click, and
		// other ids do nothing.
		switch (v.getId()) {
			case R.id.resolve_header_iv_left:
				if (mOnViewClickListener != null) {
					mOnViewClickListener.onLeftClick(v);
				}
				break;
			case R.id.resolve_header_iv_right:
				if (mOnViewClickListener != null) {
					mOnViewClickListener.onRightClick(v);
				}
				break;
			case R.id.resolve_header_iv_middle_left:
				if (mOnViewClickListener != null) {
					mOnViewClickListener.onMiddleLeftClick(v);
				}
				break;
			case R.id.resolve_header_rlyt_middle_right:
				if (mOnViewClickListener != null) {
					mOnViewClickListener.onMiddleRightClick(v);
				}
				break;
			case R.id.resolve_header_iv_share:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShareClick(v);
                }
                break;
			default:
				break;
		}
		// Runs after dispatch for every click, including clicks no listener handled.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

	/**
	 * Only toggles the checkmark and does not call the listener.
	 */
	public void setCollect(boolean isCollect) {
		ctv_collect.setChecked(isCollect);
	}

    /**
     * Callback for the five clickable parts, one method each; the clicked view is passed along.
     */
    public interface OnViewClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);

        void onMiddleLeftClick(View v);

        void onMiddleRightClick(View v);

        void onShareClick(View v);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

}
