package com.zaltenex.newclass.order.makereceipt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.databinding.OrderActivityMakeReceiptBinding;
import com.zaltenex.newclass.order.databinding.OrderMakeReceiptUnitMoreInfoPopWindowBinding;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请发票: a personal or company (单位) receipt for one order, for the part paid in cash; the
 * study-card part is not invoiced. A company receipt needs its tax number and may carry the
 * address, phone and bank entered in the "more info" window.
 */
public class MakeReceiptActivity extends OrderBaseActivity {

    /**
     * Intent extra keys shared by start() and onCreate().
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String EXTRA_ORDER_MONEY = "extra_order_money";
    private static final String EXTRA_RECEIPT_MONEY = "extra_receipt_money";
    private static final String EXTRA_STUDY_CARD_PAYED = "extra_study_card_payed";
    private static final String EXTRA_CASH_PAYED = "extra_cash_payed";

    private OrderActivityMakeReceiptBinding binding;
    private OrderMakeReceiptUnitMoreInfoPopWindowBinding moreInfoBinding;
    private PopupWindow moreInfoWindow;
    private long orderId;

    public static void start(Context context, long orderId, double orderMoney, double receiptMoney,
                             double studyCardPayed, double cashPayed) {
        // A requestCode of -1 means no result is expected.
        start(context, orderId, orderMoney, receiptMoney, studyCardPayed, cashPayed, -1);
    }

    /**
     * Started from an activity with a requestCode of 0 or more, the page is started for its result:
     * a submitted receipt returns result 1, on which the order list reloads.
     */
    public static void start(Context context, long orderId, double orderMoney, double receiptMoney,
                             double studyCardPayed, double cashPayed, int requestCode) {
        Intent intent = new Intent(context, MakeReceiptActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORDER_MONEY, orderMoney);
        intent.putExtra(EXTRA_RECEIPT_MONEY, receiptMoney);
        intent.putExtra(EXTRA_STUDY_CARD_PAYED, studyCardPayed);
        intent.putExtra(EXTRA_CASH_PAYED, cashPayed);
        // Only an Activity can start for a result. Any other context gets a plain start, and the
        // result is dropped.
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderActivityMakeReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // A missing extra reads as 0, as do the money extras below.
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0);
        double studyCardPayed = intent.getDoubleExtra(EXTRA_STUDY_CARD_PAYED, 0);
        binding.makeReceiptOrderMoneyView.setText("¥" + StringUtils.formatNumber(intent.getDoubleExtra(EXTRA_ORDER_MONEY, 0)));
        binding.makeReceiptRealMoneyView.setText("¥" + StringUtils.formatNumber(intent.getDoubleExtra(EXTRA_RECEIPT_MONEY, 0)));
        binding.makeReceiptCashPayView.setText("¥" + StringUtils.formatNumber(intent.getDoubleExtra(EXTRA_CASH_PAYED, 0)));
        binding.makeReceiptLearnCardView.setText("¥" + StringUtils.formatNumber(studyCardPayed));
        // The study-card row and its notice show only when part of the order was paid by study
        // card.
        binding.llStudyCard.setVisibility(studyCardPayed > 0 ? View.VISIBLE : View.GONE);
        binding.tvNotSupportStudyCardTips.setVisibility(studyCardPayed > 0 ? View.VISIBLE : View.GONE);

