/*
 * Shows an order's pay methods as a vertical list that does not scroll on its own, and reports
 * which one the user picks. Each row is an OrderPayMethodItemModel. Rows are built either from
 * integer type codes (setPayTypes, which appends) or from ready PayMethod objects (setPayMethods,
 * which replaces them). Both then sort the rows by each method's sort weight and select one row by
 * a default type. The create and get factories build each method with localized names and
 * descriptions. Tapping a row that ends up selected calls the listener callback for its type code,
 * while a shared HBFQ listener separately remembers the instalment unit picked inside an HBFQ row.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.order.entity.HBFQPayUnitInfo;
import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.adapter.OrderPayMethodAdapter;
import com.zaltenex.newclass.order.entity.HBFQPayItemInfo;
import com.zaltenex.newclass.order.entity.paymethod.ALIPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.FQLPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.HBMonthPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.JDPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.PayMethod;
import com.zaltenex.newclass.order.entity.paymethod.StudyCardPayMethod;
import com.zaltenex.newclass.order.entity.paymethod.WXPayMethod;
import com.zaltenex.newclass.order.model.OrderPayMethodItemModel;
import com.lorlanex.android.platform.model.Visitable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 订单支付方式选择
 *
 */
public class PayTypeLayout extends RecyclerView {

    /**
     * Holds the row list; every lookup, sort and selection in this class reads or changes
     * adapter.getDatas() directly.
     */
    OrderPayMethodAdapter adapter;
    private OnPayTypeSelectedListener listener;

    /**
     * Unit from the latest HBFQ item that became selected; null until one is checked, and an
     * uncheck does not clear it.
     */
    private HBFQPayUnitInfo selectedHBFQPayUnit;

    /**
     * Attached to every HBFQ method built by createHBFQPayMethod, so all HBFQ rows write into the
     * same field.
     */
    private RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo> hbfqCheckedListener
            = new RadioGroupAdapter.OnCheckedChangeListener<HBFQPayItemInfo>() {

        @Override
        public void onCheckedChanged(HBFQPayItemInfo item) {
            // Only selections update the field; an uncheck event leaves the previous unit in
            // place.
            if (item.isSelected()) {
                selectedHBFQPayUnit = item.getPayUnitInfo();
            }
        }
    };

    public PayTypeLayout(@NonNull Context context) {
        this(context, null);
    }

