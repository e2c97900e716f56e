/*
 * Lets the user replace their avatar either by choosing one of twelve bundled images or by taking
 * or picking a photo, cropping it and uploading it. onCreate builds the views and fills a
 * four-column grid from mipmap resources; tapping a tile records selectedIndex and previews it,
 * and the submit button turns that index into a remote image URL. The camera button opens a
 * two-item dialog, and both camera results (request code 1) and album results go to the system
 * crop activity, which writes into imageFile. The crop result uploads that file. Both paths end in
 * updateUserFace, which sends the URL to the server, saves it in UserStore, posts an EventBus
 * message and finishes with RESULT_OK.
 */
package com.lorlanex.android.account.ui.changehead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ChooseUserHeaderBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.UserStore;
import com.velrono.data.server.response.UploadImageRes;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.utils.statusbar.RomUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.SelectListDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选择用户头像
 */

public class ChooseUserHeaderActivity extends AppBasePermissionActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult switches on; the camera capture itself comes back under
     * code 1 rather than a constant here.
     */
    public static final int REQUEST_PICK_ALBUM = 18;
    // 裁剪拍照图片
    public static final int REQUEST_CROP_CAMERA = 19;
    // 裁剪相册图片
    public static final int REQUEST_CROP_ALBUM = 20;

    /**
     * Number of bundled avatar tiles; loadLocalHeaders builds resource names with suffixes 0 to 11
     * from it, and submitSelectedHeader maps the same indices to server file names.
     */
    private static final int LOCAL_HEADER_COUNT = 12;
    private TitleBar titleBar;
    private RecyclerView headerRecycler;
    private List<ChooseUserHeaderBean> headers = new ArrayList<>();
    private CircleImageView avatarImage;
    private View submitView;
    private View cameraView;
    /**
     * Grid position of the chosen tile, or -1 while nothing is chosen; submitSelectedHeader uses
     * -1 to decide between finishing and asking the user to pick.
     */
    private int selectedIndex = -1;
    private ChooseHeaderRecycleViewAdapter adapter;
    /**
     * Created lazily on the first camera-button tap and then reused, so its items and listener are
     * set only once.
     */
    private SelectListDialog selectDialog;
    /**
     * Target file for the crop step, assigned before cropImage is launched and read back when the
     * crop result arrives; it must survive between those two activity results.
     */
    private File imageFile;

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        avatarImage = (CircleImageView) findViewById(R.id.choose_user_img);
        headerRecycler = (RecyclerView) findViewById(R.id.choose_header_list_recycle_view);
        submitView = findViewById(R.id.choose_header_sure_submit_view);
        cameraView = findViewById(R.id.iv_take_camera);
        submitView.setOnClickListener(this);

        // Four columns, so the twelve bundled tiles form three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        headerRecycler.setLayoutManager(layoutManager);
        headerRecycler.addItemDecoration(new GridDividerDecoration(this));
        adapter = new ChooseHeaderRecycleViewAdapter(this);
        headerRecycler.setAdapter(adapter);

        // Shows the user's current face URL, with the default avatar as placeholder until Glide
        // loads it or when the URL is empty.
        loadAvatar(UserStore.getInstance().getUser().getFace());
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog == null) {
                    selectDialog = new SelectListDialog<ListItemBean>(ChooseUserHeaderActivity.this);
                    ListItemBean takePhotoSelectItem = new ListItemBean("拍照");
                    ListItemBean selectFromAlbumItem = new ListItemBean("从相册上传");
                    ArrayList<ListItemBean> itemBeans = new ArrayList<ListItemBean>();
                    itemBeans.add(takePhotoSelectItem);
                    itemBeans.add(selectFromAlbumItem);
                    selectDialog.setData(itemBeans);
                    selectDialog.setOnItemClickListener(new SelectListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ListItemBean bean, int position) {
                            // Position 0 is the "take photo" item and any other position is the
                            // album item, matching the order in which itemBeans was filled.
                            if (position == 0) {
                                requestCameraPermission();
                            } else {
                                jumpToSysAlbum();
                            }
                        }
                    });
                }
                selectDialog.show();

            }
        });
    }

    private void jumpToSysAlbum() {
        try {
            // Picks from the shared image collection; the chosen content Uri comes back in
            // REQUEST_PICK_ALBUM and is then sent to crop.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PICK_ALBUM);
        } catch (Exception e) {
            YLog.error(this, "jumpToSysAlbum error", e);
            e.printStackTrace();
        }
    }


    private void requestCameraPermission() {
        // The photo is taken only once the camera permission is granted; onDenied returns false
        // and does nothing else.
        requestCameraPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
            @Override public void onGranted() {
                takePhoto();
            }

            @Override public boolean onDenied(Boolean dialogClicked) {
                return false;
            }
        });
    }

    /**
     * 提交服务器更新用户信息 设置新的头像
     */
    private void submitSelectedHeader() {
        String prefix = getString(R.string.prefix_of_net_user_header_url_string);
        String headerUrl;
        // With no tile chosen, an existing http avatar counts as acceptable and the screen just
        // closes without a request; otherwise a toast asks for a choice.
        if (selectedIndex == -1) {
            String face = UserStore.getInstance().getUser().getFace();
            if (!TextUtils.isEmpty(face) && face.startsWith("http")) {
                finish();
            } else {
                ToastUtil.showDefaultMessage(getApplicationContext(), "请选择一个用户头像");
            }
            return;
        } else if (selectedIndex + 1 < 7) {
            headerUrl  = prefix + "0" + (selectedIndex + 1) + ".png";
        } else {
            headerUrl  = prefix + (selectedIndex + 1 + 4) + ".png";
        }

        updateUserFace(headerUrl, false);
    }

    private void uploadImage(String path) { //上传图片
        // The upload runs on the io scheduler, while the second subscribeOn makes the
        // doOnSubscribe action, and so the progress dialog, run on the main thread; results are
        // delivered on the main thread.
        uploadAndGetUrl(path, getApplicationContext())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showDialog(ChooseUserHeaderActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismissDialog();
                        ToastUtil.showDefaultMessage(getApplicationContext(), "图片上传失败");
                    }

                    @Override
                    public void onNext(String url) {
                        // On success the dialog is left showing; updateUserFace shows it again and
                        // dismisses it when the profile update finishes.
                        updateUserFace(url, true);
                    }
                });
    }

    private void loadAvatar(String url) {
        Glide.with(this).load(url)
                .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar).dontAnimate())
                .into(avatarImage);
    }

    private String getUploadDir() {
        File externalFilesDir;
        // From Android Q the folder is a public "upload" directory; on older versions it is
        // "upload" under the app's external cache. mkdir creates only that last level, so the
        // parent must already exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            externalFilesDir = Environment.getExternalStoragePublicDirectory("upload");
        } else {
            externalFilesDir = new File(getExternalCacheDir(), "upload");
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        return externalFilesDir.getAbsolutePath();
    }

    private void loadLocalHeaders() {
        // Each tile stores a mipmap resource name (prefix plus 0 to 11) rather than a URL;
        // getMipmapId turns it into an id when the tile is bound or tapped.
        for (int i = 0; i < LOCAL_HEADER_COUNT; i++) {
            ChooseUserHeaderBean headerBean = new ChooseUserHeaderBean();
            String prefix = getResources().getString(R.string.prefix_of_local_user_header_png_string);
            headerBean.headerUrl = prefix + i;
            headers.add(headerBean);
        }
        adapter.setData(headers);
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据名字获取程序资源id
     *
     * @param name 资源图片的名字
     * @return int 资源图片的id
     */
    public int getMipmapId(String name) {
        Context ctx = getBaseContext();
        // Looks the name up among mipmap resources of this package; getIdentifier returns 0 when
        // no resource has that name.
        int resId = getResources().getIdentifier(name, "mipmap",
                ctx.getPackageName());
        return resId;
    }

    public void cropImage(Activity context, Uri data, Uri targetUri, int requestCode, boolean hasTarget, int outX, int outY) {
        try {
            // Starts the system crop action on the source Uri, asking it to write into targetUri
            // when hasTarget is set; both callers pass 600 by 600 output.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(data, "image/*");
            if (hasTarget) intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
            intent.putExtra("crop", "true");
            // ROMs flagged by RomUtils get a different aspect pair; all others get a fixed 1:1
            // square.
            if (RomUtils.isSpecialCropRom()) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", outX);
            intent.putExtra("outputY", outY);
            // Lets the crop activity read the source Uri, which for camera photos on N and above
            // is a FileProvider content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Any failure to start the crop, such as no activity handling the action, is logged
            // and the flow stops without a result.
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            YLog.error(this, "jumpToSysCropPhoto error", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so imageFile keeps
        // whatever value it last had.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is treated as the camera capture; the image capture manager from
                // the base activity holds the path the photo was written to.
                case 1: { // 系统拍照返回
                    if (getImageCaptureManager() == null) {
                        return;
                    }
                    String photoPath = getImageCaptureManager().getCurrentPhotoPath();
                    if (!TextUtils.isEmpty(photoPath)) {
                        Uri imgUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(photoPath))
                                : Uri.fromFile(new File(photoPath));
                        // A fresh, uniquely named file in the upload directory receives the
                        // cropped image; a failure to create it is only printed, and the crop is
                        // still started.
                        imageFile = new File(getUploadDir(), ImageUtil.createImageName());
                        if (!imageFile.exists()) {
                            try {
                                imageFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        cropImage(this, imgUri, Uri.fromFile(imageFile), REQUEST_CROP_CAMERA, true, 600, 600);
                    }
                    break;
                }
                case REQUEST_PICK_ALBUM: { // 系统相册返回
                    if (data != null && data.getData() != null) {
                        // The album path does not create the file in advance; the crop activity is
                        // expected to write it through EXTRA_OUTPUT.
                        imageFile = new File(getUploadDir(), ImageUtil.createImageName());
                        Uri fileUri = Uri.fromFile(imageFile);
                        cropImage(this, data.getData(), fileUri, REQUEST_CROP_ALBUM, true, 600, 600);
                    }
                    break;
                }
                case REQUEST_CROP_CAMERA:
                case REQUEST_CROP_ALBUM: {
                    // Both crop results upload the same imageFile; getAbsolutePath never returns
                    // null, so in practice this only checks that a crop target was set.
                    if (imageFile != null && imageFile.getAbsolutePath() != null) {
                        uploadImage(imageFile.getAbsolutePath());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choose_header_sure_submit_view) {
            // Records a statistics event for the confirm tap before submitting.
            StatAgent.onEvent(getApplicationContext(), "My_UserInfo_PersonalPhoto_clickConfirm");
            submitSelectedHeader();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_choose_user_header);

        initViews();

        // Must run after initViews, because it hands the list to the adapter created there.
        loadLocalHeaders();

    }

    /**
     * 更新用户头像
     * @param headerUrl 头像地址
     * @param isUploadImage 是否为上传的图片
     */
    private void updateUserFace(final String headerUrl, boolean isUploadImage) {
        // Sends the user id, passport and new face URL with the face-update type; the same call
        // serves both a bundled avatar URL and an uploaded image URL.
        AccountRepoFactory.getInstance().getUserApi().updateUserInfo(UserStore.getInstance().getUser().getId(), UserStore.getInstance().getUser().getPassport(), headerUrl, UserInfoUpdateType.ON_UPDATE_FACEURL)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showDialog(ChooseUserHeaderActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is closed and the failure only logged, leaving the
                        // user on this screen with nothing changed.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismissDialog();
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        ProgressDialogUtil.dismissDialog();
                        // The local user is updated only after the server reports success; a
                        // failure shows the server message and code, and the screen stays open for
                        // another try.
                        if (userResponseRes != null) {
                            if (userResponseRes.isSuccessful()) {
                                User oldUser = UserStore.getInstance().getUser();
                                oldUser.setFace(headerUrl);
                                UserStore.getInstance().updateUser(getApplicationContext(), oldUser);
                                ToastUtil.showDefaultMessage(getApplicationContext(), "用户信息修改成功");
                                // Other screens learn about the new avatar from this EventBus
                                // message, and the caller from RESULT_OK.
                                EventBus.getDefault().post(AppMessage.create("account_change_header_success", null));
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showDefaultMessage(getApplicationContext(), userResponseRes.rMsg + "（错误代码：" + userResponseRes.rCode + "）");
                            }
                        }
                    }
                });
    }

    private class ChooseHeaderRecycleViewAdapter extends AbstractBaseRecycleViewAdapter<ChooseUserHeaderBean> {


        public ChooseHeaderRecycleViewAdapter(Context context) {
            super(context);
        }

        private View createItemView(ViewGroup parent, int resId) {
            return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        }

        /**
         * Keeps exactly one item marked, the one at position, and clears every other; the caller
         * must refresh the views afterwards.
         */
        public void setSelectedPosition(int position) {
            for (int i = 0; i < mDatas.size(); i++) {
                ChooseUserHeaderBean bean = mDatas.get(i);
                if (i != position) bean.isSelected = false;
                else bean.isSelected = true;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ChooseUserHeaderViewHolder viewHolder = (ChooseUserHeaderViewHolder) holder;
            final ChooseUserHeaderBean bean = (ChooseUserHeaderBean) mDatas.get(position);
            // The selected state drives the tile's selected look, so every rebind must set it both
            // ways because holders are reused.
            if (bean.isSelected) viewHolder.headerImage.setSelected(true);
            else viewHolder.headerImage.setSelected(false);
            int mipmapId = getMipmapId(bean.headerUrl);
            viewHolder.headerImage.setImageResource(mipmapId);

            viewHolder.headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is captured when the tile is bound; the full refresh that
                    // follows rebinds every tile, so positions stay current.
                    setSelectedPosition(position);
                    selectedIndex = position;
                    // The preview shows the local bundled image, while the server URL is only
                    // built on submit from selectedIndex.
                    avatarImage.setImageResource(getMipmapId(bean.headerUrl));
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChooseUserHeaderViewHolder(createItemView(parent, R.layout.account_item_chooose_header_list));
        }

        public class ChooseUserHeaderViewHolder extends RecyclerView.ViewHolder {
            private ImageView headerImage;

            public ChooseUserHeaderViewHolder(View itemView) {
                super(itemView);
                headerImage = (ImageView) itemView.findViewById(R.id.item_header_image);
            }
        }

    }

    private static class GridDividerDecoration extends RecyclerView.ItemDecoration {

        /**
         * Spacing in pixels from 4dp and 6dp; every side of every item gets the same inset, so
         * neighbouring tiles end up 8dp apart across and 12dp apart down.
         */
        private int horizontalSpacing;

        private int verticalSpacing;


        public GridDividerDecoration(Context context) {
            horizontalSpacing = DisplayUtils.dip2px(context, 4f);
            verticalSpacing = DisplayUtils.dip2px(context, 6f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        }
    }

    /**
     * Opens this screen for a result with request code 2, so the caller can react to the RESULT_OK
     * set after a successful update.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseUserHeaderActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Uploads the file with the user's passport and turns the response into the URL of the first
     * uploaded image.
     */
    public Observable<String> uploadAndGetUrl(String filePath, Context context) {
        return AccountRepoFactory.getInstance().getUserApi().uploadAvatar(
                UserStore.getInstance().getUser().getPassport(),
                filePath)
                .flatMap(new Func1<UploadImageRes, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadImageRes res) {
                        // 过滤无效数据
                        if (!res.isSuccessful() || res.getData() == null || res.getData().getImageUrls() == null || res.getData().getImageUrls().size() <= 0) {
                            return Observable.error(new HqException(res.getMessage()));
                        } else {
                            return Observable.just(res.getData().getImageUrls().get(0));
                        }
                    }
                });
    }

}
