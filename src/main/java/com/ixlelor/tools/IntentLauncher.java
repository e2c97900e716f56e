/*
 * Starts camera capture, image picking, or an Activity that takes an output Uri, each for a
 * result. Each launch is posted to the main looper of the given Activity, so it runs on the UI
 * thread whatever thread calls it. The camera and picker first check permissions through
 * PermissionUtils2. When a permission is missing, they request it with a separate request code
 * instead of launching. getFileUri turns the photo file into a Uri that can be handed to the
 * camera app.
 */
package com.ixlelor.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * ActivityIntent启动辅助类，主要是拍照、选择图片Intent相关操作的封装
 */
public class IntentLauncher {

	/**
	 * Appended to the package name to form the FileProvider authority; for example, package
	 * com.example.app gives com.example.app.IxlelorFileProvider.
	 */
	public final static String FILE_PROVIDER_SUFFIX = ".IxlelorFileProvider";

	/**
	 * 启动相机
	 * 
	 * @param activity
	 * @param savePath
	 *            照片存储地址
	 * @param requestCode
	 *            启动相机的requestCode, 从{@link Activity#onActivityResult}接收返回结果
	 * @param permissionRequestCode
	 *            无权限时申请权限的requestCode
	 */
	public static void launchCamera(final Activity activity,
			final String savePath, final int requestCode,final int permissionRequestCode) {
		new Handler(activity.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// 先判断下授权的权限情况，再启动相机
				if (PermissionUtils2.hasCameraStoragePermissions(activity)) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					// With EXTRA_OUTPUT set, the camera app writes the photo to savePath, and the
					// caller reads the file from there after onActivityResult.
					File photo = new File(savePath);
					intent.putExtra(
							MediaStore.EXTRA_OUTPUT,
							getFileUri(activity, intent,
									photo));

					activity.startActivityForResult(intent, requestCode);
				} else {
					PermissionUtils2.requestCameraPermissions(activity, permissionRequestCode);
				}
			}
		});
	}

	/**
	 * 根据Intent和文件创建Uri，7.0及以上使用authorities为"包名.IxlelorFileProvider"的FileProvider，
	 * 需要在AndroidManifest.xml文件中注册才能生效。
	 * 
	 * @param activity
	 * @param intent
	 * @param file
	 * @return activity或file为空时返回null
	 */
	public static Uri getFileUri(Activity activity, Intent intent, File file) {
		if (activity == null || file == null) {
			return null;
		}
		Uri photoUri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			photoUri = FileProvider.getUriForFile(activity,
					activity.getPackageName() + FILE_PROVIDER_SUFFIX, file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			photoUri = Uri.fromFile(file);
		}
		return photoUri;
	}

	/**
	 * 启动目标Activity，并传入resultUri作为输出地址
	 * 
	 * @param activity
	 * @param destClazz
	 *            需要传值的目标Activity
	 * @param resultUri
	 *            设置启动结果保存的地址
	 * @param requestCode
	 *            请求码
	 */
	public static void startActivityWithOutput(final Activity activity,
			final Class<? extends Activity> destClazz, final Uri resultUri,
			final int requestCode) {
		new Handler(activity.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// A null Uri shows a toast and launches nothing.
				if (resultUri == null) {
					Toast.makeText(activity, "获取图片失败", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				Intent intent = new Intent(activity, destClazz);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, resultUri);
				activity.startActivityForResult(intent, requestCode);
			}
		});
	}

	/**
	 * 选择图片
	 * 
	 * @param activity
	 * @param requestCode
	 *            选择图片的requestCode, onActivityResult接收返回结果
	 * @param requestPermissionCode
	 *            无权限时申请权限的requestCode
	 */
	public static void pickImage(final Activity activity,
			final int requestCode,final int requestPermissionCode) {
		new Handler(activity.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// 检测是否有存储读写权限
				if (PermissionUtils2.hasStorageReadWritePermissions(activity)) {
					// Any Throwable from building or starting the chooser becomes a toast instead
					// of a crash.
					try {
						// 选择图片
						Intent intent = new Intent();
						// GET_CONTENT with CATEGORY_OPENABLE asks for images that can be opened as
						// a stream; the intent is wrapped in a chooser titled 选择图片.
						intent.setType("image/*");
						intent.addCategory(Intent.CATEGORY_OPENABLE);
						intent.setAction(Intent.ACTION_GET_CONTENT);
						activity.startActivityForResult(
								Intent.createChooser(intent, "选择图片"),
								requestCode);
					} catch (Throwable e) {
						ToastDialogUtils.showToast(activity, "选择图片，跳转失败", Toast.LENGTH_SHORT);
					}
				} else {
					PermissionUtils2.requestStoragePermissions(activity, requestPermissionCode);
				}
			}
		});
	}
}
