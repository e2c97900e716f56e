/*
 * Builds countdown label text for activity cards: a leading badge or prefix, then a remaining-time
 * string written as HTML with red font tags and parsed by Html.fromHtml, then a suffix. The
 * remaining time is the bean's activity end time minus the current clock, in whole seconds, split
 * into days, hours, minutes and seconds.
 */
package com.lorlanex.android.goodscardview;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;

public class GcvUtils {

    /**
     * 创建带图标的活动倒计时文本
     */
    public static CharSequence createGroupBuyText(Context context, TextView targetTextView, GoodsGroupListBean bean, String iconText, String suffixText) {
        // The built text is badge, then countdown, then suffix, with no separator added between
        // them.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 创建图标文本
        SpannableString iconSpannable = new SpannableString(iconText);
        Paint paint = targetTextView.getPaint(); // 使用 TextView 的字体样式
        float testSize = paint.getTextSize();
        paint.setTextSize(testSize);
        IconTextSpan iconTextSpan = new IconTextSpan(
                context,
                R.color.gcv_theme_activity_text_color,
                iconText,
                DisplayUtils.dip2px(context, 13.0f)
        );
        iconTextSpan.setRadius((float) DisplayUtils.dip2px(context, 4.0f));
        iconTextSpan.setHorizontalPadding(4);
        // The badge text size is taken from the target TextView's paint, so the badge text matches
        // the label around it.
        iconTextSpan.setTextSize(testSize);
        // The span covers only the first character of iconText, so an empty iconText makes setSpan
        // throw IndexOutOfBoundsException.
        iconSpannable.setSpan(iconTextSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(iconSpannable);

        // 创建倒计时文本
        String htmlString = buildCountdownHtml(bean);

        CharSequence prefixTextSpannable = Html.fromHtml(htmlString);
        ssb.append(prefixTextSpannable);

        // 添加后缀
        ssb.append(suffixText);

        return ssb;
    }

    /**
     * Unlike createGroupBuyText, iconText is appended as plain text without a badge span, and the
     * spaced countdown form is used.
     */
    public static CharSequence createFlashSaleText(Context context, TextView targetTextView, GoodsGroupListBean bean, String iconText, String suffixText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 创建前缀文本
        SpannableString iconSpannable = new SpannableString(iconText);
        Paint paint = targetTextView.getPaint(); // 使用 TextView 的字体样式
        float testSize = paint.getTextSize();
        paint.setTextSize(testSize);
        ssb.append(iconSpannable);

        // 创建倒计时文本
        String htmlString = buildCountdownHtmlSpaced(bean);

        CharSequence prefixTextSpannable = Html.fromHtml(htmlString);
        ssb.append(prefixTextSpannable);

        // 添加后缀
        ssb.append(suffixText);

        return ssb;
    }

    /**
     * 构建带颜色的 HTML 字符串
     */
    private static String buildCountdownHtmlSpaced(GoodsGroupListBean bean) {
        long endTime = bean.getActivityEndTime();
        long currentTime = System.currentTimeMillis();
        // Integer division truncates the milliseconds; once the end time has passed, diff is
        // negative, and 5 s past gives seconds -5, printed as "-5".
        long diff = (endTime - currentTime) / 1000;

        // For diff = 90061: days 1, hours 3661 / 3600 = 1, minutes 61 / 60 = 1, seconds 1, giving
        // 剩 1 天 01:01:01.
        int days = (int) (diff / 86400);
        int hours = (int) ((diff % 86400) / 3600);
        int minutes = (int) ((diff % 3600) / 60);
        int seconds = (int) (diff % 60);

        // Under a day only HH:MM:SS is shown, with hours from 0 to 23.
        if (days == 0) {
            return "剩 <font color=\"#FF1414\">" +
                    formatTwoDigits(hours) + ":" +
                    formatTwoDigits(minutes) + ":" +
                    formatTwoDigits(seconds) + "</font> ";
        } else {
            return "剩 <font color=\"#FF1414\">" + days + "</font> 天 <font color=\"#FF1414\">" +
                    formatTwoDigits(hours) + ":" +
                    formatTwoDigits(minutes) + ":" +
                    formatTwoDigits(seconds) + "</font> ";
        }
    }

    /**
     * 构建带颜色的 HTML 字符串
     */
    private static String buildCountdownHtml(GoodsGroupListBean bean) {
        long endTime = bean.getActivityEndTime();
        long currentTime = System.currentTimeMillis();
        long diff = (endTime - currentTime) / 1000;

        int days = (int) (diff / 86400);
        int hours = (int) ((diff % 86400) / 3600);
        int minutes = (int) ((diff % 3600) / 60);
        int seconds = (int) (diff % 60);

        if (days == 0) {
            return "剩 <font color=\"#FF1414\">" +
                    formatTwoDigits(hours) + ":" +
                    formatTwoDigits(minutes) + ":" +
                    formatTwoDigits(seconds) + "</font> ";
        } else {
            // Same as the spaced form except that there are no spaces around the day count and 天.
            return "剩<font color=\"#FF1414\">" + days + "</font>天 <font color=\"#FF1414\">" +
                    formatTwoDigits(hours) + ":" +
                    formatTwoDigits(minutes) + ":" +
                    formatTwoDigits(seconds) + "</font> ";
        }
    }

    /**
     * Zero-pads to at least two digits; values of 100 or more keep all their digits.
     */
    private static String formatTwoDigits(int num) {
        return String.format("%02d", num);
    }
}
