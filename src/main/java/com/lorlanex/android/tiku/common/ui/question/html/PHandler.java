package com.lorlanex.android.tiku.common.ui.question.html;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import net.nightwhistler.htmlspanner.TagNodeHandler;
import net.nightwhistler.htmlspanner.handlers.AlignmentHandler;

import org.htmlcleaner.TagNode;

/**
 * Paragraph handler that adds nothing for paragraphs that are empty or hold a single "br" child.
 */
public class PHandler extends AlignmentHandler {


    public PHandler(TagNodeHandler wrappedHandler) {
        super(wrappedHandler);
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder,
                              int start, int end) {
        TagNode[] childrens = node.getChildTags();
        // With no child nodes, nothing is aligned or added.
        if (childrens.length == 0) {
            return;
        }
        // A paragraph containing only one "br" is skipped to avoid an extra blank line.
        if (childrens.length == 1 && TextUtils.equals(childrens[0].getName(), "br")) {
            return;
        }

        super.handleTagNode(node, builder, start, end);
    }
}
