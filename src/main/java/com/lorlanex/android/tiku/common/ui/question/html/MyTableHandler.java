package com.lorlanex.android.tiku.common.ui.question.html;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

/**
 * &lt;table&gt;：按行输出，单元格之间用制表符分隔，整张表用较小的字号
 */
public class MyTableHandler extends TagNodeHandler {

    /** 表格的最大宽度（像素），由调用方按屏幕给出 */
    private int tableWidth;
    private float textSize;

    public void setTableWidth(int tableWidth) {
        this.tableWidth = tableWidth;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public boolean rendersContent() {
        // Tells the spanner that this handler writes the table's text itself.
        return true;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        // The table always starts on its own line.
        appendNewLine(builder);
        int tableStart = builder.length();
        appendRows(node, builder);
        // A textSize of 0 or less keeps the default size. An empty table gets no span.
        if (textSize > 0 && builder.length() > tableStart) {
            builder.setSpan(new AbsoluteSizeSpan((int) textSize), tableStart, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void appendRows(TagNode node, SpannableStringBuilder builder) {
        for (TagNode child : node.getChildTags()) {
            String name = child.getName();
            if ("tr".equalsIgnoreCase(name)) {
                boolean first = true;
                for (TagNode cell : child.getChildTags()) {
                    if (!first) {
                        // Tabs go only between cells. For example, a row with cells "a" and "b"
                        // becomes "a\tb\n".
                        builder.append('\t');
                    }
                    // Each cell is flattened to trimmed plain text, so markup inside a cell is not
                    // rendered.
                    builder.append(cell.getText().toString().trim());
                    first = false;
                }
                builder.append('\n');
            } else {
                // thead/tbody 等包裹的行
                appendRows(child, builder);
            }
        }
    }
}
