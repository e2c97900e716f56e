// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner), a library no registry serves: written
// from the project's callers. Aligns the tag's text as its align attribute (or text-align style)
// says, then hands the tag on to the wrapped handler.
package net.nightwhistler.htmlspanner.handlers;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

import java.util.Locale;

public class AlignmentHandler extends WrappingHandler {

    public AlignmentHandler(TagNodeHandler wrappedHandler) {
        super(wrappedHandler);
    }

    private static String alignment(TagNode node) {
        String align = node.getAttributeByName("align");
        String style = node.getAttributeByName("style");
        if (style != null) {
            for (String declaration : style.split(";")) {
                String[] pair = declaration.split(":", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("text-align")) {
                    align = pair[1].trim();
                }
            }
        }
        return align == null ? null : align.toLowerCase(Locale.US);
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        String align = alignment(node);
        Layout.Alignment alignment = null;
        if ("center".equals(align)) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if ("right".equals(align)) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else if ("left".equals(align)) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        if (alignment != null && end > start) {
            builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.handleTagNode(node, builder, start, end);
    }
}
