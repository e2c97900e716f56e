/*
 * Edits either the signed-in user's nickname or email on one screen, with the mode chosen by a
 * boolean intent extra. launch() starts it for a result; onCreate then sets the title, hint and
 * prefilled text and shows the keyboard, and a text watcher enables the confirm button only while
 * the field is non-empty. A tap on confirm sends the text to updateNickName or updateEmail. Each
 * checks the input locally, then calls the user API with the id and passport from the UserStore
 * singleton, showing a progress dialog. On success it writes the new value back into the stored
 * User, sets RESULT_OK and finishes.
 */
package com.lorlanex.android.account.ui.changenick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.NewEditTextLayout;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 修改用户昵称或者邮箱
 */
public class ChangeUserNickNameOrEmailActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private NewEditTextLayout editLayout;
    private TextView sureView;
    /**
     * Read once in onCreate and never changed afterwards; it picks the title, hint, prefilled
     * value, and which update method the confirm button calls.
     */
    private boolean isChangingNickName;
    private TextView hintView;

    /**
     * Requires an alphanumeric first character followed by one or more alphanumerics, each
     * optionally preceded by a single separator, so the part before @ has at least two characters.
     * Each domain label may contain one hyphenated segment, and the last label must be two or more
     * letters.
     */
    public static final String EMAIL_REGEX = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

    /**
     * Empty input returns silently; a format mismatch shows a toast and sends nothing.
     */
    private void updateEmail(final String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        // 邮箱格式判断
        final boolean isEmail = Pattern.matches(EMAIL_REGEX,email);
        if(!isEmail){
            ToastUtil.showMessage(getApplicationContext(), "邮箱格式不正确，检查后重新输入");
            return;
        }
        // The first subscribeOn puts the network call on the io scheduler. The second subscribeOn
        // makes doOnSubscribe, and so the progress dialog, run on the main thread.
        AccountRepoFactory.getInstance().getUserApi()
                .updateUserInfo(UserStore.getInstance().getUser().getId(), UserStore.getInstance().getUser().getPassport(),
                        email, UserInfoUpdateType.ON_UPDATE_EMAIL)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showDialog(ChangeUserNickNameOrEmailActivity.this);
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
                        // The callback returns on the main thread, possibly after the screen has
                        // gone, so the dialog, toast and finish run only while isActive() is true.
                        if(isActive()) {
                            YLog.error(this, e);
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showMessage(getApplicationContext(), "邮箱修改失败");
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if(isActive()) {
                            ProgressDialogUtil.dismissDialog();
                            // A server-side failure keeps the screen open and shows the server's
                            // message, so the user can edit and retry.
                            if (res.isSuccessful()) {
                                User user = UserStore.getInstance().getUser();
                                ToastUtil.showMessage(getApplicationContext(), "邮箱修改成功");
                                // The cached User is changed and saved back through UserStore, so
                                // later reads of the stored user see the new email without another
                                // request.
                                user.setEmail(email);
                                UserStore.getInstance().updateUser(getApplicationContext(), user);
                                // 设置回调结果
                                ChangeUserNickNameOrEmailActivity.this.setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showMessage(getApplicationContext(), res.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Checks run in order: byte length, the fixed reserved word, then allowed characters. The
     * first failure shows its toast and returns before any request or stat event.
     */
    private void updateNickName(final String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        try {
            // GB2312 encodes ASCII in one byte and a common Chinese character in two, so this
            // length counts a Chinese character as two. For example, two letters plus two Chinese
            // characters give 2 + 4 = 6 bytes, which passes, while "abc" gives 3 and is rejected.
            byte[] bytes = nickName.getBytes("gb2312");
            if(bytes.length < 4) {
                ToastUtil.showMessage(getApplicationContext(), "最少字符数为4,一个汉字有两个字符哦~");
                return;
            }
            if(bytes.length > 16) {
                ToastUtil.showMessage(getApplicationContext(), "最大字符数超过16,一个汉字有两个字符哦~");
                return;
            }
            if(nickName.contains("老师")) {
                ToastUtil.showMessage(getApplicationContext(), "昵称不允许有老师字样");
                return;
            }
            // The input is rejected if stripping removes anything. For example, "ab c" strips to
            // "abc", which differs from the input, so a space inside the name fails here.
            if(!stripSpecialChars(nickName).equals(nickName)) {
                ToastUtil.showMessage(getApplicationContext(), "昵称不支持特殊字符");
                return;
            }
            // The stat event fires only after every local check passes, so it counts only confirm
            // taps that reach the network call.
            StatAgent.onEvent(getApplicationContext(), "My_UserInfo_Nickname_clickConfirm");
            AccountRepoFactory.getInstance().getUserApi().setNickName(UserStore.getInstance().getUser().getId(),
                    UserStore.getInstance().getUser().getPassport(),
                    nickName)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            ProgressDialogUtil.showDialog(ChangeUserNickNameOrEmailActivity.this);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserResponseRes>() {
                        @Override
                        public void onCompleted() {
                            // In this flow the dialog is also dismissed on normal completion,
                            // after onNext has run.
                            ProgressDialogUtil.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            ProgressDialogUtil.dismissDialog();
                            ToastUtil.showMessage(getApplicationContext(), "昵称修改失败");
                        }

                        @Override
                        public void onNext(UserResponseRes res) {
                            // A null response is ignored here; the dialog is still dismissed by
                            // onCompleted.
                            if(res == null) return;
                            if (res.isSuccessful()) {
                                User user = UserStore.getInstance().getUser();
                                ToastUtil.showMessage(getApplicationContext(), "昵称修改成功");
                                user.setNickName(nickName);
                                UserStore.getInstance().updateUser(getApplicationContext(), user);
                                // 修改成功，发送通知
                                EventBus.getDefault().post(AppMessage.create("account_change_nickname_success", null));
                                // 设置回调结果
                                ChangeUserNickNameOrEmailActivity.this.setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.showMessage(getApplicationContext(), res.getMessage());
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 只允许字母数字和汉字
     */
    public static String stripSpecialChars(String str) {
        // Keeps ASCII letters, digits and the CJK range U+4E00 to U+9FA5, deleting every other
        // character, including spaces and punctuation.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // The trim runs after the replacement, so by then it only affects characters the class
        // above kept.
        return m.replaceAll("").trim();
    }

    private void fillInputText() {
        if(isChangingNickName) {
            editLayout.getEditText().setText(UserStore.getInstance().getUser().getNickName());
        } else {
            editLayout.getEditText().setText(UserStore.getInstance().getUser().getEmail());
        }
        // Moves the cursor to the end of the prefilled text so typing appends rather than inserts
        // at the start.
        editLayout.getEditText().setSelection(editLayout.getEditText().getText().length());
    }

    /**
     * The Handler is created in onCreate on the main thread, so the runnable runs there. The 200
     * ms delay lets the view settle before focus is requested and showSoftInput is called.
     */
    private void showKeyboardDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editLayout.getEditText().setFocusable(true);
                editLayout.getEditText().setFocusableInTouchMode(true);
                editLayout.getEditText().requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editLayout.getEditText(), 0);
            }
        }, 200);
    }

    /**
     * 实现输入框表情过滤、特殊字符过滤
     */
    public void setInputFilters(EditText editText) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end,
                                       Spanned spanned, int dstart, int dend) {
                // Characters outside the Basic Multilingual Plane, including most emoji, arrive as
                // surrogate pairs. One surrogate anywhere in the inserted range drops the whole
                // inserted chunk.
                for (int index = start; index < end; index++) {
                    int type = Character.getType(charSequence.charAt(index));
                    if (type == Character.SURROGATE) {
                        return "";
                    }
                }
                // Returning null keeps the inserted text unchanged; returning "" replaces it with
                // nothing.
                return null;
            }
        };
        InputFilter specialCharFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end,
                                       Spanned spanned, int dstart, int dend) {
                // The class includes ASCII and full-width punctuation, space and underscore. As
                // with the emoji filter, a single match discards the whole inserted chunk, not
                // only that character.
                String  regEx  = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？《》 _]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(charSequence.toString());
                boolean result  = matcher.find();
                if (result) {
                    // The log line is written only when isDoubleClick() returns true; the input is
                    // discarded either way.
                    if (DoubleClickCheckUtils.isDoubleClick()) {
                        Log.e("TAG", "ChangeUserNickNameOrEmailActivity filter:");
                    }
                    return "";
                }
                return null;
            }
        };
        // Both filters run on each edit in this array order. A chunk the first filter empties
        // reaches the second as empty text and so passes.
        editText.setFilters(new InputFilter[]{emojiFilter, specialCharFilter});
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.change_user_nick_sure_view) {
            // The same raw text goes to either update path; each update method does its own empty
            // check and validation.
            String name = editLayout.getEditText().getText().toString();
            if(isChangingNickName) {
                updateNickName(name);
            } else {
                updateEmail(name);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_change_user_nick_name);
        // A missing extra defaults to true, so a plain start opens nickname mode.
        isChangingNickName = getIntent().getBooleanExtra("extra_is_change_nick_name", true);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Hides the title bar's bottom view but keeps its layout space.
        titleBar.setBottomViewVisibility(View.INVISIBLE);

        editLayout = (NewEditTextLayout) findViewById(R.id.change_user_nick_edit_text_layout);
        sureView = (TextView) findViewById(R.id.change_user_nick_sure_view);
        hintView = (TextView)findViewById(R.id.tv_hint);

        editLayout.setIsShowVisible(false);
        if(isChangingNickName) {
            titleBar.setTitle("修改昵称");
            editLayout.getEditText().setHint("请输入昵称");
            hintView.setText("4-16个字符，支持中英文和数字");
        } else {
            titleBar.setTitle("常用邮箱");
            editLayout.getEditText().setHint("请输入正确格式的邮箱");
            hintView.setText("填写邮箱，以便我们为您推送课程和学习资料哦~");
        }
        // Registered before fillInputText runs, so the prefilled value already enables the confirm
        // button and shows the clear icon. An empty stored value leaves the button disabled.
        editLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(editLayout.getEditText().getText().toString())) {
                    sureView.setEnabled(true);
                    editLayout.getClearImageView().setVisibility(View.VISIBLE);
                } else {
                    sureView.setEnabled(false);
                    editLayout.getClearImageView().setVisibility(View.INVISIBLE);
                }
            }
        });

        sureView.setOnClickListener(this);

        fillInputText();
        showKeyboardDelayed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The request code tells the caller which edit returned: 1 for nickname and 6 for email. On
     * success the activity returns RESULT_OK with no data.
     */
    public static void launch(Activity activity, boolean isChangingNickName) {
        Intent intent = new Intent(activity, ChangeUserNickNameOrEmailActivity.class);
        intent.putExtra("extra_is_change_nick_name", isChangingNickName);
        if(isChangingNickName) {
            activity.startActivityForResult(intent, 1);
        } else {
            activity.startActivityForResult(intent, 6);
        }
    }
}
