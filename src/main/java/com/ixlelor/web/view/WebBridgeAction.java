/*
 * Base handler for H5 calls into native code. getHandlerName logs the incoming call, runs the
 * start hook and returns pageTitle. Dialog and toast helpers post their work to the main-thread
 * handler, so they can be called from any thread. The dialog helpers check the activity only when
 * the posted task runs. callJsMethod passes results back through bridge, but only for a non-empty
 * id.
 */
package com.ixlelor.web.view;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.b.ErrorReporter;
import com.ixlelor.tools.ActivityUtil;
import com.ixlelor.tools.SettingsUtils;
import com.ixlelor.tools.ToastDialogUtils;
import com.ixlelor.view.CustomAlertDialog;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.base.JsHandler;
import com.ixlelor.web.debug.DebugDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * info:H5与Native交互的处理基类
 */
public class WebBridgeAction extends JsHandler {

    public WebBridgeAction(JsController controller, int handlerSource) {
        super(controller, handlerSource);
    }

    /**
     * 记录H5调用Native
     */
    private void logH5Call() {
        // Logs the handler's simple class name with its raw parameters, e.g. a handler named Foo
        // with params {"a":1} logs Foo({"a":1}).
        AppEnv.logCall("TYPE_H5_CALL", getClass().getSimpleName() + "(" + jsonParams + ")");
    }

    /**
     * 提示去设置页的弹窗
     *
     * @param message 提示内容
     */
    protected void showSettingsDialog(final String message) {
        // The activity may finish between posting and running, so validity is checked inside the
        // task rather than before posting.
        FqlPaySDK.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // 判断当前Activity是否可用
                if (ActivityUtil.isInvalid(activity))
                    return;
                new CustomAlertDialog.CustomAlertDialogBuilder(activity)
                        .setMessage(message)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // Catching Throwable keeps any failure to open settings inside the
                                // click and turns it into a short toast.
                                try {
                                    SettingsUtils.openAppSettings(activity);
                                } catch (Throwable e) {
                                    showShortToast("无法跳转设置页面\n" + e.getMessage());
                                }
                                // Tracking runs after the settings attempt whether or not it
                                // succeeded.
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create()
                        .show();
            }
        });
    }

    /**
     * 短时间显示Toast提示消息
     *
     * @param message 提示内容
     */
    protected void showShortToast(final String message) {
        FqlPaySDK.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastDialogUtils.showToast(FqlPaySDK.getContext(), message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 长时间显示Toast提示消息
     *
     * @param message 提示内容
     */
    protected void showLongToast(final String message) {
        FqlPaySDK.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ToastDialogUtils.showToast(FqlPaySDK.getContext(), message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 获取主线程的handler, 可以获取该handler提供延迟方法
     *
     * @return 主线程handler
     */
    protected static Handler getMainHandler() {
        return FqlPaySDK.getMainHandler();
    }

    /**
     * 回调H5方法
     *
     * @param id    id
     * @param param 参数
     */
    @Override
    public void callJsMethod(Object id, String param) {
        //id不为空时才回调
        if (id != null && !TextUtils.isEmpty(id.toString())) {
            // A null id, or one whose toString is empty, sends nothing to H5.
            bridge.callJsMethod(id, param);
        }
    }

    /**
     * 记录Native调用H5
     *
     * @param content 调用内容
     */
    @Override
    public void onPageTitleChanged(String content) {
        // Logs the native-to-H5 direction, the counterpart of logH5Call.
        AppEnv.logCall("TYPE_CALL_H5", getClass().getSimpleName() + "(" + content + ")");
    }


    /**
     * Empty default; whatever a subclass leaves in pageTitle here is what getHandlerName returns.
     */
    @Override
    protected void start() {
    }

    /**
     * 执行处理并返回结果
     *
     * @return 处理结果
     */
    @Override
    public String getHandlerName() {
        // Without a context, logging and start are both skipped and pageTitle is returned
        // unchanged.
        if (FqlPaySDK.getContext() == null) { // 未初始化
            return pageTitle;
        }
        logH5Call();
        start();

        // Adds the final value to the debug log after start has run.
        DebugDialog.getInstance().addLog("返回结果", pageTitle);

        return pageTitle;
    }


    /**
     * 显示确认对话框
     *
     * @param message 提示内容
     */
    protected void showConfirmDialog(final String message) {
        // A null or empty message shows no dialog.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        FqlPaySDK.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // 判断当前Activity是否可用
                if (ActivityUtil.isInvalid(activity))
                    return;
                // The back key can dismiss this dialog but an outside touch cannot, and the
                // confirm button only closes it.
                new CustomAlertDialog.CustomAlertDialogBuilder(activity)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .create()
                        .show();
            }
        });
    }

    /**
     * 在主线程执行操作，如果当前线程不是主线程会主动切换
     *
     * @param runnable 需要在主线程执行的操作
     */
    protected static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the runnable runs at once, before this method returns; otherwise it
        // is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            FqlPaySDK.getMainHandler().post(runnable);
        }
    }

    /**
     * Returns false for a null or empty array, and false if any entry is denied; {GRANTED, DENIED}
     * gives false and {GRANTED} gives true.
     */
    protected static boolean allGranted(int[] grantResults) {
        if (grantResults != null && grantResults.length != 0) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    /**
     * 统计调试错误
     *
     * @param throwable 错误对象
     */
    protected void reportError(Throwable throwable) {
        // Sends the throwable to the shared error reporter with fixed numeric arguments.
        ErrorReporter.getInstance().logThrowable(90150000, throwable, 15);
    }
}
