package com.ixlelor.web.view;

import android.webkit.JavascriptInterface;

import com.ixlelor.event.PostEventHandler;
import com.ixlelor.event.RegisterEventHandler;
import com.ixlelor.event.StickyEventHandler;
import com.ixlelor.event.UnregisterEventHandler;
import com.ixlelor.web.base.BridgeComponent;
import com.ixlelor.web.base.JsApiDoc;
import com.ixlelor.web.base.JsController;
import com.ixlelor.web.events.ActivityFinishHandler;
import com.ixlelor.web.events.AppInstalledHandler;
import com.ixlelor.web.events.CashPageHandler;
import com.ixlelor.web.events.ContactPickEvent;
import com.ixlelor.web.events.DeviceInfoHandler;
import com.ixlelor.web.events.FaceRecognizeEvent;
import com.ixlelor.web.events.ImagePickHandler;
import com.ixlelor.web.events.IntroPageHandler;
import com.ixlelor.web.events.ListenRightClickEvent;
import com.ixlelor.web.events.LocationHandler;
import com.ixlelor.web.events.LoginHandler;
import com.ixlelor.web.events.LogoutHandler;
import com.ixlelor.web.events.NavigationHandler;
import com.ixlelor.web.events.NetInfoHandler;
import com.ixlelor.web.events.OpenUrlHandler;
import com.ixlelor.web.events.PayCancelHandler;
import com.ixlelor.web.events.PermissionRequestHandler;
import com.ixlelor.web.events.PhoneNumberHandler;
import com.ixlelor.web.events.QqNumberHandler;
import com.ixlelor.web.events.RiskInfoHandler;
import com.ixlelor.web.events.SetHeaderVisibleEvent;
import com.ixlelor.web.events.SetIconButtonEvent;
import com.ixlelor.web.events.SetTitleBgColorEvent;
import com.ixlelor.web.events.SetTitleEvent;
import com.ixlelor.web.events.SetTitleVisibleEvent;
import com.ixlelor.web.events.ShowMethodListEvent;
import com.ixlelor.web.events.ShowProgressEvent;
import com.ixlelor.web.events.SmsCodeJsPlugin;
import com.ixlelor.web.events.StartIdCardIdentifyEvent;
import com.ixlelor.web.events.TakePhotoHandler;
import com.ixlelor.web.events.TitleBarHandler;
import com.ixlelor.web.events.TokenHandler;
import com.ixlelor.web.events.UnifyReportAntiDataEvent;
import com.ixlelor.web.events.WebCloseHandler;
import com.ixlelor.web.events.WebRefreshHandler;
import com.ixlelor.web.events.WebViewOpenHandler;

/**
 * 对外提供的js接口实现
 */
public class JsBridge extends BridgeComponent {

    public JsBridge(JsController jsController) {
        super(jsController);
    }

