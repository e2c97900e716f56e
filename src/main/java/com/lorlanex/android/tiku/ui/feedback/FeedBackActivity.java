/*
 * Collects a feedback report (a type picked from a bottom sheet, free text capped near 200
 * characters, an optional email or 11-digit contact, and up to four photos) and hands it to the
 * feedback presenter. onCreate wires the views, creates and attaches the presenter, configures
 * FeedbackController and logs the user's chosen question boxes. The send button runs onClick's
 * checks in order. With no photos, submitFeedback goes straight to the presenter; otherwise
 * uploadImagesAndSubmit compresses and uploads the images off the main thread and then calls
 * submitFeedback with the returned URLs. The presenter answers through onSubmitSuccess or
 * showError, and both close the activity.
 */
package com.lorlanex.android.tiku.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velrono.data.ApiUtils;
import com.velrono.data.models.FeedbackTypeItem;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.ui.feedback.IFeedbackContract;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorlanex.android.platform.AppBasePermissionActivity;
import com.lorlanex.android.platform.exception.ErrorReport;
import com.lorlanex.android.platform.image.ImageCompressor;
import com.lorlanex.android.platform.utils.DeviceUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ThreadUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.databinding.ActFeedbackBinding;
import com.lorlanex.android.tiku.databinding.FbTypeDialogBinding;
import com.lorlanex.android.tiku.storage.CategoriesStorage;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.utils.local_log.FeedbackController;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@RouterUri(path = "/feedBackActivity")
public class FeedBackActivity extends AppBasePermissionActivity implements View.OnClickListener,
        IFeedbackContract.IFeedbackMvpView {

    /**
     * Created and attached in onCreate and detached in onDestroy; every submission goes through
     * it.
     */
    private IFeedbackContract.IFeedbackMvpPresenter<IFeedbackContract.IFeedbackMvpView> presenter;
    private EditText contentEdit;
    private EditText contactEdit;
    /**
     * Read from the "extra_warn_type" extra that startWithWarnType sets; it is false when the
     * activity was opened through start.
     */
    private boolean warnType;

    /**
     * Stays null until a radio button in the type sheet is checked; onClick refuses to send while
     * it is null or its type is 0.
     */
    private FeedbackTypeItem feedbackType = null;
    /**
     * Id of the last checked radio button, reapplied when the type sheet is reopened; 0 means
     * nothing has been picked yet.
     */
    private int checkedTypeId;
    private ActFeedbackBinding binding;

    /**
     * Must match the whole string: "a.b@c-d.com" passes, but "a@b" fails because at least one dot
     * and a further word must follow the domain.
     */
    private boolean isValidEmail(String text) {
        String emailRegex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern pattern = Pattern.compile(emailRegex);
        return pattern.matcher(text).matches();
    }

    /**
     * Exactly eleven digits and nothing else, so "12345678901" passes while a leading plus sign,
     * spaces or dashes make it fail.
     */
    private boolean isValidPhone(String text) {
        String emailRegex = "\\d{11}";
        Pattern pattern = Pattern.compile(emailRegex);
        return pattern.matcher(text).matches();
    }

    /**
     * Always returns a new list, empty for null or empty input, without null or empty entries, so
     * its size alone decides between a plain submit and an upload.
     */
    private List<String> filterNonEmpty(List<String> paths) {
        List<String> list = new ArrayList<>();
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    list.add(path);
                }
            }
        }

        return list;
    }

    /**
     * Shows a bottom sheet of feedback types; checking an option stores its id and a matching
     * FeedbackTypeItem and dismisses the sheet, and the dismiss listener then shows the choice in
     * tvType.
     */
    private void getServicePhone() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        FbTypeDialogBinding typeLayoutBinding = FbTypeDialogBinding.inflate(getLayoutInflater());

        // The previous choice is checked before the listener is attached, so restoring it neither
        // rebuilds feedbackType nor dismisses the sheet.
        if (checkedTypeId > 0) {
            typeLayoutBinding.fbRgType.check(checkedTypeId);
        }
        // The first constructor argument is the category that typeName labels and submitFeedback
        // sends as the source (1 for the last two options, 2 for the rest); the third is the
        // product code passed on to the presenter. An id not listed leaves feedbackType unchanged.
        typeLayoutBinding.fbRgType.setOnCheckedChangeListener((group, checkedId) -> {
            checkedTypeId = checkedId;
            if (checkedId == R.id.fb_rb_monthly) {
                feedbackType = new FeedbackTypeItem(2, "月月考", 1003);
            } else if (checkedId == R.id.fb_rb_wrong_question) {
                feedbackType = new FeedbackTypeItem(2, "错题本", 1005);
            } else if (checkedId == R.id.fb_rb_weekly) {
                feedbackType = new FeedbackTypeItem(2, "周周测", 1004);
            } else if (checkedId == R.id.fb_rb_day_exercise) {
                feedbackType = new FeedbackTypeItem(2, "每日一练", 1000);
            } else if (checkedId == R.id.fb_rb_chapter_exercise) {
                feedbackType = new FeedbackTypeItem(2, "章节练习", 1001);
            } else if (checkedId == R.id.fb_rb_wan_ren) {
                feedbackType = new FeedbackTypeItem(2, "万人模考", 1002);
            } else if (checkedId == R.id.fb_rb_other) {
                feedbackType = new FeedbackTypeItem(2, "其他", 999);
            } else if (checkedId == R.id.fb_rb_real_mock) {
                feedbackType = new FeedbackTypeItem(1, "真题模考", 1006);
            } else if (checkedId == R.id.fb_rb_course_book_material) {
                feedbackType = new FeedbackTypeItem(1, "课程/图书/资料", 1007);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
        // Cancelling only dismisses, so an earlier choice and checkedTypeId are kept.
        typeLayoutBinding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(typeLayoutBinding.getRoot());
        dialog.show();

        // Runs on every dismissal, by selection or by cancel; when no type has ever been chosen,
        // the label is left as it was.
        dialog.setOnDismissListener(dialog1 -> {
            if (null != feedbackType) {
                binding.tvType.setTextColor(0XFF010B16);
                binding.tvType.setText(feedbackType.name);
            }
        });
    }

    /**
     * Builds one log line holding the category name and, for each chosen question box, its id,
     * category id, short title and position, marking the box whose id equals the current box id.
     * Any exception, such as a non-numeric second category, is printed and swallowed so onCreate
     * carries on.
     */
    private void writeTikuInfo() {
        try {
            String examName = EduPrefStore.getInstance().getCategoryName(this);
            StringBuffer stringBuffer = new StringBuffer("考试=" + examName + "--------");

            List<QuestionBox> mQuestionBoxes = EduPrefStore.getInstance().getEditSubjectChosenBoxes
                    (this, Integer.parseInt(EduPrefStore.getInstance().getCurrentSecondCategory
                            (this)));
            String mCurrentQuestionBoxId = EduPrefStore.getInstance().getCurrentQuestionBoxId
                    (getApplicationContext());

            if (mQuestionBoxes != null) {
                for (int i = 0; i < mQuestionBoxes.size(); i++) {
                    QuestionBox box = mQuestionBoxes.get(i);
                    String title = Categories.getShortName(CategoriesStorage.getInstance().getLevel3ById(box.getCategory_id().intValue()),
                            box.getName());
                    // The id is turned into a string because the current box id is stored as a
                    // string and compared with equals.
                    String boxId = box.getId() + "";
                    int categoryId = box.getCategory_id() != null ? box.getCategory_id() : 0;
                    if (mCurrentQuestionBoxId.equals(boxId)) {
                        stringBuffer.append("当前boxid=" + boxId + "categoryId=" + categoryId + " title=" + title + " index=" + i + ";  ");
                    } else {
                        stringBuffer.append("boxid=" + boxId + "categoryId=" + categoryId + " title=" + title + " index=" + i + ";  ");
                    }
                }
            }
            YLog.info(this, " FeedBackActivity writeTikuInfo =" + stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the presenter when submission fails; the throwable is logged and reported wrapped
     * in a new Exception before the activity finishes.
     */
    @Override
    public void showError(@NonNull Throwable t) {
        YLog.error("", t);
        ErrorReport.reportException(getApplicationContext(), new Exception("feedback error", t));
        ToastUtil.showSuccessMessage(FeedBackActivity.this, "反馈成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is forwarded to the photo grid; other
        // results reach only the superclass.
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            binding.gridPhotoView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Checks run in order: network, feedback type, non-empty content, content length, then
     * contact. The first failing check shows a toast and returns, and each early return records
     * the click itself because the tracking call at the end would be skipped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fb_send_btn) {
            String content = contentEdit.getText().toString().trim();
            String contact = contactEdit.getText().toString().trim();
            if (!NetUtils.isNetConnected(this)) {
                ToastUtil.showResMessage(FeedBackActivity.this, R.string.network_not_available);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (feedbackType == null || feedbackType.type == 0) {
                ToastUtil.showResMessage(FeedBackActivity.this, R.string.require_feedback_type);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (TextUtils.isEmpty(content)) {
                ToastUtil.showResMessage(FeedBackActivity.this, R.string.require_feedback_content);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (content.length() < 5) {
                ToastUtil.showResMessage(FeedBackActivity.this, R.string.require_feedback_complex_content);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else if (TextUtils.isEmpty(contact)) {
                // 弹出电话或邮箱为空提示弹窗
                if (!isFinishing()) {
                    new CommonDialog.Builder(this)
                            .setTitle(R.string.tips)
                            .setMessage(R.string.feedback_empty_notice_text)
                            .setLeftButton(R.string.feedback_empty_notice_commit, new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(@Nullable CommonDialog target, int viewId) {
                                    List<String> localPaths = filterNonEmpty(binding.gridPhotoView.getPickedPhoto());
                                    if (localPaths.size() == 0) {
                                        submitFeedback(feedbackType, null);
                                    } else {
                                        uploadImagesAndSubmit(feedbackType, localPaths);
                                    }
                                }
                            })
                            .setRightButton(R.string.feedback_empty_notice_cancel, new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(@Nullable CommonDialog target, int viewId) {
                                    InputMethodManager inputMethodManager = (InputMethodManager) contactEdit
                                            .getContext()
                                            .getSystemService(INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(contactEdit, 0);
                                }
                            })
                            .show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            } else if (isValidEmail(contact) || isValidPhone(contact)) {
            } else { // 提示邮箱格式不正确
                ToastUtil.showDefaultMessage(FeedBackActivity.this, getResources().getString(R.string.feedback_contact_format_error));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Blank photo slots are dropped first, so an empty grid sends the text without any
            // upload.
            List<String> localPaths = filterNonEmpty(binding.gridPhotoView.getPickedPhoto());
            if (localPaths.size() == 0) {
                submitFeedback(feedbackType, null);
            } else {
                uploadImagesAndSubmit(feedbackType, localPaths);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Kept for the lifetime of the activity; nothing else in this class reads it.
        warnType = getIntent().getBooleanExtra("extra_warn_type", false);

        TextView btn = binding.fbSendBtn;
        contentEdit = binding.fbSendContent;
        contactEdit = binding.fbTelephone;

        // Enforces the 200-character cap. beforeTextChanged keeps the text as it was before each
        // edit; afterTextChanged cuts one character when that text was longer than 200 and sets
        // withinLimit to false. setText runs the watcher again, and onTextChanged then shows the
        // limit toast and moves the cursor to the end.
        contentEdit.addTextChangedListener(new TextWatcher() {

            private CharSequence previousText;
            private boolean withinLimit = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //超出字数限制时提示，并将光标移到末尾
                if (!withinLimit) {
                    Toast.makeText(FeedBackActivity.this, "字数不能超过200", Toast.LENGTH_SHORT).show();
                    Editable text = contentEdit.getText();
                    Selection.setSelection(text, text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //超过200字时删除末尾一个字符，并重新填充输入框
                if (previousText.length() > 200) {
                    withinLimit = false;
                    s.delete(previousText.length() - 1, previousText.length());
                    contentEdit.setText(s);
                } else {
                    //当字符长度没有达到边界值时，就需要将withinLimit重置
                    withinLimit = true;
                }

                // The send button looks enabled only above 5 characters of untrimmed text, and the
                // counter shows the current length against 200, e.g. "12/200".
                btn.setSelected(s.toString().length() > 5);
                binding.fbContentHint.setText(s.length() + "/200");
            }
        });

        btn.setOnClickListener(this);

        binding.tvType.setOnClickListener(v -> {
            getServicePhone();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Attached before any submission so the presenter can call back onSubmitSuccess or
        // showError.
        presenter = new IFeedbackMvpPresenterImpl<>();
        presenter.onAttach(this);

        String channel = ChannelUtils.getChannel(this);

        // Configures the shared controller on every onCreate with the app id, a feedback.php URL
        // built on the API base URL (the literal is the default base), the channel, version code
        // and name, device id, a shared executor and the shared OkHttp client.
        FeedbackController.getInstance().init(
                com.lorlanex.android.tiku.utils.Manifest.getAppId(this),
                DomainConfig.getInstance().getApiBaseUrl("http://feedback.example/") + "feedback.php",
                channel,
                "1",
                AppUtils.getVersionCodeString(this),
                AppUtils.getVersionName(this),
                DeviceUtils.getDeviceId(this),
                ThreadUtils.getExecutor(),
                OkHttpHelper.getSharedClient());

        // Caps the grid at four photos, which bounds how many bitmaps uploadImagesAndSubmit
        // compresses and uploads at once.
        binding.gridPhotoView.setMaxPictureCount(4);
        writeTikuInfo();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    /**
     * The grid restores its photos before super runs, so picks made before the activity was
     * recreated are kept.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        binding.gridPhotoView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved together with the activity's own state, so picked photos survive recreation.
        binding.gridPhotoView.saveState(outState);
        super.onSaveInstanceState(outState);

    }

    /**
     * Called by the presenter when the report is accepted; the activity closes after the toast.
     */
    @Override
    public void onSubmitSuccess() {
        ToastUtil.showSuccessMessage(FeedBackActivity.this, "反馈成功");
        finish();
    }

    public static void start(Context launcher) {
        Intent starter = new Intent(launcher, FeedBackActivity.class);
        launcher.startActivity(starter);
    }

    /**
     * The flag is read back in onCreate under the same "extra_warn_type" key.
     */
    public static void startWithWarnType(Context launcher, boolean warnType) {
        Intent starter = new Intent(launcher, FeedBackActivity.class);
        starter.putExtra("extra_warn_type", warnType);
        launcher.startActivity(starter);
    }

    /**
     * Builds a single text with <br> separators: the type label, the chosen type's name in front
     * of the user text, the contact, and image URLs if any. For type 2 named X, text "hello" and
     * no contact, it yields "反馈类型: 程序错误<br>反馈内容: X,hello<br>反馈人联系方式: ".
     */
    private void submitFeedback(FeedbackTypeItem mType, String uploadImageUrl) {
        String content = "反馈类型: " + typeName(mType.type) + "<br>";
        content += "反馈内容: " + mType.name + "," + contentEdit.getText().toString().trim() + "<br>";
        content += "反馈人联系方式: " + contactEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(uploadImageUrl)) {
            content += "<br>" + "反馈图片: " + uploadImageUrl;
        }
        // Only types 1 to 3 reach the presenter; any other value returns without sending. The type
        // sheet only produces 1 or 2.
        switch (mType.type) {
            case 1:
                sendFeedback(content, 1, mType.productCode);
                break;
            case 2:
                sendFeedback(content, 2, mType.productCode);
                break;
            case 3:
                sendFeedback(content, 3, mType.productCode);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the application context rather than the activity, together with the category as the
     * source and the product code.
     */
    private void sendFeedback(String content, int source, int productCode) {
        presenter.submitFeedback(getApplicationContext(), content, source, productCode);
    }

    /**
     * Compresses each photo in order and passes the bitmaps to ApiUtils.uploadBitmaps with the
     * user's authorization. Both steps run on the io scheduler, and the results arrive on the main
     * thread. The progress dialog is shown when the subscription starts.
     */
    protected void uploadImagesAndSubmit(FeedbackTypeItem feedbackTypeItem, final List<String> paths) {
        Observable.create(new Observable.OnSubscribe<List<Bitmap>>() {
            @Override
            public void call(Subscriber<? super List<Bitmap>> subscriber) {
                List<Bitmap> compressedImages = new ArrayList<>(paths.size());
                for (String path : paths) {
                    try {
                        Bitmap bitmap = ImageCompressor.create().compressImage(path);
                        compressedImages.add(bitmap);
                    } catch (Exception e) {
                        subscriber.onError(e);
                        subscriber.onCompleted();
                    }
                }
                subscriber.onNext(compressedImages);
                subscriber.onCompleted();
            }
        })
                .flatMap(new Func1<List<Bitmap>, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(List<Bitmap> bitmaps) {
                        return ApiUtils.uploadBitmaps(UserHelper.getAuthorization(), bitmaps);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showProgressDialog(FeedBackActivity.this);
                    }
                })
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ToastUtil.showDefaultMessage(FeedBackActivity.this, "上传图片失败");
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    // Joins the URLs with commas, drops the trailing comma, then turns commas into
                    // <br>: ["u1","u2"] becomes "u1,u2," then "u1,u2" then "u1<br>u2". An empty
                    // list gives "", so submitFeedback adds no image line.
                    @Override
                    public void onNext(List<String> urls) {
                        StringBuilder uploadImageUrls = new StringBuilder();
                        for (String url : urls) {
                            uploadImageUrls.append(url).append(",");
                        }
                        if (uploadImageUrls.toString().endsWith(",")) {
                            uploadImageUrls.deleteCharAt(uploadImageUrls.toString().length() - 1);
                        }
                        submitFeedback(feedbackTypeItem, uploadImageUrls.toString().replace(",", "<br>"));
                    }
                });
    }

    /**
     * Types 1 and 2 get their own labels; every other value, including 3, gets the third label.
     */
    private String typeName(int a) {
        switch (a) {
            case 1:
                return "产品建议";
            case 2:
                return "程序错误";
            default:
                return "课程相关";
        }
    }
}
