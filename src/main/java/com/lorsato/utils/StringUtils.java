/*
 * Static string helpers: number formatting that drops a ".00" ending, and checks for blank text,
 * email, phone and alphanumeric input. They also strip HTML, unwrap JSONP and truncate text
 * measured with a view's paint. Each method works on its arguments alone, with no shared state.
 * isBlank is also what the CollectionUtils joiners use to spot an empty accumulator.
 */
package com.lorsato.utils;

import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Floors before casting, so 2.9 gives "2" and -1.5 gives "-2".
     */
    public static String floatToIntString(float value) {
        return String.valueOf((int) Math.floor(value));
    }

    public static String formatFloat(float value) {
        DecimalFormat mDecimalFormat = new DecimalFormat("##0.00");
        String result = mDecimalFormat.format(value);
        // Only an exact ".00" ending is cut, so 3.0 becomes "3" but 3.5 stays "3.50". The check
        // relies on the default locale using '.' as the decimal separator.
        if (!TextUtils.isEmpty(result) && result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        }
        return result;
    }

    /**
     * An empty string counts as blank, as does one made only of Character.isWhitespace characters.
     */
    public static boolean isBlank(String string) {
        if (string == null) {
            return true;
        }
        for (int i = 0, len = string.length(); i < len; i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isChineseOnly(String value) {
        String regex = "[\u0391-\uFFE5]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher match = pattern.matcher(value);
        return match.matches();
    }

    public static boolean isEmail(String email) {
        if (null == email || email.trim().length() == 0) {
            return false;
        }
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern regexPattern = Pattern.compile(regex);
        Matcher regexMatcher = regexPattern.matcher(email);
        return regexMatcher.matches();
    }

    /**
     * Accepts exactly 11 characters that start with '1' and contain only the digits 0 to 9. Any
     * RuntimeException is turned into false.
     */
    public static boolean isPhoneNumber(String mobile) {
        try {
            if (TextUtils.isEmpty(mobile)) {
                return false;
            }
            if (mobile.substring(0, 1).equals("1")) {
                if (mobile.length() != 11) {
                    return false;
                } else {
                    Pattern p = Pattern.compile("^[0123456789]+$");
                    Matcher m = p.matcher(mobile);
                    if (m.matches()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isAlphanumeric(String str) {
        if (null == str || str.trim().length() == 0) {
            return false;
        }
        // Blank input is rejected above; after that, any space or non-ASCII letter fails the
        // match.
        String regex = "^[0-9a-zA-Z]*$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static String stripJsonpWrapper(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        Pattern pattern = Pattern.compile("[A-Za-z0-9]{21}[(]{1}\"[A-Za-z0-9]{40}\",\"");
        // Every match of the prefix pattern is removed, then the final two characters of the
        // remainder are dropped. A remainder shorter than two characters throws
        // StringIndexOutOfBoundsException.
        return pattern.matcher(src).replaceAll("").substring(0, pattern.matcher(src).replaceAll("").length() - 2);
    }

    public static String htmlToPlainText(String content) {
        String noHtml = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noHtml = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            noHtml = android.text.Html.fromHtml(content).toString();
        }
        // This pattern removes every whitespace character, including spaces between words, so
        // "<p>a b</p>" comes out as "ab".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(noHtml);
        return m.replaceAll("");
    }

    public static String trimTrailingZeros(String result) {
        if (result.indexOf(".") > 0) {
            // Runs only when a '.' appears after the first character. "1.500" becomes "1.5", and
            // "2.00" becomes "2." and then "2"; "100" has no '.' and keeps its zeros.
            result = result.replaceAll("0+?$", "");
            result = result.replaceAll("[.]$", "");
        }
        return result;
    }

    public static String doubleToIntString(double value) {
        return String.valueOf((int) Math.floor(value));
    }

    public static String trimZeroDecimal(String result) {
        if (!TextUtils.isEmpty(result) && result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        }
        return result;
    }

    public static String formatSpeed(long speed) {
        // Values of at least 1024 * 1024 use the larger unit: 1572864 gives "1.5Mb/s", while 512
        // gives "0.5Kb/s".
        if (speed / (1024 * 1024) > 0) {
            return String.format("%.1f", speed * 1.0 / (1024 * 1024))
                    + "Mb/s";
        } else {
            return String.format("%.1f", speed * 1.0 / 1024) + "Kb/s";
        }
    }

    public static String formatDouble(double value) {
        DecimalFormat mDecimalFormat = new DecimalFormat("##0.00");

        String m = mDecimalFormat.format(value);
        if (!TextUtils.isEmpty(m) && m.endsWith(".00")) {
            m = m.substring(0, m.indexOf("."));
        }
        return m;
    }

    /**
     * seconds format
     *
     * @return mm:ss
     */
    public static String formatDuration(int _seconds) {
        // Minutes are not wrapped into hours, so 125 gives "02:05" and 3725 gives "62:05".
        String time_leftC = "";
        int minutes = _seconds / 60;
        if (minutes > 0) {
            _seconds = _seconds % 60;
        }
        if (minutes < 10) {
            time_leftC = "0" + minutes;
        } else {
            time_leftC = "" + minutes;
        }
        if (_seconds < 10) {
            time_leftC += ":0" + _seconds;
        } else {
            time_leftC = time_leftC + ":" + _seconds;
        }
        return time_leftC;

    }

    public static String stripHtml(String htmlStr) {
        if (htmlStr == null) {
            return null;
        }

        String result = "";
        try {
            // Script and style blocks are removed with their contents before the generic tag pass,
            // which would otherwise leave their inner text behind. An exception is printed and
            // gives "".
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            String regEx = "<[^>]+>";
            Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            Matcher m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll("");
            Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            Matcher m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll("");
            Pattern p_html = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll("");
            result = htmlStr;
        } catch (Exception e) {

            e.printStackTrace();
        }

        return result;

    }


    /**
     * 截断超过 maxLines 行的文字并加上省略号，未超过时返回 null
     */
    public static String ellipsizeText(TextView view, int width, int maxLines, String expandText, int lines) {
        TextPaint textPaint = view.getPaint();
        StaticLayout mTextCollContentLayout = new StaticLayout(expandText, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        String shortCount = null;
        if (mTextCollContentLayout.getLineCount() > maxLines) {
            int lineStart = mTextCollContentLayout.getLineStart(maxLines);
            int lastLineEllipsisCount = (lineStart - 1) - lines;
            if (lastLineEllipsisCount > 0) {
                shortCount = expandText.substring(0, lastLineEllipsisCount) + "...";
            } else {
                shortCount = expandText.substring(0, lineStart - 1) + "...";
            }

        }
        return shortCount;
    }
}
