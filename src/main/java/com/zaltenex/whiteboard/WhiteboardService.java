/*
 * Wraps a native whiteboard library behind a Java API, keeping one native handle in mContext that
 * every native call receives. init must run first: it creates that handle, and setWhiteboardView
 * does nothing while the handle is 0. setWhiteboardView then binds the GL views, and login also
 * needs those views. Touch mode, background color and font size are kept on the Java side, so
 * values set before a view exists are applied once it is attached. The private on* methods send
 * incoming events to each listener in the shared set, often to listener methods whose names differ
 * from the event's.
 */
package com.zaltenex.whiteboard;

import android.util.Log;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.glove.GloveSubView;
import com.zaltenex.glove.GloveView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhiteboardService {

    private static final String TAG = "WhiteboardSDK";

    /**
     * A copy-on-write set, so each dispatch loop walks a snapshot. A listener added or removed
     * during a callback takes effect only on the next event, and no
     * ConcurrentModificationException is thrown.
     */
    private CopyOnWriteArraySet<WhiteboardListener> mListeners = new CopyOnWriteArraySet<WhiteboardListener>();
    private GloveView mRootGLView;
    private GloveSubView mWhiteSubView;
    private String mCacahePath;
    /**
     * Zero means no native context exists: it is the value before init and after uninit.
     */
    private long mContext = 0;
    private int mBackgroundColor = 0xff303031;
    /**
     * Starts as disabled, so touch input stays off on an attached view until setDrawingType picks
     * a tool.
     */
    private int mTouchMode = DrawingType.disabled;
    private int mFontSize = FontSize.medium;

    // Draw Type
    public interface DrawingType {
        /**
         * Sentinel far outside the tool codes 0–6. Comparing against it decides whether the root
         * view accepts touch.
         */
        int disabled = 9999;
        int select = 0;
        int pen = 1;
        int line = 2;
        int rectangle = 3;
        int ellipse = 4;
        int text = 5;
        int eraser = 6;
    }

    // Paint type
    public interface PaintOpType {
        int none = 0;
        int pen = 1;
        int line = 2;
        int rectangle = 3;
        int ellipse = 4;
        int text = 5;
        int eraser = 6;
    }

    public interface PageOpType {
        int none = 0;
        int add = 1;
        int delete = 2;
        int move = 3;
        int rename = 4;
        int clear = 5;
    }

    // Respond code
    public interface RespCode {
        int success  = 0; // 无错误
        int invalidParam  = 1; // 参数错误
        int notLoggedIn  = 2; // 用户未登录
        int noPermission  = 3; // 无权限
        int timeout  = 4; // 请求超时
        int serverError  = 5; // 服务端错误
        int frameNotFound  = 6; // 页面不存在
        int fileTooLarge  = 7; // 文件太大
        int uploadFailed  = 8; // 上传失败
        int networkError  = 9; // 网络错误
        int roomFull  = 10; // 超出容量
        int sessionClosed  = 11; // session已关闭
        int versionMismatch  = 12; // 版本不一致
        int unknownError  = 13; // 未知错误
        int undefined = 0xFFFF;
    }

    public interface FrameType {
        int blank = 0;
        int image = 1;
        int video = 2;
        int document = 3;
        int animation = 4;
        int audio = 5;
    }

    public interface FrameState {
        int idle = 0;
        int loading = 1;
        int ready = 2;
        int failed = 3;
    }

    public interface OPType {
        int invalid = -1;
        int read = 0;
        int write = 1;
    }

    public interface State {
        int stopped = 0;
        int starting = 1;
        int running = 2;
        int paused = 3;
        int closed = 4;
    }

    // Font type
    public interface FontSize {
        /**
         * updateEditText turns these point sizes into the font codes 1, 2 and 3.
         */
        int small = 10;
        int medium = 14;
        int large = 18;
    }
    // For callback
    public interface FrameImageListener {
        void onFrameImage(byte[] data, int width, int height, byte[] frameId);
    }

    static {
        // If loading fails, the error is only printed and the class still loads. Any later native
        // call would then throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("hqwxwhiteboard");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private native long nativeInit(final String appId, final String cacheDir, final long uid, final long roomId);

    private native void nativeUninit(final long callContext);

    private native void nativeAttachWhiteboardView(final long callContext, final long whiteView,
                                                   final int width, final int height,
                                                   final String audioPlayPath,
                                                   final String audioPausePath,
                                                   final String videoPath);

    private native void nativeSetDrawingType(final long callContext, final int type);

    private native int nativeGetDrawingType(final long callContext);

    private native void nativeSetPaintColor(final long callContext, final int type);

    private native int nativeGetPaintColor(final long callContext);

    private native long nativeOpenSession(final long callContext);

    private native void nativeLogin(final long callContext);

    private native void nativeLogout(final long callContext);

    private native void nativeAddBlankFrame(final long callContext);

    private native void nativeAddImageFrame(final long callContext, final String filePath, final String frameId);

    private native void nativeUpdateEditText(final long callContext, final String text,
                                             final int fontType, final int fontColor, final int format);

    private native int nativeUploadImage(final long callContext, final String filePath, final int frameType);

    private native void nativeDelFrame(final long callContext, final String frameId);

    private native Object[] nativeGetFrameIds(final long callContext);

    private native byte[] nativeGetFrameInfos(final long callContext);

    private native byte[] nativeGetCurrentFrameId(final long callContext);

    private native void nativeGoFrame(final long callContext, final String frameId);

    private native void nativeGoPreFrame(final long callContext);

    private native void nativeGoNextFrame(final long callContext);

    private native void nativeRetryPrepare(final long callContext, final String frameId);

    private native void nativeUndo(final long callContext);

    private native void nativeRedo(final long callContext);

    private native void nativePreAnimation(final long callContext);

    private native void nativeNextAnimation(final long callContext);

    private native long nativeGetTeacherUid(final long callContext);

    /**
     * Notifies listeners first, then turns touch on only if a drawing tool other than disabled is
     * stored.
     */
    private void onWhiteboardOpen() {
        for (WhiteboardListener listener : mListeners) {
            listener.onInit();
        }

        if (mRootGLView != null) {
            mRootGLView.setTouchEnable(mTouchMode != DrawingType.disabled);
        }
    }

    /**
     * Turns touch off before listeners hear onDestroy, so no drawing input arrives while they tear
     * down.
     */
    private void onWhiteboardClose() {
        if (mRootGLView != null) {
            mRootGLView.setTouchEnable(false);
        }

        for (WhiteboardListener listener : mListeners) {
            listener.onDestroy();
        }
    }

    private void onWhiteboardEnableEditDidChange(int width, int height) {
        for (WhiteboardListener listener : mListeners) {
            listener.onSizeChanged(width, height);
        }
    }

    private void onFrameCountDidChange(int pageCount) {
        for (WhiteboardListener listener : mListeners) {
            listener.onPageChanged(pageCount);
        }
    }

    /**
     * Decodes the bytes with the platform default charset and hands the text to each listener's
     * onError. A new string is built for every listener.
     */
    private void onAddFrame(byte[] imageData) {
        for (WhiteboardListener listener : mListeners) {
            String message = new String(imageData);
            listener.onError(message);
        }
    }

    private void onFrameStateUpdate(byte[] frameId, byte[] filePath, int state) {
        for (WhiteboardListener listener : mListeners) {
            listener.onFileReceived(new String(frameId), new String(filePath), state);
        }
    }

    private void onGoFrame(byte[] frameId, int index) {
        for (WhiteboardListener listener : mListeners) {
            listener.onUserEvent(new String(frameId), index);
        }
    }

    /**
     * A font size of zero or less is replaced by the stored default. For example, 0 with the
     * default 14 reaches listeners as 14.
     */
    private void onEditText(int fontSize, byte[] text) {
        if (fontSize <= 0) {
            fontSize = mFontSize;
        }
        final String textString = new String(text);
        for (WhiteboardListener listener : mListeners) {
            listener.onTextReceived(fontSize, textString);
        }
    }

    private void onOPEnabledChange(final int op, final boolean enabled) {
        for (WhiteboardListener listener : mListeners) {
            listener.onFlagChanged(op, enabled);
        }
    }

    private void onAllowedOPListChange(final int result, final int[] allowedOPList) {
        for (WhiteboardListener listener : mListeners) {
            listener.onIdsReceived(result, allowedOPList);
        }
    }

    private void onStateChange(final int oldState, final int newState) {
        for (WhiteboardListener listener : mListeners) {
            listener.onPositionChanged(oldState, newState);
        }
    }

    private void onUploadImageFinish(final boolean success, final String description) {
        for (WhiteboardListener listener : mListeners) {
            listener.onResult(success, description);
        }
    }

    /**
     * A nonzero code goes to onTypeChanged with no message. Code 0 instead sends the decoded
     * message bytes to onMessage.
     */
    private void onLoginResp(int errorCode, byte[] errorMessage) {
        if (errorCode != 0) {
            for (WhiteboardListener listener : mListeners) {
                listener.onTypeChanged(errorCode);
            }
        } else {
            for (WhiteboardListener listener : mListeners) {
                listener.onMessage(new String(errorMessage));
            }
        }
    }

    // wrappers
    /**
     * 初始化白板
     * @param appId
     * @param cacheDir
     * @param roomId
     * @param uid
     */
    public void init(String appId, String cacheDir, long uid, long roomId) {
        // Stored before the native call because getCachePath, and the three image paths built from
        // it, read this field.
        mCacahePath = cacheDir;
        // The returned handle is kept for every later native call. If it is 0, setWhiteboardView
        // keeps refusing to attach.
        mContext = nativeInit(appId, cacheDir, uid, roomId);
    }

    /**
     * 反初始化白板
     */
    public void uninit() {
        // Listeners are dropped before the native context is released. Resetting the handle to 0
        // makes setWhiteboardView a no-op until init runs again.
        mListeners.clear();
        nativeUninit(mContext);
        mContext = 0;
    }

    public void setWhiteboardView(GloveView glView, GloveSubView whiteSubView) {
        // Without a native context there is nothing to attach to, so the views are not even stored
        // and login would keep warning.
        if (mContext == 0) return;
        mRootGLView = glView;
        mWhiteSubView = whiteSubView;
        int screenWidth = DisplayUtils.getScreenWidth(mRootGLView.getContext());
        int screenHeight = DisplayUtils.getScreenHeight(mRootGLView.getContext());
        // The longer screen side is passed as width, the shorter one as height.
        int width = screenWidth < screenHeight ? screenHeight : screenWidth;
        int height = screenWidth < screenHeight ? screenWidth : screenHeight;
        nativeAttachWhiteboardView(mContext, whiteSubView.getNativeView(), width, height, getAudioPlayPath(), getAudioPausePath(), getVideoPath());
        // ensure the setting is applied.
        setBackgroundColor(mBackgroundColor);
        mRootGLView.setTouchEnable(mTouchMode != DrawingType.disabled);
        // Sends the stored tool to native code, because setDrawingType skips the native call while
        // no view is attached.
        nativeSetDrawingType(mContext, mTouchMode);
    }

    /**
     * 获取播放音频时播放的按钮图片路径
     * @return
     */
    public String getAudioPlayPath() {
        // Built from the cache directory given to init, so these paths hold only after init has
        // stored it.
        return getCachePath() + "/audio_play.png";
    }

    /**
     * 获取播放音频时暂停的按钮图片路径
     * @return
     */
    public String getAudioPausePath() {
        return getCachePath() + "/audio_pause.png";
    }

    /**
     * 获取video正在播放时显示的页面
     * @return
     */
    public String getVideoPath() {
        return getCachePath() + "/video.png";
    }

    /**
     * 打开会话
     */
    public void openSession() {
        nativeOpenSession(mContext);
    }

    /**
     * 登录，需要先设置白板view
     */
    public void login() {
        // Both views must be attached first; otherwise the call only logs a warning and native
        // login is never reached.
        if (mRootGLView != null && mWhiteSubView != null) {
            nativeLogin(mContext);
        } else {
            Log.w(TAG, "whiteboard view is not set!");
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        nativeLogout(mContext);
    }

    /**
     * 增加空白页
     */
    public void addBlankFrame() {
        nativeAddBlankFrame(mContext);
    }

    /**
     * 增加图片页
     * @param filePath 数据路径
     * @param frameId 新增frame的frameId
     */
    public void addImageFrame(final String filePath, final String frameId) {
        nativeAddImageFrame(mContext, filePath, frameId);
    }

    /**
     * 删除frame
     * @param frameId
     */
    public void delFrame(String frameId) {
        // Null and empty ids are rejected here with a warning, so they never reach native code.
        if (frameId == null || frameId.equals("")) {
            Log.w(TAG, "delFrames with null or empty frameIds!");
            return;
        }
        nativeDelFrame(mContext, frameId);
    }

    /**
     * 上传图片
     * @param filePath 图片路径
     * @param type    state
     */
    public void uploadImage(final String filePath, int type) {
        nativeUploadImage(mContext, filePath, type);
    }

    /**
     * 向前翻页
     */
    public void goPreFrame() {
        nativeGoPreFrame(mContext);
    }
    /**
     * 向后翻页
     */
    public void goNextFrame() {
        nativeGoNextFrame(mContext);
    }

    public void goFrame(String frameId) {
        nativeGoFrame(mContext, frameId);
    }

    public void retryPrepare(final String frameId) {
        nativeRetryPrepare(mContext, frameId);
    }

    public List<String> getFrameIds() {
        // The cast needs the native array to be a String[] at runtime, or a ClassCastException is
        // thrown. The fixed-size list is backed by that array, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList((String[])nativeGetFrameIds(mContext));
    }

    public String getCurrentFrameId() {
        // A null native result comes back as an empty string rather than null.
        String frameId = new String("");
        byte[] res = nativeGetCurrentFrameId(mContext);
        if (res != null) {
            frameId = new String(res);
        }
        return frameId;
    }

    public List<FrameInfo> getFrameInfos() {
        try {
            byte[] res = nativeGetFrameInfos(mContext);
            // The native bytes must decode to a JSON array of objects. Each object needs frameId,
            // isMyFrame, isBlankFrame, pageNumber, type and state.
            JSONArray array = new JSONArray(new String(res));
            List<FrameInfo> frameInfos = new ArrayList<FrameInfo>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                FrameInfo info = new FrameInfo();
                info.frameId = item.getString("frameId");
                info.isMyFrame = item.getBoolean("isMyFrame");
                info.isBlankFrame = item.getBoolean("isBlankFrame");
                info.pageNumber = item.getInt("pageNumber");
                info.type = item.getInt("type");
                info.state = item.getInt("state");
                // isNull is true both for a JSON null and for a missing key, so either case
                // becomes an empty path instead of throwing.
                info.thumbImagePath = item.isNull("thumbImagePath") ? "" : item.getString("thumbImagePath");
                frameInfos.add(info);
            }
            return frameInfos;
        } catch (JSONException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * 动画分步播放
     */
    public void nextAnimation() {
        nativeNextAnimation(mContext);
    }

    /**
     * 动画向前播放
     */
    public void preAnimation() {
        nativePreAnimation(mContext);
    }

    /**
     * 重应用刚才的操作，支持undo之后的操作
     */
    public void redo() {
        nativeRedo(mContext);
    }

    /**
     * 撤销上一次操作
     */
    public void undo() {
        nativeUndo(mContext);
    }

    public long getTeacherUid() {
        return nativeGetTeacherUid(mContext);
    }

    /**
     * 获取缓存路径
     * @return
     */
    public String getCachePath() {
        return mCacahePath;
    }

    public void addListener(WhiteboardListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(WhiteboardListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 修改文本
     * @param text    文本内容
     * @param fontSize  文本大小(10, 14, 18)
     * @param color 文本颜色(Color)
     * @param format 文本格式
     */
    public void updateEditText(String text, int fontSize, int color, int format) {
        // Maps point sizes to font codes: 14 gives 2 and 18 gives 3. Every other value, such as 10
        // or 12, falls back to 1.
        int fontType = 1;

        if (fontSize == FontSize.medium) {
            fontType = 2;
        } else if (fontSize == FontSize.large) {
            fontType = 3;
        }

        nativeUpdateEditText(mContext, text, fontType, color, format);
    }

    /**
     * 设置绘图笔类型
     * @param drawingType
     */
    public void setDrawingType(int drawingType) {
        // Setting the same tool again does nothing. A new tool is always stored, but reaches the
        // view and native code only when a view is attached; otherwise setWhiteboardView applies
        // it later.
        if (mTouchMode != drawingType) {
            mTouchMode = drawingType;
            if (mRootGLView != null) {
                // Any tool other than disabled turns touch on; disabled turns it off.
                mRootGLView.setTouchEnable(drawingType != DrawingType.disabled);
                nativeSetDrawingType(mContext, drawingType);
            }
        }
    }

    /**
     * 获取绘图笔刷类型
     * @return
     */
    public int getDrawingType() {
        // Asks native code instead of returning mTouchMode, so before a view is attached the two
        // can differ.
        return nativeGetDrawingType(mContext);
    }

    /**
     * 设置画笔颜色
     * @param color
     */
    public void setPaintColor(int color) {
        nativeSetPaintColor(mContext, color);
    }

    /**
     * 获取画笔颜色
     */
    public int getPaintColor() {
        return nativeGetPaintColor(mContext);
    }

    // Handle Lifecycle from activity

    public void onStop() {
        Log.i(TAG, "onStop");
        if (mRootGLView != null) {
            // Only hides the GL view; the native session and listeners are left as they are.
            mRootGLView.hide();
        }
    }

    public void onResume() {
        Log.i(TAG, "onResume");
        if (mRootGLView != null) {
            mRootGLView.show();
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        // Stored even without a view so setWhiteboardView can apply it after attaching.
        mBackgroundColor = backgroundColor;
        if (mRootGLView != null) {
            mRootGLView.setBackgroundColor(backgroundColor);
        }
    }
    /**
     * 设置文本大小，不会改变已经存在的文本大小
     * @param fontSize  (小：10，中：14，大：18)
     */
    public void setFontSize(final int fontSize){
         // Only stored on the Java side and not sent to native code. It is used as the fallback
         // size when a text event carries zero or less.
         mFontSize = fontSize;
    }

    /**
     * 获取文本Size
     */
    public int getFontSize()
    {
        return mFontSize;
    }

    public void getFrameImageData(String frameId, int width, int height, FrameImageListener listener) {
    }

    public List<Integer> getFrameUpdateTimes(List<String> frameIds) {
        return null;
    }
}
