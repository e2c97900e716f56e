/*
 * Bridges an app's renderer view and its per-user canvases to the video engine, and passes the
 * other video calls straight to that engine. The inner connector holds one local canvas and remote
 * canvases keyed by uid, and listens to layout, background and layout-change callbacks. Refresh
 * requests are merged onto the main-thread handler. Each refresh clips every canvas to the
 * renderer surface, keys it by mic seat index and hands the map to the engine only when it differs
 * from the last map sent. A channel callback queues refreshes when users change and resets the
 * connector on leave, while remote mute reports are compared per sid so a callback fires only for
 * users whose status changed.
 */
package sg.bigo.opensdk.api.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.audio.engine.VideoService;
import app.sdk.common.utils.DeviceUtils2;
import app.debug.DebugLog2;
import sg.aestron.common.annotation.NonNull;
import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelCallback;
import sg.bigo.opensdk.api.IVideoManagerEx;
import sg.bigo.opensdk.api.callback.BigoBeautifyDrawFrameCallback;
import sg.bigo.opensdk.api.impl.callback.OnVideoPlaySmoothStatusListener;
import sg.bigo.opensdk.api.struct.BigoRendererView;
import sg.bigo.opensdk.api.struct.ChannelMicUser;
import sg.bigo.opensdk.api.struct.RendererCanvas;
import sg.bigo.opensdk.api.struct.VideoCanvas;
import sg.bigo.opensdk.api.struct.VideoRenderInfo;
import sg.bigo.opensdk.utils.Log;

public class VideoManager implements IVideoManagerEx {
    private static final String TAG = Constants.classTag(VideoManager.class);
    private IAVContext avContext;
    @NonNull
    private VideoCanvasConnector canvasConnector;

    /**
     * Key: sid, Value: { Key: remote uid, Value: last reported mute status }
     */
    private final Map<Long, Map<Long, Boolean>> remoteMuteStatuses = new HashMap<>();

    /**
     * Every path here ends in refreshCanvas, which either runs at once or queues a single
     * doRefreshCanvas on the main looper; the connector keeps the last size and map it sent so it
     * can skip a repeat.
     */
    public class VideoCanvasConnector implements RendererCanvas.Callback, ViewTreeObserver.OnGlobalLayoutListener, BigoRendererView.BGCallBack, BigoRendererView.LayoutChangedListener {
        @NonNull
        private VideoService engine;
        @Nullable
        private BigoRendererView rendererView;
        @Nullable
        private VideoCanvas localCanvas;
        /**
         * Remote canvases keyed by uid; an entry is added only with a non-zero uid, removed when a
         * canvas without rendererCanvas is set for that uid, and any entry for the local uid is
         * dropped on each refresh.
         */
        private LongSparseArray<VideoCanvas> remoteCanvases = new LongSparseArray<>();
        /**
         * Taken from the user session on each refresh; zero means the session has no value yet,
         * and reset() sets it back to zero.
         */
        private long localUid;
        private boolean previewing;

        /**
         * Bound to the main looper, so queued refreshes and layoutRunnable run on the UI thread
         * whatever thread asked for them.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private Runnable layoutRunnable = new Runnable() {
            @Override
            public void run() {
                onGlobalLayout();
            }
        };

        /**
         * Surface size sent with the last render infos; a different current size forces the next
         * map to be sent.
         */
        private short lastWidth;
        private short lastHeight;
        /**
         * Non-null while a deferred refresh is queued, so refreshCanvas(false) posts at most one;
         * doRefreshCanvas clears it when it runs.
         */
        @Nullable
        private Runnable pendingRefresh;
        /**
         * The map last passed to engine.setRenderInfos; null makes the next refresh send whatever
         * it builds.
         */
        @Nullable
        private Map<Integer,VideoRenderInfo> lastRenderInfo;
        /**
         * Set when a refresh must wait for a layout pass; onGlobalLayout clears it and runs a
         * forced refresh.
         */
        private boolean needsRefresh;

