/*
 * Asks the user to prove they own the phone number already on the account by entering an SMS code,
 * before moving on to the screen that sets a new number. onCreate wires up the shared
 * BaseVerifyOldPhoneNumLayout. It hands the layout this activity's CompositeSubscription and
 * application context, sets "bindphone" as the SMS operation, and then shows the stored mobile
 * number. The layout reports whether the code field is non-empty through onInputValidChanged,
 * which enables the next button. onClick then sends the stored number and the trimmed code to
 * verifyMobileCode; on success it finishes and opens ChangeToNewPhoneNumActivity.
 */
package com.lorlanex.android.account.ui.verifyphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.changephone.ChangeToNewPhoneNumActivity;
import com.lorlanex.android.account.ui.widget.BaseVerifyOldPhoneNumLayout;
import com.lorlanex.android.account.util.RegisterResult;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 用于验证需要更换的原手机号，该手机号存在于此账号内
 */
public class VerifyOldPhoneNumActivity extends BaseActivity
        implements BaseVerifyOldPhoneNumLayout.OnOldPhoneNumChangeListener, View.OnClickListener {
    /**
     * Shared with the layout through setCompositeSubscription, so the layout's SMS request and
     * this screen's verification request are both cancelled together in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private TextView nextButton;
    private EditText phoneCodeEditText;
    private TextView getCodeButton;
    private TextView phoneNumView;
    private BaseVerifyOldPhoneNumLayout layout;


    /**
     * Starts the screen with no extras; the number to verify is read from UserStore, not passed
     * in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VerifyOldPhoneNumActivity.class);
        context.startActivity(starter);
    }

    /**
     * Shows the mobile number of the user currently held by UserStore; it assumes a logged-in user
     * is present.
     */
    private void showOldPhoneNum() {
        phoneNumView.setText(UserStore.getInstance().getUser().getMob());
    }

    @Override
    public void onInputValidChanged(boolean isValid) {
        // The button is enabled only while the code field has text, as judged by the layout's
        // TextWatcher, which does not trim.
        if (isValid) {
            nextButton.setEnabled(true);
        }
        else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.verify_old_phone_num_next_view) {
            // 下一步操作
            String phoneCode = phoneCodeEditText.getText().toString().trim();
            StatAgent.onEvent(getApplicationContext(),
                    "My_UserInfo_CellphoneNumber_clickConfirmOld");
            // Because the code is trimmed here, an all-space entry enables the button, but tapping
            // it sends no request.
            if (!TextUtils.isEmpty(phoneCode)) {
                // Operator order matters. The later subscribeOn(mainThread) makes doOnSubscribe
                // show the progress dialog on the UI thread, while the earlier subscribeOn(io)
                // moves the network call itself off it, and observeOn brings results back to the
                // main thread.
                subscriptions.add(AccountRepoFactory.getInstance()
                                          .getUserApi()
                                          .verifyMobileCode(UserStore.getInstance().getUser().getMob(),phoneCode)
                                          .subscribeOn(Schedulers.io())
                                          .doOnSubscribe(new Action0() {
                                              @Override
                                              public void call() {
                                                  ProgressDialogUtil.showProgressDialog(VerifyOldPhoneNumActivity.this);
                                              }
                                          })
                                          .subscribeOn(AndroidSchedulers.mainThread())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(new Subscriber<UserResponseRes>() {
                                              @Override
                                              public void onCompleted() {
                                                  // The dialog is hidden once the stream completes;
                                                  // after a success the activity is already finishing
                                                  // by then.
                                                  ProgressDialogUtil.hideProgressDialog();
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  YLog.error(this, e);
                                                  // The dialog is also hidden on failure so the screen
                                                  // is not left blocked; the error is only logged,
                                                  // with no message to the user.
                                                  ProgressDialogUtil.hideProgressDialog();
                                              }

                                              @Override
                                              public void onNext(UserResponseRes response) {
                                                  if (response.isSuccessful()) {
                                                      // Finishing before starting the next screen keeps
                                                      // this step out of the back stack, so pressing back
                                                      // from the new-number screen does not return here.
                                                      finish();
                                                      ChangeToNewPhoneNumActivity.start(VerifyOldPhoneNumActivity.this);
                                                  }
                                                  else {
                                                      // When rMsg is empty, the text comes from
                                                      // RegisterResult.getMessage(rCode); otherwise it is
                                                      // rMsg followed by a colon and the code.
                                                      ToastUtil.showDefaultMessage(
                                                              getApplicationContext(),
                                                              TextUtils.isEmpty(response.rMsg) ? RegisterResult.getMessage(
                                                                      response.rCode) : response.rMsg + ":" +
                                                              response.rCode);
                                                  }
                                              }
                                          }));
            }
        }
        // Every click is reported to the analytics helper, including taps whose trimmed code was
        // empty.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, or they would return
        // null.
        setContentView(R.layout.account_activity_verify_old_phone_num);
    
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBottomViewVisibility(View.INVISIBLE);
        layout = (BaseVerifyOldPhoneNumLayout) findViewById(R.id.verify_old_phone_num_base_layout);
        // This operation string becomes the third argument of sendSmsCode; the layout checks that
        // it is set before each request.
        layout.setSmsCodeOpt("bindphone");
        nextButton = (TextView) findViewById(R.id.verify_old_phone_num_next_view);
        phoneCodeEditText = layout.getPhoneCodeEditTextView();
        getCodeButton = layout.getPhoneGetCodeBtnView();
        phoneNumView = layout.getPhoneNumView();
        layout.setOnOldPhoneNumChangeListener(this);
        // Until this is set the layout ignores taps on its get-code button.
        layout.setCompositeSubscription(subscriptions);
        // The layout uses this context for its toasts instead of its own view context.
        layout.setApplicationContext(getApplicationContext());
        nextButton.setOnClickListener(this);
        // Called last because it needs phoneNumView, which is assigned from the layout above.
        showOldPhoneNum();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending verification or SMS request, so no callback touches the progress
        // dialog or views after the activity is gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
