package com.lorlanex.android.platform.utils;

import android.text.TextUtils;

import com.app.utils.htmlparser.HtmlElement;

import org.jsoup.Jsoup;

import java.util.List;

/**
 * HTML 内容的整理与提取
 */
public class HtmlParserUtils {

    /**
     * 把一段 HTML 整理成结构完整的片段（补齐未闭合的标签），文本内容不变
     */
    public static String parse(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        // Only the body's inner HTML is returned; the html, head and body wrappers Jsoup adds are
        // dropped.
        return Jsoup.parseBodyFragment(html).body().html();
    }

    /**
     * @return HTML 中第一张图片的地址；没有图片时为 null
     */
    public static String parseUrl(String html) {
        List<HtmlElement> elements = HtmlParser.parseHtml(html);
        if (elements != null) {
            for (HtmlElement element : elements) {
                // Image elements with an empty url are skipped, not returned.
                if ("image".equals(element.type) && !TextUtils.isEmpty(element.url)) {
                    return element.url;
                }
            }
        }
        return null;
    }
}
