package com.lorlanex.android.tiku.common.ui.question.html;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * &lt;font color="..."&gt;：给文字加颜色
 */
public class FontHandler extends TagNodeHandler {

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        String color = node.getAttributeByName("color");
        // With no color, or an empty text range, there is nothing to color.
        if (TextUtils.isEmpty(color) || start >= end) {
            return;
        }
        try {
            // Trimmed because attribute values may carry spaces. An unparsable value throws
            // IllegalArgumentException, which is caught below.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException e) {
            // 无法识别的颜色保持原样
        }
    }
}