        public VideoCanvasConnector(IAVContext context) {
            engine = context.getVideoService();
        }

        @Override
        public void onBackgroundChanged(Bitmap bitmap, int width, int height) {
            pushBackgroundBitmap(bitmap, width, height);
        }

        /**
         * Hands the bitmap and its size to the video service, marks needsRefresh so the next
         * global layout forces a refresh, and also queues a deferred one now.
         */
        private void pushBackgroundBitmap(Bitmap bitmap, int width, int height) {
            avContext.getVideoService().setLogoBitmap(bitmap, width, height);
            needsRefresh = true;
            refreshCanvas(false);
        }

        @Override
        public void onLayoutChanged() {
            // Only marks a pending refresh when neither a local nor any remote canvas is set; with
            // canvases present this callback does nothing.
            if (localCanvas == null && remoteCanvases.size() == 0) {
                needsRefresh = true;
            }
        }

        @Override
        public void onLayoutChanged2() {
            needsRefresh = true;
            // Removing before posting keeps at most one layoutRunnable queued; posting at the
            // front runs it before other queued messages, and onGlobalLayout then sees
            // needsRefresh and forces a refresh.
            handler.removeCallbacks(layoutRunnable);
            handler.postAtFrontOfQueue(layoutRunnable);
        }

        public void setPreviewing(boolean previewing) {
            this.previewing = previewing;
            refreshCanvas(false);
        }

        /**
         * The view must be non-null. Listeners are removed from the previous view only while its
         * observer is still alive; then the new view is registered and its background bitmap
         * pushed, which also queues a refresh.
         */
        public void attachRendererView(BigoRendererView view) {
            if (rendererView != null && rendererView.getViewTreeObserver().isAlive()) {
                rendererView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                rendererView.setBackgroundCallBack(null);
                rendererView.setLayoutChangedListener(null);
            }
            rendererView = view;
            rendererView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            rendererView.setBackgroundCallBack(this);
            rendererView.setLayoutChangedListener(this);

            pushBackgroundBitmap(rendererView.getBackGroundBitmap(), rendererView.getBackGroundBitmapWidth(), rendererView.getBackGroundBitmapHeight());
        }

        public void setupLocalVideo(@NonNull VideoCanvas canvas) {
            DebugLog2.debug(getTag(), "setupLocalVideo: " + canvas);
            // A canvas without rendererCanvas unbinds the local video: the old canvas's callback
            // is cleared and a refresh queued. If the current local canvas itself has no
            // rendererCanvas, it is kept and nothing is refreshed.
            if (canvas.rendererCanvas == null) {
                if (localCanvas != null && localCanvas.rendererCanvas != null) {
                    localCanvas.rendererCanvas.setCallback(null);
                    localCanvas = null;
                    refreshCanvas(false);
                }
            } else {
                // The local canvas always takes the current localUid, whatever uid the caller set;
                // a refresh is queued only once the canvas has a non-zero size.
                canvas.uid = localUid;
                localCanvas = canvas;
                canvas.rendererCanvas.setCallback(this);
                if (localCanvas.rendererCanvas.getWidth() != 0 && localCanvas.rendererCanvas.getHeight() != 0) {
                    refreshCanvas(false);
                }
            }
        }

        public void setupRemoteVideo(@NonNull VideoCanvas canvas) {
            DebugLog2.debug(getTag(), "setupRemoteVideo: " + canvas);
            // Unbinding removes the uid's entry and queues a refresh even when no entry existed
            // for that uid.
            if (canvas.rendererCanvas == null) {
                VideoCanvas old = remoteCanvases.get(canvas.uid);
                if (old != null && old.rendererCanvas != null) {
                    old.rendererCanvas.setCallback(null);
                }
                remoteCanvases.remove(canvas.uid);
                refreshCanvas(false);
            } else {
                if (canvas.uid == 0) {
                    Log.warn(getTag(), "remote video canvas must specify uid");
                    return;
                }
                remoteCanvases.put(canvas.uid, canvas);
                canvas.rendererCanvas.setCallback(this);
                if (canvas.rendererCanvas.getWidth() != 0
                        && canvas.rendererCanvas.getHeight() != 0) {
                    refreshCanvas(false);
                }
            }
        }

