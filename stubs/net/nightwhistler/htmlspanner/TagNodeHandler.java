// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner), a library no registry serves: written
// from the project's callers. Turns one HTML tag into text and spans: called before the tag's
// children are rendered and, with the range they took (start..end), after them.
package net.nightwhistler.htmlspanner;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

public abstract class TagNodeHandler {
    private HtmlSpanner spanner;

    public void setSpanner(HtmlSpanner spanner) {
        this.spanner = spanner;
    }

    protected HtmlSpanner getSpanner() {
        return spanner;
    }

    /** Called before the tag's children are rendered. */
    public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
    }

    /** true: this handler renders the tag's content itself, the spanner skips its children. */
    public boolean rendersContent() {
        return false;
    }

    public abstract void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end);

    /** Adds a line break unless the text is empty or already ends with one. */
    protected void appendNewLine(SpannableStringBuilder builder) {
        int length = builder.length();
        if (length > 0 && builder.charAt(length - 1) != '\n') {
            builder.append('\n');
        }
    }
}
