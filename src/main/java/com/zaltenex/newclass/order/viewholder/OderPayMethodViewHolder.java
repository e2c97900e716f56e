/*
 * Binds one payment-method row: the model's selected PayMethod supplies the name, an optional
 * description, the checked state and the recommend badge. An integer type code then picks a
 * per-type binder that sets the icon and any extra views. At the start of every bind the two tip
 * texts and the instalment stage list are hidden, and only the type-3 and type-4 binders may show
 * them again. Each case casts the method to a fixed subclass, so the type code and the concrete
 * PayMethod class must agree.
 */
package com.zaltenex.newclass.order.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.entity.paymethod.ALIPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.FQLPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.HBMonthPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.JDPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.PayMethod;
import com.zaltenex.newclass.order.entity.paymethod.StudyCardPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.WXPayMethod;
import com.zaltenex.newclass.order.model.OrderPayMethodItemModel;
import com.zaltenex.newclass.order.widget.HBFQPriceDetailRecycleView;
import com.zaltenex.newclass.order.widget.RadioGroupAdapter;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class OderPayMethodViewHolder extends BaseViewHolder<OrderPayMethodItemModel> {

    ImageView icon;
    TextView textName;
    ImageView recommendIcon;
    TextView description;
    TextView fenqiTips;
    TextView jdpayTips;
    ImageView checkIcon;
    /**
     * bindHbfqPay casts this list's adapter to RadioGroupAdapter, so the view must carry an
     * adapter of that kind.
     */
    HBFQPriceDetailRecycleView hbfqDetailView;




    /**
     * Child views are looked up once per holder so each bind only sets values. An id missing from
     * the row layout leaves its field null, and the first bind that touches it fails.
     */
    public OderPayMethodViewHolder(Context context, View itemView) {
        super(itemView);
        icon = (ImageView)itemView.findViewById(R.id.icon);
        textName = (TextView)itemView.findViewById(R.id.text_name);
        recommendIcon = (ImageView)itemView.findViewById(R.id.icon_recommend_method);
        description = (TextView)itemView.findViewById(R.id.text_description);
        fenqiTips = (TextView)itemView.findViewById(R.id.text_fenqi_info_tips);
        jdpayTips = (TextView)itemView.findViewById(R.id.text_jdpay_tips);
        checkIcon = (ImageView)itemView.findViewById(R.id.check_icon);
        hbfqDetailView = (HBFQPriceDetailRecycleView)itemView.findViewById(R.id.hbfq_recycleview);

    }

    @Override
    public void onBindViewHolder(Context context, OrderPayMethodItemModel model, int position) {
        super.onBindViewHolder(context, model, position);
        // The model must return a non-null PayMethod; nothing here checks for null.
        PayMethod payMethod = model.getSelectItem();
        // An empty or null description is set to GONE rather than left blank, so it takes no
        // space.
        if (!TextUtils.isEmpty(payMethod.getDescription())) {
            description.setText(payMethod.getDescription());
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }
        textName.setText(payMethod.getName());
        checkIcon.setSelected(payMethod.isSelected());
        recommendIcon.setVisibility(payMethod.isRecommend() ?  View.VISIBLE : View.GONE);

        // Types 1, 2, 5, 6 and 7 never touch these views, so they stay hidden for those methods.
        fenqiTips.setVisibility(View.GONE);
        jdpayTips.setVisibility(View.GONE);
        hbfqDetailView.setVisibility(View.GONE);





        // 按支付方式类型绑定图标和附加信息
        switch (payMethod.getType()) {
            // Every case casts without checking. A type code paired with the wrong subclass throws
            // ClassCastException during binding.
            case 1:
                bindWechatPay(context, (WXPayMethod)payMethod);
                break;
            case 2:
                bindAliPay(context, (ALIPayMethod)payMethod);
                break;
            case 3:
                bindHbfqPay(context, (HBFQPayMethod)payMethod);
                break;
            case 4:
                bindJdPay(context, (JDPayMethod)payMethod);
                break;
            case 5:
                bindFqlPay(context, (FQLPayMethod)payMethod);
                break;
            case 6:
                bindStudyCardPay(context, (StudyCardPayMethod)payMethod);
                break;
            case 7:
                bindHbMonthPay(context, (HBMonthPayMethod)payMethod);
                break;
            // An unknown type leaves the icon unchanged, so a recycled row keeps the icon of the
            // method it showed before.
            default:
                break;
        }
    }





    /**
     * The WeChat, Ali, FQL, study-card and HB-month binders only set the icon.
     */
    private void bindWechatPay(Context context, WXPayMethod payMethod) {
        icon.setImageResource(R.mipmap.order_ic_pay_wechat);
    }

    private void bindAliPay(Context context, ALIPayMethod payMethod) {
        icon.setImageResource(R.mipmap.order_ic_pay_ali);
    }

    private void bindFqlPay(Context context, FQLPayMethod payMethod) {
        icon.setImageResource(R.mipmap.order_ic_pay_ixlelor);
    }

    private void bindHbfqPay(Context context, HBFQPayMethod payMethod) {
        // When the method already has a chosen stage, that stage is passed to the list's adapter.
        // The cast here throws if the adapter is not a RadioGroupAdapter.
        if (payMethod.getSelectItem() != null) {
            ((RadioGroupAdapter) hbfqDetailView.getAdapter()).isItemSelected(payMethod.getSelectItem());
        }
        icon.setImageResource(R.mipmap.order_ic_pay_hbfq);
        // The stage list is shown only when this method is the selected one and has at least one
        // pay unit. For example, a selected method with three units shows them with its selected
        // stage count and interest-free stages; an unselected one hides the list even if it has
        // units.
        if (payMethod.isSelected() && payMethod.getPayUnitList() != null && payMethod.getPayUnitList().size() > 0) {
            hbfqDetailView.setVisibility(View.VISIBLE);
            hbfqDetailView.setPayUnits(payMethod.getPayUnitList(), payMethod.getSelectStageCount(), payMethod.getFreeInterestStages());
        }else {
            hbfqDetailView.setVisibility(View.GONE);
        }

        // The instalment tip is visible only when it has text.
        if (TextUtils.isEmpty(payMethod.getFenqiTips())) {
            fenqiTips.setVisibility(View.GONE);
        } else {
            fenqiTips.setVisibility(View.VISIBLE);
            fenqiTips.setText(payMethod.getFenqiTips());
        }
    }

    private void bindJdPay(Context context, JDPayMethod payMethod) {
        // The JD tip follows the same rule as the other tips: it is shown only when non-empty.
        if (!TextUtils.isEmpty(payMethod.getJdPayTips())) {
            jdpayTips.setVisibility(View.VISIBLE);
            jdpayTips.setText(payMethod.getJdPayTips());
        } else {
            jdpayTips.setVisibility(View.GONE);
        }
        icon.setImageResource(R.mipmap.order_ic_pay_jd);
    }

    private void bindStudyCardPay(Context context, StudyCardPayMethod payMethod) {
        icon.setImageResource(R.mipmap.order_ic_pay_hq);
    }

    private void bindHbMonthPay(Context context, HBMonthPayMethod payMethod) {
        icon.setImageResource(R.mipmap.order_ic_pay_hbyyf);
    }

}