        /**
         * Forced refreshes cancel any queued deferred refresh and run at once on the caller's
         * thread. Non-forced ones post one doRefreshCanvas at the front of the main queue and
         * ignore further requests until it runs; for example, three setupRemoteVideo calls in a
         * row lead to a single refresh.
         */
        private synchronized void refreshCanvas(boolean forced) {
            DebugLog2.debug(getTag(), "refreshCanvas: " + forced);
            if (forced) {
                if (pendingRefresh != null) {
                    handler.removeCallbacks(pendingRefresh);
                }
                doRefreshCanvas();
            } else {
                if (pendingRefresh == null) {
                    pendingRefresh = this::doRefreshCanvas;
                    handler.postAtFrontOfQueue(pendingRefresh);
                }
            }
        }

        private void doRefreshCanvas() {
            DebugLog2.debug(getTag(), "doRefreshCanvas");
            // Cleared first so that a request made during or after this refresh can queue another
            // one.
            pendingRefresh = null;
            // Nothing is sent until the renderer view is attached and laid out with a non-zero
            // size; this return leaves lastRenderInfo as it was, so a later refresh still compares
            // against the old map.
            if (rendererView == null
                    || !rendererView.isAttached()
                    || rendererView.getWidth() == 0
                    || rendererView.getHeight() == 0) {
                Log.warn(getTag(), "doRefreshCanvas return for invalid state: " + rendererView);
                return;
            }

            // Runs before the map is built so the local canvas carries the session uid and no
            // remote entry duplicates it.
            syncLocalUid();
            handleRefreshCanvas();
        }

        private void syncLocalUid() {
            // When the uid first turns non-zero, lastRenderInfo is dropped so the next map is sent
            // even if it equals the old one.
            if (localUid == 0 && avContext.getUserSession().endTime != 0) {
                lastRenderInfo = null;
            }
            localUid = avContext.getUserSession().endTime;
            if (localCanvas != null) {
                localCanvas.uid = localUid;
            }

            // A remote canvas registered under the local uid is discarded, so the local user is
            // drawn only through localCanvas.
            remoteCanvases.remove(localUid);
        }

