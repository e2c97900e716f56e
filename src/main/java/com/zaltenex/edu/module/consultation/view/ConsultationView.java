/*
 * Shows a consultation chat as a dialog that docks at the bottom in portrait and on the right in
 * landscape, and acts as the view half of a presenter contract. The presenter pushes conversation
 * state, messages and assistant lists into the view. User actions are either forwarded back to the
 * presenter or posted as EventBus events: closing, opening text input, picked or captured photos,
 * and click reports. The users list, selectedUserIndex and lastPopupDismissTime are shared between
 * the assistant popup and showConversation. Camera capture depends on photoPath being set before
 * the camera activity starts, because onActivityResult reads it when the result comes back.
 */
package com.zaltenex.edu.module.consultation.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.common.widget.FineDialog;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.edu.module.consultation.message.OnPictureSelectedEvent;
import com.zaltenex.edu.module.consultation.widget.UserListPopup;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.image.picker.PhotoPicker;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.User;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The presenter must be set through setPresenter before any refresh, name tap or empty
 * conversation reaches the presenter calls, since those calls do not check for null.
 */
public class ConsultationView extends FineDialog implements ConsultationContract.View {

    private static final String TAG = "ConsultationView";
    /**
     * Compared in onActivityResult to route camera results; the photo picker uses 2334 instead.
     */
    private static final int CAMERA_REQUEST_CODE = 0x0000064;

    private ConsultationContract.Presenter presenter;
    private Activity activity;
    /**
     * Decides whether the logo may appear at all; even when true it is shown only while the
     * conversation has no messages.
     */
    private boolean showLogo = false;

    private View rootView;
    private View dialogView;
    private View contentView;
    private ImageView closeButton;
    private ImageView logoView;
    private SwipeRefreshLayout refreshLayout;
    private MessageListView messageListView;

    private View userListAnchor;
    private UserListPopup userListPopup;
    /**
     * Set by the popup's dismiss listener and read by the name-layout click guard.
     */
    private long lastPopupDismissTime;
    /**
     * Cached user list; showUserPopup refills it, and showConversation fetches it from the
     * presenter only while it is empty.
     */
    private List<User> users;
    /**
     * Index into users marking the selected assistant; it keeps its old value when no uid matches.
     */
    private int selectedUserIndex;

    private View nameLayout;
    private TextView consultationNameView;
    private ImageView arrowView;
    private View redDot;

    private TextView inputMsgView;

    /**
     * Stays null until the orientation listener first fires, so the portrait-only height tweaks do
     * nothing before then.
     */
    private ScreenOrientation curOrientation;

    private GroupManager groupManager;


    /**
     * Fields are assigned before initViews because the click handlers and the logo check read
     * activity and showLogo.
     */
    public ConsultationView(Activity context, GroupManager groupManager, boolean showLogo) {
        super(context);
        // ADJUST_NOTHING stops the keyboard from resizing the dialog; the content height is
        // changed by hand instead when input opens and closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        applyWindowStyle();
        applyWindowLayout();
        applyWindowFlags();

        attach(groupManager);
        setPriority(500);

        this.groupManager = groupManager;
        this.activity = context;
        this.showLogo = showLogo;

        initViews();
    }

