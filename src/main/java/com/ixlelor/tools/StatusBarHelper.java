/*
 * Switches status bar icons between dark and light and makes the bar transparent. It tries the
 * platform light-status-bar flag first, then MIUI and Flyme hooks reached by reflection. detectRom
 * sets the static isMiUi and isFlyMe flags, which setLightStatusBar and isSpecialMiUi read, so it
 * should run first; each detection result is also stored through GoodsGroupMapper under "isMiUiOS"
 * or "isFlyMeOS". setStatusBarDarkMode ties the steps together. When no icon method works, it
 * falls back to a StatusBarConfig tint kept as the decor view's tag.
 */
package com.ixlelor.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixlelor.base.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarHelper
{
	private static boolean isMiUi = false; // 是否为小米系统标识
	private static boolean isFlyMe = false;

	/**
	 * Starts true and is overwritten with each setLightStatusBar outcome; once false, later calls
	 * return false at once for the rest of the process.
	 */
	private static boolean darkIconSupported = true; // 当前设备是否支持深色状态栏icon
	/**
	 * Filled by getStatusBarHeight; 0 means not read yet.
	 */
	private static int statusBarHeight = 0;
	private static final int TRANSLUCENT_COLOR = 0x33000000; //20%透明度的黑色
	private static int miuiSpecialState = -1; // -1 未检测, 0 false, 1 true

	/**
	 * 检测厂商rom
	 */
	public static void detectRom(Context context)
	{
		// 优先判断miui
		isMiUi = isMiUiOs(context);
		if (isMiUi)
		{
			// miui与Flyme互斥
			isFlyMe = false;
		} else
		{
			isFlyMe = isFlymeOs(context);
		}

		if (isMiUi)
		{
			Logger2.info("FqlPaySDK-Core", "isMiUi=" + true);
		}

		if (isFlyMe)
		{
			Logger2.info("FqlPaySDK-Core", "isFlyMe=" + true);
		}
	}

	/**
	 * 设置状态栏深色icon
	 *
	 * @param dark     true=深色icon,false=浅色icon
	 * @return 是否设置成功
	 */
	public static boolean setLightStatusBar(@NonNull Activity activity, boolean dark)
	{
		Window window;
		boolean result = false;
		if (!darkIconSupported)
		{
			return false;
		}

		// Below KitKat the device is marked unsupported for good.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			darkIconSupported = false;
			return false;
		}

		window = activity.getWindow();
		if (window == null)
		{
			return false;
		}

		if (isMarshmallowOrLater())
		{
			// On 6.0 and later, older MIUI builds flagged by isSpecialMiUi get the MIUI extra flag
			// first; if that fails, or the ROM is not one of them, the platform flag is toggled,
			// and that step counts as success.
			if (isSpecialMiUi())
			{
				result = setMiuiDarkIcon(window, dark);
			}
			if (!result)
			{
				View decorView = window.getDecorView();
				// Only the light-status-bar bit changes, so flags set earlier by
				// setTranslucentStatus, such as LAYOUT_FULLSCREEN, are kept.
				int ui = decorView.getSystemUiVisibility();
				if (dark)
				{
					ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else
				{
					ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				decorView.setSystemUiVisibility(ui);
				result = true;
			}
		}

		// Below 6.0 only the vendor hooks remain, MIUI then Flyme; a ROM matching neither ends
		// with false.
		if (!result && isMiUi)
		{
			result = setMiuiDarkIcon(window, dark);
		}

		if (!result && isFlyMe)
		{
			result = setFlymeDarkIcon(window, dark);
		}

		darkIconSupported = result;
		return result;
	}

	@TargetApi(23)
	private static boolean isMarshmallowOrLater()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	@TargetApi(19)
	public static boolean isKitKatOrLater()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean supportsImmersive()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static void setStatusBarDarkMode(Activity activity, boolean isBlackStatusBarText)
	{
		if (!supportsImmersive() || activity == null)
		{
			return;
		}
		// Translucency goes first because on 5.0+ it replaces all system UI visibility flags; the
		// light flag set next is then OR'ed onto them and not wiped out.
		setTranslucentStatus(activity);
		if (setLightStatusBar(activity, isBlackStatusBarText))
		{
			return;
		}

		// 如果以上方法均无效,那么只有通过沉浸式状态栏的方式来实现效果
		Window window = activity.getWindow();
		View decorView = window.getDecorView();
		StatusBarConfig config = null;
		if (null != window && null != decorView)
		{
			// A StatusBarConfig left as the tag by an earlier call is reused instead of a new one
			// being built.
			Object tag = window.getDecorView().getTag();
			if (null != tag && tag instanceof StatusBarConfig)
			{
				config = (StatusBarConfig) tag;
			}
		}

		if (config == null)
		{
			config = new StatusBarConfig(activity);
		}
		config.setStatusBarTintEnabled(true);
		config.setNavigationBarTintEnabled(false);

		// 设置前景色透明度
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT && isBlackStatusBarText)
		{
			config.setTintColor(TRANSLUCENT_COLOR);
		} else
		{
			config.setTintColor(0);
		}
		// The config is stored only when the tag slot is empty, so another object already held as
		// the tag stays, and a new config is built on each call.
		if (null != decorView && decorView.getTag() == null)
		{
			decorView.setTag(config);
		}
	}

	/**
	 * Reads the static MEIZU_FLAG_DARK_STATUS_BAR_ICON bit and sets or clears it in the window's
	 * meizuFlags field; where these fields do not exist, getDeclaredField throws and false is
	 * returned.
	 */
	@SuppressWarnings("ALL")
	private static boolean setFlymeDarkIcon(@NonNull Window window, boolean dark)
	{
		try
		{
			WindowManager.LayoutParams lp = window.getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class
					.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class
					.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);
			if (dark)
			{
				value |= bit;
			} else
			{
				value &= ~bit;
			}
			meizuFlags.setInt(lp, value);
			// The changed LayoutParams take effect only once they are set back on the window.
			window.setAttributes(lp);
			return true;
		} catch (Exception e)
		{
			Logger2.warn("FqlPaySDK-Core", "FlyMe setStatusBarDarkIcon: failed");
			return false;
		}
	}

	/**
	 * 设置状态栏为全透明
	 */
	@TargetApi(19)
	public static void setTranslucentStatus(@NonNull Activity activity)
	{
		if (!supportsImmersive())
		{
			return;
		}
		Window window = activity.getWindow();
		if (window == null)
		{
			return;
		}

		// Lays the content out behind a transparent bar; this replaces any system UI visibility
		// flags set before.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			View decorView = window.getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		// Added only for API 19 to 22, so 5.x gets both the transparent colour and this flag, and
		// 6.0+ gets the colour alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isMarshmallowOrLater())
		{
			WindowManager.LayoutParams winParams = window.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			window.setAttributes(winParams);
		}
	}

	/**
	 * 判断是否为Android 6.0~8.1上codeTime早于1499875200的小米系统，结果会缓存
	 */
	public static boolean isSpecialMiUi()
	{
		// The first result is cached in miuiSpecialState, including false from an exception;
		// because it reads isMiUi, a call before detectRom caches false.
		if (miuiSpecialState >= 0)
		{
			return miuiSpecialState == 1 ? true : false;
		}
		boolean res = false;
		try
		{
			if (isMiUi)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
				{
					Class<?> spClass = Class.forName("android.os.SystemProperties");
					Method getMethod = spClass.getDeclaredMethod("get", String.class);
					String codeTime = (String) getMethod.invoke(spClass,
							"ro.miui.version.code_time");
					Logger2.info("FqlPaySDK-Core", "MiUi codeTime = " + codeTime);
					// codeTime is parsed with Long.valueOf; a non-numeric value throws, is caught
					// below and gives false.
					if (!TextUtils.isEmpty(codeTime) && Long.valueOf(codeTime) < 1499875200L)
					{
						res = true;
					}
				}
			}
		} catch (Throwable e)
		{
			Logger2.error("FqlPaySDK-Core", "isSpecialMiUi----->", e);
		}
		Logger2.info("FqlPaySDK-Core", "isSpecialMiUi = " + res);
		miuiSpecialState = res ? 1 : 0;
		return res;
	}

	/**
	 * The second argument is always the dark-mode bit and the first is that bit or 0, chosen by
	 * dark; a missing class, field or method throws and gives false.
	 */
	private static boolean setMiuiDarkIcon(@NonNull Window window, boolean dark)
	{
		Class<? extends Window> clazz = window.getClass();
		try
		{
			int darkModeFlag = 0;
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
			extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
			return true;
		} catch (Exception e)
		{
			Logger2.warn("FqlPaySDK-Core", "MiUi setStatusBarDarkIcon: failed");
			return false;
		}
	}

	/**
	 * 判断小米的miui系统
	 *
	 * @return true为MiUi系统
	 */
	@SuppressWarnings("ConstantConditions")
	public static boolean isMiUiOs(Context context)
	{
		boolean isMiUi = false;
		try
		{
			// A value stored earlier under "isMiUiOS" skips the reflection lookup.
			if (GoodsGroupMapper.contains(context, "isMiUiOS"))
			{
				isMiUi = (boolean) GoodsGroupMapper.get(context, "isMiUiOS", false);
			} else
			{
				Class<?> spClass = Class.forName("android.os.SystemProperties");
				Method getMethod = spClass.getDeclaredMethod("get", String.class);
				String version = (String) getMethod.invoke(spClass, "ro.miui.ui.version.name");
				Logger2.info("FqlPaySDK-Core", "MiUi version = " + version);
				// Any non-empty ro.miui.ui.version.name counts as MIUI; if reflection throws
				// first, false is returned and nothing is stored.
				isMiUi = !TextUtils.isEmpty(version);
				GoodsGroupMapper.put(context, "isMiUiOS", Boolean.valueOf(isMiUi));
			}
		} catch (Throwable e)
		{
			Logger2.error("FqlPaySDK-Core", "isMiUiOS----->", e);
		}
		return isMiUi;
	}

	//判断是否为Flyme系统
	public static boolean isFlymeOs(Context context)
	{
		boolean flyme = false;
		try
		{
			if (GoodsGroupMapper.contains(context, "isFlyMeOS"))
			{
				return (boolean) GoodsGroupMapper.get(context, "isFlyMeOS", false);
			}
			// Flyme is recognised only by "flyme" in the lower-cased Build.DISPLAY.
			String display = Build.DISPLAY.toLowerCase();
			flyme = display.contains("flyme");
			GoodsGroupMapper.put(context, "isFlyMeOS", Boolean.valueOf(flyme));
		} catch (Throwable e)
		{
			Logger2.error("FqlPaySDK-Core", "isFlyMeOS----->", e);
		}
		return flyme;
	}

	/**
	 * 根据系统获取资源
	 */
	public static int getResourceDimen(Resources resources, String identify)
	{
		int statusBarHeight = 0;
		// getIdentifier returns 0 when the android dimen is not found, which leaves the result at
		// 0.
		int resourceId = resources.getIdentifier(identify, "dimen", "android");
		if (resourceId > 0)
		{
			statusBarHeight = resources.getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}

	/**
	 * 根据系统获取获取状态栏的高度
	 */
	public static int getStatusBarHeight(Activity activity)
	{
		// Cached after the first positive value; a result of 0 is looked up again on the next
		// call.
		if (statusBarHeight <= 0)
		{
			statusBarHeight = getResourceDimen(activity.getResources(), "status_bar_height");
		}
		return statusBarHeight;
	}

}
