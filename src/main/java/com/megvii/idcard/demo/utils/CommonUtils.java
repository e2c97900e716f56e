/*
 * Helpers for the demo screens: encoding a bitmap as JPEG bytes or as a file under the app's
 * external files directory, converting dp to pixels, and setting fullscreen or toggling immersive
 * system UI.
 */
package com.megvii.idcard.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtils {

	public static byte[] bmp2byteArr(Bitmap bmp) {
		// A null or recycled bitmap gives null.
		if (bmp != null && !bmp.isRecycled()) {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
			try {
				baos.close();
			} catch (IOException e) {
			}
			// Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after
			// close.
			return baos.toByteArray();
		}
		return null;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 is 27.5 +
		// 0.5, truncated to 28.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 将bitmap保存，存为JPG格式
	 */
	public static String saveBitmap(Context context, Bitmap bmp, String name) {
		if (bmp == null) {
			return null;
		}
		// getExternalFilesDir returns null when external storage is unavailable, so the method
		// returns null.
		File root = context.getExternalFilesDir("idcard");
		if (root == null) {
			return null;
		} else if(!root.exists()) {
			if (!root.mkdirs()) {//校验文件路径
				return null;
			}
		}

		String path;
		FileOutputStream out = null;
		try {
			// name is used as given, and an existing file with that name is overwritten.
			out = new FileOutputStream(root + "/" + name);
			if (bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
				path = root.getAbsolutePath() + "/" + name;

				return path;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 全屏
	 */
	public static void setFullScreen(Activity activity) {
		// requestWindowFeature has to run before the activity sets its content view.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void toggleHideBar(Activity activity) {
		int uiOptions = activity.getWindow().getDecorView()
				.getSystemUiVisibility();
		// XOR flips each flag, so a second call restores the earlier bars, and each flag is
		// touched only on API levels that define it.
		int newUiOptions = uiOptions;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}
		activity.getWindow().getDecorView()
				.setSystemUiVisibility(newUiOptions);
	}
}
