/*
 * Shows the detail of one order's receipt in form fields and hides the unit-only rows for other
 * receipt types. start() puts the order id and receipt status into the Intent. onCreate binds the
 * views, reads those extras, sets the status notice and requests the detail from the server. The
 * response either fills the fields through showReceiptDetail or switches the loading status view
 * to an error or empty state, and tapping that view repeats the request.
 */
package com.zaltenex.newclass.order.receiptdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.ReceiptDetailBean;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * (发票详情页)
 **/
public class ReceiptDetailActivity extends OrderBaseActivity {

    /**
     * Intent keys shared by start() and readIntentExtras(); both must use the same constants for
     * the values to round-trip.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String EXTRA_RECEIPT_STATUS = "extra_receipt_status";

    /**
     * Formats the receipt creation date as a four-digit year, a two-digit month and a two-digit
     * day, separated by dots.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Zero when the Intent carries no order id; the detail request is still sent with 0.
     */
    private long orderId;
    /**
     * Selects the notice text that showReceiptStatusNotice displays; false when the extra is
     * absent.
     */
    private boolean receiptStatus;

    private ScrollView scrollView;
    private View contentLayout;
    private TextView requestStatusView;
    private EditText emailEdit;
    private EditText titleTypeEdit;
    private EditText categoryTypeEdit;
    private View taxLayout;
    private EditText taxNumberEdit;
    private EditText moneyEdit;
    private EditText requestTimeEdit;
    private EditText registerAddressEdit;
    private EditText registerNumberEdit;
    private EditText openBankEdit;
    private EditText bankNumberEdit;
    private LoadingDataStatusView loadingStatusView;

