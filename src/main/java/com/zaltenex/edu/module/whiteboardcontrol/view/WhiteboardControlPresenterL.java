/*
 * Presenter for the whiteboard toolbar, which turns suite and whiteboard service callbacks,
 * EventBus events and image upload results into view updates and into drawing-type commands on
 * WhiteboardService. Tool id lists pass through handleToolList; for type 0, refreshTools also
 * picks the selected tool. The selection is kept in currentPaintingState, and applyTool maps it to
 * a drawing type. Picked images are compressed into a cache directory and uploaded. Each batch is
 * held until all its uploads succeed and is then added as image frames in order. Most paths do
 * nothing without an attached view. destroy removes the service listeners and releases the
 * handler.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.Edu;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.component.whiteboard.model.PaintingState;
import com.zaltenex.edu.component.whiteboard.model.PaintingTool;
import com.zaltenex.edu.module.whiteboardcontrol.ImageUploader;
import com.zaltenex.edu.module.whiteboardcontrol.message.OnWhiteboardAppSlotChangedEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.UpdatePaintingStateEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.WhiteboardPermissionChangedEvent;
import com.zaltenex.edu.module.whiteboardthumb.message.OnWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WhiteboardControlPresenterL extends EventPresenter implements WhiteboardControlContractL.Presenter {
    private static final String TAG = "LC:WhiteboardControlPresenterL";
    /**
     * Delivers delayed messages to the presenter given to setTarget; MSG_PERMISSION_CHECK runs the
     * permission toast.
     */
    private static class MyEventHandler extends WeakEventHandler<WhiteboardControlPresenterL> {
        private static final int MSG_PERMISSION_CHECK = 101;
        @Override
        public void onMessage(WhiteboardControlPresenterL retain, int what) {
            switch (what) {
                case MyEventHandler.MSG_PERMISSION_CHECK:
                    retain.showPermissionToast();
                    break;
            }
        }
    }
    private WeakEventHandler eventHandler = new MyEventHandler();

    private Context context;
    private CourseService courseService;
    private SuiteService suiteService;
    private SuiteListener suiteListener;
    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;
    private WhiteboardControlContractL.View view;
    private WhiteboardComponent whiteboardComponent;
    /**
     * Last tool ids received for type 1 and type 0. Both are cleared when the class ends.
     */
    private int[] firstToolList;
    private int[] secondToolList;

    /**
     * Text size last reported by onUserEvent. It is pushed to the view on every handleToolList
     * call, so it stays 0 until the first report.
     */
    private int textSize;

    private ImageUploader imageUploader;
    /**
     * Each map is one upload batch, from compressed local path to remote path. A value stays an
     * empty string until that file's upload succeeds. LinkedHashMap keeps the order in which
     * images are later added to the board.
     */
    private List<LinkedHashMap<String, String>> pendingImageGroups;
    private MyImageUploaderListener imageUploaderListener;

    /**
     * Latest permission from onPositionChanged, read later by the delayed toast. A quick series of
     * changes therefore toasts only the last value.
     */
    private int teacherPermission;
    /**
     * Idle state (not painting, no tool) used as the reset value. The same instance is handed to
     * the view and copied into currentPaintingState.
     */
    private PaintingState brushState = new PaintingState(false, PaintingTool.None);
    /**
     * Created lazily by updateEditText, together with scaledDensity, and reused for every text
     * measurement.
     */
    private Paint paint;
    float scaledDensity;
    /**
     * Tool the user last selected. It is reapplied when the whiteboard returns to the main slot
     * and reset to the idle state on detach.
     */
    private PaintingState currentPaintingState = new PaintingState(false, PaintingTool.None);

    private String cacheDir;

    public WhiteboardControlPresenterL(Context context,
                                       CourseService courseService,
                                       SuiteService suiteService,
                                       WhiteboardService whiteboardService,
                                       WhiteboardComponent component) {
        pendingImageGroups = new ArrayList<>();

        this.context = context;
        //get directory
        File directory = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if(directory==null){
            directory = context.getCacheDir();
        }
        cacheDir = directory.getAbsolutePath() + "/whiteboard/tmp";
        // 图片压缩后的临时文件目录
        File cacheDirFile = new File(cacheDir);
        if(!cacheDirFile.exists()) {
            // A failed mkdirs is only logged; compression still targets this path later.
            boolean mkdir = cacheDirFile.mkdirs();
            if(!mkdir) {
                CLog.logDebug(TAG, "cant't create cache dir");
            }
        }

        this.courseService = courseService;

        this.whiteboardComponent = component;

        this.suiteService = suiteService;
        // At class end the toolbar ids are cleared, the view gets the idle state, the tool is
        // cleared and the cached lists are dropped. Nothing is reset while no view is attached.
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void classEnd(int state) {
                if (view != null) {
                    // 重置工具栏和绘图状态
                    view.setToolIds(-1, null);
                    view.setPaintingState(brushState);
                    applyTool(null);
                    firstToolList = null;
                    secondToolList = null;
                }
            }
        };
        this.suiteService.addListener(suiteListener);

        this.whiteboardService = whiteboardService;
        this.whiteboardListener = new WhiteboardListenerImpl() {

            @Override
            public void onTextReceived(int id, String text) {
                if(view !=null){
                    view.showTextFrame(id, text);
                }
            }

            @Override
            public void onPositionChanged(int id, int permission) {
                // Position and permission changes are ignored while courseService reports no one
                // online.
                if (WhiteboardControlPresenterL.this.courseService.getOnlineCount() <= 0) {
                    return;
                }

                // Broadcast so WhiteboardControlPresenter can decide whether to show its
                // orientation dialog.
                EventBus.getDefault().post(new WhiteboardPermissionChangedEvent(id, permission));

                teacherPermission = permission;
                // Removing any pending message first means changes arriving within 10 ms of each
                // other produce one toast, using the last permission.
                eventHandler.removeMessages(MyEventHandler.MSG_PERMISSION_CHECK);
                eventHandler.sendEmptyMessageDelayed(MyEventHandler.MSG_PERMISSION_CHECK, 10);
            }

            @Override
            public void onUserEvent(String userId, int textSize) {
                WhiteboardControlPresenterL.this.textSize = textSize;
                if(view!=null) {
                    view.setTextSize(textSize);
                }
            }

            @Override
            public void onIdsReceived(int type, int[] ids) {
                // Tool ids are ignored while no one is online, the same as position changes.
                if (WhiteboardControlPresenterL.this.courseService.getOnlineCount() <= 0) {
                    return;
                }

                handleToolList(type, ids);
            }

            @Override
            public void onFlagChanged(int type, boolean permission) {

                handlePermission(type, permission);
            }
        };
        this.whiteboardService.addListener(whiteboardListener);

        // Binds the handler to this presenter so MyEventHandler.onMessage can call
        // showPermissionToast.
        eventHandler.setTarget(this);
    }

    /**
     * Runs from the handler after the last permission change, and only while a suite service
     * exists and the course is active. A permission above 0 gets the opening toast. Any other
     * value gets the closing toast and clears the tool, but only when a view is attached.
     */
    private void showPermissionToast() {
        if (Edu.INSTANCE.getSuiteService() != null && courseService.isActive()) {
            if (teacherPermission > 0) {
                if (view != null) {
                    view.showToast("老师已开启你的白板权限，请开始使用吧");
                }
            } else {
                if (view != null) {
                    view.showToast("老师已关闭你的白板权限");
                    applyTool(null);
                }
            }
        }
    }

    /**
     * Acts only once a teacher uid is set and a view is attached. In the main slot the thumbnail
     * is shown and the saved tool reapplied. In any other slot the thumbnail is hidden and the
     * tool cleared.
     */
    public void onEventMainThread(OnWhiteboardAppSlotChangedEvent event) {
        if (suiteService.getTeacherUid() > 0 && view!=null) {
            if(event.getAppSlot() == AppSlot.Main) {
                setThumbnailVisible(true);
                applyTool(currentPaintingState.getTool());
            } else {
                setThumbnailVisible(false);
                applyTool(null);
            }
        }
    }

    @Override
    public void addBlankFrame() {
        whiteboardService.addBlankFrame();
    }

    @Override
    public void redo() {
        whiteboardService.redo();
    }

    @Override
    public void undo() {
        whiteboardService.undo();
    }

    @Override
    public void detachView() {
        // The stored selection is reset to the idle state and the tool cleared before the view is
        // dropped, so reattaching starts with no tool.
        currentPaintingState.updateFrom(brushState);

        applyTool(null);
        view = null;
    }

    /**
     * Each existing file is compressed to at most 1440 by 1440 pixels as JPEG at quality 75 into
     * cacheDir. Missing files and failed compressions are skipped. For example, three paths of
     * which one does not exist give a single batch of two uploads.
     */
    private void compressAndUpload(List<String> paths) {
        List<String> compressedPaths = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if(!file.exists()) {
                continue;
            }
            File compressed = new Compressor.Builder(context)
                    .setMaxWidth(1440.0f)
                    .setMaxHeight(1440.0f)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(cacheDir)
                    .build()
                    .compressToFile(file);
            if(compressed!=null && compressed.exists()) {
                compressedPaths.add(compressed.getAbsolutePath());
            }
        }
        // If nothing survives compression, no upload group is made and the loading indicator is
        // hidden.
        if (compressedPaths.size() > 0) {
            uploadCompressed(compressedPaths);
        } else if (view != null) {
            view.showLoading(false);
        }
    }

    @Override
    public void destroy() {
        // Unregisters both service listeners and releases the handler. Clearing context makes
        // showError skip its toast and means updateEditText must not create its paint afterwards.
        super.destroy();
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
        eventHandler.release();

        context = null;
    }

    @Override
    public void setThumbnailVisible(boolean visible) {
        if(view!=null) {
            view.setThumbnailVisible(visible);
        }
    }

    /**
     * The loading indicator is turned on first. It is turned off by onImageUploaded, by showError,
     * or by compressAndUpload when nothing is left to upload. The uploader and its listener are
     * created on the first call and reused.
     */
    @Override
    public void uploadImages(List<String> paths) {
        if(view !=null) {
            view.showLoading(true);
        }
        if(imageUploader == null) {
            imageUploader = new ImageUploader(courseService.getState(), 0, 0);
            imageUploaderListener = new MyImageUploaderListener(this);
        }
        compressAndUpload(paths);
    }

    /**
     * When the thumb panel reports it is hidden, this view's thumbnail control is shown again.
     */
    public void onEventMainThread(OnWhiteboardThumbVisibleEvent event) {
        if(!event.isVisible()) {
            setThumbnailVisible(true);
        }
    }
    /**
     * Maps the selected tool to a drawing type on WhiteboardService. null sends 9999, the value
     * every reset in this class uses. A tool not listed here, such as None, sends nothing and
     * leaves the previous drawing type in effect.
     */
    private void applyTool(PaintingTool currentTool) {
        if (currentTool == null) {
            whiteboardService.setDrawingType(9999);
        } else if (currentTool == PaintingTool.Erase) {
            whiteboardService.setDrawingType(5);
        } else if (currentTool == PaintingTool.Text) {
            whiteboardService.setDrawingType(4);
        } else if (currentTool == PaintingTool.Ellipse) {
            whiteboardService.setDrawingType(1);
        } else if (currentTool == PaintingTool.Rectangle) {
            whiteboardService.setDrawingType(0);
        } else if (currentTool == PaintingTool.Brush) {
            whiteboardService.setDrawingType(3);
        }
    }

    @Override
    public void setEditable(boolean editable) {
        if(view!=null) {
            view.setToolbarVisible(editable);
        }
    }

    /**
     * When the thumb panel is asked to become visible, the thumbnail control is hidden, so the two
     * are not shown together.
     */
    public void onEventMainThread(SetWhiteboardThumbVisibleEvent event) {
        if(event.isVisible()) {
            setThumbnailVisible(false);
        }
    }

    /**
     * Writes the remote path into every pending batch that contains localPath. Batches whose
     * values are all non-empty are then removed and their images added as frames in insertion
     * order. For example, batch {a:"", b:""} becomes {a:ra, b:""} after a succeeds and stays
     * pending; after b it is complete, and frames for a then b are added. Finished batches are
     * collected first because removing from pendingImageGroups while iterating it would throw
     * ConcurrentModificationException.
     */
    private void onImageUploaded(String localPath, String remotePath) {
        List<LinkedHashMap<String, String>> finished = new ArrayList<>();
        for(LinkedHashMap<String, String> group: pendingImageGroups) {
            if(group.containsKey(localPath)) {
                boolean allDone = true;
                group.put(localPath, remotePath);
                for(String remote: group.values()) {
                    if(TextUtils.isEmpty(remote)) {
                        allDone = false;
                        break;
                    }
                }
                if(allDone) {
                    finished.add(group);
                }
            }
        }
        pendingImageGroups.removeAll(finished);
        // 将图片加入到白板前完成此步骤, 按批次发送
        for (LinkedHashMap<String, String> group : finished) {
            if(group.size()>0) {
                for (Map.Entry<String, String> entry: group.entrySet()) {
                    whiteboardService.addImageFrame(entry.getValue(),entry.getKey());
                }
            }
        }

        if(view!=null) {
            view.showLoading(false);
        }
    }

    /**
     * Holds the presenter weakly, so pending uploads do not keep it reachable and callbacks
     * arriving after it is collected are dropped. Progress is not reported.
     */
    private static class MyImageUploaderListener implements ImageUploader.Listener {
        private WeakReference<WhiteboardControlPresenterL> presenterRef;

        public MyImageUploaderListener(WhiteboardControlPresenterL retain) {
            this.presenterRef = new WeakReference<>(retain);
        }

        public void clear() {
            this.presenterRef = new WeakReference<>(null);
        }

        @Override
        public void onProgress(String localPath, long progress, long total) {

        }

        @Override
        public void onSuccess(String localPath, String remotePath) {
            WhiteboardControlPresenterL retain = this.presenterRef.get();
            if(retain!=null) {
                retain.onImageUploaded(localPath, remotePath);
            }
        }

        @Override
        public void onFail(String localPath, String message) {
            WhiteboardControlPresenterL retain = this.presenterRef.get();
            if(retain!=null) {
                retain.showError(localPath, message);
            }
        }
    }

    /**
     * Each path starts as an empty placeholder, so the batch counts as unfinished until every
     * upload in it reports success. A failed upload leaves its batch in pendingImageGroups.
     */
    private void uploadCompressed(List<String> paths) {
        if(paths.size() <=0) {
            return;
        }
        LinkedHashMap<String, String> uploadGroup = new LinkedHashMap<>();
        for(String path: paths) {
            uploadGroup.put(path, "");
            imageUploader.upload(path, imageUploaderListener);
        }
        pendingImageGroups.add(uploadGroup);
    }

    public void onEventMainThread(UpdatePaintingStateEvent e) {
        // The drawing type is reapplied only when the new state differs from the stored one: a
        // painting state applies its tool, and a non-painting state clears it.
        if(!currentPaintingState.equals(e.getPaintingState())) {
            if(e.getPaintingState().getPainting()) {
                applyTool(e.getPaintingState().getTool());
            } else {
                applyTool(null);
            }
        }

        // The view is updated only when updateFrom returns true.
        if(view!=null && currentPaintingState.updateFrom(e.getPaintingState())) {
            view.setPaintingState(e.getPaintingState());
        }
    }

    @Override
    public void attachView(WhiteboardControlContractL.View view) {
        // The view must be set first because handleToolList returns early without one. Type 1 is
        // handled before type 0, so the tool selection driven by the type 0 list runs last.
        this.view = view;
        // init toolbar list
        handleToolList(1, whiteboardComponent.dataType1Points);

        handleToolList(0, whiteboardComponent.dataType0Points);

    }

    /**
     * Builds the set of usable tools from the ids: 2 enables brush, ellipse and rectangle, 3
     * enables erase, 4 enables text, and other ids are ignored. Brush always wins as the fallback;
     * otherwise the fallback is whichever of erase or text appears first. If the current tool is
     * not usable, the selection switches to that fallback (not painting), or to the idle state
     * when no id matched. For example, {4, 3} falls back to text and {3, 2} falls back to brush.
     */
    private void refreshTools(int[] toolList) {
        Map<PaintingTool, Integer> valid = new HashMap<>();

        PaintingTool first = null;
        for (int tool : toolList) {
            if(tool == 2) {
                valid.put(PaintingTool.Brush, 1);
                valid.put(PaintingTool.Ellipse, 1);
                valid.put(PaintingTool.Rectangle, 1);
                first = PaintingTool.Brush;
            } else if(tool == 3) {
                valid.put(PaintingTool.Erase, 1);
                if(first == null) {
                    first = PaintingTool.Erase;
                }
            } else if(tool == 4) {
                valid.put(PaintingTool.Text, 1);
                if(first == null) {
                    first = PaintingTool.Text;
                }
            }
        }

        if(!valid.containsKey(currentPaintingState.getTool())) {
            PaintingState paintingState;
            if(first!=null) {
                paintingState = new PaintingState(false, first);
            } else {
                paintingState = brushState;
            }

            // 切换选中状态.
            if(view!=null && currentPaintingState.updateFrom(paintingState)) {
                view.setPaintingState(paintingState);
            }
        }
    }

    /**
     * Does nothing without a view. Type 1 only records and shows its ids. Type 0 also drives the
     * selection, and an empty or null type 0 list resets it to the idle state and clears the tool.
     * Any other type only pushes the text size.
     */
    private void handleToolList(int type, int[] toolList) {
        if(view == null) {
            return;
        }
        view.setTextSize(textSize);
        if(type == 1) {
            firstToolList = toolList;
            view.setToolIds(1, toolList);
        } else if(type == 0) {
            secondToolList = toolList;
            view.setToolIds(0, toolList);

            if (secondToolList != null && secondToolList.length > 0) {
                refreshTools(secondToolList);
            } else {
                // 切换选中状态.
                currentPaintingState.updateFrom(brushState);
                view.setPaintingState(currentPaintingState);
                applyTool(null);
            }
        }
    }

    /**
     * Flag type 0 enables or disables drawing and type 1 enables or disables image insertion.
     * Other types, and any call without a view, are ignored.
     */
    private void handlePermission(int type, boolean permission) {
        if(view !=null) {
            if (type == 0) {
                view.setDrawingEnabled(permission);
            } else if (type == 1) {
                view.setImageEnabled(permission);
            }
        }
    }

    /**
     * textSize is in scaled pixels: multiplied by scaledDensity it gives the paint size, so 16 at
     * density 2 becomes 32 px. Height is descent minus ascent, which is positive because ascent is
     * negative. Width and height are truncated to int before being sent with the text.
     */
    @Override
    public void updateEditText(String text, int textSize) {
        if(paint == null) {
            scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            paint = new Paint();
        }
        paint.setTextSize(textSize * scaledDensity);
        float h = paint.descent() - paint.ascent();
        float w = paint.measureText(text);
        whiteboardService.updateEditText(text, textSize, (int) w, (int) h);
    }

    /**
     * Handles a failed upload by hiding the loading indicator and toasting the uploader's message;
     * localPath is not used.
     */
    private void showError(String localPath, String message) {
        if(view!=null) {
            view.showLoading(false);
        }
        if(context!=null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
