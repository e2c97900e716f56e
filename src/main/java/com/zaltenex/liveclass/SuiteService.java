/*
 * Wraps a native classroom library: init creates a native context whose handle is kept in mContext
 * and passed to every native call, and uninit releases it. Public methods forward requests such as
 * login, hand-raising and purchase reports, converting Java lists to primitive arrays and native
 * byte arrays to strings, lists and JSON-parsed objects. The private on-prefixed methods turn
 * incoming event data into Java types and deliver each event to every listener in mListeners.
 * Calls need init first and nothing after uninit; setMyUid must run before addTlight, and
 * vrTeacherUids is filled by the login and class-begin events.
 */
package com.zaltenex.liveclass;

import android.util.Log;

import com.zaltenex.liveclass.model.Courseware;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuiteService
{
    /**
     * A loading failure is only logged, so the class still loads and the error appears later as an
     * UnsatisfiedLinkError when a native method is first called.
     */
    static
    {
        try
        {
            System.loadLibrary("hqwxclassing");
        }
        catch ( UnsatisfiedLinkError e )
        {
            e.printStackTrace();
            Log.e("SuiteService", e.getMessage() + ",,,");
        }
    }

    private native long nativeInit(long Id, String domain, int port, String phoneType, int dispatchEnable);
    private native void nativeUninit(long context);
    private native void nativeLogin(long context, long classId, String authCode);
    private native void nativeRetryLogin(long context);
    private native void nativeHandup(long context);
    private native boolean nativeIsShareWebOn(long context);
    private native byte[] nativeGetShareWebUrl(long context);
    private native long nativeGetTeacherUid(long context);
    private native boolean nativeIsTeacherCameraOn(long context);
    private native void nativeCancelHandup(long context);
    private native long[] nativeGetHandupList(long context);
    private native void nativeAddTlight(long context, long uid, int accept, boolean teachdevice);
    private native byte[] nativeGetNoticeList(long context, int openMode);
    private native void nativeReportProductPurchase(long context, int[] productIds, String extra);
    private native void nativeReportCouponReceived(long context, int[] couponIds, long expiredTs,long timestamp);
    private native void nativeRequestFetchLogResp(long context, boolean ok);
    private native int nativeGetAppId(long context);
    private native boolean nativeGetClassPermission(long context, int type);
    private native int[] nativeGetCouponIds(long context);

    /**
     * Native context handle; it is 0 until init runs and uninit does not reset it.
     */
    private long mContext;
    /**
     * A copy-on-write set ignores duplicate registrations and makes each dispatch loop iterate
     * over a snapshot, so a listener can add or remove listeners during a callback without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<SuiteListener> mListeners;

    /**
     * Read only by addTlight; it stays 0 until setMyUid is called.
     */
    private long myUid;
    /**
     * Replaced by both onLoginResp and onClassBegin; null until one of them runs.
     */
    private long[] vrTeacherUids;

    public interface PermissionType
    {
        public static final int PERMISSION_0 = 0;
        public static final int PERMISSION_1 = 1;
        public static final int PERMISSION_2 = 2;
        public static final int PERMISSION_3 = 3;
        public static final int PERMISSION_4 = 4;
        public static final int PERMISSION_5 = 5;
        public static final int PERMISSION_6 = 6;
    }

    public interface AdOpenMode
    {
        public static final int OPEN_MODE_0 = 0;
        public static final int OPEN_MODE_1 = 1;
    }

    public interface NoticeType
    {
        public static final int NOTICE_TYPE_0 = 0;
        public static final int NOTICE_TYPE_1 = 1;
    }

    public SuiteService()
    {
        mListeners = new CopyOnWriteArraySet<SuiteListener>();
    }

    /**
     * Every other native call uses the handle stored here, so this must run before them.
     */
    public void init(long appId, String domain, int port, String phoneType, int dispatchEnable)
    {
        mContext = nativeInit(appId, domain, port, phoneType, dispatchEnable);
    }

    /**
     * Listeners are cleared before the native context is released, so any dispatch that starts
     * after this point reaches no listener.
     */
    public void uninit()
    {
        mListeners.clear();
        nativeUninit(mContext);
    }

    public void login(long classId, String authCode)
    {
        nativeLogin(mContext, classId, authCode);
    }

    public void retryLogin()
    {
        nativeRetryLogin(mContext);
    }

    public boolean isShareWebOn()
    {
        return nativeIsShareWebOn(mContext);
    }

    public String getShareWebUrl()
    {
        // Decodes the bytes with the platform default charset.
        return new String(nativeGetShareWebUrl(mContext));
    }

    public long getTeacherUid()
    {
        return nativeGetTeacherUid(mContext);
    }

    public boolean isTeacherCameraOn()
    {
        return nativeIsTeacherCameraOn(mContext);
    }

    public void handup()
    {
        nativeHandup(mContext);
    }

    public void cancelHandup()
    {
        nativeCancelHandup(mContext);
    }

    public List<Long> getHandupList()
    {
        // Each long is boxed into a new list that the caller may change freely.
        long[] data = nativeGetHandupList(mContext);

        ArrayList<Long> list = new ArrayList<Long>();
        for (int i = 0; i < data.length; ++i)
        {
            list.add(data[i]);
        }

        return list;
    }

    public void addTlight(int accept, boolean teachdevice)
    {
        // Sends the uid stored by setMyUid rather than a parameter, so 0 is sent if setMyUid has
        // not run.
        nativeAddTlight(mContext, myUid, accept, teachdevice);
    }

    public List<Notice> getNoticeList()
    {
        List<Notice> list = new ArrayList<Notice>();
        // Open mode 0 selects the notice list, the same value as AdOpenMode.OPEN_MODE_0; getAdList
        // differs only by passing 1.
        byte[] noticeData = nativeGetNoticeList(mContext,0);
        try
        {
            String jsonString = new String(noticeData);
            // An empty string means there are no entries and yields an empty list without parsing.
            if (!jsonString.equals(""))
            {
                JSONArray json = new JSONArray(jsonString);
                for (int i = 0; i < json.length(); ++i)
                {
                    // Notice.fromJson handles missing keys itself, so only a malformed array or an
                    // element that is not an object stops the loop, leaving the notices added
                    // before it.
                    list.add(Notice.fromJson(json.getJSONObject(i)));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return list;
    }

    public List<Notice> getAdList()
    {
        List<Notice> list = new ArrayList<Notice>();
        byte[] noticeData = nativeGetNoticeList(mContext,1);
        try
        {
            String jsonString = new String(noticeData);
            if (!jsonString.equals(""))
            {
                JSONArray json = new JSONArray(jsonString);
                for (int i = 0; i < json.length(); ++i)
                {
                    list.add(Notice.fromJson(json.getJSONObject(i)));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return list;
    }

    public void addListener(SuiteListener listener)
    {
        mListeners.add(listener);
    }

    public void removeListener(SuiteListener listener)
    {
        mListeners.remove(listener);
    }

    public void setMyUid(long uid) {
        this.myUid = uid;
    }

    public void reportProductsPurchase(List<Integer> productIds, String extra) {
        // Unboxes into an int array for the native call; a null element throws
        // NullPointerException.
        int[] _productIds = new int[productIds.size()];
        for (int i = 0; i < productIds.size(); ++i) {
            _productIds[i] = productIds.get(i);
        }
        nativeReportProductPurchase(mContext, _productIds, extra);
    }

    public void reportCouponReceived(List<Integer> couponIds,long expiredTs,long timestamp) {
        // Same unboxing as reportProductsPurchase; expiredTs and timestamp are passed through
        // unchanged.
        int[] _couponIds = new int[couponIds.size()];
        for (int i = 0; i < couponIds.size(); ++i) {
            _couponIds[i] = couponIds.get(i);
        }
        nativeReportCouponReceived(mContext, _couponIds,expiredTs,timestamp);
    }

    public void requestFetchLogResp(boolean ok) {
        nativeRequestFetchLogResp(mContext, ok);
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public long[] getVrTeacherUids() {
        return vrTeacherUids;
    }

    public boolean getClassPermission(int permissionType) {
        return nativeGetClassPermission(mContext, permissionType);
    }

    public int getAppId() {
        return nativeGetAppId(mContext);
    }

    public List<Integer> getCouponIds() {
        int[] data = nativeGetCouponIds(mContext);
        if (data == null) {
            // A null array from nativeGetCouponIds becomes the shared immutable empty list, so
            // callers must copy it before adding.
            return Collections.EMPTY_LIST;
        }
        List<Integer> list = new ArrayList<Integer>(data.length);
        for (int i = 0; i < data.length; ++i) {
            list.add(data[i]);
        }

        return list;
    }

    /*------------------------SuiteListener回调接口------------------------*/
    private void onLoginResp(boolean result, int reason, String reasonText, long[] classBeginPeerIds, long startTime)
    {
        // Stores the peer ids before notifying, so a listener calling getVrTeacherUids inside
        // loginResp already sees them; startTime reaches listeners as classStartTime.
        vrTeacherUids=classBeginPeerIds;
        for (SuiteListener listener : mListeners)
        {
            listener.loginResp(result, reason, reasonText, startTime);
        }
    }

    private void onClassNoticeUpdate(boolean flush)
    {
        // Both lists are read before any listener runs, and all listeners get noticeListUpdate
        // before any gets adListUpdate; every listener receives the same list instances.
        List<Notice> noticeList = getNoticeList();
        List<Notice> adList = getAdList();

        for (SuiteListener listener : mListeners)
        {
            listener.noticeListUpdate(noticeList, flush);
        }

        for (SuiteListener listener : mListeners)
        {
            listener.adListUpdate(adList, flush);
        }
    }

    private void onVideoSizeChanged(boolean visible, long uid, int width, int height)
    {
        for (SuiteListener listener : mListeners)
        {
            listener.videoSizeChanged(visible, uid, width, height);
        }
    }

    private void onRobotUpdate(boolean camera, int size)
    {
        for (SuiteListener listener : mListeners)
        {
            listener.robotUpdate(camera, size);
        }
    }

    private void onHandupResp(int reason)
    {
        for (SuiteListener listener : mListeners)
        {
            listener.handupResp(reason);
        }
    }

    private void onHandupStudentUpdate(long[] studentList)
    {
        // Converts the array once and hands the same list to every listener.
        List<Long> list = new ArrayList<Long>(studentList.length);
        for (int i = 0; i < studentList.length; ++i)
        {
            list.add(studentList[i]);
        }

        for (SuiteListener listener : mListeners)
        {
            listener.handupStudentUpdate(list);
        }
    }

    private void onCancelHandupResp(int reason)
    {
        for (SuiteListener listener : mListeners)
        {
            listener.cancelHandupResp(reason);
        }
    }

    private void onShareWebOn(byte[] url)
    {
        for (SuiteListener listener : mListeners)
        {
            // A new string is decoded for each listener, using the platform default charset.
            listener.shareWebOn(new String(url));
        }
    }

    private void onShareWebOff()
    {
        for (SuiteListener listener : mListeners)
        {
            listener.shareWebOff();
        }
    }

    private void onProductPushEnable(boolean enable, byte[] data)
    {
        // With null data no listener is notified.
        if (data == null)
        {
            return;
        }
        try {
            ProductPushData pushData = new ProductPushData();
            JSONObject pushObjData = new JSONObject(new String(data));

            // teacher_uid and lesson_id are required: if either is missing, the JSONException is
            // caught and no listener is notified. extra is never set here, so it stays empty.
            pushData.setTeacherUid(pushObjData.getLong("teacher_uid"));
            pushData.setLessonId(pushObjData.getInt("lesson_id"));

            // products_id is optional; without it the data keeps its empty product list.
            if (pushObjData.has("products_id")) {
                JSONArray productIdsArray = pushObjData.getJSONArray("products_id");
                List<Integer> productIds = new ArrayList<Integer>();
                for (int i = 0; i < productIdsArray.length(); i++) {
                    productIds.add(productIdsArray.getInt(i));
                }
                pushData.setProductIds(productIds);
            }

            for (SuiteListener listener : mListeners) {
                listener.productPushEnable(enable, pushData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onProductPurchaseCfg(boolean enable, int lesson_id) {
        for (SuiteListener listener : mListeners) {
            listener.productPurchaseCfg(enable,lesson_id);
        }
    }

    private void onProductPurchaseData(byte[] data) {
        if (data == null) {
            return;
        }
        // The maps are created before parsing, so listeners are still notified when parsing fails
        // partway and receive whatever pairs were added.
        Map<Integer, Integer> purchasedCountMap = new HashMap<Integer, Integer>();
        Map<Integer, Integer> addedProductIds = new HashMap<Integer, Integer>();
        try {
            JSONObject pushObjData = new JSONObject(new String(data));

            if (pushObjData.has("purchasedId")) {
                JSONArray purchasedIdJSON = pushObjData.getJSONArray("purchasedId");
                JSONArray purchasedNumberJSON = pushObjData.getJSONArray("purchasedNumber");
                // Ids and counts are paired by index: purchasedId [3, 5] with purchasedNumber [10,
                // 2] gives {3=10, 5=2}. A repeated id keeps its last count, and a shorter count
                // array throws at the first missing index.
                for (int i = 0; i < purchasedIdJSON.length(); i++) {
                    purchasedCountMap.put(purchasedIdJSON.getInt(i), purchasedNumberJSON.getInt(i));
                }
            }

            // addId is optional like purchasedId, but when it is present, addNumber must be
            // present too.
            if (pushObjData.has("addId")) {
                JSONArray addedIdJSON = pushObjData.getJSONArray("addId");
                JSONArray addedNumberJSON = pushObjData.getJSONArray("addNumber");
                for (int i = 0; i < addedIdJSON.length(); i++) {
                    addedProductIds.put(addedIdJSON.getInt(i), addedNumberJSON.getInt(i));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (SuiteListener listener : mListeners) {
            listener.productPurchaseData(purchasedCountMap,addedProductIds);
        }
    }

    private void onCouponPushBroadcast(boolean bShow,int[] couponIds)
    {
        List<Integer> list;
        // Null becomes the immutable empty list, so listeners always get a non-null list.
        if (couponIds == null) {
            list = Collections.EMPTY_LIST;
        } else {
            list = new ArrayList<Integer>(couponIds.length);
            for (int couponId : couponIds) {
                list.add(couponId);
            }
        }

        for (SuiteListener listener : mListeners)
        {
            listener.couponPushBroadcast(bShow,list);
        }
    }

    private void onNoMoreCouponBroadcast()
    {
        for (SuiteListener listener : mListeners) {
            listener.noMoreCouponBroadcast();
        }
    }

    private void onFetchLog(byte[] data) {
        for (SuiteListener listener : mListeners) {
            listener.fetchLog(new String(data));
        }
    }

    private void onClassEnd(int reason)
    {
        for (SuiteListener listener : mListeners)
        {
            listener.classEnd(reason);
        }
    }

    private void onTopPublicMsgNoticeChanged(byte[] data)
    {
        String text = null;
        // Unlike the product handlers, null data is still dispatched, as a null text.
        if (data != null) {
            text = new String(data);
        }

        for (SuiteListener listener : mListeners)
        {
            listener.topPublicMsgNoticeChanged(text);
        }
    }

    private void onClassPermissionUpdate(int type, boolean isSet) {
        for (SuiteListener listener : mListeners) {
            listener.classPermissionUpdate(type, isSet);
        }
    }

    private void onTeachingAppUse(int appId) {
        for (SuiteListener listener : mListeners) {
            listener.teachingAppUse(appId);
        }
    }

    private void onClassroomBehaviorBegin(int action) {
        for (SuiteListener listener : mListeners) {
            listener.classroomBehaviorBegin(action);
        }
    }

    private void onClassroomBehaviorEnd(int action) {
        for (SuiteListener listener : mListeners) {
            listener.classroomBehaviorEnd(action);
        }
    }

    private void onClassBegin(long classStartTime, long[] classBeginPeerIds, long vrStartTime) {
        // Overwrites the peer ids stored at login with the ones sent when the class begins.
        vrTeacherUids=classBeginPeerIds;
        for (SuiteListener listener : mListeners)
        {
            listener.classBegin(classStartTime, vrStartTime);
        }
    }

    private void onCoursewareInfoUpdate(boolean visible,byte[] data) {
        // Each element needs name, fileUrl and size; the first bad element ends parsing, and
        // listeners still receive the entries read before it.
        List<Courseware> coursewareList = new ArrayList<Courseware>();
        try
        {
            JSONArray json = new JSONArray(new String(data));
            for (int i = 0; i < json.length(); ++i)
            {
                Courseware courseware = new Courseware();
                JSONObject object = json.getJSONObject(i);
                courseware.setName(object.getString("name"));
                courseware.setUrl(object.getString("fileUrl"));
                courseware.setId(object.getLong("size"));
                coursewareList.add(courseware);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        for (SuiteListener listener : mListeners) {
            listener.coursewareInfoUpdate(visible, coursewareList);
        }
    }
}
