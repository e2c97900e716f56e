// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner), a library no registry serves. A handler
// that does its own work and then hands the tag on to the handler it wraps.
package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.HtmlSpanner;
import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class WrappingHandler extends TagNodeHandler {
    private final TagNodeHandler wrappedHandler;

    public WrappingHandler(TagNodeHandler wrappedHandler) {
        this.wrappedHandler = wrappedHandler;
    }

    public TagNodeHandler getWrappedHandler() {
        return wrappedHandler;
    }

    @Override
    public void setSpanner(HtmlSpanner spanner) {
        super.setSpanner(spanner);
        if (wrappedHandler != null) {
            wrappedHandler.setSpanner(spanner);
        }
    }

    @Override
    public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
        if (wrappedHandler != null) {
            wrappedHandler.beforeChildren(node, builder);
        }
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        if (wrappedHandler != null) {
            wrappedHandler.handleTagNode(node, builder, start, end);
        }
    }
}
