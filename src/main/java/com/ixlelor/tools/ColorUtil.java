/*
 * Inspects and parses ARGB color ints: a weighted 0–255 luminance, an HSV brightness test, and
 * lenient parsing of hex and named color strings.
 */
package com.ixlelor.tools;

import android.graphics.Color;

public class ColorUtil {
	/**
	 * 判断颜色的亮度是否低于阀值
	 * 
	 * @param threshold
	 *            阀值，范围从0到255
	 * @return 低于阀值返回true，否则false。
	 */
	public static boolean isLuminanceBelow(int color, int threshold) {
		return getLuminance(color) < threshold;
	}

	/**
	 * 判断颜色是否为饱和度低，亮度高的颜色
	 * 
	 * @return 低饱和度，高亮度则返回true, 否则false。
	 */
	public static boolean isLowSaturationBright(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// Saturation and value both range 0 to 1, so mid-grey with s=0 and v≈0.5 sits right on the
		// boundary.
		return hsv[1] <= 0.5 && hsv[2] >= 0.5;
	}

	/**
	 * 解析颜色值，如果解析失败则返回默认值
	 * @param colorString 如#ffffff，0xffffff，#fff，0xfff
	 * @param defaultValue 默认值
	 */
	public static int parseColorOrDefault(String colorString, int defaultValue) {
		// Strings shorter than four characters, such as "red", return the default, while longer
		// names like "blue" still reach Color.parseColor.
		if (colorString == null || colorString.length() < 4) {
			return defaultValue;
		}
		
		// 网页常用的"0xFFFFFF"格式，替换为"#FFFFFF"
		if (colorString.startsWith("0x")) {
			// Only a lowercase "0x" prefix is rewritten, so "0xfff" becomes "#fff" and is then
			// expanded below.
			colorString = "#" + colorString.substring(2);
		}
		
		try{
			// Short form doubles each digit, so "#abc" becomes "#aabbcc". Any parse failure
			// returns the default.
			if (colorString.length() == 4 && colorString.charAt(0) == '#') {
				colorString = "#" + colorString.charAt(1) + colorString.charAt(1)
						+ colorString.charAt(2) + colorString.charAt(2)
						+ colorString.charAt(3) + colorString.charAt(3);
			}
			return Color.parseColor(colorString);
		}
		catch(Throwable ex){
			return defaultValue;
		}
	}
	
	/**
	 * 根据颜色对象计算出颜色的亮度，系数为R * 38 + G * 75 + B * 15 >> 7
	 * 
	 * @return 范围0~255
	 */
	public static int getLuminance(int color) {
		// Alpha is masked off. The weights sum to 128, so the shift by 7 divides by 128 and white
		// maps to 255. Pure red gives 255*38 = 9690, and 9690 >> 7 = 75.
		int r = (color & 0x00ff0000) >> 16;
		int g = (color & 0x0000ff00) >> 8;
		int b = (color & 0x000000ff);

		return (r * 38 + g * 75 + b * 15) >> 7;
	}
}
