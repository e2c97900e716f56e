/*
 * Punches two round notches into this layout's own drawing, one on each side of a chosen child
 * view, so the layout looks cut in at that anchor. The constructor reads the anchor id, a
 * horizontal push-out and the notch radius from XML. onFinishInflate resolves the anchor once the
 * children exist. onDraw then clears a circle left and right of the anchor with a CLEAR-mode paint
 * on a software layer. Without an anchor id or a matching child, nothing is cut.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 弧形缺角约束布局
 */
public class MissAngleConstraintLayout extends ConstraintLayout {

    /**
     * 缺角锚点id
     */
    private final int anchorId;

    /**
     * 缺角锚点
     */
    private View anchorView;

    /**
     * 左右偏移量
     */
    private int offsetLeftAndRight;

    /**
     * 顶部偏移量
     */
    private int offsetTop;

    /**
     * 角半径
     */
    private int angleRadius;

    /**
     * Y坐标
     */
    private int centerY;

    /**
     * 宽度
     */
    private int initialWidth;

    /**
     * 画笔
     */
    private Paint paint;

    public MissAngleConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public MissAngleConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissAngleConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr reaches the superclass but is not used for these attributes, so only XML
        // values or the defaults here apply: no anchor (-1), zero offsets and an 8dp radius.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MissAngleConstraintLayout);
        anchorId = a.getResourceId(R.styleable.MissAngleConstraintLayout_anchor_id, -1);
        offsetLeftAndRight = a.getDimensionPixelOffset(R.styleable.MissAngleConstraintLayout_anchor_offset_left_and_right, 0);
        offsetTop = a.getDimensionPixelOffset(R.styleable.MissAngleConstraintLayout_anchor_offset_top, 0);
        angleRadius = a.getDimensionPixelOffset(R.styleable.MissAngleConstraintLayout_angle_radius, DisplayUtils.dp2px(8F));
        a.recycle();
        initPaint();
    }

    private void initPaint() {
        // 抗锯齿
        paint = new Paint();
        paint.setAntiAlias(true);

        /*
         * PorterDuffXfermode 可以用来控制两个绘图对象在交叉时的模式，
         * CLEAR 模式会把画笔覆盖的区域清空，从而形成缺角。
         */
        PorterDuffXfermode mode;
        mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(mode);
        // 使用软件层，使 CLEAR 模式生效
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 允许自身绘制
        setWillNotDraw(false);

        // 初始化宽度
        initialWidth = DisplayUtils.dp2px(0F);
    }

    // 真正绘制的地方
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The anchor's left, top, right and bottom are in its parent's coordinates, so the circles
        // land on it only when the anchor is a direct child. Example: an anchor spanning x 20–120
        // and y 100–140 with offset 4 gives circles at (16, 120) and (124, 120). Children are
        // drawn after onDraw, so they can still cover the cleared area.
        if (this.anchorView != null) {
            // 设置弧形
            centerY = (anchorView.getBottom() + anchorView.getTop()) / 2;
            int x1 = anchorView.getLeft();
            int x2 = anchorView.getRight();
            canvas.drawCircle(x1 - offsetLeftAndRight, centerY, angleRadius, paint);
            canvas.drawCircle(x2 + offsetLeftAndRight, centerY, angleRadius, paint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup waits until inflation ends because the anchor is one of this layout's XML
        // children; findViewById searches this view and its descendants, and a miss leaves
        // anchorView null.
        if (anchorId != -1 && this.anchorView == null) {
            this.anchorView = findViewById(anchorId);
        }
    }
}
