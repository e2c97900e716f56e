/*
 * Builds short diagnostic strings about memory: the per-app heap limits reported by
 * ActivityManager, this process's current Java heap, and the device's available RAM.
 */
package com.lorlanex.android.tiku.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class MemUtils {

	public static String getMemClass(Context ctx) {
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Both values are heap limits in megabytes; the large class applies to apps that request a
		// large heap.
		int memClass = am.getMemoryClass();
		int largeMemoryClass = am.getLargeMemoryClass();

		String result = String.format(Locale.ENGLISH,
				"memClass:%d, largeMemClass:%d", memClass, largeMemoryClass);
		return result;
	}

	@SuppressWarnings("unused")
	public static String getMemStat(Context ctx) {
		Runtime info = Runtime.getRuntime();
		long freeSize = info.freeMemory();
		long totalSize = info.totalMemory();

		// Converts bytes to megabytes by dividing by 1048576; for example, 8388608 free bytes
		// prints as "freeMemory:8.00M".
		float fFreeSize = (float) freeSize / (1024 * 1024);
		float fTotalSize = (float) totalSize / (1024 * 1024);

		String result = String.format(Locale.ENGLISH,
				"freeMemory:%#.2fM, totalMemory:%#.2fM", fFreeSize, fTotalSize);
		return result;
	}

	@SuppressWarnings("unused")
	public static String getSystemMemStat(Context ctx) {
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(outInfo);
		long availSize = outInfo.availMem;
		long totalSize = 0;
		float fAvailSize = 0;
		double dPercent = 0.0;

		fAvailSize = (float) availSize / (1024 * 1024);
		String result = String.format(Locale.ENGLISH,
				"availMem:%#.2f", fAvailSize);
		// totalMem exists only from API 16, so older devices get just availMem; availPercent is a
		// fraction, for example 0.25 for a quarter, not a percentage.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			totalSize = outInfo.totalMem;
			dPercent = (double) availSize / (double) totalSize;

			result += String.format(Locale.ENGLISH,
					", availPercent:%#.2f,", dPercent);
		}

		return result;
	}

}