        private void handleRefreshCanvas() {
            // Bounds are measured against the surface view's size, not the renderer view's.
            int width = rendererView.getSurfaceView().getWidth();
            int height = rendererView.getSurfaceView().getHeight();

            boolean renderInfoChanged = false;
            // Only a size change is flagged here; the map contents are compared after it is built.
            if (width != lastWidth || height != lastHeight) {
                renderInfoChanged = true;
            }

            LinkedHashMap<Integer,VideoRenderInfo> renderInfoMap = new LinkedHashMap<>();
            // With remote canvases, every attached canvas, local included, is placed by seat; with
            // none, only the preview path can add an entry, and otherwise an empty map is built
            // and sent if the last map was not empty.
            if (remoteCanvases.size() > 0) {
                ArrayList<VideoCanvas> canvases = new ArrayList<>();
                if (localCanvas != null) {
                    if (localCanvas.uid == 0) {
                        Log.warn(getTag(), "local canvas invalid: " + localCanvas);
                    }
                    if (localCanvas.rendererCanvas != null && localCanvas.rendererCanvas.isAttached()) {
                        canvases.add(localCanvas);
                    }
                }

                for (int i = 0; i < remoteCanvases.size(); i++) {
                    long key = remoteCanvases.keyAt(i);
                    VideoCanvas canvas = remoteCanvases.get(key);
                    if (canvas.rendererCanvas != null && canvas.rendererCanvas.isAttached()) {
                        canvases.add(canvas);
                    }
                }

                // The natural order of VideoCanvas decides which canvas claims a seat first when
                // two users share a seat index.
                Collections.sort(canvases);
                // Canvases whose uid is not a current mic user are skipped, so the local canvas
                // also needs a mic entry to be drawn.
                Map<Long, ChannelMicUser> userInMicMap = avContext.getChannelManager().getMicUsers();
                for (VideoCanvas canvas : canvases) {
                    ChannelMicUser user = userInMicMap.get(canvas.uid);
                    if (user == null) {
                        Log.warn(getTag(), "user not in mic now, can not set canvas: " + canvas.uid);
                        continue;
                    }

                    if (canvas.rendererCanvas == null || !canvas.rendererCanvas.isAttached()) {
                        Log.warn(getTag(), "rendererCanvas has remove from layout: " + canvas.uid);
                        continue;
                    }

                    VideoRenderInfo canvasFrameInfo = computeRenderInfo(canvas, width, height);
                    if (canvasFrameInfo != null) {
                        // An empty clip on a canvas still waiting for layout stops the whole
                        // refresh without sending anything; needsRefresh makes the next
                        // onGlobalLayout run a forced pass.
                        if (canvasFrameInfo.clipBounds.isEmpty() && canvas.rendererCanvas != null && canvas.rendererCanvas.isLayoutRequested()) {
                            DebugLog2.debug(getTag(), "waiting for layout to get correct render bound");
                            needsRefresh = true;
                            return;
                        }

                        VideoRenderInfo existingInfo = renderInfoMap.get(user.seatIndex);
                        if (existingInfo == null) {
                            renderInfoMap.put(user.seatIndex, canvasFrameInfo);
                        } else {
                            ChannelMicUser user1 = userInMicMap.get(existingInfo.uid);
                            Log.warn(getTag(), "two user in same seat,it may happen in pk mode, user1: " + user1 + ",user2: " + user);
                            // Move to the next free seat index
                            int idx = user.seatIndex;
                            // Probes upward for a free key: with seats 0 and 1 taken, a second
                            // user on seat 0 gets key 2, and a later user whose own seat is 2 then
                            // probes on to 3.
                            while (renderInfoMap.containsKey(idx)) {
                                idx++;
                            }
                            renderInfoMap.put(idx, canvasFrameInfo);
                        }
                    }
                }
            } else if (previewing) {
                // Preview with no remote canvas: a local canvas gets its computed bounds, or else
                // the whole surface is assigned to localUid; either entry goes under key 0.
                VideoRenderInfo frameInfo;
                if (localCanvas != null) {
                    frameInfo = computeRenderInfo(localCanvas, width, height);
                } else {
                    frameInfo = new VideoRenderInfo(localUid);
                    frameInfo.setClipBounds(0, 0, width, height);
                }

                if (frameInfo != null) {
                    renderInfoMap.put(0, frameInfo);
                }
            }

            // Sends when the size changed, no map was sent yet, or the entry counts differ;
            // otherwise compares entry by entry with VideoRenderInfo.equals.
            if (renderInfoChanged || lastRenderInfo == null || lastRenderInfo.size() != renderInfoMap.size()) {
                renderInfoChanged = true;
            } else {
                renderInfoChanged = false;
                for (Map.Entry<Integer, VideoRenderInfo> entry : lastRenderInfo.entrySet()) {
                    VideoRenderInfo renderInfo = entry.getValue();
                    if (!renderInfo.equals(renderInfoMap.get(entry.getKey()))) {
                        renderInfoChanged = true;
                        break;
                    }
                }
            }

            if (renderInfoChanged) {
                // Stores the size and map that are sent, so the next refresh can skip an identical
                // layout.
                lastWidth = (short) width;
                lastHeight = (short) height;
                lastRenderInfo = renderInfoMap;
                engine.setRenderInfos(renderInfoMap, lastWidth, lastHeight);
            } else {
                DebugLog2.debug(getTag(), "ignore for same as last render info: " + lastRenderInfo);
            }
        }

