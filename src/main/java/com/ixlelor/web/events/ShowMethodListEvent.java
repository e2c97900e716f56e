/*
 * Lists the JS bridge methods in a dialog and, when one is picked, sends its name and documented
 * parameter sample to the page's fql_js_api_selectMethod function. The list is built by reflection
 * over JsBridge: methods marked @JavascriptInterface, minus showMethodList itself and any
 * deprecated ones, sorted by first letter. The names array and methodList share indexes, which
 * lets the click handler map the chosen row back to its Method.
 */
package com.ixlelor.web.events;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixlelor.report.ErrorReporter;
import com.ixlelor.web.base.JsApiDoc;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.view.JsBridge;
import com.ixlelor.web.view.WebBridgeAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 *     列出客户端的JS API，选中后把方法名和参数示例回传给H5
 * </pre>
 */
public class ShowMethodListEvent extends WebBridgeAction {

    public ShowMethodListEvent(@NonNull JsController jsController) {
        super(jsController, -1);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void start() {
        // 反射JS bridge方法
        Class classType = JsBridge.class;
        // getDeclaredMethods returns only the methods declared in JsBridge itself, not inherited
        // ones, and in no guaranteed order.
        Method[] methods = classType.getDeclaredMethods();
        final List<Method> methodList = new ArrayList<>();
        for (Method m : methods) {
            // 不展示本身和被废弃的方法
            if ("showMethodList".equals(m.getName()) || m.getAnnotation(Deprecated.class) != null) {
                continue;
            }
            if (m.getAnnotation(JavascriptInterface.class) != null) {
                methodList.add(m);
            }
        }
        // 按方法名首字母排序
        Collections.sort(methodList, new Comparator<Method>() {
            @Override
            public int compare(Method aMethod, Method aMethod2) {
                // Only the first letter is compared; names with the same initial compare equal.
                return Character.compare(aMethod.getName().toString().charAt(0), aMethod2.getName().toString().charAt(0));
            }
        });
        // 收集方法名
        final CharSequence[] names = new CharSequence[methodList.size()];
        for (int i = 0; i < methodList.size(); i++) {
            final Method m = methodList.get(i);
            names[i] = m.getName();
        }

        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    Method m = methodList.get(which);
                                    JsApiDoc jsApiDoc = m.getAnnotation(JsApiDoc.class);
                                    // params falls back to "" when the method has no JsApiDoc or
                                    // its value is empty.
                                    String params = (jsApiDoc != null && !TextUtils.isEmpty(jsApiDoc.value())) ? jsApiDoc.value() : "";
                                    String name = names[which].toString();
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("name", name);
                                    jsonObject.put("params", params);
                                    // The && guard calls the function only if the page defines it.
                                    // The JSON is inlined through its toString, giving for example
                                    // fql_js_api_selectMethod({"name":"setTitle","params":""}).
                                    sendMessage("javascript:fql_js_api_selectMethod&&fql_js_api_selectMethod(" + jsonObject + ")");
                                } catch (Exception e) {
                                    // A failure while building or sending the message is only
                                    // reported; the dialog is already dismissed at this point.
                                    ErrorReporter.report(90040000, e, 0);
                                }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .create().show();
            }
        });
    }
}
