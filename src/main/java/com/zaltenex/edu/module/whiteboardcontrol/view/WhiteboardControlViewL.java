/*
 * Hosts the whiteboard control toolbar. It holds undo and redo, the drawing tool buttons, a
 * painting button that shows the current tool, and page buttons (camera, gallery, blank page,
 * thumbnails) in both the main bar and an extension panel. Clicks either call the presenter (undo,
 * redo, addBlankFrame, uploadImages, updateEditText) or post EventBus events. The presenter drives
 * the view back through contract methods such as setPaintingState, setToolIds, showTextFrame and
 * showLoading. setPresenter must come before onCreateView, because onCreateView calls
 * presenter.attachView and the click listeners dereference presenter. Camera and gallery flows
 * leave state in fields so onActivityResult can turn the returned result into file paths for
 * upload.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.whiteboard.model.PaintingState;
import com.zaltenex.edu.component.whiteboard.model.PaintingTool;
import com.zaltenex.edu.module.whiteboardcontrol.message.UpdatePaintingStateEvent;
import com.zaltenex.edu.module.whiteboardcontrol.widget.LoadingDialog;
import com.zaltenex.edu.module.whiteboardcontrol.widget.TextInputDialog;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.ghost.image.picker.PhotoPicker;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhiteboardControlViewL extends Fragment implements WhiteboardControlContractL.View {
    private static final String TAG = "LC:WhiteboardControlViewL";

    /**
     * Request code for the camera intent, matched in onActivityResult; gallery picks use the
     * literal 2334 in both pickPhotoFromGallery and onActivityResult instead.
     */
    private static final int REQUEST_TAKE_PHOTO = 100;
    private static final int REQUEST_PICK_PHOTO = 200;


    private Button undoButton;
    private Button redoButton;

    private Button eraseButton;
    private Button ellipseButton;
    private Button rectangleButton;
    private Button textButton;
    private Button brushButton;
    private Button paintingButton;

    private Button pageCameraButton;
    private Button pageGalleryButton;
    private Button pageThumbButton;
    private Button pageBlankButton;
    private Button pageMoreButton;

    /**
     * Second copies of the page buttons, inside pageExtView; their listeners are wired separately
     * in onCreateView and, unlike the main-bar ones, do not close the toolbar panels.
     */
    private Button pageCameraButton2;
    private Button pageGalleryButton2;
    private Button pageThumbButton2;
    private Button pageBlankButton2;

    private View pageExtView;
    private View paintingExtView;

    /**
     * photoUri and photoPath are filled by createPhotoUri before the camera starts and read back
     * in handleTakePhoto after the result arrives, so they must survive between the two calls.
     */
    private Uri photoUri;
    private String photoPath;
    /**
     * Null until pickPhotoFromGallery sets it; handlePickResult returns early while it is empty,
     * so a gallery result is uploaded only after this fragment started a pick.
     */
    private String pendingPickTag;

    private WhiteboardControlContractL.Presenter presenter;
    private TextInputDialog textInputDialog;
    private LoadingDialog loadingDialog;

    private View toolsPanel;

    private View toolsView1;
    private View toolsView2;

    /**
     * Last ids array passed to setToolIds for the drawing group (type 0 or -1); togglePaintingExt
     * filters the extension buttons against it, and null allows none of them.
     */
    private int[] drawingToolIds;

    private View.OnClickListener undoRedoClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Every toolbar action first closes both extension panels.
            setToolbarVisible(false);
            int id = view.getId();
            if (id == R.id.lc_wbc_btn_undo) {
                presenter.undo();
            } else if (id == R.id.lc_wbc_btn_redo) {
                presenter.redo();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Toggles painting on or off for the tool currently tagged on the painting button (the tag
     * comes from setPaintingState). Example: a selected button tagged Brush posts
     * PaintingState(false, Brush). The button's own selected state is changed only in
     * setPaintingState, not here.
     */
    private View.OnClickListener paintingClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            setToolbarVisible(false);

            boolean toggled = !v.isSelected();
            PaintingTool tool = (PaintingTool) v.getTag();
            EventBus.getDefault().post(new UpdatePaintingStateEvent(new PaintingState(toggled, tool)));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Choosing a tool always posts painting = true with that button's tag, so picking any tool
     * also switches painting on.
     */
    private View.OnClickListener toolClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            setToolbarVisible(false);

            PaintingTool tool = (PaintingTool) view.getTag();
            EventBus.getDefault().post(new UpdatePaintingStateEvent(new PaintingState(true, tool)));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Main-bar page actions; camera and gallery go through an activity result, while blank page
     * and thumbnails act at once.
     */
    private View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            setToolbarVisible(false);

            int id = view.getId();
            if (id == R.id.lc_wbc_btn_page_camera) {
                takePhoto();
            } else if (id == R.id.lc_wbc_btn_page_gallery) {
                pickPhotoFromGallery();
            } else if (id == R.id.lc_wbc_btn_page_blank) {
                presenter.addBlankFrame();
            } else if (id == R.id.lc_wbc_btn_page_thumb) {
                EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(true, true));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Returning true consumes the long press so the ordinary click listener does not also fire;
     * returning false lets the click go ahead.
     */
    private View.OnLongClickListener paintingLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int id = view.getId();
            if (id == R.id.lc_wbc_btn_painting) {
                togglePaintingExt(true);
                return true;
            } else if (id == R.id.lc_wbc_btn_page_blank) {
                togglePageExt(true);
                return true;
            }
            return false;
        }
    };

    /**
     * Closes the painting panel, then flips the page panel, so the two panels are not left open
     * together by this button.
     */
    private View.OnClickListener pageMoreClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            togglePaintingExt(false);

            togglePageExt(pageExtView.getVisibility() != View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Only onSend acts: it forwards the typed text and chosen color to the presenter; change and
     * cancel are ignored.
     */
    private TextInputDialog.Listener textInputListener = new TextInputDialog.Listener() {
        @Override
        public void onTextChange(int textColor, String text) {

        }

        @Override
        public void onSend(int textColor, String text) {
            presenter.updateEditText(text, textColor);
        }

        @Override
        public void onCancel(int textColor, String text) {

        }
    };

    /**
     * The more button's selected state mirrors the page panel's visibility, so its appearance
     * tracks whether the panel is open.
     */
    private void togglePageExt(boolean isOpen) {
        pageMoreButton.setSelected(isOpen);
        pageExtView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Closing only hides the panel; the buttons inside keep whatever visibility the last open set.
     */
    private void togglePaintingExt(boolean isOpen) {
        paintingExtView.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        if (isOpen) {
            // Hide the tool that is already shown on the painting button
            PaintingTool paintingTool = (PaintingTool) paintingButton.getTag();
            // Example: with the painting button tagged Brush and drawingToolIds {2, 4}, erase
            // (code 3) is hidden, ellipse, rectangle (code 2) and text (code 4) are shown, and
            // brush is hidden because it is the current tool.
            Button[] toolButtons = new Button[] {eraseButton,
                    ellipseButton, rectangleButton, textButton, brushButton};
            for (Button toolButton : toolButtons) {
                // Tools not allowed by the last setToolIds call for the drawing group stay hidden.
                boolean allowed = containsTool(drawingToolIds, toolButton == eraseButton ? 3 : toolButton == textButton ? 4 : 2);
                toolButton.setVisibility(allowed && ((PaintingTool) toolButton.getTag()) != paintingTool ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Starts PhotoPicker for a single photo in landscape with no camera tile and no preview; the
     * result comes back to this fragment under request code 2334. pendingPickTag is set first so
     * handlePickResult will accept it.
     */
    private void pickPhotoFromGallery() {
        pendingPickTag = "hack";
        PhotoPicker.builder()
                .setOrientation(ScreenOrientation.Landscape)
                .setPhotoCount(1)
                .setShowCamera(false)
                .setPreviewEnabled(false)
                .setButtonText("完成")
                .start(getActivity(), this, 2334);
    }

    /**
     * If no file URI can be made (directory or file creation fails), the camera is silently not
     * launched. Otherwise the camera writes the full image to the EXTRA_OUTPUT location.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = createPhotoUri(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    private Uri createPhotoUri(int type) {
        File file = createPhotoFile(type);
        if (file == null) {
            return null;
        }
        photoPath = file.getAbsolutePath();

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getActivity().getPackageName() + ".edu.provider";
            uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Uploads by local file path rather than by URI, as a one-element list; with no recorded path
     * it does nothing.
     */
    private void handleTakePhoto() {
        CLog.logInfo(TAG, "handleTakePhoto " + photoUri);
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }

        String imagePath = photoPath;
        List<String> paths = new ArrayList<>();
        paths.add(imagePath);
        presenter.uploadImages(paths);
    }

    /**
     * Toggles only the enabled state of the undo button.
     */
    @Override
    public void setDrawingEnabled(boolean enabled) {
        this.undoButton.setEnabled(enabled);
    }

    /**
     * INVISIBLE, unlike GONE, keeps the panel's space in the layout when hidden.
     */
    @Override
    public void setThumbnailVisible(boolean isShow) {
        toolsPanel.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The dialog is created once and reused; the isShowing checks make repeated show or hide calls
     * no-ops.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.logInfo(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // Results other than RESULT_OK, such as a cancelled capture, are ignored and nothing is
        // uploaded.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            handleTakePhoto();
        }
        // The picker's paths travel in the result Intent, so a null data is skipped.
        if (requestCode == 2334 && resultCode == Activity.RESULT_OK && data != null) {
            handlePickResult(data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        CLog.logInfo(TAG, "onCreateView");
        // Tool buttons get their PaintingTool tags below; toolClickListener and togglePaintingExt
        // read those tags, so each tag must match its button.
        View rootView = inflater.inflate(R.layout.lc_fragment_wb_control, container, false);

        toolsPanel = rootView.findViewById(R.id.chat_tools_panel);

        undoButton = rootView.findViewById(R.id.lc_wbc_btn_undo);
        undoButton.setOnClickListener(undoRedoClickListener);
        redoButton = rootView.findViewById(R.id.lc_wbc_btn_redo);
        redoButton.setOnClickListener(undoRedoClickListener);

        eraseButton = rootView.findViewById(R.id.lc_wbc_btn_erase);
        eraseButton.setOnClickListener(toolClickListener);
        eraseButton.setTag(PaintingTool.Erase);
        ellipseButton = rootView.findViewById(R.id.lc_wbc_btn_ellipse);
        ellipseButton.setOnClickListener(toolClickListener);
        ellipseButton.setTag(PaintingTool.Ellipse);
        rectangleButton = rootView.findViewById(R.id.lc_wbc_btn_rectangle);
        rectangleButton.setOnClickListener(toolClickListener);
        rectangleButton.setTag(PaintingTool.Rectangle);
        textButton = rootView.findViewById(R.id.lc_wbc_btn_text);
        textButton.setOnClickListener(toolClickListener);
        textButton.setTag(PaintingTool.Text);
        brushButton = rootView.findViewById(R.id.lc_wbc_btn_brush);
        brushButton.setOnClickListener(toolClickListener);
        brushButton.setTag(PaintingTool.Brush);

        paintingButton = rootView.findViewById(R.id.lc_wbc_btn_painting);
        paintingButton.setOnClickListener(paintingClickListener);
        paintingButton.setOnLongClickListener(paintingLongClickListener);

        paintingExtView = rootView.findViewById(R.id.lc_wbc_painting_ext);

        pageCameraButton = rootView.findViewById(R.id.lc_wbc_btn_page_camera);
        pageCameraButton.setOnClickListener(pageClickListener);
        pageGalleryButton = rootView.findViewById(R.id.lc_wbc_btn_page_gallery);
        pageGalleryButton.setOnClickListener(pageClickListener);
        pageThumbButton = rootView.findViewById(R.id.lc_wbc_btn_page_thumb);
        pageThumbButton.setOnClickListener(pageClickListener);
        pageBlankButton = rootView.findViewById(R.id.lc_wbc_btn_page_blank);
        pageBlankButton.setOnClickListener(pageClickListener);

        pageMoreButton = rootView.findViewById(R.id.lc_wbc_btn_page_more);
        pageMoreButton.setOnClickListener(pageMoreClickListener);

        pageExtView = rootView.findViewById(R.id.lc_wbc_page_ext);
        // The extension-panel copies call the same actions directly, without
        // setToolbarVisible(false).
        pageCameraButton2 = rootView.findViewById(R.id.lc_wbc_btn_page_camera_2);
        pageCameraButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                takePhoto();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        pageGalleryButton2 = rootView.findViewById(R.id.lc_wbc_btn_page_gallery_2);
        pageGalleryButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                pickPhotoFromGallery();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        pageThumbButton2 = rootView.findViewById(R.id.lc_wbc_btn_page_thumb_2);
        pageThumbButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(true, true));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        pageBlankButton2 = rootView.findViewById(R.id.lc_wbc_btn_page_blank_2);
        pageBlankButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                presenter.addBlankFrame();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        toolsView1 = rootView.findViewById(R.id.lc_wbc_tools_1);
        toolsView2 = rootView.findViewById(R.id.lc_wbc_tools_2);

        // Starts with both extension panels closed.
        setToolbarVisible(false);

        // Null ids make containsTool false everywhere, so every page and drawing button starts
        // hidden and drawingToolIds starts null until real ids arrive.
        setToolIds(-1,null);
        // attachView comes after every view field is assigned, so contract calls made on this view
        // from then on find the buttons in place.
        presenter.attachView(this);
        // Undo and redo both start disabled.
        setDrawingEnabled(false);
        setImageEnabled(false);
        return rootView;
    }

    /**
     * Toggles only the enabled state of the redo button.
     */
    @Override
    public void setImageEnabled(boolean enabled) {
        this.redoButton.setEnabled(enabled);
    }

    /**
     * Files go under the external cache directory in whiteboard/photo, named IMG_ plus a
     * second-resolution timestamp plus .jpg. Only MEDIA_TYPE_IMAGE yields a file; any other type
     * returns null, which makes createPhotoUri return null.
     */
    private File createPhotoFile(int type) {
        File storageDir = new File(getActivity().getExternalCacheDir().getAbsolutePath(), "whiteboard/photo");
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            CLog.logError(TAG, "failed to create directory");
            return null;
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = null;
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            image = new File(storageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }

        return image;
    }

    /**
     * Detaches the view from the presenter.
     */
    @Override
    public void destroy() {
        this.presenter.detachView();
    }

    @Override
    public void setPresenter(WhiteboardControlContractL.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Opening both panels also reruns the painting panel's filtering against the current tool and
     * drawingToolIds.
     */
    @Override
    public void setToolbarVisible(boolean isShow) {
        togglePageExt(isShow);
        togglePaintingExt(isShow);
    }


    /**
     * Shows only the buttons whose tool codes are in ids; a whiteboardType of -1 updates both button groups.
     */

    @Override
    public void setToolIds(int whiteboardType, int[] ids) {
        // Page group codes: 3 shows the thumbnail buttons, 0 shows camera, gallery and blank in
        // both sets, and the more button shows if either is present. Example: setToolIds(1, {3})
        // shows thumbnails and more and hides camera, gallery and blank.
        if (whiteboardType == 1 || whiteboardType == -1) {
            Button button = pageThumbButton;
            boolean enable = containsTool(ids, 3);
            button.setVisibility(enable ? View.VISIBLE : View.GONE);
            pageThumbButton2.setVisibility(enable ? View.VISIBLE : View.GONE);

            enable = containsTool(ids, 0);
            pageCameraButton.setVisibility(enable ? View.VISIBLE : View.GONE);
            pageGalleryButton.setVisibility(enable ? View.VISIBLE : View.GONE);
            pageBlankButton.setVisibility(enable ? View.VISIBLE : View.GONE);

            pageCameraButton2.setVisibility(enable ? View.VISIBLE : View.GONE);
            pageGalleryButton2.setVisibility(enable ? View.VISIBLE : View.GONE);
            pageBlankButton2.setVisibility(enable ? View.VISIBLE : View.GONE);

            enable = (containsTool(ids, 3) || containsTool(ids, 0));

            pageMoreButton.setVisibility(enable ? View.VISIBLE : View.GONE);

        }
        int visd = View.GONE;
        // Drawing group codes: 2 for ellipse, rectangle and brush, 4 for text, 3 for erase, 1 for
        // undo and redo. Example: setToolIds(0, {2, 3}) shows the shapes, brush and erase and
        // hides text, undo and redo. The page group is left as it was.
        if (whiteboardType == 0 || whiteboardType == -1) {
            // Keeps a reference to the array for the next togglePaintingExt.
            drawingToolIds = ids;
            visd = containsTool(ids, 2) ? View.VISIBLE : View.GONE;
            ellipseButton.setVisibility(visd);
            rectangleButton.setVisibility(visd);
            brushButton.setVisibility(visd);

            visd = containsTool(ids, 4) ? View.VISIBLE : View.GONE;
            textButton.setVisibility(visd);

            visd = containsTool(ids, 3) ? View.VISIBLE : View.GONE;
            eraseButton.setVisibility(visd);

            visd = containsTool(ids, 1) ? View.VISIBLE : View.GONE;
            undoButton.setVisibility(visd);
            redoButton.setVisibility(visd);
        }

    }

    /**
     * Sizes 4 and 5 switch to the second tools layout; any other value shows the first.
     */
    @Override
    public void setTextSize(int size) {
        if (4 == size || 5 == size) {
            toolsView1.setVisibility(View.GONE);
            toolsView2.setVisibility(View.VISIBLE);
        } else {
            toolsView1.setVisibility(View.VISIBLE);
            toolsView2.setVisibility(View.GONE);
        }
    }


    /**
     * Linear scan for a tool code; null or empty ids count as not containing it, which hides the
     * related buttons.
     */
    private boolean containsTool(int[] ids, int tool) {
        if (ids == null || ids.length == 0) {
            return false;
        }
        for (int temp : ids) {
            if (temp == tool) {
                return true;
            }
        }
        return false;
    }


    /**
     * The dialog is built once with the text listener attached, then reused for each request with
     * the given size and text.
     */
    @Override
    public void showTextFrame(int textSize, String text) {
        if (textInputDialog == null) {
            textInputDialog = new TextInputDialog(getActivity());
            textInputDialog.setListener(textInputListener);
        }
        textInputDialog.showInput(textSize, text);
    }

    /**
     * A None tool hides the painting button but still tags it None, so a later open of the
     * painting panel hides no tool for being current. Other tools get their matching background,
     * and the selected state mirrors the painting flag.
     */
    @Override
    public void setPaintingState(PaintingState state) {
        if (state.getTool() == PaintingTool.None) {
            paintingButton.setVisibility(View.GONE);
        } else {
            paintingButton.setVisibility(View.VISIBLE);

            Map<PaintingTool, Integer> backgroundMap = new HashMap<>();
            backgroundMap.put(PaintingTool.Erase, R.drawable.lc_wbc_btn_erase);
            backgroundMap.put(PaintingTool.Ellipse, R.drawable.lc_wbc_btn_ellipse);
            backgroundMap.put(PaintingTool.Rectangle, R.drawable.lc_wbc_btn_rectangle);
            backgroundMap.put(PaintingTool.Text, R.drawable.lc_wbc_btn_text);
            backgroundMap.put(PaintingTool.Brush, R.drawable.lc_wbc_btn_brush);
            paintingButton.setBackgroundResource(backgroundMap.get(state.getTool()));
            paintingButton.setSelected(state.getPainting());
        }
        // The tag is always updated; the painting click and togglePaintingExt read it as the
        // current tool.
        paintingButton.setTag(state.getTool());
    }

    /**
     * Passes the picker's "SELECTED_PHOTOS" path list to the presenter as returned.
     */
    private void handlePickResult(Intent data) {
        CLog.logInfo(TAG, "handlePickImage " + pendingPickTag);
        if (TextUtils.isEmpty(pendingPickTag)) {
            return;
        }

        List<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
        presenter.uploadImages(selected);
    }

    /**
     * This and the lifecycle overrides below call the superclass first, then report the event to
     * the Sensors Data analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
