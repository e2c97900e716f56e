/*
 * Turns an HTML string into a flat list of HtmlElement entries in document order: text runs,
 * newline entries for paragraphs and br tags, and images with their src and pixel size. parseHtml
 * first renders the HTML to plain text with Html.fromHtml, then parses that text again with Jsoup.
 * It hands the body to extractElements, which walks the tree with an explicit stack and fills the
 * caller's list. Empty input returns null rather than an empty list.
 */
package com.lorlanex.android.platform.utils;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.utils.htmlparser.HtmlElement;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * HTML 文本解析器
 */
public class HtmlParser {

    /**
     * 解析 HTML，转换成 HtmlElement 数组
     */
    @Nullable
    public static List<HtmlElement> parseHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }

        // toString() keeps only the rendered text, so the Jsoup pass sees tags only where they
        // survive as text, such as markup that was entity-escaped in the input.
        String text = Html.fromHtml(html).toString();
        Element element = Jsoup.parseBodyFragment(text).body();

        ArrayList<HtmlElement> elements = new ArrayList<>();
        extractElements(element, elements);

        return elements;
    }

    private static void extractElements(Element element, List<HtmlElement> elements) {
        LinkedList<Node> stack = new LinkedList<>();
        // Children are pushed in order and popped last-first, and every result is inserted at
        // index 0, so the list ends up in document order. For example, for a p holding text x and
        // then img y, visiting p adds "\n", and then y and x are each prepended, giving [x, y,
        // "\n"].
        stack.push(element);

        while (!stack.isEmpty()) {
            Node curNode = stack.pop();

            // A node with children is not emitted itself; it only pushes its children, so entries
            // come from leaves alone.
            if (curNode.childNodeSize() > 0) {
                // 有子元素，进一步遍历
                if ("p".equals(((Element) curNode).tagName())) {
                    // 段落结束的 `</p>` 前面，新增一个换行
                    elements.add(0, new HtmlElement("text", null, "\n", 0, 0));
                }

                for (Node node : curNode.childNodes()) {
                    stack.push(node);
                }
            } else {
                if (curNode instanceof TextNode) {
                    // 文本
                    String textContent = Jsoup.parseBodyFragment(curNode.toString()).text();
                    // Reparsing the node's HTML and taking text() decodes entities and trims
                    // whitespace. A blank text node falls through and, not being an element, adds
                    // nothing.
                    if (!TextUtils.isEmpty(textContent)) {
                        elements.add(0, new HtmlElement("text", null, textContent, 0, 0));
                        continue;
                    }
                }

                if (curNode instanceof Element) {
                    Element curNodeElement = (Element) curNode;
                    Node imgNode = curNodeElement.children().select("img").first();
                    // An img tag has no child nodes, so it arrives here as a leaf and the element
                    // itself is the image. A br leaf becomes a "\n" entry, and any other leaf
                    // element contributes its text.
                    if (imgNode == null && "img".equals(curNodeElement.tagName())) {
                        // 如果 img DOM 本身就是当前元素，则允许这么做
                        imgNode = curNodeElement;
                    }

                    if (imgNode != null) {
                        // 找到图片
                        String urlStr = imgNode.attr("src");
                        // An image without a src adds nothing, and width and height stay 0 when no
                        // size is given.
                        if (!TextUtils.isEmpty(urlStr)) {
                            // 获取 style 的宽高
                            String style = imgNode.attr("style");
                            long width = 0;
                            long height = 0;

                            if (!TextUtils.isEmpty(style)) {
                                // Each declaration is split on ':' and its key is matched exactly.
                                // So "width:300;height:200" sets 300 and 200, while " width:300"
                                // is ignored and "width:300px" fails to parse and leaves 0.
                                String[] styles = style.split(";");
                                for (String str : styles) {
                                    String[] keyValue = str.split(":");
                                    if (keyValue.length == 2) {
                                        if ("width".equals(keyValue[0])) {
                                            try {
                                                width = Long.parseLong(keyValue[1]);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        } else if ("height".equals(keyValue[0])) {
                                            try {
                                                height = Long.parseLong(keyValue[1]);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            // 标签属性里有宽高时，覆盖 style 里的值
                            String widthStr = imgNode.attr("width");
                            if (!TextUtils.isEmpty(widthStr)) {
                                try {
                                    // A non-numeric attribute such as "100%" is logged and keeps
                                    // the value taken from style.
                                    width = Long.parseLong(widthStr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            String heightStr = imgNode.attr("height");
                            if (!TextUtils.isEmpty(heightStr)) {
                                try {
                                    height = Long.parseLong(heightStr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                            elements.add(0, new HtmlElement("image", urlStr, null, width, height));
                        }
                    } else if ("br".equals(curNodeElement.tagName())) {
                        // 换行符
                        elements.add(0, new HtmlElement("text", null, "\n", 0, 0));
                    } else {
                        // 文本
                        String textContent = Jsoup.parseBodyFragment(curNode.toString()).text();
                        if (!TextUtils.isEmpty(textContent)) {
                            elements.add(0, new HtmlElement("text", null, textContent, 0, 0));
                        }
                    }
                }
            }
        }
    }
}
