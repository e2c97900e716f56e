package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.ThemeUtils;

/**
 * 章节树一行左侧的指示：中间的图标（展开/收起/叶子）和上下的连接线。
 * 一级、二级节点用各自的加/减号，叶子用圆点。子类可换布局（需有同样的 id）。
 */
public class TreeNodeView extends RelativeLayout {

    /**
     * Outside reset both lines are only ever set INVISIBLE, never GONE, so they keep their space
     * and the icon stays in place.
     */
    private View mTopLine;
    private View mBottomLine;
    private ImageView mIvMiddle;
    /**
     * Stays -1 until setLevel runs, and setState then treats a non-leaf node as level 2.
     */
    private int mLevel = -1;
    private boolean isLast;

    public TreeNodeView(Context context) {
        super(context);
        inflateView();
    }

    public TreeNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public TreeNodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateView();
    }

    /**
     * Called from the constructor before subclass fields are set, so an override must return a
     * constant. The layout needs top_line, bottom_line and middle_img.
     */
    protected int getContentLayout() {
        return R.layout.view_match_node_blue_indicator;
    }

    private void inflateView() {
        LayoutInflater.from(getContext()).inflate(getContentLayout(), this, true);
        mTopLine = findViewById(R.id.top_line);
        mBottomLine = findViewById(R.id.bottom_line);
        mIvMiddle = (ImageView) findViewById(R.id.middle_img);
    }

    /**
     * 复用的行先恢复初始状态
     */
    public void reset() {
        // Nothing else sets the lines back to VISIBLE, so a recycled row would keep hidden lines
        // without this.
        mLevel = -1;
        isLast = false;
        mTopLine.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
    }

    public void isLast(boolean isLast) {
        this.isLast = isLast;
    }

    public void isStart(boolean isStart) {
        if (isStart) {
            mTopLine.setVisibility(View.INVISIBLE);
        }
    }

    public void setLevel(Node node) {
        mLevel = node.getLevel();
        if (mLevel == 0) {
            // A root has no parent above it.
            mTopLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 在 setLevel 和 isLast 之后调用
     */
    public void setState(Node node) {
        int iconRes;
        if (node.isLeaf()) {
            iconRes = R.mipmap.img_black_node;
        } else if (mLevel == 0) {
            iconRes = node.isExpand() ? R.mipmap.img_minus_level_1 : R.mipmap.img_plus_level_1;
        } else {
            iconRes = node.isExpand() ? R.mipmap.img_minus_level_2 : R.mipmap.img_plus_level_2;
        }
        mIvMiddle.setImageResource(ThemeUtils.getMipmapId(getContext(), iconRes));
        // An expanded last node still has children below it, so only a collapsed one ends the
        // line.
        if (!node.isExpand() && isLast) {
            mBottomLine.setVisibility(View.INVISIBLE);
        }
    }
}