    /**
     * Unit-only rows, hidden together with the tax row when the receipt is not a unit type.
     */
    private View unitAddressLayout,
            unitPhoneLayout,
            openBankLayout,
            bankNumberLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_activity_receipt_detail);

        scrollView = findViewById(R.id.receipt_detail_scroll_view);
        contentLayout = findViewById(R.id.receipt_detail_content_layout);
        requestStatusView = findViewById(R.id.receipt_detail_request_status_view);
        emailEdit = findViewById(R.id.receipt_detail_email_edit_view);
        titleTypeEdit = findViewById(R.id.receipt_detail_title_type_edit_view);
        categoryTypeEdit = findViewById(R.id.receipt_detail_category_type_edit_view);
        taxLayout = findViewById(R.id.receipt_detail_tax_layout_view);
        taxNumberEdit = findViewById(R.id.receipt_detail_tax_number_edit_view);
        moneyEdit = findViewById(R.id.receipt_detail_money_edit_view);
        requestTimeEdit = findViewById(R.id.receipt_detail_request_time_edit_view);
        registerAddressEdit = findViewById(R.id.receipt_detail_register_address_edit_view);
        registerNumberEdit = findViewById(R.id.receipt_detail_register_number_edit_view);
        openBankEdit = findViewById(R.id.receipt_detail_open_bank_edit_view);
        bankNumberEdit = findViewById(R.id.receipt_detail_bank_number_edit_view);
        loadingStatusView = findViewById(R.id.receipt_detail_loading_status_view);

        unitAddressLayout = findViewById(R.id.receipt_detail_unit_address_layout);
        unitPhoneLayout = findViewById(R.id.receipt_detail_unit_phone_layout);
        openBankLayout = findViewById(R.id.receipt_detail_open_bank_layout);
        bankNumberLayout = findViewById(R.id.receipt_detail_bank_number_layout);

        // readIntentExtras must run before showReceiptStatusNotice and getServicePhone, which read
        // receiptStatus and orderId. The view lookups above must come first because both of those
        // methods write into the views.
        readIntentExtras();
        showReceiptStatusNotice();
        getServicePhone();

        // After an error or an empty result the status view stays visible, so tapping it sends the
        // detail request again.
        loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getServicePhone();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Keeps the soft keyboard hidden on entry, even though the detail fields are EditText
        // views.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 根据不同状态呈现不同的文本（根据相关标签）
     */
    private void showReceiptStatusNotice() {
        if (receiptStatus) {
            requestStatusView.setText(getString(R.string.order_receipt_request_already_receipt_notice));
        } else {
            requestStatusView.setText(getString(R.string.order_receipt_request_verify_notice));
        }
    }

    /**
     * 获取发票详情
     */
    private void getServicePhone() {
        // Despite its name, this requests the receipt detail for orderId with the account token.
        // The subscription is added to the inherited subscriptions collection.
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        subscriptions.add(serverApi.getReceiptDetail(orderId, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.showProgressDialog(ReceiptDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReceiptDetailBeanRes>() {
                    // Runs when the stream completes after onNext, so the scroll view becomes
                    // visible even when onNext showed the empty view. On error this code does not
                    // make it visible.
                    @Override
                    public void onCompleted() {
                        scrollView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismissProgressDialog();
                        loadingStatusView.showErrorView();
                        loadingStatusView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ReceiptDetailBeanRes res) {
                        // An unsuccessful response shows the server message as a toast and then
                        // the empty view. The progress dialog is dismissed later, in onCompleted.
                        if (res.isSuccessful()) {
                            showReceiptDetail(res.data);
                        } else {
                            ToastUtil.showDefaultMessage(getApplicationContext(), res.mStatus.msg);
                            loadingStatusView.showEmptyView("当前没有查询到相关发票");
                            loadingStatusView.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    private void readIntentExtras() {
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        receiptStatus = getIntent().getBooleanExtra(EXTRA_RECEIPT_STATUS, false);
    }

    public static void start(Context context, long orderId, boolean receiptStatus) {
        Intent intent = new Intent(context, ReceiptDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_RECEIPT_STATUS, receiptStatus);
        context.startActivity(intent);
    }

    private void showReceiptDetail(ReceiptDetailBean data) {
        // Null data leads to the same empty view as an unsuccessful response.
        if (data != null) {
            loadingStatusView.setVisibility(View.GONE);
            emailEdit.setText(data.customerEmail);
            titleTypeEdit.setText(data.customerName);
            categoryTypeEdit.setText(data.invoiceContent);
            moneyEdit.setText(String.valueOf(data.invoiceMoney));
            this.requestTimeEdit.setText(dateFormat.format(data.createDate));
            // Unit-type receipts fill the tax number, address, phone and bank fields. Other types
            // hide those five rows instead and leave their fields unset.
            if (data.isUnitType()) {
                taxNumberEdit.setText(data.customerTax);
                registerAddressEdit.setText(data.customerAddress);
                registerNumberEdit.setText(data.customerTel);
                // The bank value holds the bank name and the account joined by "-". Only a split
                // into exactly two parts is used, so a value with extra dashes, or with nothing
                // after the dash (split drops the trailing empty part), leaves both bank fields
                // blank.
                if (!TextUtils.isEmpty(data.customerBankNumber)
                        && data.customerBankNumber.contains("-")) {
                    String[] values = data.customerBankNumber.split("-");
                    if (values.length == 2) {
                        openBankEdit.setText(values[0]);
                        String bankNumber = values[1];
                        // Masks the first 12 characters: "ABC-1234567890123456" shows bank "ABC"
                        // and number "**** **** **** 3456". A number of 12 characters or fewer is
                        // shown unchanged.
                        if (TextUtils.isEmpty(bankNumber) == false && bankNumber.length() > 12) {
                            bankNumber = "**** **** **** " + bankNumber.substring(12);
                        }
                        bankNumberEdit.setText(bankNumber);
                    }
                }
            } else {
                taxLayout.setVisibility(View.GONE);
                unitAddressLayout.setVisibility(View.GONE);
                unitPhoneLayout.setVisibility(View.GONE);
                openBankLayout.setVisibility(View.GONE);
                bankNumberLayout.setVisibility(View.GONE);
            }
        } else {
            loadingStatusView.showEmptyView("当前没有查询到相关发票");
            loadingStatusView.setVisibility(View.VISIBLE);
        }
    }

}
