/*
 * Describes a section title row as a list item with type code 6: its text, a selection flag and a
 * click listener. It also keeps a position and an arbitrary tag, which it only stores and returns,
 * leaving their meaning to whoever sets them.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;

/**
 * 通用列表标题
 */
public class ExamChannelItemTitleModel implements Visitable {

    /**
     * Not read by this class itself; callers store it with setPosition and read it back with
     * getPosition.
     */
    private int position;
    private Object tag;

    private String title;

    /**
     * Starts unselected until setSelected is called.
     */
    private boolean isSelected = false;

    private View.OnClickListener clickListener;

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getTag() {
        return tag;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int type() {
        return 6;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