        /**
         * Computes the canvas bounds relative to the renderer view, clipped to the given size.
         */
        @Nullable
        private VideoRenderInfo computeRenderInfo(VideoCanvas canvas, int width, int height) {
            if (canvas == null || canvas.rendererCanvas == null) {
                return null;
            }

            RendererCanvas rendererCanvas = canvas.rendererCanvas;

            int x = 0, y = 0;
            // Adds getX and getY up the parent chain until the renderer view, giving the canvas
            // offset in renderer coordinates; each float sum is truncated to int by the compound
            // assignment. If the chain leaves the view tree before reaching rendererView, null is
            // returned and the canvas is skipped.
            for (View view = rendererCanvas; view != rendererView; view = (View) view.getParent()) {
                x += view.getX();
                y += view.getY();
                if (view.getParent() == null || !(view.getParent() instanceof View)) {
                    Log.error(getTag(), "can not find BigoRendererView for: " + canvas.uid);
                    return null;
                }
            }
            // The right and bottom edges are taken before clamping: a 300x200 canvas at (-50, 100)
            // on a 720x1280 surface gives bounds (0, 100) to (250, 300).
            int right = x + rendererCanvas.getWidth();
            int bottom = y + rendererCanvas.getHeight();
            if (x < 0) { x = 0; }
            if (y < 0) { y = 0; }
            if (right > width) { right = width; }
            if (bottom > height) { bottom = height; }

            VideoRenderInfo frameInfo = new VideoRenderInfo(canvas.uid, canvas.renderMode, canvas.orientation);
            frameInfo.setClipBounds(x, y, right, bottom);
            return frameInfo;
        }

        @Override
        public void onGlobalLayout() {
            DebugLog2.debug(getTag(), "onGlobalLayout");

            // Only refreshes when something set needsRefresh, so ordinary layout passes do
            // nothing; the flag is cleared first because the forced refresh may set it again while
            // layout is still pending.
            if (needsRefresh) {
                needsRefresh = false;
                refreshCanvas(true);
            }
        }

        /**
         * Unbinds all canvases, drops the cached size, map and uid, and detaches from the renderer
         * view; a deferred refresh still queued runs later and returns early because rendererView
         * is null.
         */
        public void reset() {
            localUid = 0;
            needsRefresh = false;
            previewing = false;

            if (localCanvas != null) {
                if (localCanvas.rendererCanvas != null) {
                    localCanvas.rendererCanvas.setCallback(null);
                }
                localCanvas = null;
            }

            for (int i = 0; i < remoteCanvases.size(); i++) {
                long key = remoteCanvases.keyAt(i);
                VideoCanvas canvas = remoteCanvases.get(key);
                if (canvas.rendererCanvas != null) {
                    canvas.rendererCanvas.setCallback(null);
                }
            }
            lastRenderInfo = null;
            lastWidth = 0;
            lastHeight = 0;
            remoteCanvases.clear();

            if (rendererView != null) {
                if (rendererView.getViewTreeObserver().isAlive()) {
                    rendererView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                rendererView.setBackgroundCallBack(null);
                rendererView = null;
            }
        }
    }

    /**
     * User and mic changes queue deferred refreshes so seats follow the mic list; leaving resets
     * the connector and forgets all mute state, so the next report for any sid fires a callback
     * for every user in it.
     */
    private IChannelCallback channelCallback = new IChannelCallback.Simple() {
        @Override
        public void onUserChanged(long option, long code) {
            canvasConnector.refreshCanvas(false);
        }

        @Override
        public void onLeft() {
            canvasConnector.reset();
            remoteMuteStatuses.clear();
        }

        @Override
        public void onMicUserAdded(ChannelMicUser user) {
            super.onMicUserAdded(user);

            canvasConnector.refreshCanvas(false);
        }
    };
    private VideoPlaySmoothStatusListener smoothStatusListener;

