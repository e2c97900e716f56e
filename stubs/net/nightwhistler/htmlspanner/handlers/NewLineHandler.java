// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner), a library no registry serves: written
// from the project's callers. Ends the tag's text with howMany line breaks.
package net.nightwhistler.htmlspanner.handlers;

import android.text.SpannableStringBuilder;

import net.nightwhistler.htmlspanner.TagNodeHandler;

import org.htmlcleaner.TagNode;

public class NewLineHandler extends WrappingHandler {
    private final int howMany;

    public NewLineHandler(int howMany) {
        this(howMany, null);
    }

    public NewLineHandler(int howMany, TagNodeHandler wrappedHandler) {
        super(wrappedHandler);
        this.howMany = howMany;
    }

    @Override
    public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
        super.handleTagNode(node, builder, start, end);
        if (builder.length() == 0) {
            return;
        }
        for (int i = 0; i < howMany; i++) {
            builder.append('\n');
        }
    }
}