        // The listener is set before the person type is checked, so that check also refreshes the
        // title fields.
        binding.makeReceiptRadioGroupView.setOnCheckedChangeListener((group, checkedId) -> updateTitleType());
        binding.makeReceiptPersonType.setChecked(true);
        // If the person button was already checked, setChecked fires no change event. This call
        // makes sure the fields match either way.
        updateTitleType();
        binding.makeReceiptUnitMoreInfoLayout.setOnClickListener(v -> showMoreInfoWindow());
        binding.makeReceiptSubmitView.setOnClickListener(v -> submit());
    }

    private boolean isUnit() {
        return binding.makeReceiptUnitType.isChecked();
    }

    private void updateTitleType() {
        boolean unit = isUnit();
        binding.makeReceiptUnitNumberLayout.setVisibility(unit ? View.VISIBLE : View.GONE);
        binding.makeReceiptUnitMoreInfoLayout.setVisibility(unit ? View.VISIBLE : View.GONE);
        binding.makeReceiptUserNameNoticeView.setText(unit ? "单位名称" : "个人姓名");
    }

    private void showMoreInfoWindow() {
        // The window and its binding are built on first open and reused. Text typed there survives
        // closing it. Until then, moreInfoBinding is null.
        if (moreInfoWindow == null) {
            moreInfoBinding = OrderMakeReceiptUnitMoreInfoPopWindowBinding.inflate(getLayoutInflater());
            // Focusable, so its edit fields can take keyboard input.
            moreInfoWindow = new PopupWindow(moreInfoBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreInfoBinding.receiptMoreInfoPopWindowCloseView.setOnClickListener(v -> moreInfoWindow.dismiss());
            // Confirm only closes the window. The fields are read at submit time.
            moreInfoBinding.popReceiptUnitSureView.setOnClickListener(v -> moreInfoWindow.dismiss());
        }
        moreInfoWindow.showAtLocation(binding.makeReceiptRootView, Gravity.BOTTOM, 0, 0);
    }

    private static String text(android.widget.TextView view) {
        // Trimmed, so input of only spaces counts as empty.
        return view.getText().toString().trim();
    }

    private void submit() {
        ReceiptSubmitBean bean = new ReceiptSubmitBean();
        bean.orderId = orderId;
        bean.titleType = isUnit() ? "company" : "personal";
        bean.categoryType = text(binding.tvReceiptContent);
        bean.customerName = text(binding.makeReceiptUserNameEditView);
        bean.customerEmail = text(binding.makeReceiptMailEditView);
        // Checks run in order: name, then email, then tax number for a company. The first failure
        // shows a toast and returns, and nothing is sent.
        if (TextUtils.isEmpty(bean.customerName)) {
            ToastUtil.showDefaultMessage(getApplicationContext(), isUnit() ? "请填写单位名称" : "请填写个人姓名");
            return;
        }
        if (!StringUtils.isEmailValid(bean.customerEmail)) {
            ToastUtil.showDefaultMessage(getApplicationContext(), "请填写正确的邮箱");
            return;
        }
        if (isUnit()) {
            // The tax number and extra details are read only for a company receipt.
            bean.customerTax = text(binding.makeReceiptUnitNumberEditView);
            if (TextUtils.isEmpty(bean.customerTax)) {
                ToastUtil.showDefaultMessage(getApplicationContext(), "请填写纳税人识别号");
                return;
            }
            // If the more-info window was never opened, address, phone and bank stay unset on the
            // bean.
            if (moreInfoBinding != null) {
                bean.customerAddress = text(moreInfoBinding.popReceiptUnitAddressEditView);
                bean.customerTel = text(moreInfoBinding.popReceiptRegisterPhoneEditView);
                bean.customerBank = text(moreInfoBinding.popReceiptOpenBankEditView);
                bean.bankNumber = text(moreInfoBinding.popReceiptBankAccountEditView);
            }
        }
        // The request runs on the io scheduler. The subscribeOn(mainThread) after doOnSubscribe
        // makes the progress dialog show on the main thread. Results arrive on the main thread.
        subscriptions.add(DataApiFactory.getInstance().getServerApi()
                .submitReceipt(bean, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> ProgressDialogUtil.showProgressDialog(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "submitReceipt", e);
                        // The dialog is dismissed on both the error and the response path.
                        ProgressDialogUtil.dismissProgressDialog();
                        ToastUtil.showDefaultMessage(getApplicationContext(), "提交失败，请重试");
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        ProgressDialogUtil.dismissProgressDialog();
                        if (res.isSuccessful()) {
                            ToastUtil.showDefaultMessage(getApplicationContext(), "提交成功");
                            // RESULT_FIRST_USER is 1, the result on which the caller reloads its
                            // order list.
                            setResult(RESULT_FIRST_USER);
                            finish();
                        } else {
                            // The server's message is shown as given, and the page stays open for
                            // another try.
                            ToastUtil.showDefaultMessage(getApplicationContext(), res.getMessage());
                        }
                    }
                }));
    }
}