    /**
     * Registers the channel callback and the smooth listener on construction; the connector caches
     * the context's video service as it is at this point.
     */
    public VideoManager(IAVContext avContext) {
        this.avContext = avContext;
        this.canvasConnector = new VideoCanvasConnector(avContext);
        this. smoothStatusListener = new VideoPlaySmoothStatusListener();
        this.avContext.getChannelManager().addChannelCallback(channelCallback);
        this.avContext.getVideoService().setSmoothListener(smoothStatusListener);
    }

    private static String getTag() {
        return TAG;
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        avContext.getVideoService().setDefaultMuteAllRemoteVideoStreams(enabled);
    }

    @Override
    public void enableHardwareCodec() {
        VideoService videoService = avContext.getVideoService();
        if (videoService != null) {
            videoService.switchCamera();
        }
    }

    @Override
    public void setupLocalVideo(@NonNull VideoCanvas videoCanvas) {
        canvasConnector.setupLocalVideo(videoCanvas);
    }

    @Override
    public void setupRemoteVideo(@NonNull VideoCanvas videoCanvas) {
        canvasConnector.setupRemoteVideo(videoCanvas);
    }

    @Override
    public void setFrameRate(int frameRate) {
        avContext.getVideoService().setLocalVideoMirrorMode(frameRate);
    }

    @Override
    public void enableFlipHorizontal(boolean enabled) {
        avContext.getVideoService().muteLocalVideoStream(enabled);
    }

    @Override
    public void enableBeauty(boolean enabled) {
        avContext.getVideoService().enableTorch(enabled);
    }

    /**
     * Fires onUserMuteChanged only for users whose status is new or differs from the last report
     * for the same sid, then stores the caller's map as that sid's state. Example: last {1:false,
     * 2:true}, new {1:true, 2:true, 3:false} fires for users 1 and 3; a user missing from the new
     * report is forgotten without a callback.
     */
    @Override
    public void setRemoteVideoStates(long sid, Map<Long, Boolean> remoteMuteStatus) {
        DebugLog2.debug(getTag(), "onServerMutedStatusUpdate, sid: " + sid + ", remoteMuteStatus: " + remoteMuteStatus);
        Map<Long, Boolean> lastStatus = remoteMuteStatuses.get(sid);
        for (Map.Entry<Long, Boolean> entry : remoteMuteStatus.entrySet()) {
            Boolean last = null;
            if (lastStatus != null) {
                last = lastStatus.get(entry.getKey());
            }
            Boolean muteStatus = entry.getValue();
            if (last == null || !last.equals(muteStatus)) {
                avContext.getCallbackWrapper().onUserMuteChanged(entry.getKey(), muteStatus);
            }
        }

        remoteMuteStatuses.put(sid, remoteMuteStatus);
    }

    @Override
    public void releaseVideo() {
        // no-op
    }

    @Override
    public void pauseVideo() {
        // no-op
    }

    @Override
    public void resumeVideo() {
        avContext.getVideoService().destroy();
    }

    @Override
    public void enableAutoFocus(boolean enabled) {
        avContext.getVideoService().setEnableBeauty(enabled);
    }

    @Override
    public void setVideoSize(int arg1, int arg2) {
        avContext.getVideoService().setRenderMode(arg1, arg2);
    }

    @Override
    public void setPreviewDevice(String deviceId) {
        avContext.getVideoService().enableVenusEngine(deviceId);
    }

    @Override
    public void setPlaySmoothListener(OnVideoPlaySmoothStatusListener listener) {
        smoothStatusListener.setListener(listener);
    }

    @Override
    public void setCaptureEnabled(boolean enabled) {
        avContext.getVideoService().muteAllRemoteVideoStreams(enabled);
    }

