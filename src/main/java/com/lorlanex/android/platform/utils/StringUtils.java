/*
 * Static string helpers for formatting numbers, durations, speeds, prices and counts, for checking
 * phone, email and character-class formats with regular expressions, for stripping HTML, and for
 * trimming text to fit a TextView. The methods share no state. formatNumber and formatPrice build
 * on formatTwoDecimalsDouble, and wrapHtmlForDisplay builds on removeKeyPrefix.
 */
package com.lorlanex.android.platform.utils;

import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Floors, then casts to int, so -1.5 gives "-2", and values outside the int range clamp to
     * Integer.MIN_VALUE or MAX_VALUE.
     */
    public static String floorToString(float value) {
        return String.valueOf((int)Math.floor(value));
    }

    /**
     * Only an exact ".00" ending is cut, at the first '.': "12.00" becomes "12", and "12.50" is
     * unchanged.
     */
    public static String stripDotZeros(String str) {
        if (!TextUtils.isEmpty(str) && str.endsWith(".00"))
            return str.substring(0, str.indexOf("."));

        return str;
    }

    //format 3700 返回01:01:40
    public static String formatDuration(int duration) {
        // Hours appear only when the minute count exceeds 60. Below one minute the seconds are
        // used whole, so 45 gives "00:45" and 125 gives "02:05".
        int minute = duration / 60;
        int hour = 0;
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        int second = duration;
        if (minute > 0) second = second % 60;
        String hours = "";
        String minutes;
        String seconds;
        if (hour > 0) {
            hours = hour < 10 ? ("0" + hour) : String.valueOf(hour);
        }
        minutes = minute < 10 ? ("0" + minute) : String.valueOf(minute);
        seconds = second < 10 ? ("0" + second) : String.valueOf(second);
        if (!TextUtils.isEmpty(hours)) {
            return hours + ":" +
                    minutes + ":" + seconds;
        }
        return minutes + ":" + seconds;
    }

    /**
     * Matches 7 to 14 digits, optionally preceded by a bracketed 3 to 4 digit code, a 3 to 4 digit
     * code with a dash, or one whitespace character, and the returned start includes that prefix.
     * Only the first match is reported, as {start, end} with end exclusive. Returns null when
     * there is no match or the text is empty.
     */
    public static int[] findPhoneNumberRange(String text) {
        if (!TextUtils.isEmpty(text)) {
            String regular = "(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,14}";
            Pattern p = Pattern.compile(regular);  //正则表达式
            Matcher m = p.matcher(text);
            if (m.find()) {
                return new int[] {m.start(), m.end()};
            }
        }
        return null;
    }

    /**
     * Script and style blocks are removed with their bodies before the generic tag pass, because
     * that pass alone would drop only the tags and leave the script or style text behind. For
     * example, "<p>a<script>x</script></p>" becomes "a".
     */
    public static String stripHtmlTags(String target) {
        String result = "";
        if (target == null) {
            return null;
        } else {
            try {
                Pattern p;
                Matcher m;
                String regEx = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; // script
                p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
                m = p.matcher(target);
                result = m.replaceAll(""); // 过滤

                regEx = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; // style
                p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
                m = p.matcher(result);
                result = m.replaceAll("");

                regEx = "<[^>]+>";
                p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
                m = p.matcher(result);
                result = m.replaceAll("");   //过滤html标签
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * True for null, for empty, or for a string made only of characters that
     * Character.isWhitespace accepts.
     */
    public static boolean isBlank(String str) {
        int i, len;
        if ((str == null) || ((len = str.length()) == 0)) return true;
        for (i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) break;
        }
        return (i == len) ? true : false;
    }

    public static boolean isAllChinese(String line) {
        // matches() requires every character, and at least one, to fall in U+0391 to U+FFE5. A
        // null line throws.
        Pattern pattern = Pattern.compile("[\u0391-\uffe5]+$"); // 所有汉字
        Matcher matcher = pattern.matcher(line);
        return matcher.matches();
    }

    /**
     * 是否包含至少一个汉字
     */
    public static boolean containsChinese(String res) {
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(res).find();
    }

    /**
     * Uses the same pattern as matchesEmail, but null or blank input returns false here instead of
     * reaching the matcher.
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        if(email==null||email.trim().length()==0)
            return isValid;

        String expression = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * A null src throws NullPointerException from Pattern.matcher.
     */
    public static boolean matchesEmail(String src) {
        boolean matched = false;
        String expression = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(src);
        if (matcher.matches()) {
            matched = true;
        }
        return matched;
    }

    /**
     * Accepts exactly 11 ASCII digits starting with '1'. The first-character and length checks run
     * before the regex, and any RuntimeException yields false.
     */
    public static boolean isPhoneNumber(String phone) {
        try {
            if (TextUtils.isEmpty(phone)) {
                return false;
            }
            String digit = phone.substring(0, 1);
            if (!digit.equals("1")) {
                return false;
            }
            int len = phone.length();
            if (len != 11) {
                return false;
            }
            String regex = "^[0123456789]+$";
            return Pattern.compile(regex).matcher(phone).matches();
        } catch (RuntimeException E) {
            return false;
        }
    }

    public static boolean isAlphanumeric(String str) {
        boolean valid = false;
        if (str == null || str.trim().length() == 0)
            return valid;

        String regex = "^[0-9a-zA-Z]*$";
        Matcher m = Pattern.compile(regex).matcher(str);
        if (m.matches()) {
            valid = true;
        }
        return valid;
    }

    /**
     * Without flags, \d matches only ASCII digits. Null input throws.
     */
    public static boolean isElevenDigits(String str) {
        boolean matched = false;
        String regex = "\\d{11}";
        Matcher m = Pattern.compile(regex).matcher(str);
        if (m.matches()) {
            matched = true;
        }
        return matched;
    }

    // 除去形如 <21位字母数字>("<40位字母数字>"," 的前缀，并去掉末尾两个字符
    public static String removeKeyPrefix(String s) {
        if (TextUtils.isEmpty(s)) return "";

        String r = "[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"";
        String f = Pattern.compile(r).matcher(s).replaceAll("");
        // Every match is removed before the final two characters are cut, so the remaining text
        // must have at least two characters or substring throws StringIndexOutOfBoundsException.
        return f.substring(0, f.length()-2);
    }

    public static String htmlToPlainText(String html) {
        String plainText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            plainText = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            plainText = Html.fromHtml(html).toString();
        }
        // The first alternative, \s*, matches any run of whitespace, so every space is removed as
        // well as line breaks: "a b\n" becomes "ab".
        String regEx = "\\s*|\t|\r|\n";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(plainText);
        plainText = m.replaceAll("");
        return plainText;
    }

    /**
     * Runs only when a '.' appears after the first character, so "100" keeps its zeros. "1.500"
     * becomes "1.5", and "2.000" loses its zeros and then its dot to become "2".
     */
    public static String stripTrailingZeros(String str) {
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉后面无用的零
            str = str.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return str;
    }

    public static String floorDoubleToString(double value) {
        return String.valueOf((int)Math.floor(value));
    }

    /**
     * Divides by 1024-based units and keeps one decimal: 1572864 gives "1.5Mb/s" and 512 gives
     * "0.5Kb/s". String.format uses the default locale, so the decimal separator can differ.
     */
    public static String formatSpeed(long device) {
        int MB = 1024 * 1024;
        int KB = 1024;

        if (device / MB > 0) {
            return String.format("%.1f", device * 1.0 / MB) + "Mb/s";
        }
        return String.format("%.1f", device * 1.0 / KB) + "Kb/s";
    }

    /**
     * Formats to two decimals, then drops an exact ".00", so 3.0f gives "3" and 3.5f gives "3.50".
     */
    public static String formatTwoDecimalsFloat(float f) {
        DecimalFormat df = new DecimalFormat("##0.00");
        String s = df.format(f);
        if(!TextUtils.isEmpty(s) && s.endsWith(".00"))
            return s.substring(0,s.indexOf("."));

        return s;
    }

    public static String ellipsizeText(TextView textView, int maxWidth, int maxLine, String showText, int trimLength) {
        TextPaint tvPaint = textView.getPaint();
        StaticLayout staticLayout = new StaticLayout(showText, tvPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        int line = staticLayout.getLineCount();
        if (line > maxLine) {
            int start = staticLayout.getLineStart(maxLine) - 1;
            int index = start - trimLength;
            if (index > 0) {
                return showText.substring(0, start - trimLength) + "...";
            } else {
                return showText.substring(0, start) + "...";
            }
        }
        return null;

    }

    public static String formatTwoDecimalsDouble(double f) {
        DecimalFormat df = new DecimalFormat("##0.00");
        String resurt = df.format(f);
        if(!TextUtils.isEmpty(resurt) && resurt.endsWith(".00"))
            return resurt.substring(0,resurt.indexOf("."));

        return resurt;
    }


    /**
     * Minutes are never folded into hours: 3700 gives "61:40".
     */
    public static String formatMinutesSeconds(int duration) {
        int minute = duration / 60;
        int second = duration;
        if (minute > 0) second = second % 60;
        String minutes;
        String seconds;
        minutes = minute < 10 ? ("0" + minute) : String.valueOf(minute);
        seconds = second < 10 ? ("0" + second) : String.valueOf(second);
        return minutes + ":" + seconds;
    }

    @NonNull
    public static <T> String joinList(List<T> list, String sep) {
        if (list == null || list.size() == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // String concatenation turns a null element into "null". The separator is added only
            // between elements, never after the last.
            String s = "" + list.get(i);
            sb.append(s);
            if (i != list.size() - 1) {
                sb.append(sep);
            }
        }
        return sb.toString();
    }

    /**
     * Returns null for empty content. removeKeyPrefix also drops the final two characters of the
     * combined string.
     */
    public static String wrapHtmlForDisplay(String content) {
        if (TextUtils.isEmpty(content)) return null;
        content = HtmlParserUtils.parse(content);
        if (!TextUtils.isEmpty(content)) {
            return StringUtils.removeKeyPrefix("&lt;head&gt;&lt;style&gt;img{width:100%;height:auto !important;}" +
                    "&lt;/style&gt;&lt;/head&gt;" + content);
        }
        return content;
    }

    /**
     * The "¥" sign is sized 12 and the amount 15; the true flag makes AbsoluteSizeSpan read these
     * as dip. For example, 9.5 gives "¥9.50" and 10 gives "¥10".
     */
    public static SpannableString formatPrice(double price) {
        SpannableString ss = new SpannableString("¥" + StringUtils.formatTwoDecimalsDouble(price));
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable
                        .SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(15, true), 1, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Below 1000 the number is returned as it is. Up to 9999 it is shown in thousands with "k",
     * and from 10000 in units of ten thousand with "w". One truncated decimal is kept and omitted
     * when it is zero: 1234 gives "1.2k", 1050 gives "1k", and 25300 gives "2.5w".
     */
    public static String formatCount(int count) {
        String suffix = "";
        String result;
        int param = 1000;
        if (count < 1000) {
            return count + "";
        }
        if (count < 10000) {
            suffix = "k";
            param = 1000;
        } else {
            suffix = "w";
            param = 10000;
        }

        int mod = count % param;
        result = count / param + ((mod < param / 10) ? "" : ("." + mod / (param / 10))) + suffix;
        return result;
    }

    /**
     * 隐匿文本中的中文
     */
    public static String maskChineseChars(String text) {
        if (!containsChinese(text)) {
            return text;
        }
        String maskedText = text;
        String regex = "[\u4e00-\u9fa5]";
        maskedText = maskedText.replaceAll(regex, "*");
        return maskedText;
    }

    /**
     * 不足指定长度时左侧补0
     */
    public static String padNumber(int num, int length) {
        // The width comes from length: padNumber(7, 3) gives "007", and a number that is already
        // longer is printed in full.
        return String.format("%0" + length + "d", num);
    }

    /** 保留两位小数，整数不带小数部分，如 99、99.50 */
    public static String formatNumber(double value) {
        return formatTwoDecimalsDouble(value);
    }
}
