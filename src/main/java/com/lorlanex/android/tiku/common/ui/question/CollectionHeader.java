/*
 * A title bar for a collection screen. It inflates its layout into itself and looks up six
 * tappable child views and a checkable collect indicator. It sends each click through one switch
 * to a single callback interface, and it recolours its parts through the shared theme plugin. The
 * views are looked up in every constructor before anything else runs, because setCollect,
 * getMiddleRightView and applyTheme read the fields filled there. After the callback is
 * dispatched, each click is also reported to the analytics helper, whether or not a listener is
 * set.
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

public class CollectionHeader extends RelativeLayout implements
    View.OnClickListener, IThemable {
    private Context mContext;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private ImageView mIvMiddleRight;
    private RelativeLayout mRlytMiddleLeft;
    private ImageView mIvMiddleMiddle;
    private ImageView mIvShare;

    private OnViewClickListener mOnViewClickListener;

    public CollectionHeader(Context context) {
        super(context);
        inflaterView(context);
    }

    public CollectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflaterView(context);
    }

    public CollectionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflaterView(context);
    }

    /**
     * Filled in inflaterView. Both setCollect and applyTheme dereference it, so the inflated
     * layout must contain this id. It gets no click listener, so taps on it never reach onClick.
     */
    private CheckedTextView ctv_collect;

    /**
     * Shared by all three constructors. The layout is inflated with attachToRoot true, so its
     * views become children of this header and findViewById can find them. applyTheme runs last
     * because it dereferences the views looked up above; calling it earlier would hit null fields.
     */
    private void inflaterView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.header_act_collection, this, true);
        mIvLeft = (ImageView) findViewById(R.id.collection_header_iv_left);
        mIvRight = (ImageView) findViewById(R.id.collection_header_iv_right);
        mIvMiddleRight = (ImageView) findViewById(R.id.collection_header_iv_middle_right);
        mIvMiddleMiddle = (ImageView) findViewById(R.id.collection_header_iv_middle_middle);
        mRlytMiddleLeft = (RelativeLayout) findViewById(R.id.collection_header_rlyt_middle_left);

        ctv_collect = (CheckedTextView) findViewById(R.id.ctv_collect);

        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvMiddleRight.setOnClickListener(this);
        mIvMiddleMiddle.setOnClickListener(this);
        mRlytMiddleLeft.setOnClickListener(this);

        // The share view is wired to onClick like the other five. applyTheme does not set its
        // image, so it keeps what the layout gives it.
        mIvShare = (ImageView) findViewById(R.id.collection_header_iv_share);
        mIvShare.setOnClickListener(this);

        applyTheme();
    }

    /**
     * 设置收藏选中状态
     */
    public void setCollect(boolean selected) {
        // Only the checked state changes here. The picture for each state comes from the selector
        // that applyTheme sets as this view's background.
        ctv_collect.setChecked(selected);
    }

    /**
     * Hands out the middle-right view itself rather than going through the listener, so callers
     * can work with that view directly.
     */
    public View getMiddleRightView() {
        return mIvMiddleRight;
    }

    /**
     * Passing null detaches the listener. Every branch in onClick checks for null, so clicks then
     * reach only the analytics call.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on view id: each of the six registered ids maps to exactly one listener
        // method. Any other id matches no case and produces no callback.
        switch (v.getId()) {
            case R.id.collection_header_iv_left:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onLeftClick(v);
                }
                break;
            case R.id.collection_header_iv_right:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onRightClick(v);
                }
                break;
            case R.id.collection_header_iv_middle_right:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onMiddleRightClick(v);
                }
                break;
            case R.id.collection_header_iv_middle_middle:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onMiddleMiddleClick(v);
                }
                break;
            case R.id.collection_header_rlyt_middle_left:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onMiddleLeftClick(v);
                }
                break;
            case R.id.collection_header_iv_share:
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onShareClick(v);
                }
                break;
        }
        // Runs after the switch for every click, including when no listener is set or the id
        // matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks for the header's six tappable areas. Each method receives the view that was
     * tapped.
     */
    public interface OnViewClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onMiddleRightClick(View view);

        void onMiddleMiddleClick(View view);

        void onMiddleLeftClick(View view);

        void onShareClick(View view);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        // The header itself gets a colour, and the icons get drawables. The collect view gets a
        // background rather than an image, so the CheckedTextView's checked state selects the
        // matching state of the selector.
        getThemePlugin().apply(this, R.color.practice_header_bg_color);
        getThemePlugin().apply(mIvLeft, R.drawable.selector_common_back);
        getThemePlugin().apply(mIvRight, R.drawable.selector_bar_item_display_setting);
        getThemePlugin().applyBackground((View) ctv_collect, R.drawable.selector_bar_item_collect);
        getThemePlugin().apply(mIvMiddleMiddle, R.mipmap.icon_collection_delete);
        getThemePlugin().apply(mIvMiddleRight, R.mipmap.bar_browse_progress);
    }
}