    public PayTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the adapter and layout manager exist before any public
        // method runs.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new OrderPayMethodAdapter(getContext());
        adapter.setOnItemClickListener(new OrderPayMethodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PayMethod item) {
                // Callbacks run only when the tapped row ends up selected, and they need a
                // listener set through setOnPayTypeSelectedListener before the first tap.
                if (item.isSelected()) {
                    // Pay type codes: 1 WeChat, 2 Alipay, 3 HBFQ, 4 JD, 5 Ixlelor, 6 study card, 7
                    // HB monthly. Any other code is silently ignored.
                    switch (item.getType()) {
                        case 1:
                            listener.onWechatPaySelected();
                            break;
                        case 2:
                            listener.onAliPaySelected();
                            break;
                        case 3:
                            listener.onHbfqPaySelected();
                            break;
                        case 4:
                            listener.onJdPaySelected();
                            break;
                        case 5:
                            listener.onIxlelorPaySelected();
                            break;
                        case 6:
                            listener.onStudyCardPaySelected();
                            break;
                        case 7:
                            listener.onHbMonthPaySelected();
                            break;
                    }
                }
            }
        });
        setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter);
        // Lets an enclosing scrolling parent handle scrolling instead of this list.
        setNestedScrollingEnabled(false);
    }

    /**
     * True when any row of the pay-method layout type holds a method with this type code; rows of
     * other view types are skipped before the cast.
     */
    private boolean hasPayMethod(int method) {
        for (Visitable visitable : adapter.getDatas()) {
            if (visitable.type() == OrderPayMethodItemModel.LAYOUT_RES) {
                OrderPayMethodItemModel item = (OrderPayMethodItemModel) visitable;
                if (item.getSelectItem().getType() == method) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Position of the row holding the given pay method, or the fallback when it is absent.
     */
    private int indexOfPayMethod(Object method, int fallback) {
        // Rows are matched by object identity with the held PayMethod, so the same instance is
        // found at its new position after sorting; a null method returns the fallback at once.
        if (method != null) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                Visitable visitable = adapter.getDatas().get(i);
                if (visitable.type() == OrderPayMethodItemModel.LAYOUT_RES
                        && ((OrderPayMethodItemModel) visitable).getSelectItem() == method) {
                    return i;
                }
            }
        }
        return fallback;
    }

    private void sortPayMethods() {
        // Sorts the adapter's backing list in place by ascending sort weight; Collections.sort is
        // stable, so methods of equal weight keep their insertion order. Every entry is cast to
        // OrderPayMethodItemModel.
        Collections.sort(adapter.getDatas(), new Comparator<OrderPayMethodItemModel>() {
            @Override
            public int compare(OrderPayMethodItemModel o1, OrderPayMethodItemModel o2) {
                return o1.getSelectItem().getSortWeight() - o2.getSelectItem().getSortWeight();
            }
        });
    }

    public void addStudyCardPayIfAbsent() {
        // Type 6 is the study-card code; the new row is sorted into place by weight rather than
        // left at the end, and this method makes no notify call of its own, so refresh() is what
        // calls notifyDataSetChanged.
        if (!hasPayMethod(6)) {
            adapter.addData(new OrderPayMethodItemModel(getStudyCardPay()));
            sortPayMethods();
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * ALI Pay
     */
    public PayMethod createAliPayMethod(String desc) {
        PayMethod payMethod = new ALIPayMethod(getContext().getString(R.string.order_ailipay_name));
        payMethod.setDescription(desc);
        return payMethod;
    }

    /**
     * Alipay method with a null description.
     */
    public PayMethod getAliPlay() {
        return createAliPayMethod(null);
    }

    /**
     * 分期乐
     */
    public FQLPayMethod createFQLPayMethod(String desc) {
        FQLPayMethod payMethod = new FQLPayMethod(getContext().getString(R.string.order_fql_pay_name));
        payMethod.setDescription(desc);
        return payMethod;
    }

    /**
     * setPayMethods gives type 5 the same description resource when one arrives empty.
     */
    public FQLPayMethod getFQLPay() {
        return createFQLPayMethod(
                getContext().getString(R.string.order_fen_qi_le_pay_description));
    }

    /**
     * 花呗月月付
     */
    public HBMonthPayMethod createHBMonthPayMethod(String description) {
        HBMonthPayMethod payMethod = new HBMonthPayMethod(
                getContext().getString(R.string.order_hbyyf_pay_name));
        payMethod.setDescription(description);
        return payMethod;
    }

    /**
     * 花呗分期
     */
    public HBFQPayMethod createHBFQPayMethod(String hint, List<HBFQPayUnitInfo> units,
                                             int defStageCount, List<Integer> freeInterestPeriods,
                                             int maxFreeInterestPeriod, double discount) {
        HBFQPayMethod payMethod = new HBFQPayMethod(getContext().getString(R.string.order_hbfq_pay_name));
        payMethod.setPayUnits(units);
        payMethod.setDefaultStageCount(defStageCount);
        payMethod.setFreeInterestPeriods(freeInterestPeriods);

        // A positive max free-interest period replaces the caller's hint with the generated
        // free-interest tip; at zero or below, the hint is used as is, null included.
        if (maxFreeInterestPeriod > 0) {
            payMethod.setTips(formatHbfqFreeTips(maxFreeInterestPeriod, discount));
        } else {
            payMethod.setTips(hint);
        }

        payMethod.setOnCheckedChangeListener(hbfqCheckedListener);
        return payMethod;
    }

    public HBFQPayMethod createHBFQPayMethodFromInfo(List<PayFreeInterestInfo> freeInterestInfos,
                                                     int defStageCount, List<HBFQPayUnitInfo> units) {
        // Only entries of type 2 are read. With several, the last one's max period and discount
        // win, while the periods of all of them collect into one list, which stays null if none
        // has periods.
        int maxFreeInterestPeriod = 0;
        double discount = 0;
        List<Integer> displayFreeInterestPeriods = null;
        if (freeInterestInfos != null) {
            for (PayFreeInterestInfo info : freeInterestInfos) {
                if (info.getType() == 2) {
                    maxFreeInterestPeriod = info.getMaxPeriod();
                    discount = info.getDiscount();
                    if (info.getPeriodList() != null) {
                        for (PayFreeInterestInfo.Period period : info.getPeriodList()) {
                            if (displayFreeInterestPeriods == null) {
                                displayFreeInterestPeriods = new ArrayList<>();
                            }
                            displayFreeInterestPeriods.add(period.getPeriod());
                        }
                    }
                }
            }
        }
        // A default stage count of zero or less falls back to the first unit's stage count, else
        // to 3. Example: units with stage counts 6 and 12 give 6; null or empty units give 3.
        if (defStageCount <= 0) {
            if (units != null && units.size() > 0) {
                defStageCount = units.get(0).getStageCount();
            } else {
                defStageCount = 3;
            }
        }
        return createHBFQPayMethod(null, units, defStageCount, displayFreeInterestPeriods,
                maxFreeInterestPeriod, discount);
    }

    public HBFQPayMethod getHBFQPay() {
        // Bare HBFQ method: no units, stage count 0, no free-interest periods, and since the max
        // period is 0 the tips are the null hint.
        return createHBFQPayMethod(null, null, 0, null, 0, 0);
    }

    public String formatHbfqFreeTips(int maxPeriod, double discount) {

        // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 8.5 becomes
        // "8.5" and 9.0 becomes "9". The max period and the formatted discount fill the tip
        // resource in that order.
        DecimalFormat df = new DecimalFormat("##.##");
        return getContext().getString(R.string.order_hbfq_free_tips, maxPeriod, String.valueOf(df.format(discount)));
    }

    /**
     * 京东
     */
    public JDPayMethod createJDPayMethod(String desc, String tips) {
        JDPayMethod payMethod = new JDPayMethod(getContext().getString(R.string.order_jd_pay_name));
        payMethod.setDescription(desc);
        payMethod.setTips(tips);
        return payMethod;
    }

    public JDPayMethod getJDPay() {
        return createJDPayMethod(getContext().getString(R.string.order_jd_pay_description),
                getContext().getString(R.string.order_jd_tips));
    }

    /**
     * 课程卡支付
     */
    public StudyCardPayMethod createStudyCardPayMethod(String desc) {
        StudyCardPayMethod payMethod = new StudyCardPayMethod(
                getContext().getString(R.string.order_study_card_pay_name));
        payMethod.setDescription(desc);
        return payMethod;
    }

    public StudyCardPayMethod getStudyCardPay() {
        return createStudyCardPayMethod(null);
    }

    /**
     * 微信支付
     */
    public PayMethod createWXPayMethod(String desc) {
        PayMethod payMethod = new WXPayMethod(getContext().getString(R.string.order_wechage_pay_name));
        payMethod.setDescription(desc);
        return payMethod;
    }

    public PayMethod getWXPay() {
        return createWXPayMethod(getContext().getString(R.string.order_wechat_pay_description));
    }

    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the unit from the latest HBFQ selection, or null; neither setPayTypes nor
     * setPayMethods resets it.
     */
    public HBFQPayUnitInfo getSelectedHBFQPayInfo() {
        return selectedHBFQPayUnit;
    }

    /**
     * Appends rows without clearing the ones already there. Types outside 1 to 6 are skipped, but
     * i still advances, so the indexes follow the array and not the rows that were added; the
     * default row is found again by its pay method after sorting.
     */
    public void setPayTypes(int[] payTypes, int defPayType) {
        if (payTypes != null) {
            // Position 0 is the row chosen when defPayType is negative or matches no added row.
            int defIndex = 0;
            Object defMethod = null;

            for (int i = 0; i < payTypes.length; i++) {
                int payType = payTypes[i];
                OrderPayMethodItemModel itemModel = null;
                switch (payType) {
                    case 1:
                        itemModel = new OrderPayMethodItemModel<>(getWXPay());
                        break;
                    case 2:
                        itemModel = new OrderPayMethodItemModel<>(getAliPlay());
                        break;
                    case 3:
                        itemModel = new OrderPayMethodItemModel<>(getHBFQPay());
                        break;
                    case 4:
                        itemModel = new OrderPayMethodItemModel<>(getJDPay());
                        break;
                    case 5:
                        itemModel = new OrderPayMethodItemModel<>(getFQLPay());
                        break;
                    case 6:
                        itemModel = new OrderPayMethodItemModel<>(getStudyCardPay());
                        break;
                }

                if (itemModel != null) {
                    // Pre-selects a row only when the first array entry is a known type; an
                    // unknown first code leaves nothing pre-selected here, and selectItemAt below
                    // decides in every case.
                    if (i == 0) {
                        itemModel.getSelectItem().setSelected(true);
                    }
                    // If several entries share the default type, the last one wins. Its row is
                    // looked up again after sorting.
                    if (defPayType >= 0 && defPayType == itemModel.getSelectItem().getType()) {
                        defMethod = itemModel.getSelectItem();
                    }
                    // The index is the 1-based array position, not the row count: for {1, 9, 2}
                    // the Alipay row gets index 3.
                    itemModel.getSelectItem().setIndex(i + 1);
                    adapter.addData(itemModel);
                }
            }

            // 按排序权重进行排序
            sortPayMethods();
            // Example: payTypes {1, 2} with default 2 sets defMethod to the Alipay method; if
            // sorting puts Alipay first, defIndex becomes 0. With no match, the row at position 0
            // after sorting is used.
            defIndex = indexOfPayMethod(defMethod, defIndex);

            // Selection is applied to the sorted position, then the whole list is redrawn once.
            adapter.selectItemAt(defIndex);
            adapter.notifyDataSetChanged();
        }
    }

    public void setPayMethods(List<PayMethod> payMethods, int defPayMethod) {
        // Unlike setPayTypes, this replaces the rows; with a null or empty list the rows are
        // cleared and the sorting, selection and notify steps below are skipped.
        adapter.clearData();
        if (payMethods != null && payMethods.size() > 0) {
            int defIndex = 0;
            Object defMethod = null;
            for (int i = 0; i < payMethods.size(); i++) {
                PayMethod payMethod = payMethods.get(i);
                // The 1-based index follows the caller's list order and is set on the caller's
                // objects before sorting.
                payMethod.setIndex(i + 1);
                // Only WeChat (1) and Ixlelor (5) get a fallback description; other types keep
                // theirs empty.
                if (TextUtils.isEmpty(payMethod.getDescription())) {
                    switch (payMethod.getType()) {
                        case 1:
                            payMethod.setDescription(getContext().getString(R.string.order_wechat_pay_description));
                            break;
                        case 5:
                            payMethod.setDescription(getContext().getString(R.string.order_fen_qi_le_pay_description));
                            break;
                    }
                }

                // The default's row is looked up again after the sort.
                if (defPayMethod >= 0 && defPayMethod == payMethod.getType()) {
                    defMethod = payMethod;
                }

                // The first entry is pre-selected whatever the default is; selectItemAt then
                // applies the default row found after sorting.
                if (i == 0) {
                    payMethod.setSelected(true);
                }
                adapter.addData(new OrderPayMethodItemModel(payMethod));
            }

            // 按排序权重进行排序
            sortPayMethods();
            // Example: methods [WeChat, JD] with default 4 set defMethod to the JD object, and its
            // position after sorting becomes defIndex; a default of -1 leaves position 0.
            defIndex = indexOfPayMethod(defMethod, defIndex);

            adapter.selectItemAt(defIndex);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first row with this type code in the current sorted order, or null. T comes from
     * the caller's assignment and the cast is unchecked, so a mismatched T throws
     * ClassCastException at the call site.
     */
    public <T extends PayMethod> T findPayMethod(int payType) {
        for (Visitable visitable : adapter.getDatas()) {
            if (visitable.type() == OrderPayMethodItemModel.LAYOUT_RES) {
                OrderPayMethodItemModel itemModel = (OrderPayMethodItemModel) visitable;
                if (itemModel.getSelectItem().getType() == payType) {
                    return (T) itemModel.getSelectItem();
                }
            }
        }
        return null;
    }

    /**
     * setPayTypes never builds type 7, so onHbMonthPaySelected can only fire for a method of that
     * type passed in through setPayMethods.
     */
    public interface OnPayTypeSelectedListener {

        void onWechatPaySelected();

        void onAliPaySelected();

        void onHbfqPaySelected();

        void onJdPaySelected();

        void onIxlelorPaySelected();

        void onStudyCardPaySelected();

        void onHbMonthPaySelected();
    }

}