    public void initViews() {
        // Registered before setContentView, so it may run before the views are bound; that is why
        // closeButton and rootView are null-checked inside.
        setOnOrientationListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(FineDialog fineDialog, ScreenOrientation screenOrientation) {
                curOrientation = screenOrientation;
                if (screenOrientation == ScreenOrientation.Portrait) {
                    fineDialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // Portrait uses the full long side for height and the landscape short side for
                    // width.
                    fineDialog.setSize(ViewLayout.landscapeShortSide, ViewLayout.longSide);
                    if (closeButton != null) {
                        closeButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    fineDialog.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    // Landscape uses a fixed 375dp panel as tall as the short side and hides the
                    // close button.
                    fineDialog.setSize(DisplayUtils.dip2px(activity, 375.0F), ViewLayout.landscapeShortSide);
                    if (closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                }
                if (rootView != null) {
                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    if (screenOrientation == ScreenOrientation.Portrait) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = ViewLayout.portraitContentHeight;

                        dialogView.getLayoutParams().height = ViewLayout.longSide;
                        // The 102dp taken off leaves room for the header and input bar; for
                        // example, a 600px content height at 2.0 density gives 600 - 204 = 396px
                        // for the list.
                        contentView.getLayoutParams().height = params.height - DisplayUtils.dip2px(activity, 102.0F);
                    } else {
                        params.width = DisplayUtils.dip2px(activity, 375.0F);
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                        dialogView.getLayoutParams().height = ViewLayout.landscapeShortSide;
                        contentView.getLayoutParams().height = ViewLayout.landscapeShortSide
                                - DisplayUtils.dip2px(activity, 102.0F);
                    }
                    rootView.setLayoutParams(params);
                }
            }
        });
        setContentView(R.layout.lc_p_fragment_consultation);
        rootView = findViewById(R.id.rootView);
        dialogView = findViewById(R.id.dialogView);
        // Tapping the dimmed area around the panel asks listeners to hide the consultation rather
        // than dismissing directly.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(false));
            }
        });
        contentView = findViewById(R.id.lc_p_consultation_content);

        //消息列表相关初始化
        messageListView = (MessageListView) findViewById(R.id.lc_p_consultation_recyclerview);
        messageListView.setupAdapter(true, true);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lc_p_consultation_status_swipe);
        // Places the refresh spinner between offsets 50 and 200, starting from its scaled state.
        refreshLayout.setProgressViewOffset(true, 50, 200);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull-to-refresh calls presenter.closeConversation; the spinner keeps running until the
        // presenter calls hideLoading.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.closeConversation();
            }
        });

        closeButton = (ImageView) findViewById(R.id.closeIv);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConsultationShowOrHideEvent(false));
            }
        });
        logoView = (ImageView) findViewById(R.id.lc_p_logo_view);
        // The logo starts hidden unless allowed; showConversation and the message setters switch
        // it later.
        if (!showLogo) {
            logoView.setVisibility(View.GONE);
        }

        userListAnchor = findViewById(R.id.lc_p_consultation_user_list_anchor);

        nameLayout = findViewById(R.id.lc_p_consultation_name_layout);
        nameLayout.setClickable(true);
        nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 200ms of the popup closing are ignored, so a tap that dismissed the
                // popup by touching outside it does not reopen it at once. For example, a dismiss
                // at 1000ms followed by a tap at 1150ms is ignored, while a tap at 1250ms toggles.
                if (System.currentTimeMillis() > lastPopupDismissTime + 200) {
                    toggleUserPopup();
                }
            }
        });

        consultationNameView = (TextView) findViewById(R.id.lc_p_consultation_consultation_name);
        arrowView = (ImageView) findViewById(R.id.lc_p_consultation_arrow);
        redDot = findViewById(R.id.lc_p_consultation_red_dot);
        // Hidden until showAssistantList finds a muted user.
        redDot.setVisibility(View.GONE);
        inputMsgView = (TextView) findViewById(R.id.lc_p_consultation_input_msg);
        inputMsgView.setClickable(true);
        inputMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In portrait the list shrinks to 60dp while the text input page is open;
                // setInputMessage restores the height when text comes back.
                if (curOrientation == ScreenOrientation.Portrait) {
                    contentView.getLayoutParams().height = DisplayUtils.dip2px(activity, 60.0F);
                }

                // Sends the current draft so the input page can start from it.
                EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.Consultation,
                        inputMsgView.getText().toString()));
            }
        });
        findViewById(R.id.lc_p_btn_send_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading storage needs permission before the picker opens; a denial either guides
                // the user to settings or shows a rationale toast.
                AndPermission.with(activity)
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                CLog.logInfo(TAG, "checkPermissions READ_EXTERNAL_STORAGE Granted");

                                // Allows up to 9 photos, GIFs included; the result arrives in
                                // onActivityResult under request code 2334.
                                PhotoPicker.builder()
                                        .setOrientation(ScreenOrientation.Portrait)   //设置横竖屏 Landscape:横向 Portrait:竖向
                                        .setPhotoCount(9)  //设置最多选择张数
                                        .setShowGif(true) //设置是否包含gif
                                        .setSingleMode(false) //设置是否是单选模式
                                        .setButtonText("发送") //设置发送按钮上的文案
                                        .start(activity, 2334);

                                reportClickEvent(
                                        getContext().getResources().getString(R.string.event_button_consultation_photo));
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {
                                CLog.logInfo(TAG, "checkPermissions READ_EXTERNAL_STORAGE Denied");
                                // If AndPermission.hasAlwaysDeniedPermission returns true for the denied list, the
                                // settings-guide dialog is shown; otherwise the permission names
                                // are joined into a rationale toast.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    showPermissionDeniedDialog(permissions);
                                } else {
                                    List<String> permissionNames =
                                            Permission.transformText(getContext(), permissions);
                                    String text = getContext().getString(
                                            R.string.lc_message_permission_rationale,
                                            TextUtils.join(",", permissionNames));
                                    showToast(text);
                                }
                            }
                        })
                        .start();
            }
        });
        findViewById(R.id.lc_p_btn_send_cam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(activity)
                        .permission("android.permission.CAMERA")
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Log.i("laucher", "checkPermissions Granted");
                                // launchCamera creates the target file first and does nothing if
                                // the file cannot be created.
                                launchCamera();
                                reportClickEvent(getContext().getResources().getString(R.string.event_button_consultation_camera));
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {
                                Log.i("laucher", "checkPermissions Denied");

                                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                    showPermissionDeniedDialog(permissions);
                                } else {
                                    List<String> permissionNames =
                                            Permission.transformText(getContext(), permissions);
                                    String text = getContext().getString(
                                            R.string.lc_message_permission_rationale,
                                            TextUtils.join(",", permissionNames));
                                    showToast(text);
                                }
                            }
                        })
                        .start();

            }
        });

        // Puts the view into its no-conversation state, with an empty name and input and refresh
        // disabled, until showConversation enables them.
        scrollToBottom();
    }

    private void resetState() {

    }

    @Override
    public void setPresenter(ConsultationContract.Presenter presenter) {
        // Links both ways, so the presenter can call back into this view.
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showView() {
        // Touching outside or pressing back cancels the dialog, which goes through the overridden
        // dismiss.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        show();
    }

    @Override
    public void hideView() {
        // Runs the overridden dismiss, so the popup closes, the presenter is told to open the
        // conversation, and a close click is reported.
        dismiss();

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hideLoading() {
        // Ends the spinner started by pull-to-refresh.
        refreshLayout.setRefreshing(false);
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Shown once permissions are permanently denied, so they can only be granted from the system
     * settings page; the permission names are listed one per line.
     */
    private void showPermissionDeniedDialog(List<String> deniedPermissions) {
        // 这些权限被用户总是拒绝。
        final List<String> permissionNames = Permission.transformText(activity, deniedPermissions);
        String message = getContext().getString(
                R.string.lc_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));
        final String guideMessage = getContext().getString(
                R.string.lc_message_permission_always_failed2,
                TextUtils.join("\n", permissionNames));

        // Both buttons act on this settings handle: execute opens settings and cancel abandons the
        // request.
        final SettingService settingService = AndPermission.permissionSetting(activity);

        CommonDialogView.Builder builder = new CommonDialogView.Builder(
                new DialogExt(activity, R.style.lc_dialog_fullscreen_dim));
        builder.setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")  // dialog title
                .setMessage(message)  // dialog message
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // If the settings page cannot be opened, the toast tells the user how
                            // to enable the permissions by hand.
                            settingService.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 如果不能进入权限设置界面，你可以提示用户如何手动打开。
                            showToast(guideMessage);
                        }
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            settingService.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.logInfo(TAG, "onActivityResult " + requestCode + ", " + resultCode);
        // Picker results are handled only when data is present, because the photo paths come from
        // its extras.
        if (requestCode == 2334 && resultCode == Activity.RESULT_OK && data != null) {
            handlePickedImages(data);
        }
        // The camera result does not need data: the photo location was already stored in photoPath
        // when the camera was launched.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            handleTakenPhoto(data);
        }
    }

    private void handlePickedImages(Intent data) {
        CLog.logInfo(TAG, "handlePickImage");
        // An absent selection list is passed on as null inside the event.
        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        boolean isOrigin = data.getBooleanExtra("ORIGIN_PHOTO", false);

        EventBus.getDefault().post(new OnPictureSelectedEvent(PortraitPage.Consultation, photos, isOrigin));
    }

    private void handleTakenPhoto(Intent data) {
        CLog.logInfo(TAG, "handleTakePhoto " + photoUri);
        // With no prepared path there is nothing to send, so no event is posted.
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        List<String> photos = new ArrayList<>();
        photos.add(photoPath);
        EventBus.getDefault().post(new OnPictureSelectedEvent(PortraitPage.Consultation, photos, false));
    }

    /**
     * Also records the file path in photoPath as a side effect, which handleTakenPhoto relies on
     * later; returns null when no file could be made.
     */
    private Uri createImageUri(int type) {
        File file = createImageFile(type);
        if (file == null) {
            return null;
        }
        photoPath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = activity.getPackageName() + ".edu.provider";
            return FileProvider.getUriForFile(activity.getApplicationContext(),
                    authority, file);

        } else {
            return Uri.fromFile(file);
        }
    }

    private File createImageFile(int type) {
        // Photos go under external cache in liveclass/cam; the directory is created on demand and
        // null is returned if mkdirs fails.
        File storageDir = new File(activity.getExternalCacheDir().getAbsolutePath());
        storageDir = new File(storageDir, "liveclass/cam");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                CLog.logError(TAG, "failed to create directory");
                return null;
            }
        }
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName;
        File image = null;
        // Only type 1 produces a file; any other type returns null, and then no camera is
        // launched.
        if (type == 1) {
            imageFileName = "IMG_" + timeStamp + ".jpg";
            image = new File(storageDir.getPath() + File.separator + imageFileName);
        }
        return image;
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoUri is kept in a field only for logging; the output location travels to the camera
        // app as EXTRA_OUTPUT.
        photoUri = createImageUri(1);
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void destroy() {
        // The presenter is detached before dismiss, and dismiss still calls
        // presenter.openConversation afterwards.
        presenter.detachView();
        dismiss();
    }

    @Override
    public void setInputMessage(String message) {
        // Called when the text input page returns its draft; in portrait the list gets back its
        // normal height minus the 102dp bars.
        inputMsgView.setText(message);

        if (curOrientation == ScreenOrientation.Portrait) {
            contentView.getLayoutParams().height = ViewLayout.portraitContentHeight - DisplayUtils.dip2px(activity, 102.0F);
        }
    }

    @Override
    public void updateAssistantState(AssistantState assistantState) {
        // The arrow and name tap follow enabled; the popup is closed when the assistant is either
        // not ready or disabled.
        boolean enable = assistantState.isEnabled();
        if (enable) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        nameLayout.setClickable(enable);
        // 未准备好，或被禁用
        if (!assistantState.isReady() || !assistantState.isEnabled()) {
            dismissUserPopup();
        }
    }

    @Override
    public void showAssistantList(AssistantList assistantList, int type) {
        // The open popup is refreshed only if already showing, and a positive type overrides the
        // selected index. For example, type 2 selects the third user, while 0 keeps the current
        // one.
        if (isUserPopupShowing()) {
            if (type > 0) {
                selectedUserIndex = type;
            }
            showUserPopup(assistantList.getUsers());
        }
        int redDotVisibility = View.GONE;
        // The red dot shows if at least one listed user is muted; an empty list hides it.
        for (User user : assistantList.getUsers()) {
            if (user.isMuted()) {
                redDotVisibility = View.VISIBLE;
                break;
            }
        }
        redDot.setVisibility(redDotVisibility);
    }

    @Override
    public void showConversation(long consultationId, String consultationName,
                                 long selectTeacherId, List<Message> messageList) {
        // Undoes the disabled state set by scrollToBottom: the name is shown, and input and
        // refresh are enabled again.
        nameLayout.setVisibility(View.VISIBLE);
        consultationNameView.setText(consultationName);
        inputMsgView.setHint("欢迎咨询...");
        inputMsgView.setClickable(true);
        refreshLayout.setEnabled(true);

        // The consultation id is passed as the list's own uid, and the old messages are cleared
        // before the new ones are set.
        messageListView.setMyUid(consultationId);
        messageListView.clearMessages();
        messageListView.setMessages(messageList);

        // An empty history calls presenter.closeConversation and shows the logo when allowed; any
        // message hides it.
        if (ListUtils.isEmpty(messageList)) {
            presenter.closeConversation();

            if (showLogo) {
                logoView.setVisibility(View.VISIBLE);
            }
        } else {
            logoView.setVisibility(View.GONE);
        }

        if (ListUtils.isEmpty(users)) {
            users = presenter.getOnlineUsers();
        }
        if (!ListUtils.isEmpty(users)) {
            // Finds the teacher's position by uid. For example, users with uids 7, 9 and 12 and
            // selectTeacherId 9 give index 1; no match leaves the old index in place.
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getUid() == selectTeacherId) {
                    selectedUserIndex = i;
                    break;
                }
            }
        }

    }

    @Override
    public void setMessages(List<Message> messageList) {
        // The logo is hidden only when it is currently visible and the new list is non-empty; an
        // empty list never shows it here.
        if (logoView.getVisibility() == View.VISIBLE) {
            if (!ListUtils.isEmpty(messageList)) {
                logoView.setVisibility(View.GONE);
            }
        }
        messageListView.setMessages(messageList);
    }

    @Override
    public void appendMessage(Message message) {
        messageListView.appendMessage(message);
    }

    @Override
    public void updateMessage(Message message) {
        messageListView.updateMessage(message);
    }

    @Override
    public void updateMessageProgress(Message message, long sendBytes, long totalBytes) {
        // Passes sent and total byte counts to the list for the upload progress of that message.
        messageListView.updateMessageProgress(message, sendBytes, totalBytes);
    }

    @Override
    public void addMessages(List<Message> messageList) {
        // Same logo rule as setMessages, but the messages are appended instead of replacing the
        // list.
        if (logoView.getVisibility() == View.VISIBLE) {
            if (!ListUtils.isEmpty(messageList)) {
                logoView.setVisibility(View.GONE);
            }
        }
        messageListView.appendMessages(messageList);
    }

    @Override
    public void scrollToBottom() {
        consultationNameView.setText("");
        inputMsgView.setClickable(false);
        refreshLayout.setEnabled(false);
    }

    private void showUserPopup(List<User> data) {
        // For an empty or null list the popup is closed, but the code still goes on to set and
        // show it below.
        if (data == null || data.size() <= 0) {
            dismissUserPopup();
        }
        // Created once and reused; its listeners capture this view's fields.
        if (userListPopup == null) {
            userListPopup = new UserListPopup(activity,
                    R.layout.lc_popup_im_user_list_portrait,
                    R.layout.lc_list_item_im_user);
            userListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Resets the arrow icon and stamps the time used by the 200ms re-open guard.
                    arrowView.setImageResource(R.drawable.lc_tabbar_up_enb_icon);
                    lastPopupDismissTime = System.currentTimeMillis();
                }
            });
            userListPopup.setOnUserClickListener(new UserListPopup.OnUserClickListener() {
                @Override
                public void onUserClick(User user, int position) {
                    // Picking a user closes the popup and asks the presenter to load that user's
                    // conversation.
                    dismissUserPopup();
                    presenter.loadConversation(user.getUid());
                }
            });
            userListPopup.setStatusMode(1);
        }
        // Stored so showConversation can later match the selected teacher against the same list.
        this.users = data;

        // The selected position is set from selectedUserIndex before the users, then the popup is
        // anchored under the header with no offset.
        userListPopup.setSelectedPosition(selectedUserIndex);
        userListPopup.setUsers(data);
        userListPopup.setOutsideTouchable(true);
        userListPopup.showBelowCenter(userListAnchor, 0, 0);
        // The down arrow marks the popup as open; the dismiss listener switches it back.
        arrowView.setImageResource(R.drawable.lc_tabbar_down_enb_icon);
    }

    @Override
    public void dismiss() {
        // Every dismiss path goes through here, whether from hideView, destroy, the close button,
        // or an outside touch or back press.
        super.dismiss();

        dismissUserPopup();
        if (presenter != null) {
            // Skipped when no presenter has been set yet.
            presenter.openConversation();
        }

        // A close click is reported on every dismiss, including programmatic ones.
        reportClickEvent(getContext().getResources().getString(R.string.event_button_close));
    }

    private void reportClickEvent(String name) {
        // All click reports share the LiveRoomClick type and the consultation seat; only the
        // button name changes.
        LiveReportEvent event = new LiveReportEvent("LiveRoomClick",
                getContext().getResources().getString(R.string.event_belong_seat_consultation),
                name, null);
        EventBus.getDefault().post(event);
    }

    private void dismissUserPopup() {
        if (userListPopup != null && userListPopup.isShowing()) {
            userListPopup.dismiss();
        }
    }

    private boolean isUserPopupShowing() {
        return userListPopup != null && userListPopup.isShowing();
    }

    /**
     * Reads the online users from the presenter on each opening, so the popup always shows the
     * presenter's current list.
     */
    private void toggleUserPopup() {
        if (isUserPopupShowing()) {
            dismissUserPopup();
        } else {
            showUserPopup(presenter.getOnlineUsers());
        }
    }

    /**
     * Written by createImageUri before the camera starts and read by handleTakenPhoto when the
     * result arrives; a later capture overwrites it.
     */
    private String photoPath;//将要保存图片的路径
    private Uri photoUri;
}
