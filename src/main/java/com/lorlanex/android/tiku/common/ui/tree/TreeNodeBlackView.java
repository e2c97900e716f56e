/*
 * Draws the connector beside one tree row: a top line, a bottom line and a middle icon chosen from
 * themed plus, minus and node images. Each constructor resolves those image ids through ThemeUtils
 * before inflating the layout, and reset makes the lines visible again and re-resolves the images
 * so the view can be bound to another node. When binding, setLevel has to run before setState,
 * which reads the stored level, and isLast has to be set before setState, which hides the bottom
 * line for the last row.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

public class TreeNodeBlackView extends RelativeLayout {

    /**
     * 扩展
     */
    public static final int STATE_EXPAND = 1;
    /**
     * 闭合
     */
    public static final int STATE_COLLAPSE = 2;

    private View mTopLine;
    private View mBottomLine;
    private ImageView mIvMiddle;
    private RelativeLayout mRlytNavi;
    private int mState;
    /**
     * Themed mipmap ids for the plus, node and minus icons, resolved at construction and again in
     * reset.
     */
    private int mImgBlackPlus;
    private int mImgBlackNode;
    private int mImgBlackMinus;
    private boolean isLast;
    private boolean isStart;

    public TreeNodeBlackView(Context context) {
        super(context);
        mImgBlackPlus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_plus);
        mImgBlackNode = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_node);
        mImgBlackMinus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_minus);
        inflateView();
    }

    public TreeNodeBlackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImgBlackPlus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_plus);
        mImgBlackNode = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_node);
        mImgBlackMinus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_minus);
        inflateView();
    }

    public TreeNodeBlackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mImgBlackPlus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_plus);
        mImgBlackNode = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_node);
        mImgBlackMinus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_minus);
        inflateView();
    }

    private void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_report_tree_node_indicator, this, true);
        mTopLine = findViewById(R.id.top_line);
        mBottomLine = findViewById(R.id.bottom_line);
        mIvMiddle = (ImageView) findViewById(R.id.middle_img);

        ThemePlugin.getInstance().applyBackgroundColor(mTopLine, R.color.report_tree_item_indicator);
        ThemePlugin.getInstance().applyBackgroundColor(mBottomLine, R.color.report_tree_item_indicator);
    }

    /**
     * -1 means no level has been applied yet, so the next setLevel call always redraws.
     */
    private int mLevel = -1;

    public void isLast(boolean isLast){
        this.isLast = isLast;
    }

    /**
     * Hides the top line at once when true; passing false does not show it again, only reset does.
     */
    public void isStart(boolean isStart){
        this.isStart = isStart;
        if(isStart){
            mTopLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始状态
     */
    public void reset(){
        mLevel = -1;
        mState = 0;
        isLast = false;
        // Both lines are made visible because earlier bindings may have hidden them; isStart is
        // not cleared here.
        mTopLine.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);

        mImgBlackPlus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_plus);
        mImgBlackNode = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_node);
        mImgBlackMinus = ThemeUtils.getMipmapId(getContext(), R.mipmap.img_black_minus);

        ThemePlugin.getInstance().applyBackgroundColor(mTopLine, R.color.report_tree_item_indicator);
        ThemePlugin.getInstance().applyBackgroundColor(mBottomLine, R.color.report_tree_item_indicator);
    }

    public void setLevel(Node node) {
        int level = node.getLevel();
        // Skips work when the level is unchanged. Level 0 shows plus and hides the top line, level
        // 1 shows plus, level 2 shows the node icon, and deeper levels keep the current icon.
        if (level == mLevel) {
            return;
        }
        mLevel = level;

        switch (level) {
            case 0:
                mIvMiddle.setImageResource(mImgBlackPlus);
                mTopLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mIvMiddle.setImageResource(mImgBlackPlus);
                break;
            case 2:
                mIvMiddle.setImageResource(mImgBlackNode);
                break;
            default:
                break;
        }
    }

    public void setState(Node node) {
        int state = node.isExpand() ? STATE_EXPAND : STATE_COLLAPSE;
        mState = state;

        switch (state) {
            case STATE_EXPAND:
                mBottomLine.setVisibility(View.VISIBLE);
                mIvMiddle.setImageResource(mImgBlackMinus);
                break;
            case STATE_COLLAPSE:
                // When collapsed, the last row loses its bottom line, a level-0 row loses both
                // lines, and level 2 shows the node icon instead of plus. Example: a collapsed
                // level-1 row marked last shows plus with no bottom line.
                if(isLast){
                    mBottomLine.setVisibility(View.INVISIBLE);
                }
                if(mLevel == 0) {
                    mTopLine.setVisibility(View.INVISIBLE);
                    mBottomLine.setVisibility(View.INVISIBLE);
                }
                if(mLevel == 2){
                    mIvMiddle.setImageResource(mImgBlackNode);
                }else {
                    mIvMiddle.setImageResource(mImgBlackPlus);
                }
                break;
            default:
                break;
        }
        // A leaf always ends with the node icon, which overrides the minus or plus chosen above.
        if(node.isLeaf()){
            mIvMiddle.setImageResource(mImgBlackNode);
        }
    }
}
