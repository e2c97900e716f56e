/*
 * Tag handler whose handleTagNode leaves the builder untouched, so a tag mapped to it gets no span
 * and no added text.
 */
package com.lorlanex.android.tiku.common.ui.question.html;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * 顾名思义，就是什么都不做
 *
 */
public class DoNothingHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        // do nothing
    }

}
