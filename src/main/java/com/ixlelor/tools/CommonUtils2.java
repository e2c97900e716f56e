/*
 * Static helpers that turn null boxed values and strings into defaults, test whether a value is
 * empty (checking each element of object arrays), split a list into fixed-size groups, debounce
 * clicks, take the last segment of a path and check dotted IPv4 text. The private constructor
 * keeps the class from being instantiated. isFastClick is the only method with shared state: the
 * lastClickTime timestamp.
 */
package com.ixlelor.tools;

import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class CommonUtils2 {
	private CommonUtils2() {

	}

	private static long lastClickTime=0;

	private static final String TAG = "BTCore.Util";

	/**
	 * 判断field的类型是否为基本类型
	 */
	public static boolean isPrimitiveField(Field param) {
		// Compares the type's simple name, so boxed fields such as Integer, and String fields,
		// give false; after the loop i equals TYPES.length only when no name matched.
		final String[] TYPES = { "int", "char", "boolean", "long", "double",
				"float", "byte", "short"};
		int i = 0;
		String fieldClassSimpleName = param.getType().getSimpleName();
		for (; i < TYPES.length; ++i)
			if (fieldClassSimpleName.equals(TYPES[i]))
				break;
		if (i <= TYPES.length - 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 转化为true或false，null返回false
	 */
	public static boolean booleanOrFalse(Boolean param)
	{
		return (null == param) ? false : param.booleanValue();
	}

	/**
	 * 如果为null，返回空字符串
	 */
	public static String nullToEmpty(String param)
	{
		return (null == param) ? "" : param;
	}

	/**
	 * 如果为null，返回默认字符串
	 */
	public static String nullToDefault(String param, String def)
	{
		return (null == param) ? def : param;
	}

	/**
	 * 如果为null，返回0
	 */
	public static int intOrZero(Integer param)
	{
		return (null == param) ? 0 : param.intValue();
	}

	/**
	 * 如果为null，返回0
	 */
	public static long longOrZero(Long param)
	{
		return (null == param) ? 0l : param.longValue();
	}

	/**
	 * 转化为true或false，null返回true
	 */
	public static boolean booleanOrTrue(Boolean param)
	{
		return (null == param) ? true : param.booleanValue();
	}

	/**
	 * 如果为null，返回默认值
	 */
	public static int intOrDefault(Integer param, int def)
	{
		return (null == param) ? def : param.intValue();
	}

	/**
	 * 如果为null，返回默认值
	 */
	public static long longOrDefault(Long param, long def)
	{
		return (null == param) ? def : param.longValue();
	}

	/**
	 * 如果为null，返回默认值
	 */
	public static boolean booleanOrDefault(Boolean param, boolean def)
	{
		return (null == param) ? def : param.booleanValue();
	}

	/**
	 * 如果为null或者类型不匹配，返回默认值
	 */
	public static int toIntOrDefault(Object param, int def)
	{
		// A Long is narrowed with intValue(), so values outside int range wrap, e.g. 4294967297L
		// gives 1; other Number types such as Short or Double fall back to def.
		int result = def;
		if (null != param)
		{
			if (param instanceof Integer)
			{
				result = ((Integer) param).intValue();
			}
			else if (param instanceof Long)
			{
				result = ((Long) param).intValue();
			}
		}
		return result;
	}

	/**
	 * 是否是空串、null，或者长度为0的数组/Map/List/JSONArray/Collection。
	 */
	@SuppressWarnings("unchecked")
	public static boolean isEmptyValue(Object o)
	{
		boolean result = true;

		if (o == null)
		{
			return true;
		}

		if (o instanceof CharSequence)
		{
			result = ((CharSequence) o).length() == 0;
		}
		else if (o instanceof Collection<?>)
		{
			result = ((Collection<?>) o).isEmpty();
		}
		else if (o instanceof Map<?, ?>)
		{
			result = ((Map<?, ?>) o).isEmpty();
		}
		else if (o instanceof JSONArray)
		{
			result = ((JSONArray) o).length() == 0;
		}
		else if (o instanceof Object[])
		{
			// A non-empty array counts as empty only when every element is itself empty, checked
			// recursively: {null, ""} is empty, {null, 0} is not because an Integer reaches the
			// final branch.
			Object[] o2 = (Object[]) o;
			result = o2.length == 0;

			if (!result)
			{
				result = true;

				for (int i = 0, n = o2.length; i < n; i++)
				{
					if (!CommonUtils2.isEmptyValue(o2[i]))
					{
						result = false;
						break;
					}
				}
			}
		}
		else
		{
			// 对于其它类型的对象，只要不是null，就是非空的。
			result = false;
		}

		return result;
	}

	/**
	 * 按照指定大小拆分集合
	 */
	public static <T> List<List<T>> partition(List<T> list, int groupCount)
	{
		List<List<T>> partition = new ArrayList<>();

		// A null or empty list gives null, not an empty result list.
		if (isEmptyValue(list))
		{
			return null;
		}

		// Ceiling division: 7 items with groupCount 3 give 7/3+1 = 3 groups of sizes 3, 3 and 1; a
		// groupCount of 0 throws ArithmeticException here.
		int loopCount = (list.size() % groupCount == 0) ? list.size() / groupCount : list.size() / groupCount + 1;

		for (int i = 0; i < loopCount; ++i)
		{
			List<T> groups = new ArrayList<>();

			// The last group's index range can run past the list end; such indexes are skipped, so
			// in the example group 3 takes only index 6.
			for (int j = i * groupCount; j <= groupCount * (i + 1) - 1; ++j)
			{
				if (j > list.size() - 1)
				{
					continue;
				}

				groups.add(list.get(j));
			}

			partition.add(groups);
		}

		return partition;
	}

	// 距上次记录的点击不足500毫秒时返回true
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();

		// lastClickTime moves only on a call that is let through, so calls every 100 ms keep
		// returning true until 500 ms after the last accepted call.
		if (time - lastClickTime < 500) {
			return true;
		}

		lastClickTime = time;

		return false;
	}

	/**
	 * 取文件名
	 * */
	public static String getFileName(String _filePath) {
		String rtName = "unkown";
		if (TextUtils.isEmpty(_filePath)) {
			return rtName;
		}
		// File.separator is used as a regex. A bare name such as "a.txt" gives one part and
		// returns "unkown"; split drops trailing empty strings, so "a/b/" gives "b".
		String[] parts = _filePath.split(File.separator);
		if (parts.length > 1) {
			rtName = parts[parts.length - 1];
		} else {
			return rtName;
		}
		return rtName;
	}

	/**
	 * 校验ip是否有效
	 */
	public static boolean isValidIp(String ip){
		if(ip.length() < 7 || ip.length() > 15 || "".equals(ip)){
			return false;
		}
		String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		Pattern pat = Pattern.compile(rexp);
		Matcher mat = pat.matcher(ip);
		// matches() requires the whole string to match;
		// the first octet must be 1 to 255.
		return mat.matches();
	}

}