    @Override
    public void setMirror(boolean isFont) {
        canvasConnector.setPreviewing(true);
        avContext.getVideoService().setLowLight(isFont);
    }

    @Override
    public void setLowLatency(boolean lowLatency) {
        avContext.getUserSession().enabled = lowLatency;
    }

    @Override
    public void setBitrate(int iBitRate) {
        avContext.getVideoService().setBeautifyStrength(iBitRate);
    }

    @Override
    public void setDeviceId(String deviceid) {
        avContext.getVideoService().setFilterPath(deviceid);
    }

    @Override
    public void setBeautifyCallback(BigoBeautifyDrawFrameCallback callback) {
        avContext.getVideoService().setBeautifyCallback(callback);
    }

    @Override
    public void pushVideoFrame(byte[] imageData, int rotationInDegree, int format, int width, int height) {
        avContext.getVideoService().pushRawFrame(imageData, rotationInDegree, format, width, height);
    }

    @Override
    public void setPreviewDeviceIndex(String deviceId, int index) {
        avContext.getVideoService().setStickerParam(deviceId, index);
    }

    @Override
    public void updateVideoLayout(int[] dstWidthRatio,
                                  int[] dstHeightRatio,
                                  int[] dstXRatio,
                                  int[] dstYRatio,
                                  int[] transparencys,
                                  int[] srcWidth,
                                  int[] srcHeight) {
        avContext.getVideoService().setFilterParams(dstWidthRatio, dstHeightRatio, dstXRatio, dstYRatio, transparencys, srcWidth, srcHeight);
    }

    @Override
    public void startPreview() {
        // Mic users are cleared first, so canvases on the remote path find no seat and are
        // skipped; the key-0 preview entry is sent only when no remote canvas is registered.
        avContext.getChannelManager().clearMicUsers();
        avContext.getVideoService().startPreview();

        canvasConnector.setPreviewing(true);
    }

    @Override
    public void stopPreview() {
        avContext.getVideoService().stopPreview();
        canvasConnector.setPreviewing(false);
    }

    @Override
    public void setRendererView(BigoRendererView bigo) {
        // The view must be non-null; the connector attaches first, then the engine is given the
        // view's surface, which is made visible.
        DebugLog2.debug(getTag(), "attachRendererView " + bigo.hashCode());

        canvasConnector.attachRendererView(bigo);
        avContext.getVideoService().setLocalView(bigo.getSurfaceView());
        bigo.getSurfaceView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setMaxResolution(int maxResolution) {
        avContext.getVideoService().setRotationAngle(maxResolution);
    }

    @Override
    public boolean takeSnapshot(int uid, OutputStream os) {
        return avContext.getVideoService().takeSnapshot(uid, os);
    }

    @Override
    public boolean isPreviewing() {
        return avContext.getVideoService().isPreviewing();
    }

    @Override
    public boolean isCameraOpen() {
        return avContext.getVideoService().isTorchSupported();
    }

    @Override
    public boolean isVideoEnabled(int level) {
        return DeviceUtils2.isDeviceLevelSupported(avContext.getContext(), level);
    }

    @Override
    public void setRotation(int rotation) {
        avContext.getVideoService().setRotation(rotation);
    }

    @Override
    public void switchCamera() {
        avContext.getVideoService().release();
    }

    @Override
    public void setQuality(int quality) {
        avContext.getVideoService().setShowViewRenderMode(quality);
    }

    @Override
    public void setEncodeParams(Map<Integer, Integer> params) {
        avContext.getVideoService().setVideoExtra(params);
    }

    @Override
    public void setDeviceSetting(String path, int progress) {
        avContext.getVideoService().setFilterStrength(path, progress);
    }

    @Override
    public void muteRemoteVideo(long uid, boolean mute) {
        avContext.getVideoService().muteRemoteVideo(uid, mute);
    }

    @Override
    public void startCapture() {
        avContext.getVideoService().resetCamera();
    }

}
