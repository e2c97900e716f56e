package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class StringUtils {

    public static String inputStreamTOString(InputStream in,String encoding) throws Exception{

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = new byte[4096];
        int count = -1;
        // Collects all bytes before decoding, like StreamUtils.InputStreamTOString. The stream is
        // not closed here.
        while((count = in.read(data,0,4096)) != -1)
            outputStream.write(data, 0, count);

        String statu = new String(outputStream.toByteArray(),encoding);
        return statu;
    }

    public static boolean isNullString(String str) {
        // True for null, for the empty string, or for "null" in any letter case, e.g. "NULL".
        return TextUtils.isEmpty(str) || str.toLowerCase().equals("null");
    }


    public static String subZeroAndDot(String s) {
        // Only strings with a '.' after the first character are trimmed, so "100" keeps its zeros.
        // The anchored pattern strips every trailing zero and then a dangling dot: "12.500" gives
        // "12.5", and "3.00" gives "3".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

    public static String intToString(long a, long b) {
        // Joins the two decimal forms with no separator, e.g. 12 and 34 give "1234".
        return String.valueOf(a) + String.valueOf(b);
    }

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }

    public static boolean isIp(String input) {
        if (isEmpty(input))
            return false;
        input = input.trim();
        return input.matches("^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\." + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$");
    }

    /**
     * 集合类的数据通过join函数拼接成字符串 参数有集合 拼接的分隔符
     */
    public static <T> String contactUsingToString(List<T> list, String str) {
        if (list == null || list.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        // The separator goes only between elements, e.g. [a, b, c] with "," gives "a,b,c". A null
        // element throws NullPointerException from toString.
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).toString());
            if (i != list.size() - 1)
                sb.append(str);
        }
        return sb.toString();

    }

    /**
     * 获取秘密字符串 比如输入 12345，返回1***5
     */
    public static String getSecretString(String input) {
        if (TextUtils.isEmpty(input))
            return null;
        // Inputs of one or two characters keep only the first character, e.g. "ab" gives "a*".
        if (input.length() <= 2)
            return input.charAt(0) + "*";
        return input.charAt(0) + "***" + input.charAt(input.length() - 1);
    }

    /**
     * 处理广告链接地址，补充os、token、zaltenex_token和exam参数
     * @param context
     * @param url
     * @return
     */
    public static String handleAdUrl(Context context, String url) {
        String appName = Manifest.getPackageUniqueName(context);

        String orgId = "";
        // The exam value comes from the stored second category when the package unique name is
        // union, and from GlobalUtils otherwise.
        if (appName.equals("union")) {
            orgId = EduPrefStore.getInstance().getSecondCategory(context);
        } else {
            orgId = GlobalUtils.getSecondIdOrName(context);
        }

        String exam = "exam=" + orgId;
        String token = "token=" + UserHelper.getUserPassport(context);
        String oltoken = "zaltenex_token=" + UserHelper.getUserPassport(context);


        List<NameValuePair> param = URLEncodedUtils.parse(URI.create(url), "UTF_8");
        char lastchar = url.charAt(url.length() - 1);
        if(lastchar == '/') {
            url = url.substring(0, url.length() - 1);
        }
        StringBuilder sb = new StringBuilder(url);
        if (param == null || param.size() == 0) {
            // With no query parameters, all four are added after a '?', which is not doubled when
            // the link already ends with one.
            sb.append(lastchar == '?' ? "" : "?");

            sb.append("os=android");
            sb.append("&");
            sb.append(token);
            sb.append("&");
            sb.append(oltoken);
            sb.append("&");
            sb.append(exam);

            return sb.toString();
        }


        boolean res = nameValuePairsContainsKey(param, "os");
        if (!res) {
            sb.append(wrapToAdd(url, "os=android"));
        }

        res = nameValuePairsContainsKey(param, "token");
        if (!res) {
            sb.append(wrapToAdd(url, token));
        }

        res = nameValuePairsContainsKey(param, "zaltenex_token");
        if (!res) {
            sb.append(wrapToAdd(url, oltoken));
        }

        if (!nameValuePairsContainsKey(param, "exam") && !TextUtils.isEmpty(exam)) {
            sb.append(wrapToAdd(url, exam));
        }

        return sb.toString();
    }

    private static String wrapToAdd(String url, String item) {
        // Checks the url passed in, not what has been appended since, so '&' is left out only when
        // the link itself ends with one.
        char c = url.charAt(url.length() - 1);
        String begin = c == '&' ? "" : "&";
        return begin + item;
    }

    private static boolean nameValuePairsContainsKey(List<NameValuePair> list, String key) {
        for (NameValuePair pair : list) {
            if (pair.getName().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }
}
