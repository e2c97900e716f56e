/*
 * Builds a fixed title bar inside a FrameLayout from five children: a centred single-line title, a
 * left label, a right label, a hidden container for a custom right view and a one-pixel bottom
 * divider. The constructor creates and places all of them, then styles them from the TitleBar XML
 * attributes. Clicks on the four interactive children go to one onClick, which passes each to the
 * optional left, title or right listener. A left click with no left listener finishes the host
 * Activity. The public setters change text, colour, visibility and layout of those children after
 * construction.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <pre>
 * file    : TitleBar
 * desc    : 自定义实现toolbar
 * </pre>
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Holds a view supplied by the caller. It stays GONE until setRightCustomView or
     * setRightCustomViewWithPadding adds a child, and it shares the right click listener with
     * rightTextView.
     */
    private FrameLayout rightCustomContainer;

    /**
     * 最右面的栏目
     */
    private TextView rightTextView;

    /**
     * 左边的栏目
     */
    private TextView leftTextView;
    /**
     * 标题栏目
     */
    private TextView       middleTextView;
    /**
     * One-pixel line along the bottom edge. The constructor makes it INVISIBLE at the end, so it
     * keeps its space until setBottomViewVisibility changes it.
     */
    private View           bottomDivider;
    /**
     * All three listeners start null and onClick checks each before calling it; only the left one
     * has a fallback when absent.
     */
    private OnLeftClickListener  leftClickListener;
    private OnRightClickListener rightClickListener;
    private OnTitleClickListener titleClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every child is created and added before any attribute is applied, so the attribute code
     * below styles views that already exist. The TypedArray is recycled only after its last read.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // -1 marks a missing attribute. A bar with no middle_text_margin gets 90dp on each side,
        // so a long title is cut with an ellipsis before it reaches the side labels.
        int middleMargin = typedArray.getDimensionPixelSize(R.styleable.TitleBar_middle_text_margin, -1);

        if (middleMargin == -1) {
            middleMargin = DisplayUtils.dp2px(context, 90.0F);
        }

        middleTextView = new TextView(context);
        FrameLayout.LayoutParams middleLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal left and right margins keep the title centred in the bar, however wide the side
        // labels are.
        middleLayoutParams.setMargins(middleMargin, 0, middleMargin, 0);
        middleTextView.setLayoutParams(middleLayoutParams);
        middleTextView.setGravity(Gravity.CENTER);
        middleTextView.setSingleLine(true);
        middleTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(middleTextView);

        leftTextView = new TextView(context);
        FrameLayout.LayoutParams leftLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        leftLayoutParams.setMargins(DisplayUtils.dp2px(context, 10.0F), 0, 0, 0);
        leftTextView.setLayoutParams(leftLayoutParams);
        // The 20dp right padding makes the tap area of the left label wider than its text or
        // arrow.
        leftTextView.setPadding(0, 0, DisplayUtils.dp2px(context, 20.0F), 0);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        addView(leftTextView);

        rightCustomContainer = new FrameLayout(context);
        FrameLayout.LayoutParams rightCustomContainerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER);
        rightCustomContainerLayoutParams.setMargins(10, 10, DisplayUtils.dp2px(context, 10.0F), 10);
        rightCustomContainer.setLayoutParams(rightCustomContainerLayoutParams);
        // Hidden until a custom view is supplied, so by default only rightTextView fills the right
        // side.
        rightCustomContainer.setVisibility(View.GONE);
        addView(rightCustomContainer);

        rightTextView = new TextView(context);
        FrameLayout.LayoutParams rightTextParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightTextParams.setMargins(0, 0, DisplayUtils.dp2px(context, 15.0F), 0);
        rightTextView.setLayoutParams(rightTextParams);
        rightTextView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        addView(rightTextView, rightTextParams);

        bottomDivider = new View(context);
        FrameLayout.LayoutParams bottomDividerLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1, Gravity.BOTTOM);
        bottomDividerLayoutParams.setMargins(0, DisplayUtils.dp2px(context, 6.0F), 0, 0);
        bottomDivider.setLayoutParams(bottomDividerLayoutParams);
        bottomDivider.setBackgroundColor(getResources().getColor(R.color.divider_color_dbdbdb));
        addView(bottomDivider, bottomDividerLayoutParams);

        //设置属性
        float titleSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_title_text_size, 18);
        // Both sizes are read as pixel dimensions, and the integer defaults are used as pixels
        // when an attribute is absent. Each size is passed through px2sp because
        // TextView.setTextSize(float) reads its argument as sp.
        float rightTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_right_text_size, 14);

        //左边的文案,左边的图片,左边的文案颜色
        String leftText = typedArray.getString(R.styleable.TitleBar_left_text);
        Drawable leftTextDrawable = typedArray.getDrawable(R.styleable.TitleBar_left_text_drawable);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds the
        // drawable already has, so bounds must be set here; the defaults are 9dp wide by 17dp
        // high.
        if (leftTextDrawable != null) {
            int leftDrawableWidth = typedArray.getDimensionPixelSize(R.styleable.TitleBar_left_text_drawable_width, DisplayUtils.dp2px(context, 9.0F));
            int leftDrawableHight = typedArray.getDimensionPixelSize(R.styleable.TitleBar_left_text_drawable_height, DisplayUtils.dp2px(context, 17.0F));
            leftTextDrawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHight);
        }
        int leftTextColor = typedArray.getColor(R.styleable.TitleBar_left_text_color, 0);
        // The label is hidden only when it has neither text nor a drawable.
        if (TextUtils.isEmpty(leftText) && leftTextDrawable == null) {
            leftTextView.setVisibility(View.GONE);
        } else {
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setText(leftText);
            leftTextView.setCompoundDrawables(leftTextDrawable, null, null, null);
            leftTextView.setCompoundDrawablePadding(DisplayUtils.dp2px(context, 8.0F));
        }
        leftTextView.setTextSize(DisplayUtils.px2sp(context, rightTextSize));
        leftTextView.setTextColor(leftTextColor);

        String titleText = typedArray.getString(R.styleable.TitleBar_title_text);
        // A missing title_text_color gives 0, which as an ARGB colour is fully transparent.
        middleTextView.setTextColor(typedArray.getColor(R.styleable.TitleBar_title_text_color, 0));
        middleTextView.setText(titleText);
        middleTextView.setTextSize(DisplayUtils.px2sp(context, titleSize));

        String rightText = typedArray.getString(R.styleable.TitleBar_right_text);
        ColorStateList rightTextColorStateList = typedArray.getColorStateList(R.styleable.TitleBar_right_text_color);
        int rightTextColor = typedArray.getColor(R.styleable.TitleBar_right_text_color, 0);
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.TitleBar_right_drawable);

        // getColorStateList also returns a list for a plain colour, so the int branch runs only
        // when right_text_color is absent, and the colour is then 0.
        if (rightTextColorStateList != null) {
            rightTextView.setTextColor(rightTextColorStateList);
        } else {
            rightTextView.setTextColor(rightTextColor);
        }

        // With right_drawable the label becomes an icon: the drawable is its background and
        // right_text is not applied. Without it, the text is shown.
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            ViewCompat.setBackground(rightTextView, rightDrawable);
        } else {
            rightTextView.setText(rightText);
        }
        rightTextView.setTextSize(DisplayUtils.px2sp(context, rightTextSize));
        rightTextView.setVisibility(View.VISIBLE);

        //是否显示左侧文案
        leftTextView.setVisibility(typedArray.getBoolean(R.styleable.TitleBar_showLeftText, true) ? View.VISIBLE : View.GONE);
        //标题文案加粗
        if (typedArray.getBoolean(R.styleable.TitleBar_title_text_bold, false)) {
            middleTextView.getPaint().setFakeBoldText(true);
        }
        // Recycled once every attribute has been read; typedArray must not be used after this
        // point.
        typedArray.recycle();
        bottomDivider.setVisibility(View.INVISIBLE);

        // All four clickable children share this view as their listener, and onClick tells them
        // apart by reference.
        leftTextView.setOnClickListener(this);
        middleTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightCustomContainer.setOnClickListener(this);
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getMiddleTextView() {
        return middleTextView;
    }

    public TextView getRigTextView() {
        return rightTextView;
    }

    /**
     * @return 标题栏显示的文本
     */
    public CharSequence getTitle() {
        return middleTextView.getText();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the bar's own children match a branch. Whatever the view, it still reaches the
        // tracking call at the end.
        if (v == leftTextView) {
            if (leftClickListener != null) {
                leftClickListener.onLeftClick(v, this);
            } else {
                // With no left listener, the left label acts as a back button and finishes the
                // hosting Activity.
                Activity activity = (Activity) getContext();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == middleTextView) {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(v, this);
            }
        } else if (v == rightTextView || v == rightCustomContainer) {
            if (rightClickListener != null) {
                rightClickListener.onRightClick(v, this);
            }
        }
        // Tracking runs after the listener on every click, including clicks that no listener
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setBottomViewVisibility(int visibility) {
        bottomDivider.setVisibility(visibility);
    }

    /**
     * 设置左边文案
     */
    public void setLeftText(int resid) {
        if (leftTextView != null) {
            leftTextView.setText(resid);
        }
    }

    /**
     * 设置左侧文案
     */
    public void setLeftText(CharSequence leftText) {
        if (leftTextView != null) {
            leftTextView.setText(leftText);
        }
    }

    /**
     * 设置返回按钮图片
     */
    public void setLeftTextBackground(int res) {
        if (leftTextView != null) {
            // Uses the drawable's intrinsic size, unlike the constructor, which sizes the left
            // drawable from attributes. Any left text is kept.
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), res),
                    null, null, null);
        }
    }

    /**
     * 设置左边按钮是否显示
     */
    public void setLeftVisibility(int visibility) {
        leftTextView.setVisibility(visibility);
    }

    /**
     * 设置中间文字区域的gravity
     */
    public void setMiddleGravity(int gravity) {
        if (null != middleTextView) {
            middleTextView.setGravity(gravity);
        }
    }

    /**
     * Passing null removes the listener; for the left listener this brings back the
     * finish-Activity fallback.
     */
    public void setOnLeftClickListener(OnLeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setRightButtonEnable(boolean enable) {
        rightTextView.setEnabled(enable);
    }

    /**
     * 设置right的自定义view
     */
    public void setRightCustomView(View customView) {
        // The text label is hidden and the container shown, so the custom view takes the right
        // slot and fills the container. Each call adds another child and does not remove earlier
        // ones.
        rightTextView.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightCustomContainer.addView(customView, layoutParams);
        rightCustomContainer.setVisibility(View.VISIBLE);
    }

    public void setRightCustomViewWithPadding(View customView, int padding) {
        rightTextView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightTextView.setPadding(padding, padding, padding, padding);
        rightCustomContainer.addView(customView, layoutParams);
        rightCustomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Affects only the custom container, not rightTextView.
     */
    public void setRightCustomVisibility(int visible) {
        rightCustomContainer.setVisibility(visible);
    }

    /**
     * 设置要显示的文本
     */
    public void setRightText(int resid) {
        rightTextView.setText(resid);
    }

    /**
     * 设置显示的text
     */
    public void setRightText(CharSequence rightText) {
        rightTextView.setText(rightText);
    }

    /**
     * 设置最右边view的背景
     */
    public void setRightTextBackground(int rightViewBG) {
        rightTextView.setBackgroundResource(rightViewBG);
    }

    /**
     * 设置最右边文本颜色
     */
    public void setRightTextColor(int resId) {
        rightTextView.setTextColor(resId);
    }

    /**
     * 设置是否显示
     */
    public void setRightVisibility(int visibility) {
        // Gives the text label and the custom container the same visibility.
        rightTextView.setVisibility(visibility);
        rightCustomContainer.setVisibility(visibility);
    }

    /**
     * 设置标题文本
     */
    public void setTitle(int resid) {
        middleTextView.setText(resid);
    }

    /**
     * 设置标题栏显示的文本
     */
    public void setTitle(CharSequence title) {
        // the same title again (the goods detail sets it on each layout of its app bar) lays out nothing
        if (!TextUtils.equals(middleTextView.getText(), title)) {
            middleTextView.setText(title);
        }
    }

    /**
     * 设置类目字体颜色
     *
     * @param color 颜色
     */
    public void setTitleTextColor(int color) {
        middleTextView.setTextColor(color);
    }

    /**
     * <pre>
     *     desc    : 设置右侧文本的布局大小
     * </pre>
     */
    public void setRightTextLayoutSize(int width, int height) {
        // width and height are in dp; for example (60, 30) gives a 60dp by 30dp box. New params
        // replace the old ones, so the 15dp right margin and right, vertically centred gravity are
        // set again to keep the label where the constructor put it.
        FrameLayout.LayoutParams rightTextParams = new FrameLayout.LayoutParams(DisplayUtils.dp2px(getContext(),
                width), DisplayUtils.dp2px(getContext(), height), Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightTextParams.setMargins(0, 0, DisplayUtils.dp2px(getContext(), 15.0F), 0);
        rightTextView.setLayoutParams(rightTextParams);
    }

    /**
     * Each callback receives the clicked child and this bar, so one listener object can serve
     * several bars.
     */
    public interface OnLeftClickListener {
        void onLeftClick(View view, TitleBar titleBar);
    }

    public interface OnRightClickListener {
        void onRightClick(View view, TitleBar titleBar);
    }

    public interface OnTitleClickListener {
        void onTitleClick(View view, TitleBar titleBar);
    }

}
