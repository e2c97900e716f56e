// Stand-in for HtmlSpanner (net.nightwhistler.htmlspanner), a library no registry serves: written
// from the project's callers. Turns HTML into styled text: HtmlCleaner parses the HTML into a tree,
// each tag is handed to the handler registered for it (the app registers its own, e.g. for img, p,
// table; plain styling tags such as b, i, u, sub, sup, font, a, h1-h6 have built-in handlers), and
// text is added with HTML's whitespace rules; Android's Html decodes character entities.
package net.nightwhistler.htmlspanner;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import net.nightwhistler.htmlspanner.handlers.AlignmentHandler;
import net.nightwhistler.htmlspanner.handlers.NewLineHandler;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.ContentNode;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HtmlSpanner {

    /** Puts spans made for each tag over the tag's text. */
    private abstract static class SpanHandler extends TagNodeHandler {
        abstract Object[] spans(TagNode node);

        @Override
        public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
            if (end <= start) {
                return;
            }
            Object[] spans = spans(node);
            if (spans == null) {
                return;
            }
            for (Object span : spans) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private final Map<String, TagNodeHandler> handlers = new HashMap<>();
    private final HtmlCleaner cleaner;

    public HtmlSpanner() {
        cleaner = new HtmlCleaner();
        CleanerProperties properties = cleaner.getProperties();
        properties.setAdvancedXmlEscape(true);
        properties.setOmitComments(true);
        properties.setOmitXmlDeclaration(true);
        properties.setOmitDoctypeDeclaration(true);
        properties.setRecognizeUnicodeChars(true);
        properties.setTranslateSpecialEntities(true);
        properties.setTransResCharsToNCR(true);
        registerBuiltInHandlers();
    }

    public void registerHandler(String tagName, TagNodeHandler handler) {
        handlers.put(tagName.toLowerCase(Locale.US), handler);
        handler.setSpanner(this);
    }

    public void unregisterHandler(String tagName) {
        handlers.remove(tagName.toLowerCase(Locale.US));
    }

    public TagNodeHandler getHandlerFor(String tagName) {
        return handlers.get(tagName.toLowerCase(Locale.US));
    }

    public Spannable fromHtml(String html) {
        if (html == null || html.isEmpty()) {
            return new SpannableStringBuilder();
        }
        return fromTagNode(cleaner.clean(html));
    }

    public Spannable fromTagNode(TagNode node) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        handleContent(builder, node);
        int end = builder.length();
        while (end > 0 && builder.charAt(end - 1) == '\n') {
            end--;
        }
        builder.delete(end, builder.length());
        return builder;
    }

    private void handleContent(SpannableStringBuilder builder, Object node) {
        if (node instanceof ContentNode) {
            appendText(builder, ((ContentNode) node).getContent().toString());
        } else if (node instanceof TagNode) {
            TagNode tag = (TagNode) node;
            String name = tag.getName() == null ? "" : tag.getName().toLowerCase(Locale.US);
            if (name.equals("head") || name.equals("script") || name.equals("style") || name.equals("title")) {
                return;
            }
            TagNodeHandler handler = handlers.get(name);
            int start = builder.length();
            if (handler != null) {
                handler.beforeChildren(tag, builder);
            }
            if (handler == null || !handler.rendersContent()) {
                for (Object child : tag.getChildren()) {
                    handleContent(builder, child);
                }
            }
            if (handler != null) {
                handler.handleTagNode(tag, builder, start, builder.length());
            }
        }
    }

    /** Adds text as HTML shows it: runs of white space become one space, entities their characters. */
    private static void appendText(SpannableStringBuilder builder, String text) {
        String collapsed = text.replaceAll("[ \\t\\r\\n\\f]+", " ");
        if (collapsed.indexOf('&') >= 0) {
            boolean leading = collapsed.startsWith(" ");
            boolean trailing = collapsed.endsWith(" ");
            String decoded = Html.fromHtml(collapsed.replace("<", "&lt;").replace(">", "&gt;")).toString();
            collapsed = (leading && !decoded.startsWith(" ") ? " " : "") + decoded
                    + (trailing && !decoded.endsWith(" ") ? " " : "");
        }
        int length = builder.length();
        if (collapsed.startsWith(" ") && (length == 0 || builder.charAt(length - 1) == '\n'
                || builder.charAt(length - 1) == ' ')) {
            collapsed = collapsed.substring(1);
        }
        builder.append(collapsed);
    }

    /**
     * No img handler is built in here, unlike HtmlSpanner, which registers an image handler;
     * without an app handler an img adds only its children.
     */
    private void registerBuiltInHandlers() {
        SpanHandler bold = new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new StyleSpan(Typeface.BOLD)};
            }
        };
        registerHandler("b", bold);
        registerHandler("strong", bold);
        SpanHandler italic = new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new StyleSpan(Typeface.ITALIC)};
            }
        };
        registerHandler("i", italic);
        registerHandler("em", italic);
        registerHandler("cite", italic);
        SpanHandler underline = new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new UnderlineSpan()};
            }
        };
        registerHandler("u", underline);
        registerHandler("ins", underline);
        SpanHandler strike = new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new StrikethroughSpan()};
            }
        };
        registerHandler("s", strike);
        registerHandler("strike", strike);
        registerHandler("del", strike);
        registerHandler("sup", new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new SuperscriptSpan(), new RelativeSizeSpan(0.7f)};
            }
        });
        registerHandler("sub", new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new SubscriptSpan(), new RelativeSizeSpan(0.7f)};
            }
        });
        registerHandler("small", new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new RelativeSizeSpan(0.8f)};
            }
        });
        registerHandler("big", new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new RelativeSizeSpan(1.25f)};
            }
        });
        SpanHandler monospace = new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                return new Object[]{new TypefaceSpan("monospace")};
            }
        };
        registerHandler("tt", monospace);
        registerHandler("code", monospace);
        registerHandler("a", new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                String href = node.getAttributeByName("href");
                return href == null ? null : new Object[]{new URLSpan(href)};
            }
        });
        registerHandler("font", new SpanHandler() {
            @Override
            Object[] spans(TagNode node) {
                String color = node.getAttributeByName("color");
                if (color == null) {
                    return null;
                }
                try {
                    return new Object[]{new ForegroundColorSpan(Color.parseColor(color.trim()))};
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        });
        final float[] headerSizes = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};
        for (int i = 0; i < headerSizes.length; i++) {
            final float size = headerSizes[i];
            registerHandler("h" + (i + 1), new NewLineHandler(2, new SpanHandler() {
                @Override
                Object[] spans(TagNode node) {
                    return new Object[]{new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(size)};
                }
            }));
        }
        registerHandler("br", new NewLineHandler(1));
        registerHandler("p", new AlignmentHandler(new NewLineHandler(2)));
        registerHandler("div", new AlignmentHandler(new NewLineHandler(1)));
        registerHandler("center", new AlignmentHandler(new NewLineHandler(1)) {
            @Override
            public void handleTagNode(TagNode node, SpannableStringBuilder builder, int start, int end) {
                if (end > start) {
                    builder.setSpan(new android.text.style.AlignmentSpan.Standard(
                            android.text.Layout.Alignment.ALIGN_CENTER), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                super.handleTagNode(node, builder, start, end);
            }
        });
        registerHandler("ul", new NewLineHandler(1));
        registerHandler("ol", new NewLineHandler(1));
        // Every list item gets a bullet in this stub, ordered-list items included; HtmlSpanner's
        // own list item handler numbers the items of an ol.
        registerHandler("li", new NewLineHandler(1) {
            @Override
            public void beforeChildren(TagNode node, SpannableStringBuilder builder) {
                appendNewLine(builder);
                builder.append("\u2022 ");
            }
        });
    }
}