    @JsApiDoc(value = "{\"url\":\"http://m.shop.example/app/pocket/intro.html\"}")
    @JavascriptInterface
    public void openUrl(String jsonStr) {
        new WebViewOpenHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    public void showTitle() {
        new ShowProgressEvent(controller).getHandlerName();
    }

    @JavascriptInterface
    public void hideTitle() {
        new TitleBarHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    public void hideLoading() {
        new WebRefreshHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    public void hideProgress() {
        new NavigationHandler(controller).getHandlerName();
    }

    @JsApiDoc(value = "")
    @JavascriptInterface
    public void onCloseClicked() {
        new ActivityFinishHandler(controller).getHandlerName();
    }

    @JsApiDoc(value = "")
    @JavascriptInterface
    public String getDeviceInfo() {
        return new DeviceInfoHandler(controller).getHandlerName();
    }

    @JsApiDoc(value = "{\"url\":\"https://mall.m.shop.example/html/app/test.html?_FTAG=mine.bar.set,\",\"callBackName\":\"FQL_JSBridge_Cb_onLogIn_onReturn\"}")
    @JavascriptInterface
    public void onLogIn(String jsonStr) {
        new LoginHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JsApiDoc(value = "{\"callBackName\":\"fqlcustomCallBack\"}")
    @JavascriptInterface
    public void getLBS(String jsonStr) {
        new LocationHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    public String getPhoneNum() {
        return new PhoneNumberHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    public String isFQLAppInstalled() {
        return new AppInstalledHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    public String getNetInfo() {
        return new NetInfoHandler(controller).getHandlerName();
    }

    @JsApiDoc(value = "{\"url\":\"http://m.mall.shop.example/app/cash/index.html\"}")
    @JavascriptInterface
    public void openSysBrowser(String jsonStr) {
        new OpenUrlHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JsApiDoc(value = "")
    @JavascriptInterface
    public void onLogOut() {
        new LogoutHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    public void showMethodList() {
        // 获取注入给js的方法
        new ShowMethodListEvent(controller).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"url\":\"http://m.mall.shop.example/app/cash/index.html\"}")
    public void closeAllActivityAndOpenNew(String jsonStr) {
        new CashPageHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"url\":\"http://m.shop.example/app/pocket/intro.html\"}")
    public void loadUrl(String jsonStr) {
        new IntroPageHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "")
    public String getFraudmetrixToken() {
        return new TokenHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "")
    public void goBack() {
        new WebCloseHandler(controller).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"allowEditing\":\"1\",\"callBackName\":\"fqlcustomCallBack\",\"isLowQuality\":\"0\"}")
    public void choosePhoto(String jsonStr) {
        new ImagePickHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JsApiDoc(value = "{\"callBackName\":\"fqlcustomCallBack\",\"isLowQuality\":\"0\"}")
    @JavascriptInterface
    public void getCameraImg(String jsonStr) {
        new TakePhotoHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"callBackName\":\"fqlcustomCallBack\"}")
    public void getContacts(String jsonStr) {
        new RiskInfoHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"callBackName\":\"fqlcustomCallBack\"}")
    public void chooseContacts(String jsonStr) {
        new ContactPickEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{ \"retCode\": -2, \"retInfo\": \"取消\"}")
    public void fqlPayResultWithRetCode(String jsonStr) {
        new PayCancelHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{ \"authorityType\": 5, \"authorityValue\": \"12\", \"isApplyForAuthority\": 1, \"isShowGotoSetting\": 1, \"alertTitle\": \"通讯录权限未开启\", \"alertContent\": \"您可以点击【去开启】，开启通讯录权限，以便继续操作。\", \"cancelBtnTitle\": \"\", \"confirmBtnTitle\": \"\", \"callBackName\": \"fqlcustomCallBack\" }")
    public void commonAuthorizationStatus(String jsonStr) {
        new PermissionRequestHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"scene_type\":\"1022\",\"data_type\":\"1,2,3,4,5,8,9,10,11\",\"step_type\":\"0\"}")
    public void unifyReportAntiData(String jsonStr) {
        new UnifyReportAntiDataEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{visible: '0'}")
    public void setLeftButtonVisible(String jsonStr) {
        // 0 隐藏 1 显示
        new SetTitleVisibleEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{visible: '0'}")
    public void setNavCloseButtonVisible(String jsonStr) {
        // 0 隐藏 1显示
        new SetHeaderVisibleEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"listenerFlag\":\"1\", \"callBackName\":\"fqlcustomCallBack\"}")
    public void setReturnClickListener(String jsonStr) {
        // 是否监听全局标识 0 为取消 1为注册
        new ListenRightClickEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"type\":1,\"title\":\"标题名称\"}")
    public void setTitle(String jsonStr) {
        // 0 不显示左右按钮 1显示
        new SetTitleEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"title_bg_color\":\"#E91E63\"}")
    public void setTitleBg(String jsonStr) {
        new SetTitleBgColorEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"visible\":1,\"type\":\"text\",\"content\":\"测试按钮\",\"needRedPoint\":\"1\",\"callBackName\":\"fqlcustomCallBack\"}")
    public void setTitleRightIcon(String jsonStr) {
        new SetIconButtonEvent(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"eventName\":\"test_event\",\"eventInfo\":\"123\"}")
    public void postEvent(String jsonStr) {
        new PostEventHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"eventName\":\"test_event\",\"eventInfo\":\"123\"}")
    public void postEventSticky(String jsonStr) {
        new StickyEventHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"eventName\":\"test_event\",\"callBackName\":\"callBack\"}")
    public void registerEvent(String jsonStr) {
        new RegisterEventHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"eventName\":\"test_event\"}")
    public void unregisterEvent(String jsonStr) {
        new UnregisterEventHandler(controller).setJsonParams(jsonStr).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"callBackName\":\"fqlcustomCallBack\"}")
    public void receiveSMS(String jString) {
        new SmsCodeJsPlugin(controller).setJsonParams(jString).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"order_id\":\"\",\"screenVertical\":1,\"callBackName\":\"fqlcustomCallBack\",\"ext_params\":{\"diy\":\"123456789\"}}")
    public void startIDCardIdentify(String jString) {
        new StartIdCardIdentifyEvent(controller).setJsonParams(jString).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"invoker\":303,\"scene\":\"4\",\"order_id\":\"4\",\"ext_params\":{\"type\":\"sdk_lejie\"},\"callBackName\":\"fqlcustomCallBack\"}")
    public void startFaceRecognize(String jString) {
        new FaceRecognizeEvent(controller).setJsonParams(jString).getHandlerName();
    }

    @JavascriptInterface
    @JsApiDoc(value = "{\"callBackName\":\"fqlcustomCallBack\"}")
    public void getUserQQNum(String jsString) {
        new QqNumberHandler(controller).setJsonParams(jsString).getHandlerName();
    }
}
