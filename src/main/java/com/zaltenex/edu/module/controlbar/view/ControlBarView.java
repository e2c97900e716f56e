/*
 * Fragment for the portrait control bar. It turns mic, camera and hand-up input into EventBus
 * posts. It lets the user pick gallery images or take a photo, and posts the result as an
 * OnPictureSelectedEvent. It shows and hides itself by animating its root view's height.
 * setPresenter must run before onCreateView, which attaches this view so stored mic, camera and
 * page state is applied at once; onDestroyView cancels any animation and detaches.
 */
package com.zaltenex.edu.module.controlbar.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.handup.message.SetHandUpEvent;
import com.zaltenex.edu.component.handup.message.SwitchHandUpEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.camcontrol.message.SwitchCameraEvent;
import com.zaltenex.edu.module.consultation.message.OnPictureSelectedEvent;
import com.zaltenex.edu.module.miccontrol.message.SwitchMicEvent;
import com.zaltenex.ghost.image.picker.PhotoPicker;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ControlBarView extends Fragment implements ControlBarContract.View, View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LC:ControlBarView";
    /**
     * Must be set through setPresenter before onCreateView, which calls attachView on it without a
     * null check.
     */
    private ControlBarContract.Presenter presenter;

    private static final int REQUEST_CODE_CAPTURE = 100;
    /**
     * The URI handed to the camera as EXTRA_OUTPUT; when the result arrives it is only logged, and
     * photoPath is what gets posted.
     */
    private Uri photoUri;

    private View rootView;

    private View micButton;
    private View cameraButton;
    private View handUpButton;
    private View handUpIndicator;
    /**
     * Holds the picture and camera send buttons and their dividers; they are shown or hidden
     * together.
     */
    private List<View> sendButtons;

    private ValueAnimator heightAnimator;
    /**
     * -1 means no height has been requested yet; toggleControlBar treats it like 0, so the first
     * toggle expands the bar.
     */
    private int targetHeight = -1;   // target height

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lc_p_fragment_control, container, false);
        rootView = view;

        sendButtons = new ArrayList<>();
        int[] sendButtonIds = new int[]{
                R.id.lc_p_control_btn_send_pic_layout,
                R.id.lc_p_control_btn_send_pic_divider,
                R.id.lc_p_control_btn_send_cam_layout,
                R.id.lc_p_control_btn_send_cam_divider};
        for (int sendButtonId : sendButtonIds) {
            View sendButton = view.findViewById(sendButtonId);
            sendButtons.add(sendButton);
        }
        // 点击发图片，调出相册
        view.findViewById(R.id.lc_p_control_btn_send_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker for up to 9 photos, with this fragment as the result target;
                // onActivityResult matches request code 2334.
                PhotoPicker.builder().setOrientation(ScreenOrientation.Portrait).setPhotoCount(9).setShowCamera(true)
                        .setPreviewEnabled(false).setButtonText("发送")
                        .start(getActivity(), ControlBarView.this, 2334);
            }
        });
        // 点击发照片，调出拍照
        view.findViewById(R.id.lc_p_control_btn_send_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });

        micButton = view.findViewById(R.id.lc_p_control_btn_mic_with_guide);
        micButton.setClickable(true);
        micButton.setOnClickListener(this);
        cameraButton = view.findViewById(R.id.lc_p_control_btn_cam_with_guide);
        cameraButton.setClickable(true);
        cameraButton.setOnClickListener(this);

        handUpButton = view.findViewById(R.id.lc_p_control_btn_hand_with_guide);
        // Press and hold: down raises the hand and up or cancel lowers it. Returning true on down
        // claims the gesture, so the later up or cancel reaches this listener; other actions
        // return false.
        handUpButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handUpIndicator.setVisibility(View.VISIBLE);
                    handUpButton.setSelected(true);
                    EventBus.getDefault().post(new SetHandUpEvent(true));
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handUpIndicator.setVisibility(View.INVISIBLE);
                    handUpButton.setSelected(false);
                    EventBus.getDefault().post(new SetHandUpEvent(false));
                    return true;
                }

                return false;
            }
        });
        // Looked up after the listener is set; the listener only reads it when a touch arrives,
        // and by then it is assigned.
        handUpIndicator = view.findViewById(R.id.lc_p_control_btn_has_hand_up);

        // Attach last, after every button exists, because attachView at once calls mic, camera and
        // send-button methods that use these views.
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelled before detaching so no further updates resize the destroyed root view;
        // detaching stops presenter calls reaching this view.
        cancelHeightAnimation();
        presenter.detachView();
    }

    @Override
    public void destroy() {
        // Removes the hand-up touch listener; the null check covers a call made before
        // onCreateView.
        if (handUpButton != null) {
            handUpButton.setOnTouchListener(null);
        }
    }

    @Override
    public void disableMic() {
        // Each state maps to an enabled and selected pair: disabled is neither, closed is enabled
        // only, and open is both. The camera methods follow the same pattern.
        micButton.setEnabled(false);
        micButton.setSelected(false);
    }

    @Override
    public void closeMic() {
        micButton.setEnabled(true);
        micButton.setSelected(false);
    }

    @Override
    public void openMic() {
        micButton.setEnabled(true);
        micButton.setSelected(true);
    }

    @Override
    public void disableCamera() {
        cameraButton.setEnabled(false);
        cameraButton.setSelected(false);
    }

    @Override
    public void closeCamera() {
        cameraButton.setEnabled(true);
        cameraButton.setSelected(false);
    }

    @Override
    public void openCamera() {
        cameraButton.setEnabled(true);
        cameraButton.setSelected(true);
    }

    @Override
    public void showSendButtons() {
        for (View sendButton : sendButtons) {
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSendButtons() {
        for (View sendButton : sendButtons) {
            sendButton.setVisibility(View.GONE);
        }
    }

    private void handleTakePhotoResult(Intent data) {
        CLog.logInfo(TAG, "handleTakePhoto " + photoUri);
        // photoPath holds the file prepared for the latest capture; the data intent is not read
        // because the camera writes to the EXTRA_OUTPUT URI.
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        String photoFile = photoPath;
        // A camera photo is always posted as a single-item list with originalPhoto false.
        boolean originalPhoto = false;
        List<String> photoList = new ArrayList<>();
        photoList.add(photoFile);
        OnPictureSelectedEvent pictureSelectedEvent = new OnPictureSelectedEvent(
                PortraitPage.Consultation, photoList, originalPhoto);
        EventBus.getDefault().post(pictureSelectedEvent);
    }

    private String photoPath;

    private Uri createImageUri(int mediaType) {
        File imageFile = createImageFile(mediaType);
        if (imageFile == null) {
            return null;
        }
        photoPath = imageFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String what = getActivity().getPackageName()
                    + ".edu.provider";
            return FileProvider.getUriForFile(getActivity().getApplicationContext(), what, imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }

    private File createImageFile(int mediaType) {
        String packageName = "liveclass";
        // Files go under the app's external cache directory in liveclass/cam, created on first
        // use; if mkdirs fails, null is returned.
        File mediaStorageDir = new File(getActivity().getExternalCacheDir().getAbsolutePath(), packageName + "/" + "cam");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                CLog.logError(TAG, "failed to create directory");
                return null;
            }
        }

        // Names have second precision (pattern yyyyMMdd_HHmmss), so two captures in the same
        // second get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String prefix = "";
        File imageFile = null;
        // Only mediaType 1 yields a file; any other value returns null.
        if (mediaType == 1) {
            prefix = "IMG_";
            imageFile = new File(mediaStorageDir.getPath() + File.separator + prefix + timeStamp + ".jpg");
        }
        return imageFile;
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = createImageUri(1);
        // When no file could be prepared, the camera is not launched.
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        }
    }

    private void handlePickImageResult(Intent data) {
        CLog.logInfo(TAG, "handlePickImage");
        // Reads the picker's path list and original-photo flag from these extra keys; a missing
        // flag defaults to false.
        ArrayList<String> imgPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
        boolean originalPhoto = data.getBooleanExtra("ORIGIN_PHOTO", false);

        OnPictureSelectedEvent pictureSelectedEvent = new OnPictureSelectedEvent(
                PortraitPage.Consultation, imgPathList, originalPhoto);
        EventBus.getDefault().post(pictureSelectedEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.logInfo(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // Picker results need RESULT_OK and non-null data; capture results need only RESULT_OK,
        // since the image path is already in photoPath.
        if (requestCode == 2334 && resultCode == Activity.RESULT_OK && data != null) {
            handlePickImageResult(data);
        }

        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            handleTakePhotoResult(data);
        }
    }

    @Override
    public void setPresenter(ControlBarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setVisible(boolean visible) {
        int height = 0;
        if (visible) {
            // Visible means the full lc_portrait_control_height in pixels; hidden means 0.
            height = getActivity().getResources().getDimensionPixelSize(R.dimen.lc_portrait_control_height);
        }
        animateHeight(height);
    }

    @Override
    public void toggleControlBar() {
        int height = 0;
        int measuredHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.lc_portrait_control_height);
        // Decides by the last requested height, not the current one: -1 or 0 expands to full
        // height, and anything else collapses to 0.
        if (targetHeight < 0 || targetHeight == 0) {
            height = measuredHeight;
        } else {
            height = 0;
        }
        animateHeight(height);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lc_p_control_btn_mic_with_guide) {   // Mic button clicked
            EventBus.getDefault().post(new SwitchMicEvent());
        } else if (id == R.id.lc_p_control_btn_cam_with_guide) {    // Camera button clicked
            EventBus.getDefault().post(new SwitchCameraEvent());
        } else if (id == R.id.lc_p_control_btn_hand_with_guide) {
            EventBus.getDefault().post(new SwitchHandUpEvent());
        }
    }

    private void animateHeight(int height) {
        // 如果ValueAnimator正在执行，则不执行新的动画。
        if (heightAnimator != null && heightAnimator.isRunning()) {
            return;
        }
        // 目标高度没有变化，不需要执行。
        if (height == targetHeight) {
            return;
        }
        // targetHeight is updated before the current-height check, so it records the request even
        // when no animation follows.
        targetHeight = height;

        // Starts from the height in the layout params, so a new animation continues from the last
        // value onAnimationUpdate wrote.
        int currentHeight = rootView.getLayoutParams().height;

        if (currentHeight == targetHeight) {
            return;
        }

        CLog.logVerbose(TAG, "start more animation");

        // Example: from 0 to full height, ValueAnimator produces integer heights over 200 ms, each
        // applied by onAnimationUpdate.
        heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
        heightAnimator.setDuration(200);
        heightAnimator.addUpdateListener(this);
        heightAnimator.setTarget(this);
        heightAnimator.start();
    }

    private void cancelHeightAnimation() {
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // The animated value is written back, and setLayoutParams is called so the new height
        // triggers a layout pass.
        lp.height = (Integer) animation.getAnimatedValue();
        rootView.setLayoutParams(lp);
    }
}
